/*
 * Holder with three constructors and untyped slots b and c, whose meaning depends on which
 * constructor ran. The Context form creates the BridgeResponse. The activity form builds a
 * Context-form channel internally and wires its BridgeResponse into a new TaskContext, so the
 * reply path and the handler share one channel. The static methods pass straight through to
 * BridgeResponse.
 */
package androidx.emoji2.text;

import android.content.Context;
import android.webkit.WebView;
import android.widget.EditText;

import app.files.util.BridgeResponse;
import app.files.util.TaskContext;

import com.dramevel.BuildAppHomeActivity;

import org.json.JSONObject;

/**
 * The reply channel (built with a Context) and the file-command handler (built
 * with the home screen). The logic lives in BridgeResponse and TaskContext; this hands on to them.
 * Fields: b = the home screen (handler) or the edit text (emoji role); c = the web view (reply) or
 * the reply channel (handler).
 */
public final class ReplyChannel {

    public Object b;
    public Object c;
    public BridgeResponse response;
    public TaskContext handler;

    public ReplyChannel(Context context, WebView webView) {
        this.c = webView;
        this.response = new BridgeResponse(context, webView);
    }

    public ReplyChannel(BuildAppHomeActivity activity, WebView webView) {
        // The cast to Context selects the other constructor rather than recursing into this one.
        ReplyChannel reply = new ReplyChannel((Context) activity, webView);
        this.b = activity;
        this.c = reply;
        this.response = reply.response;
        this.handler = new TaskContext();
        this.handler.context = activity;
        this.handler.response = reply.response;
    }

    /**
     * Only b is set here; response and handler stay null, so d and j need one of the other
     * constructors.
     */
    public ReplyChannel(EditText editText) {
        this.b = editText;
    }

    /**
     * Hands the call to the TaskContext that the activity constructor built.
     */
    public final String j(String callbackId, JSONObject json, String extra) {
        return handler.handle(callbackId, json, extra);
    }

    /**
     * The reply is posted to the main looper, so this returns before the page sees it.
     */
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
