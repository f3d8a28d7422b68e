// Stand-in for the Kotlin runtime's unit value (kotlin.Unit) under another name.
package result;

import kotlin.Unit;

public final class DefaultResult {

    public static final Unit INSTANCE = Unit.INSTANCE;

    private DefaultResult() {
    }
}
