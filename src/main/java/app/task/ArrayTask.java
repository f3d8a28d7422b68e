/*
 * Calls FileUtils.listDirectoryJson with url, count and flag. It stores the reply built from the
 * returned JSONArray, or from the failure message, in result.value, then passes it to d on the
 * ReplyChannel from webView.c under callbackId. The flow matches the default branch of ArgTask,
 * except that it calls listDirectoryJson and takes count as a plain int.
 */
package app.task;

import app.util.FileUtils;
import androidx.emoji2.text.ReplyChannel;
import codec.StringCodec;
import org.json.JSONArray;
import state.ResultHolder;

public final class ArrayTask implements Runnable
{
    public final int count;
    public final boolean flag;
    public final String url, callbackId;
    public final ResultHolder result;
    public final ReplyChannel webView;

    public ArrayTask(ResultHolder result, ReplyChannel webView,
                     String url, int count, boolean flag, String callbackId)
    {
        this.result = result;
        this.webView = webView;
        this.url = url;
        this.count = count;
        this.flag = flag;
        this.callbackId = callbackId;
    }

    @Override
    public void run()
    {
        int count = this.count;
        boolean flag = this.flag;

        ResultHolder result = this.result;

        // The cast is outside the try, so a wrong type leaves run with no reply.
        ReplyChannel responseObject = ((ReplyChannel) webView.c);

        String url = this.url;

        String callbackId = this.callbackId;

        try {
            String prefix = StringCodec.decode("");
            JSONArray array = FileUtils.listDirectoryJson(url, count, flag);
            String suffix = StringCodec.decode("");
            String response = ReplyChannel.z(prefix, true, array, suffix);
            // The reply is stored before d is called, so result already holds it when the reply
            // goes out.
            result.value = response;
            responseObject.d(callbackId, response, 100);
        } catch (Exception e) {
            String response = androidx.activity.FailureHelpers.f("", responseObject, e.getMessage(), false, "");
            result.value = response;
            responseObject.d(callbackId, response, 100);
        }
    }
}
