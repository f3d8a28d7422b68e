// Stand-in for androidx.core OperationCanceledException / Kotlin NoWhenBranchMatchedException (merged by R8): an unchecked exception.
package androidx.fragment.app;

public class UncheckedFailure extends RuntimeException {
    public UncheckedFailure() {
    }

    public UncheckedFailure(String message) {
        super(message);
    }
}
