// Stand-in for the Kotlin runtime's text functions (kotlin.text.StringsKt) under the names the app calls.
package text;

import kotlin.text.StringsKt;

public final class StringMatch {

    private StringMatch() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
