// Stand-in for OkHttp RealCall: its cancel flag, its client, and the end of an exchange's request or response (callDone = messageDone).
package app.connection;

import java.io.IOException;

import app.core.CallHandle;

public class Call {
    public boolean canceled;
    public Object client;

    /** An exchange finished its request and/or response: hands back the failure, if any. */
    public IOException callDone(CallHandle exchange, boolean requestDone, boolean responseDone, IOException e) {
        // Hands e back untouched; RealCall also releases the connection.
        return e;
    }
}
