/*
 * Fixes WebBridgeHandler's kind at 3, so dispatch always takes the download branch; handleCommand
 * only forwards its three arguments to dispatch and returns the reply.
 */
package download;

import android.webkit.WebView;

import com.dramevel.BuildAppHomeActivity;

import org.json.JSONObject;

import web.bridge.WebBridgeHandler;

/** Another name for the download handler, {@link WebBridgeHandler} kind 3. */
public final class DownloadBridge extends WebBridgeHandler {
    public DownloadBridge(BuildAppHomeActivity activity, WebView view) {
        super(activity, view, 3);
    }

    public final String handleCommand(String callbackId, JSONObject json, String extra) {
        return dispatch(callbackId, json, extra);
    }
}
