// Stand-in for the Kotlin runtime's charset constants (kotlin.text.Charsets).
package text;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class TextCharsets {

    public static final Charset UTF8 = Charsets.UTF_8;

    private TextCharsets() {
    }
}
