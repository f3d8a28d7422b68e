/*
 * Calls FileUtils.writeFileText with code, name and value, then stores a reply built with true in
 * result.value and passes it to d on the ReplyChannel from webView.c under callbackId. If
 * writeFileText throws, the message is turned into a FailureHelpers.f reply and delivered the same
 * way.
 */
package app.task;

import app.util.FileUtils;
import androidx.emoji2.text.ReplyChannel;
import codec.StringCodec;
import state.ResultHolder;

public final class PairTask implements Runnable
{
    public final int code;
    public final String name, value, callbackId;
    public final ResultHolder result;
    public final ReplyChannel webView;

    public PairTask(ResultHolder result, ReplyChannel webView,
                    String name, String value, String callbackId, int code)
    {
        this.code = code;
        this.name = name;
        this.value = value;
        this.result = result;
        this.webView = webView;
        this.callbackId = callbackId;
    }

    @Override
    public void run()
    {
        int code = this.code;

        String name = this.name;

        String value = this.value;

        ResultHolder result = this.result;
        ReplyChannel webView = this.webView;
        // The cast is outside the try, so a mismatch propagates out of run with no reply sent.
        ReplyChannel responseObject = (ReplyChannel) webView.c;

        String callbackId = this.callbackId;

        try {
            // This runs before the reply is built, so an exception skips straight to the catch and
            // no success reply is made.
            FileUtils.writeFileText(code, name, value);
            String prefix = StringCodec.decode("");
            String suffix = StringCodec.decode("");
            // writeFileText's return is not used, so the reply's data argument is fixed regardless
            // of what was written.
            String response = ReplyChannel.z(prefix, true, "", suffix);
            result.value = response;
            responseObject.d(callbackId, response, 100);
        } catch (Exception e) {
            String response = androidx.activity.FailureHelpers.f("", responseObject, e.getMessage(), false, "");
            result.value = response;
            responseObject.d(callbackId, response, 100);
        }
    }
}
