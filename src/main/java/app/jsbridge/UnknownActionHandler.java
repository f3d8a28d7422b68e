/*
 * Rejects every command. The action is read only to name it in the reply, which is built at once
 * on the calling thread.
 */
package app.jsbridge;

import android.content.Context;
import android.webkit.WebView;

import app.files.util.BridgeResponse;

import org.json.JSONObject;

import strings.ResourceStrings;

/** Handler of one command group that starts no task: every action gets the unknown-action reply. */
public final class UnknownActionHandler {

    /**
     * Both arguments are accepted and then dropped; no state is kept.
     */
    public UnknownActionHandler(Context context, WebView webView) {
    }

    public final String handle(String callbackId, JSONObject json, String extra) {
        // A call without an action field yields an empty action, so the reply ends at the hidden
        // prefix.
        String action = json.optString(ResourceStrings.text(""));
        return BridgeResponse.wrap(ResourceStrings.text("") + action).toString();
    }
}
