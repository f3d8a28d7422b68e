// Stand-in for the Kotlin runtime's trimIndent (kotlin.text.StringsKt), applied to the callback script built from a template.
package text;

import kotlin.text.StringsKt;

public final class ScriptWrapper {

    private ScriptWrapper() {
    }

    public static String wrap(String script) {
        return StringsKt.trimIndent(script);
    }
}
