/*
 * RequestBuilder fills the request, result and callbackId slots before requestLocation runs; the
 * bridge constructors fill reply and, optionally, helper. handle reads the action, updates the
 * helper's fields from the JSON using the current values as defaults, and both posts and returns a
 * success reply with code 100.
 */
package app.files.util;

import android.content.Context;
import android.webkit.WebView;

import app.playback.ImmersionHelper;

import org.json.JSONObject;

import strings.ResourceStrings;

/**
 * Two roles in one class. A pending location request (request handler, result holder, callback id)
 * that LocationUpdateListener answers on the first fix. And a bridge handler: the one built with the
 * ImmersionHelper takes the page's bar style (then applies it) and the restart command; the tree
 * shows no command of the one built without it, so it answers every call as unknown.
 */
public class LocationTask {
    public Object request;
    public Object result;
    public Object callbackId;
    public ImmersionHelper helper;
    public BridgeResponse reply;

    /**
     * Pending-request form: every field stays null until the caller fills it.
     */
    public LocationTask() {
    }

    public LocationTask(Context context, WebView view, ImmersionHelper helper) {
        this(context, view);
        this.helper = helper;
    }

    public LocationTask(Context context, WebView view) {
        this.reply = new BridgeResponse(context, view);
    }

    public final String handle(String callbackId, JSONObject json, String extra) {
        String action = json.optString(ResourceStrings.text(""));
        if (helper != null && action.equals(ResourceStrings.text(""))) {
            // Each optBoolean or optString falls back to the current value, so a call that names
            // only one field leaves the others unchanged.
            helper.transparent = json.optBoolean(ResourceStrings.text(""), helper.transparent);
            helper.fitSystem = json.optBoolean(ResourceStrings.text(""), helper.fitSystem);
            helper.lightMode = json.optBoolean(ResourceStrings.text(""), helper.lightMode);
            helper.landscape = json.optBoolean(ResourceStrings.text(""), helper.landscape);
            helper.barColor = json.optString(ResourceStrings.text(""), helper.barColor);
            // Applied once, after all five fields are updated, so the style change uses a
            // consistent set.
            helper.applyBarStyle();
        } else if (helper != null && action.equals(ResourceStrings.text(""))) {
            helper.restartApp();
        } else {
            // Unknown action: the failure text is returned and nothing is posted to the page.
            return BridgeResponse.wrap(ResourceStrings.text("") + action).toString();
        }
        // Both accepted actions end here: the same success text is posted under callbackId and
        // returned to the caller.
        String message = BridgeResponse.buildResult(ResourceStrings.text(""), true, "", ResourceStrings.text(""));
        reply.postCallback(callbackId, message, 100);
        return message;
    }
}
