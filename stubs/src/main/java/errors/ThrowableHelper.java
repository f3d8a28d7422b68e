// Stand-in for the Kotlin runtime's exception functions (kotlin.ExceptionsKt).
package errors;

import kotlin.ExceptionsKt;

public final class ThrowableHelper {

    private ThrowableHelper() {
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        ExceptionsKt.addSuppressed(target, suppressed);
    }
}
