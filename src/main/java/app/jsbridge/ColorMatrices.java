package app.jsbridge;

import app.files.util.BridgeResponse;

/**
 * Owner of a download's progress replies (JsonWriteTask's other variant); same shape as {@link ReporterHolderC}.
 */
public final class ColorMatrices extends ReporterHolderC {
    public ColorMatrices(BridgeResponse response) {
        super(response);
    }
}
