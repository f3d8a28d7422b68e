/*
 * Switches the keep-screen-on window flag off or on for the helper's activity in response to a
 * page request, then replies through the target's second field. When allowScreenOff is true,
 * FLAG_KEEP_SCREEN_ON is cleared so the screen may time out; when it is false, the flag is added.
 * The window is fetched in its own try, and a failure there replies and returns before any flag is
 * touched. Every other outcome stores its reply in the shared holder and posts it under
 * callbackId.
 */
package app.jsbridge;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.FailureReply;

import app.files.util.BridgeResponse;
import app.files.util.RequestBuilder;
import helpers.ClipboardHelper;
import kotlin.jvm.internal.Intrinsics;
import runtime.ResultHolder;
import strings.ResourceStrings;

public final class KeepScreenTask implements Runnable {
    public final RequestBuilder target;
    /**
     * Fixed when the task is built, so one instance always applies the same setting.
     */
    public final boolean allowScreenOff;
    public final ResultHolder result;
    public final String callbackId;

    public KeepScreenTask(RequestBuilder requestBuilder, boolean z, ResultHolder resultHolder, String str) {
        this.target = requestBuilder;
        this.allowScreenOff = z;
        this.result = resultHolder;
        this.callbackId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String j = ResourceStrings.decode("");
        RequestBuilder requestBuilder = this.target;
        // A null target or callbackId throws here, outside both try blocks, so no reply is posted.
        Intrinsics.checkNotNullParameter(requestBuilder, j);
        BridgeResponse bridgeResponse = (BridgeResponse) requestBuilder.second;
        ResourceStrings.decode("");
        ResultHolder resultHolder = this.result;
        String j2 = ResourceStrings.decode("");
        String str = this.callbackId;
        Intrinsics.checkNotNullParameter(str, j2);
        Window window;
        try {
            // Fails if the helper's activity field is null or not an Activity. Such a failure
            // replies and returns early.
            window = ((Activity) ((ClipboardHelper) requestBuilder.fourth).activity).getWindow();
        } catch (Exception e2) {
            String j10 = FailureReply.j("", bridgeResponse, e2.getMessage(), false, "");
            resultHolder.value = j10;
            bridgeResponse.postCallback(str, j10, 100);
            return;
        }
        boolean z = this.allowScreenOff;
        try {
            if (z) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            String j3 = ResourceStrings.decode("");
            String j4 = ResourceStrings.decode("");
            bridgeResponse.getClass();
            String l = BridgeResponse.buildResult(j3, true, "", j4);
            resultHolder.value = l;
            bridgeResponse.postCallback(str, l, 100);
        } catch (Exception e) {
            String j7 = FailureReply.j("", bridgeResponse, e.getMessage(), false, "");
            resultHolder.value = j7;
            bridgeResponse.postCallback(str, j7, 100);
        }
    }
}
