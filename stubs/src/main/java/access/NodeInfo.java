// Stand-in for androidx.core AccessibilityNodeInfoCompat (only its type is used).
package access;

public class NodeInfo {
}
