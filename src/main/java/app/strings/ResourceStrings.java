/*
 * Static only: the private constructor blocks instances, and get returns exactly what
 * strings.ResourceStrings.decode returns.
 */
package app.strings;

/** String hider under another name: hands on to strings.ResourceStrings (returns its argument). */
public final class ResourceStrings {

    private ResourceStrings() {
    }

    public static String get(String value) {
        return strings.ResourceStrings.decode(value);
    }
}
