// Stand-in for the Kotlin runtime's text functions (kotlin.text.StringsKt) under the names the app calls.
package text;

import kotlin.text.StringsKt;

public final class StringMatching {

    private StringMatching() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
