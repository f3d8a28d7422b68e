/*
 * Runs one file operation on the strings argument and argument2, chosen by kind, and reports the
 * outcome through the ReplyChannel held in webView.c. Kinds 0 to 4 call FileUtils.writeTextFile,
 * zipDirectory, unzipFile, copyAssetToFile and renameFileNoOverwriteChecked, and any other kind
 * calls renameFileNoOverwrite. Every branch builds a reply string with ReplyChannel.z, stores it
 * in the shared result.value, then passes it to d with callbackId and 100. An exception from the
 * operation is caught in its branch and turned into a reply by FailureHelpers.f, which is stored
 * and sent the same way.
 */
package app.task;

import app.util.FileUtils;
import androidx.emoji2.text.ReplyChannel;
import codec.StringCodec;
import com.dramevel.BuildAppHomeActivity;
import config.AppConfig;
import state.ResultHolder;

public final class ApiTask implements Runnable
{
    /**
     * Selects the branch in run: 0 to 4 each name one operation, and every other value, negatives
     * included, runs the default rename.
     */
    public final int kind;
    public final String argument, argument2, callbackId;
    public final ResultHolder result;
    public final ReplyChannel webView;

    /**
     * Stores the same fields as the other constructor. Only the parameter order differs, and the
     * types in the leading positions decide which overload is called.
     */
    public ApiTask(String argument, String argument2, ResultHolder result,
                   ReplyChannel webView, String callbackId, int kind)
    {
        this.kind = kind;
        this.argument = argument;
        this.argument2 = argument2;
        this.result = result;
        this.webView = webView;
        this.callbackId = callbackId;
    }

    public ApiTask(ResultHolder result, ReplyChannel webView, String argument,
                   String argument2, String callbackId, int kind)
    {
        this.kind = kind;
        this.result = result;
        this.webView = webView;
        this.argument = argument;
        this.argument2 = argument2;
        this.callbackId = callbackId;
    }

    @Override
    public void run()
    {
        switch (kind) {
            case 0 -> {
                // The cast is outside the try, so if webView.c is not a ReplyChannel the
                // ClassCastException leaves run with no reply sent and result left unset.
                ReplyChannel responseObject = (ReplyChannel) webView.c;

                try {
                    FileUtils.writeTextFile(argument, argument2);
                    String prefix = StringCodec.decode("");
                    String suffix = StringCodec.decode("");
                    // Kinds 0 to 2 pass a fixed third argument to z, while kinds 3 and up pass a
                    // Boolean.
                    String response = ReplyChannel.z(prefix, true, "", suffix);
                    // result.value is written before d is called, so code reacting to the reply
                    // can already read the same string from result.
                    result.value = response;
                    responseObject.d(callbackId, response, 100);
                } catch (Exception e) {
                    // Only the exception message is forwarded, and e.getMessage() may be null for
                    // an exception created without a message.
                    String response = androidx.activity.FailureHelpers.f("", responseObject, e.getMessage(), false, "");
                    result.value = response;
                    responseObject.d(callbackId, response, 100);
                }
            }
            case 1 -> {
                ReplyChannel responseObject = (ReplyChannel) webView.c;

                try {
                    FileUtils.zipDirectory(argument, argument2);
                    String prefix = StringCodec.decode("");
                    String suffix = StringCodec.decode("");
                    String response = ReplyChannel.z(prefix, true, "", suffix);
                    result.value = response;
                    responseObject.d(callbackId, response, 100);
                } catch (Exception e) {
                    String response = androidx.activity.FailureHelpers.f("", responseObject, e.getMessage(), false, "");
                    result.value = response;
                    responseObject.d(callbackId, response, 100);
                }
            }
            case 2 -> {
                ReplyChannel responseObject = (ReplyChannel) webView.c;

                try {
                    FileUtils.unzipFile(argument, argument2);
                    int level = AppConfig.level;
                    String prefix = StringCodec.decode("");
                    String suffix = StringCodec.decode("");
                    String response = ReplyChannel.z(prefix, true, "", suffix);
                    result.value = response;
                    responseObject.d(callbackId, response, 100);
                } catch (Exception e) {
                    String response = androidx.activity.FailureHelpers.f("", responseObject, e.getMessage(), false, "");
                    result.value = response;
                    responseObject.d(callbackId, response, 100);
                }
            }
            case 3 -> {
                ReplyChannel responseObject = (ReplyChannel) webView.c;

                try {
                    String prefix = StringCodec.decode("");
                    // The cast of webView.b is inside the try, so a wrong type there comes back as
                    // a failure reply rather than escaping run.
                    FileUtils.copyAssetToFile((BuildAppHomeActivity) webView.b, argument, argument2);
                    // The return of copyAssetToFile is not used, so a run that gets this far
                    // always reports Boolean.TRUE.
                    Boolean done = Boolean.TRUE;
                    String suffix = StringCodec.decode("");
                    String response = ReplyChannel.z(prefix, true, done, suffix);
                    result.value = response;
                    responseObject.d(callbackId, response, 100);
                } catch (Exception e) {
                    String response = androidx.activity.FailureHelpers.f("", responseObject, e.getMessage(), false, "");
                    result.value = response;
                    responseObject.d(callbackId, response, 100);
                }
            }
            case 4 -> {
                ReplyChannel responseObject = (ReplyChannel) webView.c;

                try {
                    String prefix = StringCodec.decode("");
                    // The Boolean from renameFileNoOverwriteChecked is sent as is, so a false
                    // still goes out in a reply built with true as z's second argument.
                    Boolean outcome = FileUtils.renameFileNoOverwriteChecked(argument, argument2);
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
            default -> {
                ReplyChannel responseObject = (ReplyChannel) webView.c;

                try {
                    String prefix = StringCodec.decode("");
                    // Reached for every kind outside 0 to 4. The flow is the same as kind 4, but
                    // it calls renameFileNoOverwrite.
                    Boolean outcome = FileUtils.renameFileNoOverwrite(argument, argument2);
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
