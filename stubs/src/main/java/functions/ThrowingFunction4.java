// Stand-in for the Kotlin runtime's four-argument function type (kotlin.jvm.functions.Function4), whose call may
// throw JSONException (the real type's invoke declares no checked exception).
package functions;

import org.json.JSONException;

public interface ThrowingFunction4 {

    Object b(Object first, Object second, Object third, Object fourth) throws JSONException;

    /** Function4's own name for the call (DownloadTask calls it so). */
    default Object invoke(Object first, Object second, Object third, Object fourth) throws JSONException {
        return b(first, second, third, fourth);
    }
}
