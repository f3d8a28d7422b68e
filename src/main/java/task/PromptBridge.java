package task;

import android.webkit.WebView;

import app.jsbridge.WebSession;

import com.dramevel.BuildAppHomeActivity;

import org.json.JSONObject;

/** 001's name for WebSession. */
public final class PromptBridge {

    public final WebSession session;

    public PromptBridge(BuildAppHomeActivity activity, WebView webView) {
        this.session = new WebSession(activity, webView);
    }

    public final String handleRequest(String callbackId, JSONObject json, String extra) {
        return session.handle(callbackId, json, extra);
    }
}
