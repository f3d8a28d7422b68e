// Stand-in for androidx.core OperationCanceledException / Kotlin NoWhenBranchMatchedException (merged by R8): an unchecked exception.
package androidx.fragment.app;

public class v_2 extends RuntimeException {
    public v_2() {
    }

    public v_2(String message) {
        super(message);
    }
}
