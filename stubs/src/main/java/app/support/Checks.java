// Stand-in for the Kotlin runtime's null checks (kotlin.jvm.internal.Intrinsics) under the names the app calls.
package app.support;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {

    private Checks() {
    }

    public static void requireNonNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void requireValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A plain non-null check (its 002 twin is runtime.Checks.checkNotNull), not an emptiness test. */
    public static void requireNonEmpty(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
