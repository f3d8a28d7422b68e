// Stand-in for the Kotlin runtime's text functions (kotlin.text.StringsKt) under their obfuscated names.
package m4;

import kotlin.text.StringsKt;

public final class l_2 {

    private l_2() {
    }

    /** startsWith(prefix, ignoreCase) */
    public static boolean H0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
