package androidx.emoji2.text;

import android.content.Context;
import android.webkit.WebView;
import android.widget.EditText;

import app.files.util.BridgeResponse;
import app.files.util.TaskContext;

import com.dramevel.BuildAppHomeActivity;

import org.json.JSONObject;

/**
 * 001's name for the reply channel (built with a Context) and for the file-command handler (built
 * with the home screen). The logic lives in BridgeResponse and TaskContext; this hands on to them.
 * Fields: b = the home screen (handler) or the edit text (emoji role); c = the web view (reply) or
 * the reply s_2 (handler).
 */
public final class s_2 {

    public Object b;
    public Object c;
    public BridgeResponse response;
    public TaskContext handler;

    public s_2(Context context, WebView webView) {
        this.c = webView;
        this.response = new BridgeResponse(context, webView);
    }

    public s_2(BuildAppHomeActivity activity, WebView webView) {
        s_2 reply = new s_2((Context) activity, webView);
        this.b = activity;
        this.c = reply;
        this.response = reply.response;
        this.handler = new TaskContext();
        this.handler.context = activity;
        this.handler.response = reply.response;
    }

    public s_2(EditText editText) {
        this.b = editText;
    }

    public final String j(String callbackId, JSONObject json, String extra) {
        return handler.handle(callbackId, json, extra);
    }

    public final void d(String callbackId, String message, int code) {
        response.deliver(callbackId, message, code);
    }

    public static String z(String status, boolean ok, Object data, String extra) {
        return BridgeResponse.buildResult(status, ok, data, extra);
    }

    public static Object C(String message) {
        return BridgeResponse.wrap(message);
    }

    public static String e(String text) {
        return BridgeResponse.quote(text);
    }
}
