/*
 * Runs one of five jobs on whatever thread executes it, chosen by the kind fixed at construction.
 * Kind 0 downloads a URL into a file and reports progress. Kind 1 parses reply text and answers a
 * bridge callback, kind 2 evaluates a built script in a WebView, kind 3 sends a delayed reply, and
 * any other kind copies text to the clipboard and answers. The four slots are untyped, so each
 * branch casts them to what it needs. Kinds 1 and 3 and the default branch store their reply in a
 * ResultHolder before sending it through a ReplyChannel's d method with the value 100.
 */
package app.core;

import android.webkit.WebView;

import androidx.activity.FailureHelpers;
import androidx.emoji2.text.BridgeCommandHandler;
import androidx.emoji2.text.ReplyChannel;

import app.constants.AppConstants;
import app.flags.ReplyTextParser;
import app.strings.StringDecoder;
import app.support.ResultHolder;
import app.task.DownloadFailureCallback;
import app.task.JsBridge;
import app.task.MediaBridge;
import app.task.StatusReporter;
import app.task.StringCallback;
import app.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * All fields are final, so an instance always runs the same branch with the same arguments; what
 * each slot means depends on kind.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Cases 0 to 3 have their own branch; every other value, negative ones included, runs the
     * default clipboard branch.
     */
    public final int kind;
    /**
     * For kind 0 the slots hold, in order, the URL, the target File, a StatusReporter and a
     * DownloadFailureCallback; a wrong type fails with ClassCastException when run casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Declared Serializable, unlike the other slots; the branches cast it to a
     * DownloadFailureCallback, a String or an Integer.
     */
    public final Serializable fourth;

    /**
     * kind comes last in the argument list but decides how the four arguments before it are read.
     */
    public BackgroundTask(Object first, Object second, Object third, Serializable fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // The outer try only passes every Throwable to sneakyThrow, so checked exceptions such as
        // InterruptedException from Thread.sleep in kind 3 leave run even though run cannot
        // declare them.
        try {
            Serializable fourth = this.fourth;
            Object third = this.third;
            Object first = this.first;
            Object second = this.second;
            switch (this.kind) {
                case 0: {
                    StringDecoder.decode("");
                    URL url = (URL) first;
                    StringDecoder.decode("");
                    File file = (File) second;
                    StringDecoder.decode("");
                    StatusReporter statusReporter = (StatusReporter) third;
                    StringDecoder.decode("");
                    DownloadFailureCallback failureCallback = (DownloadFailureCallback) fourth;
                    try {
                        // This connection serves only to read the content length; the body is read
                        // later through a separate stream.
                        URLConnection openConnection = url.openConnection();
                        Intrinsics.checkNotNullExpressionValue(openConnection, StringDecoder.decode(""));
                        HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                        httpURLConnection.setRequestMethod(StringDecoder.decode(""));
                        httpURLConnection.connect();
                        // getContentLength gives -1 when the server sends no length or the length
                        // exceeds int range; the code below treats that as unknown.
                        int contentLength = httpURLConnection.getContentLength();
                        // A file that already has exactly the advertised length counts as
                        // complete: status 100 goes out with 0 bytes transferred and nothing is
                        // downloaded. With length -1 this never matches, because a file length is
                        // never negative.
                        if (file.exists() && file.length() == contentLength) {
                            statusReporter.reportStatus(100, 0L, contentLength, StringDecoder.decode(""));
                            httpURLConnection.disconnect();
                            return;
                        }
                        // url.openStream opens a second URLConnection for the body.
                        // FileOutputStream(file) truncates the file, so a partial earlier download
                        // is overwritten rather than resumed.
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(url.openStream());
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        byte[] buffer = new byte[1024];
                        long currentTimeMillis = System.currentTimeMillis();
                        // lastReported keeps the byte count at the previous report so the
                        // difference gives the bytes of the last interval; j is the running total
                        // written so far.
                        long lastReported = 0;
                        long j = 0;
                        while (true) {
                            int read = bufferedInputStream.read(buffer);
                            // At end of stream the file and stream are closed before the final
                            // report, which passes the real count j. That count can differ from
                            // contentLength when the length was unknown.
                            if (read == -1) {
                                fileOutputStream.flush();
                                fileOutputStream.close();
                                bufferedInputStream.close();
                                httpURLConnection.disconnect();
                                statusReporter.reportStatus(100, j, contentLength, StringDecoder.decode(""));
                                return;
                            }
                            j += read;
                            fileOutputStream.write(buffer, 0, read);
                            long currentTimeMillis2 = System.currentTimeMillis();
                            // Progress and the bytes loaded since the last report go out at most once a second
                            if (currentTimeMillis2 - currentTimeMillis >= 1000) {
                                long total = contentLength;
                                // The percent uses long integer arithmetic. With j = 350000 and
                                // total = 1000000, 100 * 350000 / 1000000 = 35. A total of 0 or -1
                                // reports 0 percent instead of dividing.
                                statusReporter.reportStatus(total > 0 ? (int) ((100 * j) / total) : 0, j, total, FileUtils.formatByteSize(j - lastReported));
                                lastReported = j;
                                currentTimeMillis = currentTimeMillis2;
                            }
                        }
                    } catch (Exception e) {
                        // Any Exception inside the try ends here, such as a URL whose connection
                        // is not HTTP (failing the cast) or an I/O error mid-transfer.
                        // failureCallback receives the exception's toString.
                        e.printStackTrace();
                        failureCallback.fail(e.toString());
                        return;
                    }
                }
                // Parses the text in the first slot with ReplyTextParser, wraps the result with
                // ReplyChannel.z and sends it to the id in the fourth slot through the JsBridge's
                // channel.
                case 1: {
                    String str = (String) first;
                    StringDecoder.decode("");
                    // The reply is written into resultHolder.value before it is sent, so code
                    // sharing this holder can read the same reply.
                    ResultHolder resultHolder = (ResultHolder) second;
                    JsBridge jsBridge = (JsBridge) third;
                    Intrinsics.checkNotNullParameter(jsBridge, StringDecoder.decode(""));
                    ReplyChannel responseBuilder = jsBridge.webHelper;
                    String str2 = (String) fourth;
                    Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
                    try {
                        // A null text throws here, inside the try, so it becomes a failure reply
                        // instead of escaping run.
                        Intrinsics.checkNotNull(str);
                        String parsed = ReplyTextParser.parse(str);
                        // On the success path ReplyChannel.z gets true as its flag; kind 3 passes
                        // false.
                        String response = ReplyChannel.z(StringDecoder.decode(""), true, parsed, StringDecoder.decode(""));
                        resultHolder.value = response;
                        responseBuilder.d(str2, response, 100);
                    } catch (Exception e2) {
                        // The failure reply goes to the same id with the same 100, so the page
                        // gets an answer either way. The exception message passed in may be null.
                        String response = FailureHelpers.f("", responseBuilder, e2.getMessage(), false, "");
                        resultHolder.value = response;
                        responseBuilder.d(str2, response, 100);
                    }
                    return;
                }
                // Joins StringDecoder pieces with the name in the first slot, the text in the
                // third slot passed through ReplyChannel.e, and the Integer in the fourth slot,
                // then evaluates the result in the WebView held in the channel's c field.
                case 2: {
                    String str3 = (String) first;
                    Intrinsics.checkNotNullParameter(str3, StringDecoder.decode(""));
                    ReplyChannel webHelper = (ReplyChannel) second;
                    Intrinsics.checkNotNullParameter(webHelper, StringDecoder.decode(""));
                    String str4 = (String) third;
                    Intrinsics.checkNotNullParameter(str4, StringDecoder.decode(""));
                    StringDecoder.decode("");
                    Integer integer = (Integer) fourth;
                    // trimIndent strips the common leading indentation and any blank first and
                    // last lines from the joined template before it is evaluated.
                    String script = StringsKt.trimIndent(StringDecoder.decode("") + str3 + StringDecoder.decode("") + ReplyChannel.e(str4) + StringDecoder.decode("") + integer + StringDecoder.decode(""));
                    // WebView calls must happen on the thread that created the WebView, normally
                    // the main thread, so this kind has to run there. The StringCallback receives
                    // the script's value later, asynchronously.
                    StringCallback stringCallback = new StringCallback();
                    ((WebView) webHelper.c).evaluateJavascript(script, stringCallback);
                    int code = AppConstants.code;
                    StringDecoder.decode("");
                    return;
                }
                // Waits 100 ms, then builds a reply with ReplyChannel.z from the text in the third
                // slot with the flag false, stores it and sends it to the id in the fourth slot
                // through the MediaBridge's browser channel.
                case 3: {
                    StringDecoder.decode("");
                    ResultHolder resultHolder = (ResultHolder) first;
                    MediaBridge mediaBridge = (MediaBridge) second;
                    Intrinsics.checkNotNullParameter(mediaBridge, StringDecoder.decode(""));
                    String str = (String) third;
                    Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
                    String str4 = (String) fourth;
                    Intrinsics.checkNotNullParameter(str4, StringDecoder.decode(""));
                    // The sleep blocks whichever thread runs the task. An interrupt throws
                    // InterruptedException, which leaves through sneakyThrow, and no reply is
                    // sent.
                    Thread.sleep(100L);
                    String suffix = StringDecoder.decode("");
                    ReplyChannel jsHelper = mediaBridge.browser;
                    String response = ReplyChannel.z(str, false, "", suffix);
                    resultHolder.value = response;
                    jsHelper.d(str4, response, 100);
                    return;
                }
                // Copies the text in the second slot through the CallHandle kept in the handler's
                // e field, then answers the id in the fourth slot. It sends a success reply, or a
                // FailureHelpers reply if the null check, the cast or the copy throws.
                default: {
                    String str6 = (String) second;
                    BridgeCommandHandler holder = (BridgeCommandHandler) first;
                    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
                    // This cast sits before the inner try, so a wrong type in holder.c escapes run
                    // instead of becoming a failure reply.
                    ReplyChannel responseBuilder = (ReplyChannel) holder.c;
                    StringDecoder.decode("");
                    ResultHolder resultHolder = (ResultHolder) third;
                    String str7 = (String) fourth;
                    Intrinsics.checkNotNullParameter(str7, StringDecoder.decode(""));
                    try {
                        CallHandle callHandle = (CallHandle) holder.e;
                        Intrinsics.checkNotNull(str6);
                        callHandle.copyToClipboard(str6);
                        String response = ReplyChannel.z(StringDecoder.decode(""), true, "", StringDecoder.decode(""));
                        resultHolder.value = response;
                        responseBuilder.d(str7, response, 100);
                    } catch (Exception e3) {
                        String response = FailureHelpers.f("", responseBuilder, e3.getMessage(), false, "");
                        resultHolder.value = response;
                        responseBuilder.d(str7, response, 100);
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw keyword only lets this catch block end
            // in a throw under Java's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so the cast to T does nothing. The original
        // Throwable is thrown unwrapped, keeping its type and stack trace.
        throw (T) thrown;
    }
}
