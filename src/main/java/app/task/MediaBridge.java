/*
 * Builds a ReplyChannel on the activity and web view, then a MediaCommandHandler of the given kind
 * that takes its response from that channel.
 */
package app.task;

import android.content.Context;
import android.webkit.WebView;

import androidx.emoji2.text.ReplyChannel;

import app.jsbridge.MediaCommandHandler;

import com.dramevel.BuildAppHomeActivity;

import org.json.JSONObject;

/** Another name for MediaCommandHandler: holds its reply channel as a ReplyChannel and hands each call on. */
public final class MediaBridge {

    public final ReplyChannel browser;
    public final MediaCommandHandler handler;

    public MediaBridge(BuildAppHomeActivity activity, WebView webView, int kind) {
        this.browser = new ReplyChannel((Context) activity, webView);
        this.handler = new MediaCommandHandler(kind);
        // Copied once here, so the handler keeps this response object even if the channel's field
        // is reassigned later.
        this.handler.response = browser.response;
        this.handler.payload = new JSONObject();
    }

    public final String handleCommand(String callbackId, JSONObject json, String extra) {
        // The call's id, JSON and extra text pass straight to dispatch, and its reply string is
        // returned unchanged.
        return handler.dispatch(callbackId, json, extra);
    }
}
