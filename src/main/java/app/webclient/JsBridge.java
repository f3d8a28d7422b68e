/*
 * Routes page script requests to a fixed set of handler objects, all built once in the constructor
 * around the AgentWeb's WebView. asyncJavaPrompt parses its second argument as JSON, reads one
 * string field and passes the first and third arguments with the parsed object to the handler
 * bound to that value, returning that handler's string. An unmatched value or an exception returns
 * a string built by ReplyChannel.C instead.
 */
package app.webclient;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.emoji2.text.BridgeCommandHandler;
import androidx.emoji2.text.ReplyChannel;
import androidx.lifecycle.LocationTaskHandler;

import codec.StringDecoder;

import com.just.agentweb.AgentWeb;
import com.dramevel.BuildAppHomeActivity;

import constants.AppConstants;

import app.core.ActivityHelper;

import download.DownloadBridge;

import org.json.JSONObject;

import app.task.MediaBridge;
import task.UnknownActionBridge;

import kotlin.jvm.internal.Intrinsics;

public final class JsBridge {

    public final ReplyChannel emojiHelper;
    public final ReplyChannel emojiHelperI;
    public final MediaBridge dialogHelper;
    public final MediaBridge dialogHelperJ;
    public final LocationTaskHandler webViewLifecycle;
    public final LocationTaskHandler lifecycleHelper;
    public final BridgeCommandHandler webHelperC;
    public final BridgeCommandHandler webHelperD;
    public final BridgeCommandHandler webHelperH;
    public final UnknownActionBridge promptHelper;
    public final DownloadBridge downloadBridge;
    public final BridgeCommandHandler webHelperG;
    public final BridgeCommandHandler webHelperK;

    /**
     * agentWeb and activityHelper are null-checked but activity is not. webHelperG receives the
     * AgentWeb itself, and webViewLifecycle also receives the ActivityHelper; every other handler
     * gets only the activity and the WebView.
     */
    public JsBridge(BuildAppHomeActivity activity, AgentWeb agentWeb, ActivityHelper activityHelper) {
        WebView webView;
        String str = "";
        StringDecoder.decode(str);
        Intrinsics.checkNotNullParameter(agentWeb, StringDecoder.decode(str));
        Intrinsics.checkNotNullParameter(activityHelper, StringDecoder.decode(str));
        StringDecoder.decode(str);
        // A null WebView stops construction at the check below, before any handler exists.
        webView = agentWeb.getWebCreator().getWebView();
        Intrinsics.checkNotNullExpressionValue(webView, StringDecoder.decode(str));
        emojiHelper = new ReplyChannel((Context) activity, webView);
        StringDecoder.decode(str);
        webViewLifecycle = new LocationTaskHandler(activity, webView, activityHelper);
        StringDecoder.decode(str);
        // Instances of the same class get the same activity and WebView; the trailing integers (6,
        // 3, 4 and 5 here, 0 and 1 for MediaBridge) are the only difference between them.
        BridgeCommandHandler webHelper = new BridgeCommandHandler(activity, webView, 6);
        webHelperC = webHelper;
        StringDecoder.decode(str);
        webHelperD = new BridgeCommandHandler(activity, webView, 3);
        StringDecoder.decode(str);
        dialogHelper = new MediaBridge(activity, webView, 0);
        StringDecoder.decode(str);
        downloadBridge = new DownloadBridge(activity, webView);
        webHelperG = new BridgeCommandHandler(activity, agentWeb);
        StringDecoder.decode(str);
        webHelperH = new BridgeCommandHandler(activity, webView, 4);
        StringDecoder.decode(str);
        emojiHelperI = new ReplyChannel(activity, webView);
        StringDecoder.decode(str);
        dialogHelperJ = new MediaBridge(activity, webView, 1);
        StringDecoder.decode(str);
        webHelperK = new BridgeCommandHandler(activity, webView, 5);
        StringDecoder.decode(str);
        lifecycleHelper = new LocationTaskHandler(activity, webView);
        StringDecoder.decode(str);
        promptHelper = new UnknownActionBridge(activity, webView);
    }

    @JavascriptInterface
    public final String asyncJavaPrompt(String str, String str2, String str3) {
        // These null checks run before the try, so a null argument throws out of the method
        // instead of producing a fallback string.
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str3, StringDecoder.decode(""));
        try {

            // Text that is not a JSON object throws JSONException, which the catch below turns
            // into a reply string.
            JSONObject jSONObject = new JSONObject(str2);
            // optString returns an empty string, not null, for a missing key, so a payload without
            // the field matches no case and takes the fallback.
            String optString = jSONObject.optString(StringDecoder.decode(""));
            String optString2 = jSONObject.optString(StringDecoder.decode(""));
            int value = AppConstants.value;

            StringDecoder.decode("");

            StringDecoder.decode("");

            StringDecoder.decode("");

            StringDecoder.decode("");
            // Routes the request to the handler selected by a field of the JSON payload
            if (optString != null) {
                // hashCode only narrows the candidates and equals confirms the match, so another
                // string with the same hash breaks out and reaches the fallback.
                switch (optString.hashCode()) {
                    case -1183762788:
                        if (optString.equals(StringDecoder.decode(""))) {
                            return downloadBridge.handleCommand(str, jSONObject, str3);
                        }
                        break;
                    case -1014418093:
                        if (optString.equals(StringDecoder.decode(""))) {
                            return promptHelper.handleRequest(str, jSONObject, str3);
                        }
                        break;
                    case -517618225:
                        if (optString.equals(StringDecoder.decode(""))) {
                            return lifecycleHelper.i(str, jSONObject, str3);
                        }
                        break;
                    case 101759:
                        if (optString.equals(StringDecoder.decode(""))) {
                            return webHelperH.d(str, jSONObject, str3);
                        }
                        break;
                    case 102570:
                        if (optString.equals(StringDecoder.decode(""))) {
                            return webHelperK.d(str, jSONObject, str3);
                        }
                        break;
                    case 114381:
                        if (optString.equals(StringDecoder.decode(""))) {
                            return webHelperC.d(str, jSONObject, str3);
                        }
                        break;
                    case 117724:
                        if (optString.equals(StringDecoder.decode(""))) {
                            return webViewLifecycle.i(str, jSONObject, str3);
                        }
                        break;
                    case 3143036:
                        if (optString.equals(StringDecoder.decode(""))) {
                            return emojiHelperI.j(str, jSONObject, str3);
                        }
                        break;
                    case 3213448:
                        if (optString.equals(StringDecoder.decode(""))) {
                            return dialogHelperJ.handleCommand(str, jSONObject, str3);
                        }
                        break;
                    case 93166550:
                        if (optString.equals(StringDecoder.decode(""))) {
                            return dialogHelper.handleCommand(str, jSONObject, str3);
                        }
                        break;
                    case 980939530:
                        if (optString.equals(StringDecoder.decode(""))) {
                            return webHelperD.d(str, jSONObject, str3);
                        }
                        break;
                    case 1223471129:
                        if (optString.equals(StringDecoder.decode(""))) {
                            return webHelperG.d(str, jSONObject, str3);
                        }
                        break;
                    // This second value also reaches webHelperK, the same handler as the 102570
                    // case.
                    case 1901043637:
                        if (optString.equals(StringDecoder.decode(""))) {
                            return webHelperK.d(str, jSONObject, str3);
                        }
                        break;
                }
            }
            // No handler matched: answer with the encoded fallback text
            var base01 = ReplyChannel.C(StringDecoder.decode("") + optString + "");
            // The argument is a StringDecoder prefix joined with the action value, and the method
            // returns the built object's toString.
            var base02 = base01.toString();
            Intrinsics.checkNotNull(base02);
            return base02;
        } catch (Exception exception) {
            int value2 = AppConstants.value;
            StringDecoder.decode("");
            exception.getMessage();
            StringDecoder.decode("");
            var message2 = exception.getMessage();
            // Many exceptions have a null message, so a StringDecoder string replaces null before
            // ReplyChannel.C is called.
            var base04 = ReplyChannel.C(message2 != null ? message2 : StringDecoder.decode("")).toString();
            var message3 = exception.getMessage();
            var base04b = ReplyChannel.C(message3 != null ? message3 : StringDecoder.decode(""));
            var base04c = base04b.toString();
            Intrinsics.checkNotNullExpressionValue(base04c, StringDecoder.decode(""));
            // The method returns only the result of the second ReplyChannel.C call.
            return base04c;

        }

    }
}
