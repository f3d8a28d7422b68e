/*
 * The response is set once in the constructor and, being final, is never replaced afterwards.
 */
package app.jsbridge;

import app.files.util.BridgeResponse;

/**
 * Owner of a download's progress replies (JsonWriteTask variant 0): they go to the page through {@link #response}.
 */
public class ProgressReplyHolder {
    public final BridgeResponse response;

    public ProgressReplyHolder(BridgeResponse response) {
        this.response = response;
    }
}
