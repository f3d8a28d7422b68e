/*
 * Answers a media command. One hidden action name starts BackgroundTask kind 2 on a new thread,
 * sharing a fresh result holder with it. Every other name gets an unknown-action reply that names
 * it, and no thread is started.
 */
package app.jsbridge;

import app.files.util.BridgeResponse;
import app.playback.BackgroundTask;

import org.json.JSONObject;

import runtime.ResultHolder;
import strings.ResourceStrings;

/**
 * Handler of the two command groups the app answers "not available" to (kinds 0 and 1): the
 * command is answered with ok = false after a short delay (BackgroundTask kind 2).
 */
public final class MediaCommandHandler {

    public final int kind;
    public BridgeResponse response;
    public JSONObject payload;

    public MediaCommandHandler(int kind) {
        this.kind = kind;
    }

    public final String dispatch(String callbackId, JSONObject json, String extra) {
        String action = json.optString(ResourceStrings.text(""));
        if (action.equals(ResourceStrings.text(""))) {
            ResultHolder result = new ResultHolder();
            new Thread(new BackgroundTask(result, this, ResourceStrings.text(""), callbackId, 2)).start();
            // Returns the holder's value as it stands when read here, just after the thread
            // starts.
            return (String) result.value;
        }
        // An absent action reads as empty, so the reply then ends at the hidden prefix.
        return BridgeResponse.wrap(ResourceStrings.text("") + action).toString();
    }
}
