/*
 * Hands any value to strings.ResourceStrings.decode and returns its result unchanged, so callers
 * using this package name get the same text.
 */
package common;

/** String hider under another name: hands on to strings.ResourceStrings (returns its argument). */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return strings.ResourceStrings.decode(value);
    }
}
