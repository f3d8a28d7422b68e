// Stand-in for androidx.core AccessibilityNodeProviderCompat's platform bridge: holds the compat provider it answers for.
package access;

public class LegacyNodeProvider {
    public final Object compat;

    public LegacyNodeProvider(Object compat) {
        this.compat = compat;
    }
}
