// Stand-in for OkHttp's Headers.Builder (renamed app.overlay.HeaderMap): the ordered header list of a request being built.
// The same builder is MultiRoleHelper kind 20 (its list b, u = add); this name hands on to it.
package app.overlay;

import androidx.lifecycle.MultiRoleHelper;

import java.util.List;

public final class HeaderMap {
    private final MultiRoleHelper builder = new MultiRoleHelper(20);
    /** Names and values, alternating, in the order they were added. */
    @SuppressWarnings("unchecked")
    public final List<String> namesAndValues = (List<String>) builder.b;

    /** Appends a header; the caller has checked name and value already. */
    public HeaderMap add(String name, String value) {
        builder.u(name, value);
        return this;
    }
}
