/*
 * Reloads the page in response to a bridge request: as is for kind 0, or after clearing the
 * AgentWeb cache for any other kind. Unlike DeviceTask and KeepScreenTask, it reads the response
 * object from the target's fourth field, the WebView from third and the AgentWeb from first.
 * Either branch stores a success or failure reply in the shared holder and posts it under
 * callbackId.
 */
package app.jsbridge;

import android.webkit.WebView;

import androidx.activity.FailureReply;

import com.just.agentweb.AgentWeb;

import app.files.util.BridgeResponse;
import app.files.util.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import runtime.ResultHolder;
import strings.ResourceStrings;

public final class ReloadTask implements Runnable {
    /**
     * Value 0 reloads the WebView held in third. Every other value clears the AgentWeb cache and
     * reloads AgentWeb's own WebView.
     */
    public final int kind;
    public final RequestBuilder target;
    public final ResultHolder result;
    public final String callbackId;

    public ReloadTask(RequestBuilder requestBuilder, ResultHolder resultHolder, String str, int i) {
        this.kind = i;
        this.target = requestBuilder;
        this.result = resultHolder;
        this.callbackId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                String j = ResourceStrings.decode("");
                RequestBuilder requestBuilder = this.target;
                // A null target or callbackId throws before the try, so no reply is sent.
                Intrinsics.checkNotNullParameter(requestBuilder, j);
                BridgeResponse bridgeResponse = (BridgeResponse) requestBuilder.fourth;
                ResourceStrings.decode("");
                ResultHolder resultHolder = this.result;
                String j2 = ResourceStrings.decode("");
                String str = this.callbackId;
                Intrinsics.checkNotNullParameter(str, j2);
                // reload only starts loading, so success means the reload was requested, not that
                // the page finished loading.
                try {
                    ((WebView) requestBuilder.third).reload();
                    String j3 = ResourceStrings.decode("");
                    String j4 = ResourceStrings.decode("");
                    bridgeResponse.getClass();
                    String l = BridgeResponse.buildResult(j3, true, "", j4);
                    resultHolder.value = l;
                    bridgeResponse.postCallback(str, l, 100);
                    return;
                } catch (Exception e) {
                    String j7 = FailureReply.j("", bridgeResponse, e.getMessage(), false, "");
                    resultHolder.value = j7;
                    bridgeResponse.postCallback(str, j7, 100);
                    return;
                }
            default:
                String j8 = ResourceStrings.decode("");
                RequestBuilder requestBuilder2 = this.target;
                Intrinsics.checkNotNullParameter(requestBuilder2, j8);
                AgentWeb agentWeb = (AgentWeb) requestBuilder2.first;
                BridgeResponse bridgeResponse2 = (BridgeResponse) requestBuilder2.fourth;
                ResourceStrings.decode("");
                ResultHolder resultHolder2 = this.result;
                String j9 = ResourceStrings.decode("");
                String str2 = this.callbackId;
                Intrinsics.checkNotNullParameter(str2, j9);
                try {
                    // The cache is cleared first so the following reload runs against the emptied
                    // cache. If clearWebCache throws, no reload happens and the failure reply is
                    // sent.
                    agentWeb.clearWebCache();
                    // The WebView reloaded here comes from AgentWeb's web creator, not from the
                    // third field that kind 0 uses.
                    agentWeb.getWebCreator().getWebView().reload();
                    String j10 = ResourceStrings.decode("");
                    String j11 = ResourceStrings.decode("");
                    bridgeResponse2.getClass();
                    String l2 = BridgeResponse.buildResult(j10, true, "", j11);
                    resultHolder2.value = l2;
                    bridgeResponse2.postCallback(str2, l2, 100);
                    return;
                } catch (Exception e2) {
                    String j14 = FailureReply.j("", bridgeResponse2, e2.getMessage(), false, "");
                    resultHolder2.value = j14;
                    bridgeResponse2.postCallback(str2, j14, 100);
                    return;
                }
        }
    }
}
