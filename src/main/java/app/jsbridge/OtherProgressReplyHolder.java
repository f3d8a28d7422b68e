/*
 * Adds no state or behavior; the parent constructor stores the response, and it stays fixed
 * afterwards.
 */
package app.jsbridge;

import app.files.util.BridgeResponse;

/**
 * Owner of a download's progress replies (JsonWriteTask's other variant); same shape as {@link ProgressReplyHolder}.
 */
public final class OtherProgressReplyHolder extends ProgressReplyHolder {
    public OtherProgressReplyHolder(BridgeResponse response) {
        super(response);
    }
}
