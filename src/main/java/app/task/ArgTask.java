/*
 * Runs one of three FileUtils calls chosen by kind, stores the built reply in result.value, then
 * passes it to d on the ReplyChannel from webView.c. Kinds 0 and 1 call moveFile and copyPath with
 * url, callbackId and flag, and use the payload string as the key given to d. Every other kind
 * calls listFilesJson with url, an Integer payload and flag, and uses callbackId as the key.
 * Exceptions from these calls become a FailureHelpers.f reply sent under the same key.
 */
package app.task;

import app.util.FileUtils;
import androidx.emoji2.text.ReplyChannel;
import codec.StringCodec;
import org.json.JSONArray;
import state.ResultHolder;

public final class ArgTask implements Runnable
{
    public final int kind;
    public final String url, callbackId;
    public final Object payload;
    public final boolean flag;
    public final ResultHolder result;
    public final ReplyChannel webView;

    /**
     * The parameter named string is stored as url. payload is a String here, which fits kinds 0
     * and 1 only.
     */
    public ArgTask(ResultHolder result, ReplyChannel webView,
                        String string, String callbackId, boolean flag, String payload, int kind)
    {
        this.kind = kind;
        this.result = result;
        this.webView = webView;
        this.url = string;
        this.callbackId = callbackId;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * Fixes kind at 2, so run takes the default branch, and stores count as the Integer payload
     * that branch casts back.
     */
    public ArgTask(ResultHolder result, ReplyChannel webView,
                        String url, Integer count, boolean flag, String callbackId)
    {
        kind = 2;
        this.result = result;
        this.webView = webView;
        this.url = url;
        this.payload = count;
        this.flag = flag;
        this.callbackId = callbackId;
    }

    @Override
    public void run()
    {
        switch (this.kind) {
            case 0 -> {
                boolean flag = this.flag;

                ResultHolder result = this.result;

                // The cast is outside the try, so a mismatch ends run with no reply and no result.
                ReplyChannel responseObject = ((ReplyChannel) this.webView.c);

                String url = this.url;

                String callbackId = this.callbackId;

                // In this branch the payload string, not callbackId, is the key passed to d, and
                // callbackId is the second argument of moveFile.
                String eventListener = (String) this.payload;

                try {
                    String prefix = StringCodec.decode("");
                    FileUtils.moveFile(url, callbackId, flag);
                    Boolean done = Boolean.TRUE;
                    String suffix = StringCodec.decode("");
                    String response = ReplyChannel.z(prefix, true, done, suffix);
                    result.value = response;
                    responseObject.d(eventListener, response, 100);
                } catch (Exception e) {
                    String response = androidx.activity.FailureHelpers.f("", responseObject, e.getMessage(), false, "");
                    result.value = response;
                    responseObject.d(eventListener, response, 100);
                }
            }
            case 1 -> {
                boolean flag = this.flag;

                ResultHolder result = this.result;

                ReplyChannel responseObject = ((ReplyChannel) this.webView.c);

                String url = this.url;

                String callbackId = this.callbackId;

                String eventListener = (String) this.payload;

                try {
                    String prefix = StringCodec.decode("");
                    // copyPath's Boolean goes into the reply unchanged, while kind 0 always sends
                    // Boolean.TRUE once moveFile returns.
                    Boolean outcome = FileUtils.copyPath(url, callbackId, flag);
                    String suffix = StringCodec.decode("");
                    String response = ReplyChannel.z(prefix, true, outcome, suffix);
                    result.value = response;
                    responseObject.d(eventListener, response, 100);
                } catch (Exception e) {
                    String response = androidx.activity.FailureHelpers.f("", responseObject, e.getMessage(), false, "");
                    result.value = response;
                    responseObject.d(eventListener, response, 100);
                }
            }
            default -> {
                boolean flag = this.flag;

                ResultHolder result = this.result;

                ReplyChannel responseObject = ((ReplyChannel) this.webView.c);

                String url = this.url;

                // The cast comes before the try. A task built by the first constructor with a kind
                // of 2 or more holds a String here, so the ClassCastException escapes run and no
                // reply is sent.
                Integer count = (Integer) this.payload;

                String callbackId = this.callbackId;

                try {
                    String prefix = StringCodec.decode("");
                    JSONArray array = FileUtils.listFilesJson(url, count, flag);
                    String suffix = StringCodec.decode("");
                    // The JSONArray is passed whole to z as the reply's data argument.
                    String response = ReplyChannel.z(prefix, true, array, suffix);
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
