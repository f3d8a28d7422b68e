// Stand-in for OkHttp's Headers.Builder (renamed app.overlay.HeaderMap): the ordered header list of a request being built.
package app.overlay;

import java.util.ArrayList;
import java.util.List;

public final class HeaderMap {
    /** Names and values, alternating, in the order they were added. */
    public final List<String> namesAndValues = new ArrayList<>(20);

    /** Appends a header; the caller has checked name and value already. */
    public HeaderMap add(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value);
        return this;
    }
}
