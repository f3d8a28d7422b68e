package app.jsbridge;

import app.files.util.BridgeResponse;

/**
 * Owner of a download's progress replies (JsonWriteTask variant 0): they go to the page through {@link #response}.
 */
public class ReporterHolderC {
    public final BridgeResponse response;

    public ReporterHolderC(BridgeResponse response) {
        this.response = response;
    }
}
