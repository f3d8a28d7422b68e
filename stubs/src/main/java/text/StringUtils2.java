// Stand-in for the Kotlin runtime's text functions (kotlin.text.StringsKt) under the names the app calls.
package text;

import kotlin.text.StringsKt;

public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
