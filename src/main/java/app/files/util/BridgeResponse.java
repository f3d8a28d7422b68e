/*
 * Builds JSON reply strings and posts them to a web view's page. The static builders share one
 * private reply method: buildResult, format and buildResponse return the same text, and wrap gives
 * the failure object. deliver, sendResponse and send all go through postCallback, which queues the
 * work on the main looper, so callers on any thread return before the page receives anything.
 */
package app.files.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.playback.BackgroundTask;

import org.json.JSONException;
import org.json.JSONObject;

import strings.ResourceStrings;

/**
 * Reply channel of one web view: builds the reply of a bridge call and hands it to the page
 * (BackgroundTask kind 1 evaluates the callback script on the UI thread).
 */
public final class BridgeResponse {

    /**
     * Held untyped; the posted task receives this whole instance.
     */
    public final Object webView;

    public BridgeResponse(Context context, WebView webView) {
        this.webView = webView;
    }

    // The reply object: status, ok flag, extra part and data, each under its key.
    private static JSONObject reply(String status, boolean ok, Object data, Object extra) {
        // JSONObject.put throws JSONException only for a null key or a non-finite number; rethrow
        // passes it on unchecked.
        try {
            JSONObject json = new JSONObject();
            json.put(ResourceStrings.text(""), status);
            json.put(ResourceStrings.text(""), ok);
            json.put(ResourceStrings.text(""), extra);
            // put with a null value leaves that key out, so a null data or extra produces an
            // object without that key.
            json.put(ResourceStrings.text(""), data);
            return json;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public static String buildResult(String status, boolean ok, Object data, Object extra) {
        return reply(status, ok, data, extra).toString();
    }

    public static String format(String status, boolean ok, Object data, Object extra) {
        return buildResult(status, ok, data, extra);
    }

    public static String buildResponse(String status, boolean ok, Object data, Object extra) {
        return buildResult(status, ok, data, extra);
    }

    // Failure reply around a message (unknown command, bad call).
    public static Object wrap(String message) {
        // The ok flag is false, and the message becomes the data value.
        return reply(ResourceStrings.text(""), false, message, ResourceStrings.text(""));
    }

    public static String quote(String text) {
        return JSONObject.quote(text);
    }

    // Hands the reply to the page under the callback id, on the UI thread.
    public void postCallback(String callbackId, String message, Integer code) {
        // A new main-looper Handler is made on each call; posts on one looper run in posting
        // order, so replies reach the page in call order.
        new Handler(Looper.getMainLooper()).post(new BackgroundTask(callbackId, this, message, code, 1));
    }

    public void deliver(String callbackId, String message, Integer code) {
        postCallback(callbackId, message, code);
    }

    public void sendResponse(String callbackId, String message, Integer code) {
        postCallback(callbackId, message, code);
    }

    // Pushes an event the page did not ask for.
    public void send(String action, JSONObject payload) {
        // Code 100 is the same code the handlers use for their own replies.
        postCallback(action, buildResult(ResourceStrings.text(""), true, payload, ResourceStrings.text("")), 100);
    }

    /**
     * The cast to an unchecked type parameter lets a checked JSONException leave reply without a
     * throws clause; the return type lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
