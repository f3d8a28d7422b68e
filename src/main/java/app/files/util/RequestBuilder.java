/*
 * Dispatches bridge calls by kind: reads the action from the call's JSON, starts the matching task
 * on a new thread, on the UI thread or through a location listener, and returns the shared
 * ResultHolder's value read right after starting it. A task on another thread may not have written
 * that value yet; the page gets its answer when the task posts to the reply channel. The
 * request-builder form instead collects url, method and headers, and build turns them into a
 * WebBridgeHandler.
 */
package app.files.util;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.webkit.WebView;

import androidx.activity.FailureReply;

import app.jsbridge.DeviceTask;
import app.jsbridge.KeepScreenTask;
import app.jsbridge.ReloadTask;
import app.overlay.HeaderMap;
import app.playback.BackgroundTask;
import app.playback.LocationUpdateListener;

import com.just.agentweb.AgentWeb;

import helpers.ClipboardHelper;

import org.json.JSONObject;

import runtime.ResultHolder;
import services.SystemServices;
import strings.ResourceStrings;

import web.bridge.WebBridgeHandler;

/**
 * Handler of the device, clipboard, location and page commands (one class, the kind picks the
 * group): 6 device (vibration, FLAG_SECURE, volume, keep the screen on), 4 clipboard, 5 location,
 * and the one built with the AgentWeb (kind 0) the page (reload, clear the cache and reload).
 * Its tasks read the same objects under several names: second, bridge and callbackBridge are the
 * reply channel; fourth and clipboard the device helper (the page handler keeps its reply channel
 * in fourth); first the AgentWeb; third the call's JSON or, for the page handler, the WebView.
 */
public class RequestBuilder {
    /**
     * Chooses the command group in handle; only the constructors set it here.
     */
    public int kind;
    public Object context;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object bridge;
    public Object callbackBridge;
    public Object clipboard;
    public String url;
    public String method;
    public Object headers;

    /**
     * Device, clipboard and location form: one BridgeResponse is shared under three names and one
     * ClipboardHelper under two, so a task that reads any alias reaches the same object.
     */
    public RequestBuilder(Context context, WebView view, int kind) {
        this.kind = kind;
        this.context = context;
        BridgeResponse reply = new BridgeResponse(context, view);
        this.second = reply;
        this.bridge = reply;
        this.callbackBridge = reply;
        ClipboardHelper helper = new ClipboardHelper(context);
        this.fourth = helper;
        this.clipboard = helper;
    }

    /**
     * Page form, kind 0: the WebView comes from AgentWeb's web creator, and the reply channel is
     * built on it.
     */
    public RequestBuilder(Context context, AgentWeb agentWeb) {
        this.kind = 0;
        this.context = context;
        WebView view = agentWeb.getWebCreator().getWebView();
        this.first = agentWeb;
        this.third = view;
        BridgeResponse reply = new BridgeResponse(context, view);
        this.second = reply;
        this.bridge = reply;
        this.callbackBridge = reply;
        this.fourth = reply;
    }

    /** The request-builder role (kind 11, DownloadTask). */
    public RequestBuilder(int kind) {
        // context stays null in this form, so handle cannot be used on it.
        this.kind = kind;
        this.headers = new HeaderMap();
    }

    public final void url(String url) {
        this.url = url;
    }

    public final void method(String method, Object body) {
        this.method = method;
    }

    /** The request: url, method and the headers added to {@code headers}. */
    public final WebBridgeHandler build() {
        // headers is the HeaderMap only in the request-builder form; on the other forms it is
        // null.
        return new WebBridgeHandler(url, method, (HeaderMap) headers);
    }

    public final String handle(String callbackId, JSONObject json, String extra) {
        String action = json.optString(ResourceStrings.text(""));
        // One holder per call, shared with the task it starts.
        ResultHolder result = new ResultHolder();
        // The cast runs on every call, so context must be an Activity even in branches that only
        // start a plain thread.
        Activity activity = (Activity) context;
        switch (kind) {
            case 0:
                if (action.equals(ResourceStrings.text(""))) {
                    // Page tasks run on the UI thread, where WebView calls are required to happen.
                    activity.runOnUiThread(new ReloadTask(this, result, callbackId, 0));
                } else if (action.equals(ResourceStrings.text(""))) {
                    activity.runOnUiThread(new ReloadTask(this, result, callbackId, 1));
                } else {
                    return BridgeResponse.wrap(ResourceStrings.text("") + action).toString();
                }
                break;
            case 4:
                if (action.equals(ResourceStrings.text(""))) {
                    // Started on a fresh thread with the JSON's text value; the holder is read
                    // below without waiting for this task.
                    new Thread(new BackgroundTask(this, json.optString(ResourceStrings.text("")), result, callbackId, 3)).start();
                } else {
                    return BridgeResponse.wrap(ResourceStrings.text("") + action).toString();
                }
                break;
            case 5:
                if (action.equals(ResourceStrings.text(""))) {
                    // The pending request bundles this handler, the holder and the callback id for
                    // the listener that answers it.
                    LocationTask pending = new LocationTask();
                    pending.request = this;
                    pending.result = result;
                    pending.callbackId = callbackId;
                    // Registering on the UI thread gives the listener the main looper;
                    // requestLocationUpdates without a Looper argument needs a looper on the
                    // calling thread.
                    activity.runOnUiThread(() -> requestLocation(pending));
                } else {
                    return BridgeResponse.wrap(ResourceStrings.text("") + action).toString();
                }
                break;
            default:
                // Every other kind, 6 included, is the device group; third keeps this call's JSON.
                third = json;
                if (action.equals(ResourceStrings.text(""))) {
                    // The five device actions map in order to DeviceTask kinds 0 to 4, each on its
                    // own thread.
                    new Thread(new DeviceTask(this, result, callbackId, 0)).start();
                } else if (action.equals(ResourceStrings.text(""))) {
                    new Thread(new DeviceTask(this, result, callbackId, 1)).start();
                } else if (action.equals(ResourceStrings.text(""))) {
                    new Thread(new DeviceTask(this, result, callbackId, 2)).start();
                } else if (action.equals(ResourceStrings.text(""))) {
                    new Thread(new DeviceTask(this, result, callbackId, 3)).start();
                } else if (action.equals(ResourceStrings.text(""))) {
                    new Thread(new DeviceTask(this, result, callbackId, 4)).start();
                } else if (action.equals(ResourceStrings.text(""))) {
                    // The two keep-screen actions share KeepScreenTask, false for the first and
                    // true for the second, and both run on the UI thread.
                    activity.runOnUiThread(new KeepScreenTask(this, false, result, callbackId));
                } else if (action.equals(ResourceStrings.text(""))) {
                    activity.runOnUiThread(new KeepScreenTask(this, true, result, callbackId));
                } else {
                    return BridgeResponse.wrap(ResourceStrings.text("") + action).toString();
                }
        }
        // Unknown actions have already returned the failure text; here the holder's value is read
        // as it stands right after scheduling.
        return (String) result.value;
    }

    // On the UI thread (the updates come to its looper): the first fix answers the page, see LocationUpdateListener.
    private void requestLocation(LocationTask pending) {
        // Any exception, such as SecurityException without location permission or
        // IllegalArgumentException for an unknown provider, becomes a failure reply that is stored
        // in the holder and posted with code 100.
        try {
            LocationManager manager = (LocationManager) ((Context) context).getSystemService(ResourceStrings.text(""));
            // The manager is also kept in a shared static slot.
            SystemServices.locationManager = manager;
            // A minimum time of 0 ms and a minimum distance of 0 m ask for every update the
            // provider delivers.
            manager.requestLocationUpdates(ResourceStrings.text(""), 0L, 0f, new LocationUpdateListener(pending));
        } catch (Exception e) {
            BridgeResponse reply = (BridgeResponse) callbackBridge;
            // The message becomes the reply's data; getMessage may return null, and then that key
            // is left out of the reply.
            String message = FailureReply.j("", reply, e.getMessage(), false, "");
            ((ResultHolder) pending.result).value = message;
            reply.sendResponse((String) pending.callbackId, message, 100);
        }
    }

    /** Vibration pattern from the page: comma-separated milliseconds. */
    public static long[] parseLongs(String text) {
        // For example, "0, 200,100" gives [0, 200, 100]. split drops a trailing comma, an empty
        // string yields one empty part that fails to parse, and any non-number part throws
        // NumberFormatException.
        String[] parts = text.split(",");
        long[] values = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Long.parseLong(parts[i].trim());
        }
        return values;
    }
}
