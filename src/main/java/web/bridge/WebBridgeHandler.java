/*
 * Dispatches a page's JSON bridge command by its action field. Kind 3 starts a download and
 * returns whatever reply its callbacks stored. Any other kind starts a numbered ActionTask on a
 * new thread and returns whatever its ResultHolder holds when dispatch returns. An action that
 * matches nothing returns a wrapped reply at once. The context constructor wires the context, a
 * BridgeResponse for the WebView and an ExternalLauncher.
 */
package web.bridge;

import android.content.Context;
import android.webkit.WebView;

import androidx.activity.FailureReply;
import androidx.emoji2.text.ExternalLauncher;

import app.files.util.BridgeResponse;
import app.jsbridge.ActionTask;
import app.jsbridge.JsonWriteTask;
import app.jsbridge.OtherProgressReplyHolder;
import app.jsbridge.ProgressReplyHolder;
import app.overlay.HeaderMap;
import app.web.FileCrypto;

import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

import runtime.ResultHolder;
import strings.ResourceStrings;

/**
 * Bridge handler of the intent commands (kind 2: ActionTask through the context holder in
 * {@code registry}) and of the download commands (kind 3: FileCrypto.startDownload, progress to the
 * page through JsonWriteTask). Replies go through {@code delegate}; {@code primary} is the context.
 */
public class WebBridgeHandler {
    /**
     * Chooses dispatch's branch: 3 takes the download commands, and any other value takes the
     * action commands.
     */
    public int kind;
    public Object primary;
    public Object delegate;
    public Object registry;
    public String url;
    public String method;
    public HeaderMap headers;

    /** The request role: what RequestBuilder.build() makes for CallExecutor. */
    public WebBridgeHandler(String url, String method, HeaderMap headers) {
        this.url = url;
        this.method = method;
        this.headers = headers;
    }

    /**
     * Only this constructor sets kind, delegate and registry; the request constructor leaves kind
     * at 0.
     */
    public WebBridgeHandler(Context context, WebView view, int kind) {
        this.kind = kind;
        this.primary = context;
        this.delegate = new BridgeResponse(context, view);
        this.registry = new ExternalLauncher(context, 2);
    }

    public final String dispatch(String callbackId, JSONObject json, String extra) {
        // optString returns an empty string rather than null for a missing key, so the
        // action.equals calls below never run on null.
        String action = json.optString(ResourceStrings.text(""));
        // The ResultHolder goes to the ActionTask, and whatever it holds when dispatch returns
        // becomes the synchronous reply.
        ResultHolder result = new ResultHolder();
        if (kind == 3) {
            BridgeResponse reply = (BridgeResponse) delegate;
            // progressResult is shared by the failure lambda and the chosen JsonWriteTask; its
            // element is what the download branch returns.
            Ref.ObjectRef progressResult = new Ref.ObjectRef();
            String url = json.optString(ResourceStrings.text(""));
            String fileName = json.optString(ResourceStrings.text(""));
            JsonWriteTask progress;
            // The action picks the progress writer: mode 0 with ProgressReplyHolder, mode 1 with
            // OtherProgressReplyHolder, both answering through the same BridgeResponse.
            if (action.equals(ResourceStrings.text(""))) {
                progress = new JsonWriteTask(json, progressResult, new ProgressReplyHolder(reply), callbackId, fileName, 0);
            } else if (action.equals(ResourceStrings.text(""))) {
                progress = new JsonWriteTask(json, progressResult, new OtherProgressReplyHolder(reply), callbackId, fileName, 1);
            } else {
                // An unrecognised download action returns the wrapped action name at once, and
                // nothing is started.
                return BridgeResponse.wrap(ResourceStrings.text("") + action).toString();
            }
            try {
                // getJSONObject throws JSONException when the key is missing or is not an object,
                // and the catch below turns that into a failure reply.
                FileCrypto.startDownload(url, fileName, json.getJSONObject(ResourceStrings.text("")), message -> {
                    // A reported failure is stored as the return value and also delivered to the
                    // page under the callback id with 100.
                    String failure = FailureReply.j("", reply, message, false, "");
                    progressResult.element = failure;
                    reply.deliver(callbackId, failure, 100);
                }, progress);
            } catch (Exception e) {
                // A failure thrown while starting (bad options or startDownload throwing) is
                // delivered to the page and also returned directly.
                String failure = FailureReply.j("", reply, e.getMessage(), false, "");
                reply.deliver(callbackId, failure, 100);
                return failure;
            }
            // If nothing has stored a reply by the time startDownload returns, this returns null.
            return (String) progressResult.element;
        }
        // Action branch: one string argument is read, and the matched actions map in order to
        // ActionTask kinds 0 to 6.
        String arg = json.optString(ResourceStrings.text(""));
        if (action.equals(ResourceStrings.text(""))) {
            // Each task runs on its own new thread, so dispatch does not wait for it.
            new Thread(new ActionTask(this, arg, result, callbackId, 0)).start();
        } else if (action.equals(ResourceStrings.text(""))) {
            new Thread(new ActionTask(this, arg, result, callbackId, 1)).start();
        } else if (action.equals(ResourceStrings.text(""))) {
            new Thread(new ActionTask(this, arg, result, callbackId, 2)).start();
        } else if (action.equals(ResourceStrings.text(""))) {
            new Thread(new ActionTask(this, arg, result, callbackId, 3)).start();
        } else if (action.equals(ResourceStrings.text(""))) {
            new Thread(new ActionTask(this, arg, result, callbackId, 4)).start();
        } else if (action.equals(ResourceStrings.text(""))) {
            new Thread(new ActionTask(this, arg, result, callbackId, 5)).start();
        } else if (action.equals(ResourceStrings.text(""))) {
            new Thread(new ActionTask(this, arg, result, callbackId, 6)).start();
        } else {
            return BridgeResponse.wrap(ResourceStrings.text("") + action).toString();
        }
        // The thread was only just started, so this may be null. For example, a matched first
        // action starts ActionTask kind 0 and returns at once with result.value, which is null
        // unless the task has already set it.
        return (String) result.value;
    }
}
