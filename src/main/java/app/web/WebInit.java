/*
 * Loading this class runs one ResourceStrings.text lookup and discards the result.
 */
package app.web;

import strings.ResourceStrings;

public final class WebInit {
    static {
        ResourceStrings.text("");
    }
}
