// Stand-in for the Kotlin runtime's trimIndent under another name: same as text.ScriptWrapper.
package app.text;

import text.ScriptWrapper;

public final class ScriptText {

    private ScriptText() {
    }

    public static String normalize(String script) {
        return ScriptWrapper.wrap(script);
    }
}
