// Stand-in for the Kotlin runtime's unit value (kotlin.Unit) under its obfuscated name.
package t3;

import kotlin.Unit;

public final class g {

    public static final Unit a = Unit.INSTANCE;

    private g() {
    }
}
