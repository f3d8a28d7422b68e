/*
 * Runs one of five device requests from the web page, chosen by kind. The target's second field is
 * the response object, its third holds the request's JSON parameters, and its fourth is the helper
 * that owns the activity, vibrator and audio manager. Kind 0 starts a thread running a
 * VibrationPatternRunnable over numbers parsed from the parameters, and kind 1 cancels the
 * vibrator. Kinds 2 and 3 hand a SecureFlagRunnable to the UI thread, and the default kind sets a
 * stream volume clamped to that stream's maximum. Each branch then stores a success or failure
 * reply in the shared result holder and posts it under callbackId.
 */
package app.jsbridge;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Vibrator;

import androidx.activity.FailureReply;
import androidx.emoji2.text.VibrationPatternRunnable;

import org.json.JSONObject;

import app.files.util.BridgeResponse;
import app.files.util.RequestBuilder;
import app.playback.SecureFlagRunnable;
import helpers.ClipboardHelper;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import runtime.FlagHolder;
import runtime.ResultHolder;
import strings.ResourceStrings;

public final class DeviceTask implements Runnable {
    /**
     * Values 0 to 3 select specific branches, and every other value runs the volume branch.
     */
    public final int kind;
    /**
     * The same RequestBuilder type is read differently elsewhere. Here and in KeepScreenTask the
     * response object is second, while ReloadTask takes it from fourth.
     */
    public final RequestBuilder target;
    /**
     * Its value field is overwritten with the reply before that reply is posted.
     */
    public final ResultHolder result;
    public final String callbackId;

    public DeviceTask(RequestBuilder requestBuilder, ResultHolder resultHolder, String str, int i) {
        this.kind = i;
        this.target = requestBuilder;
        this.result = resultHolder;
        this.callbackId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only the default branch assigns this. It holds the clamped target volume, not the stream
        // maximum.
        int streamMaxVolume;
        switch (this.kind) {
            case 0:
                String j = ResourceStrings.decode("");
                RequestBuilder requestBuilder = this.target;
                // A null target or callbackId fails here, before the try, so no reply is posted.
                Intrinsics.checkNotNullParameter(requestBuilder, j);
                BridgeResponse bridgeResponse = (BridgeResponse) requestBuilder.second;
                ResourceStrings.decode("");
                ResultHolder resultHolder = this.result;
                String j2 = ResourceStrings.decode("");
                String str = this.callbackId;
                Intrinsics.checkNotNullParameter(str, j2);
                try {
                    ClipboardHelper clipboardHelper = (ClipboardHelper) requestBuilder.fourth;
                    // optString yields an empty string when the key is absent, and that string is
                    // what gets parsed.
                    String optString = ((JSONObject) requestBuilder.third).optString(ResourceStrings.decode(""));
                    Intrinsics.checkNotNullExpressionValue(optString, ResourceStrings.decode(""));
                    long[] u = RequestBuilder.parseLongs(optString);
                    clipboardHelper.getClass();
                    ResourceStrings.decode("");
                    // The helper's flag is raised before the thread starts, and kind 1 lowers it
                    // again before cancelling.
                    clipboardHelper.vibrating = true;
                    // Each started thread receives its own new FlagHolder set to true, rather than
                    // one holder shared across calls.
                    FlagHolder flagHolder = new FlagHolder();
                    flagHolder.value = true;
                    // run does not wait for the thread. The success reply below means only that
                    // the thread was started, and errors inside the thread never reach this catch.
                    new Thread(new VibrationPatternRunnable(u, clipboardHelper, flagHolder, 1)).start();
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
            case 1:
                String j8 = ResourceStrings.decode("");
                RequestBuilder requestBuilder2 = this.target;
                Intrinsics.checkNotNullParameter(requestBuilder2, j8);
                BridgeResponse bridgeResponse2 = (BridgeResponse) requestBuilder2.second;
                ResourceStrings.decode("");
                ResultHolder resultHolder2 = this.result;
                String j9 = ResourceStrings.decode("");
                String str2 = this.callbackId;
                Intrinsics.checkNotNullParameter(str2, j9);
                try {
                    ClipboardHelper clipboardHelper2 = (ClipboardHelper) requestBuilder2.fourth;
                    // Kind 1 clears the helper's vibrating flag and then cancels the vibrator. The
                    // Lazy creates the Vibrator on first access if nothing has touched it yet.
                    clipboardHelper2.vibrating = false;
                    ((Vibrator) ((Lazy) clipboardHelper2.lazyVibrator).getValue()).cancel();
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
            case 2:
                String j15 = ResourceStrings.decode("");
                RequestBuilder requestBuilder3 = this.target;
                Intrinsics.checkNotNullParameter(requestBuilder3, j15);
                BridgeResponse bridgeResponse3 = (BridgeResponse) requestBuilder3.second;
                ResourceStrings.decode("");
                ResultHolder resultHolder3 = this.result;
                String j16 = ResourceStrings.decode("");
                String str3 = this.callbackId;
                Intrinsics.checkNotNullParameter(str3, j16);
                try {
                    ClipboardHelper clipboardHelper3 = (ClipboardHelper) requestBuilder3.fourth;
                    // Kinds 2 and 3 differ only in the int given to SecureFlagRunnable. The
                    // runnable is queued on the activity's UI thread, or run at once if already on
                    // it, and the success reply is sent without waiting for it.
                    clipboardHelper3.getClass();
                    ((Activity) clipboardHelper3.activity).runOnUiThread(new SecureFlagRunnable(clipboardHelper3, 0));
                    String j17 = ResourceStrings.decode("");
                    String j18 = ResourceStrings.decode("");
                    bridgeResponse3.getClass();
                    String l3 = BridgeResponse.buildResult(j17, true, "", j18);
                    resultHolder3.value = l3;
                    bridgeResponse3.postCallback(str3, l3, 100);
                    return;
                } catch (Exception e3) {
                    String j21 = FailureReply.j("", bridgeResponse3, e3.getMessage(), false, "");
                    resultHolder3.value = j21;
                    bridgeResponse3.postCallback(str3, j21, 100);
                    return;
                }
            case 3:
                String j22 = ResourceStrings.decode("");
                RequestBuilder requestBuilder4 = this.target;
                Intrinsics.checkNotNullParameter(requestBuilder4, j22);
                BridgeResponse bridgeResponse4 = (BridgeResponse) requestBuilder4.second;
                ResourceStrings.decode("");
                ResultHolder resultHolder4 = this.result;
                String j23 = ResourceStrings.decode("");
                String str4 = this.callbackId;
                Intrinsics.checkNotNullParameter(str4, j23);
                try {
                    ClipboardHelper clipboardHelper4 = (ClipboardHelper) requestBuilder4.fourth;
                    // Same as kind 2, with 1 as the second argument instead of 0.
                    clipboardHelper4.getClass();
                    ((Activity) clipboardHelper4.activity).runOnUiThread(new SecureFlagRunnable(clipboardHelper4, 1));
                    String j24 = ResourceStrings.decode("");
                    String j25 = ResourceStrings.decode("");
                    bridgeResponse4.getClass();
                    String l4 = BridgeResponse.buildResult(j24, true, "", j25);
                    resultHolder4.value = l4;
                    bridgeResponse4.postCallback(str4, l4, 100);
                    return;
                } catch (Exception e4) {
                    String j28 = FailureReply.j("", bridgeResponse4, e4.getMessage(), false, "");
                    resultHolder4.value = j28;
                    bridgeResponse4.postCallback(str4, j28, 100);
                    return;
                }
            default:
                String j29 = ResourceStrings.decode("");
                RequestBuilder requestBuilder5 = this.target;
                Intrinsics.checkNotNullParameter(requestBuilder5, j29);
                BridgeResponse bridgeResponse5 = (BridgeResponse) requestBuilder5.second;
                ResourceStrings.decode("");
                ResultHolder resultHolder5 = this.result;
                String j30 = ResourceStrings.decode("");
                String str5 = this.callbackId;
                Intrinsics.checkNotNullParameter(str5, j30);
                try {
                    ClipboardHelper clipboardHelper5 = (ClipboardHelper) requestBuilder5.fourth;
                    // Three ints are read from separate keys. optInt gives 0 for a missing or
                    // non-numeric key, so an absent stream type means stream 0.
                    int optInt = ((JSONObject) requestBuilder5.third).optInt(ResourceStrings.decode(""));
                    int optInt2 = ((JSONObject) requestBuilder5.third).optInt(ResourceStrings.decode(""));
                    // The third value is passed unchanged as the flags argument of
                    // setStreamVolume.
                    int optInt3 = ((JSONObject) requestBuilder5.third).optInt(ResourceStrings.decode(""));
                    // The maximum is looked up for the requested stream, so the clamp below
                    // depends on that stream.
                    int streamMaxVolume2 = ((AudioManager) ((Lazy) clipboardHelper5.lazyAudioManager).getValue()).getStreamMaxVolume(optInt2);
                    // clamp the requested volume to [0, max]
                    if (optInt >= 0) {
                        // With a maximum of 15, a request of 20 becomes 15 and a request of 7
                        // stays 7. A request of -3 takes the else branch and becomes 0.
                        streamMaxVolume = optInt > streamMaxVolume2 ? streamMaxVolume2 : optInt;
                    } else {
                        streamMaxVolume = 0;
                    }
                    ((AudioManager) ((Lazy) clipboardHelper5.lazyAudioManager).getValue()).setStreamVolume(optInt2, streamMaxVolume, optInt3);
                    String j31 = ResourceStrings.decode("");
                    String j32 = ResourceStrings.decode("");
                    bridgeResponse5.getClass();
                    // Unlike the other branches, this one only stores the reply on each path and
                    // posts once after the try.
                    resultHolder5.value = BridgeResponse.buildResult(j31, true, "", j32);
                } catch (Exception e5) {
                    resultHolder5.value = FailureReply.j("", bridgeResponse5, e5.getMessage(), false, "");
                }
                // Posts whatever the try or the catch stored, so success and failure share this
                // single post, read back from the holder.
                bridgeResponse5.postCallback(str5, (String) resultHolder5.value, 100);
                return;
        }
    }
}
