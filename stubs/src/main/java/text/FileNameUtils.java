// Stand-in for the Kotlin runtime's text functions (kotlin.text.StringsKt) under the names the app calls.
package text;

import kotlin.text.StringsKt;

public final class FileNameUtils {

    private FileNameUtils() {
    }

    /**
     * Kotlin's default: the whole text when the delimiter is not found. As in Kotlin, an empty
     * delimiter is found at the last index, so the text comes back without its last character.
     */
    public static String substringBeforeLast(String text, String delimiter) {
        return StringsKt.substringBeforeLast(text, delimiter, text);
    }
}
