package app.task;

import android.content.Context;
import android.webkit.WebView;

import androidx.emoji2.text.s_2;

import app.jsbridge.MediaCommandHandler;

import com.dramevel.BuildAppHomeActivity;

import org.json.JSONObject;

/** 001's name for MediaCommandHandler: holds its reply channel as an s_2 and hands each call on. */
public final class MediaBridge {

    public final s_2 browser;
    public final MediaCommandHandler handler;

    public MediaBridge(BuildAppHomeActivity activity, WebView webView, int kind) {
        this.browser = new s_2((Context) activity, webView);
        this.handler = new MediaCommandHandler(kind);
        this.handler.response = browser.response;
        this.handler.payload = new JSONObject();
    }

    public final String handleCommand(String callbackId, JSONObject json, String extra) {
        return handler.dispatch(callbackId, json, extra);
    }
}
