// Stand-in for androidx.work's Configuration (only its type is used).
package helpers;

public class WorkDispatcher {
}
