/*
 * Wraps an UnknownActionHandler created for the given home activity and WebView. Each request's
 * callback id, JSON and extra go to its handle method, and its reply is returned as is.
 */
package task;

import android.webkit.WebView;

import app.jsbridge.UnknownActionHandler;

import com.dramevel.BuildAppHomeActivity;

import org.json.JSONObject;

/** Another name for UnknownActionHandler. */
public final class UnknownActionBridge {

    public final UnknownActionHandler session;

    public UnknownActionBridge(BuildAppHomeActivity activity, WebView webView) {
        this.session = new UnknownActionHandler(activity, webView);
    }

    public final String handleRequest(String callbackId, JSONObject json, String extra) {
        return session.handle(callbackId, json, extra);
    }
}
