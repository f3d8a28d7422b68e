/*
 * Forwards to BridgeResponse.buildResult with the arguments reordered, so the message lands in the
 * data slot.
 */
package androidx.activity;

import app.files.util.BridgeResponse;

/** Failure reply of a bridge call, built from the error's message (every task's catch). */
public final class FailureReply {

    public static String j(String status, BridgeResponse response, String message, boolean ok, String extra) {
        return BridgeResponse.buildResult(status, ok, message, extra);
    }
}
