/*
 * Runs one of three single-path FileUtils calls chosen by kind. Kind 0 calls readAssetText with
 * webView.b as the activity, kind 1 calls readFileText, and any other kind calls deletePath. The
 * text or Boolean result is put into a reply built with true, stored in result.value, then passed
 * to d on the ReplyChannel from webView.c under callbackId. A thrown exception is turned into a
 * FailureHelpers.f reply and delivered the same way.
 */
package app.task;

import app.util.FileUtils;
import androidx.emoji2.text.ReplyChannel;
import codec.StringCodec;
import com.dramevel.BuildAppHomeActivity;
import state.ResultHolder;

public final class NameTask implements Runnable
{
    public final int kind;
    public final String url, callbackId;
    public final ResultHolder result;
    public final ReplyChannel webView;

    public NameTask(ResultHolder result, ReplyChannel webView,
                    String url, String callbackId, int kind)
    {
        this.kind = kind;
        this.result = result;
        this.webView = webView;
        this.url = url;
        this.callbackId = callbackId;
    }

    @Override
    public void run()
    {
        switch (kind) {
            case 0 -> {
                ResultHolder result = this.result;

                // Kind 0 keeps a local webView because it reads both c, for the reply, and b, for
                // the asset call.
                ReplyChannel webView = this.webView;
                // The cast is outside the try, so a wrong type escapes run without a reply.
                ReplyChannel responseObject = (ReplyChannel) webView.c;

                String url = this.url;

                String callbackId = this.callbackId;

                try {
                    String prefix = StringCodec.decode("");
                    // The cast of webView.b is inside the try, so a wrong type there is reported
                    // as a failure reply.
                    String text = FileUtils.readAssetText((BuildAppHomeActivity) webView.b, url);
                    String suffix = StringCodec.decode("");
                    // The text from readAssetText goes into the reply unchanged, and kind 1 does
                    // the same with readFileText.
                    String response = ReplyChannel.z(prefix, true, text, suffix);
                    result.value = response;
                    responseObject.d(callbackId, response, 100);
                } catch (Exception e) {
                    String response = androidx.activity.FailureHelpers.f("", responseObject, e.getMessage(), false, "");
                    result.value = response;
                    responseObject.d(callbackId, response, 100);
                }
            }
            case 1 -> {
                ResultHolder result = this.result;

                ReplyChannel responseObject = ((ReplyChannel) this.webView.c);

                String url = this.url;

                String callbackId = this.callbackId;

                try {
                    String prefix = StringCodec.decode("");
                    String text = FileUtils.readFileText(url);
                    String suffix = StringCodec.decode("");
                    String response = ReplyChannel.z(prefix, true, text, suffix);
                    result.value = response;
                    responseObject.d(callbackId, response, 100);
                } catch (Exception e) {
                    String response = androidx.activity.FailureHelpers.f("", responseObject, e.getMessage(), false, "");
                    result.value = response;
                    responseObject.d(callbackId, response, 100);
                }
            }
            default -> {
                ResultHolder result = this.result;

                ReplyChannel responseObject = ((ReplyChannel) this.webView.c);

                String url = this.url;

                String callbackId = this.callbackId;

                try {
                    String prefix = StringCodec.decode("");
                    // Reached for every kind other than 0 and 1, negatives included. deletePath's
                    // Boolean is sent as is, so a false still goes out in a reply built with true.
                    Boolean outcome = FileUtils.deletePath(url);
                    String suffix = StringCodec.decode("");
                    String response = ReplyChannel.z(prefix, true, outcome, suffix);
                    result.value = response;
                    responseObject.d(callbackId, response, 100);
                } catch (Exception e) {
                    String response = androidx.activity.FailureHelpers.f("", responseObject, e.getMessage(), false, "");
                    result.value = response;
                    responseObject.d(callbackId, response, 100);
                }
            }
        }
    }
}
