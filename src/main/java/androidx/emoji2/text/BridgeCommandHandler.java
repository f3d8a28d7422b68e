/*
 * Wraps RequestBuilder so callers can pass their own kind numbers: kind 3 becomes 4 before the
 * superclass stores it, and kind 4 also creates a WebBridgeHandler that takes every call made
 * through d. Handlers without that extra object fall through to the inherited handle.
 */
package androidx.emoji2.text;

import android.webkit.WebView;

import app.files.util.RequestBuilder;

import com.dramevel.BuildAppHomeActivity;
import com.just.agentweb.AgentWeb;

import org.json.JSONObject;

import web.bridge.WebBridgeHandler;

/**
 * Another name for the bridge handler {@link RequestBuilder}, which numbers the kinds its own way:
 * its 3 is RequestBuilder's 4, and its 4 is WebBridgeHandler's kind 2 (the intent commands).
 * app.core.BackgroundTask reads the reply channel and device helper as c and e, in a branch no
 * handler starts (RequestBuilder starts app.playback.BackgroundTask, which reads bridge and clipboard).
 */
public class BridgeCommandHandler extends RequestBuilder {
    public Object c;
    public Object e;
    public final WebBridgeHandler intents;

    public BridgeCommandHandler(BuildAppHomeActivity activity, WebView view, int kind) {
        // The remap happens before the superclass stores kind for its switch; kind 4 passes up
        // unchanged, but d routes its calls to intents instead.
        super(activity, view, kind == 3 ? 4 : kind);
        this.intents = kind == 4 ? new WebBridgeHandler(activity, view, 2) : null;
    }

    public BridgeCommandHandler(BuildAppHomeActivity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
        this.intents = null;
    }

    public final String d(String callbackId, JSONObject json, String extra) {
        // The intents handler takes precedence when present; otherwise RequestBuilder.handle
        // dispatches by the stored kind.
        return intents != null ? intents.dispatch(callbackId, json, extra) : handle(callbackId, json, extra);
    }

    // Material's SnackbarManager.getInstance(), merged under this name by R8 (SwipeDismissDragCallback).
    public static dismiss.TimeoutManager i() {
        // Returns the one shared instance, so every caller sees the same manager.
        return dismiss.TimeoutManager.shared;
    }
}
