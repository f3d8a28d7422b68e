// Stand-in for OkHttp Headers: name/value pairs in one array.
package http;

public class HeaderSet {
    public final String[] namesAndValues;

    public HeaderSet(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /** The last value stored under name (case ignored), or null. */
    public String get(String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }
}
