// Stand-in for the Kotlin runtime's text functions (kotlin.text.StringsKt) under the names the app calls.
package text;

import kotlin.text.StringsKt;

public final class StringUtils {

    private StringUtils() {
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }

    /**
     * Kotlin's default: the whole text when the delimiter is not found. As in Kotlin, an empty
     * delimiter is found at the last index, so only the last character comes back.
     */
    public static String substringAfterLast(String text, String delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }
}
