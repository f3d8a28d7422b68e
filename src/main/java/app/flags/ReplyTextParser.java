/*
 * Identity function: whatever string comes in, null included, is returned as the same reference.
 */
package app.flags;

/**
 * The parse step of app.core.BackgroundTask kind 1 (a bridge reply built from the parsed text; nothing in the tree
 * constructs that kind). The code shows no rule for it, so the text is handed back as it came.
 */
public final class ReplyTextParser {
    public static String parse(String text) {
        return text;
    }
}
