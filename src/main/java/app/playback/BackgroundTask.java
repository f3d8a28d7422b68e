/*
 * Packs an operation and up to four untyped arguments into a Runnable for a thread or executor;
 * run casts the slots according to kind, and every branch returns after its work. Page replies are
 * stored in a ResultHolder before a BridgeResponse sends them to a callback id with the value 100.
 * The default branch cancels one work spec on each scheduler in a list, then passes that same list
 * to WorkScheduler.schedule. Throwables of every kind, checked ones included, leave run unchanged
 * through rethrow.
 */
package app.playback;

import android.webkit.WebView;

import androidx.activity.FailureReply;
import androidx.work.impl.WorkDatabase;

import app.base.BaseConstants;
import app.files.util.BridgeResponse;
import app.util.FileUtils;
import app.files.util.RequestBuilder;
import app.files.util.WorkKey;
import app.jsbridge.ErrorListener;
import app.task.StringCallback;
import app.jsbridge.MediaCommandHandler;
import app.jsbridge.ProgressListener;

import codec.ResourceStrings;
import helpers.ClipboardHelper;
import helpers.WorkDispatcher;
import jobs.Schedulable;
import jobs.WorkScheduler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import runtime.ResultHolder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

/**
 * Background operation selected by {@code kind}: download a file (0), deliver a result to the
 * web view (1), send a delayed response (2), copy text and respond (3), or cancel and
 * reschedule work (any other kind).
 */
public final class BackgroundTask implements Runnable {
    /**
     * Cases 0 to 3 have their own branch; any other value, negative ones included, runs the
     * cancel-and-reschedule branch.
     */
    public final int kind;
    /**
     * Slot types depend on kind. A mismatched type fails with ClassCastException; outside the
     * inner try blocks that exception leaves run through rethrow.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BackgroundTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // Lets checked exceptions such as InterruptedException from Thread.sleep leave run, which
        // cannot declare them.
        try {
            Object fourth = this.fourth;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (this.kind) {
                case 0:
                    {
                        ResourceStrings.decode("");
                        URL url = (URL) first;
                        ResourceStrings.decode("");
                        File file = (File) second;
                        ResourceStrings.decode("");
                        ProgressListener progressListener = (ProgressListener) third;
                        ResourceStrings.decode("");
                        ErrorListener errorListener = (ErrorListener) fourth;
                        try {
                            URLConnection connection = url.openConnection();
                            HttpURLConnection httpConnection = (HttpURLConnection) connection;
                            // The method name comes from ResourceStrings. setRequestMethod throws
                            // ProtocolException for a name HttpURLConnection does not accept, and
                            // the catch below reports it.
                            httpConnection.setRequestMethod(ResourceStrings.decode(""));
                            // getContentLength connects by itself when needed, so no explicit
                            // connect call comes first. It yields -1 for an unknown length or one
                            // beyond int range.
                            int contentLength = httpConnection.getContentLength();
                            // Skip the download when the file already has the expected size
                            if (file.exists()) {
                                long existingLength = file.length();
                                long expectedLength = contentLength;
                                // An unknown length makes expectedLength -1, which no file length
                                // can equal, so the file is fetched again.
                                if (existingLength == expectedLength) {
                                    progressListener.onProgress(100, 0L, expectedLength, ResourceStrings.decode(""));
                                    httpConnection.disconnect();
                                    return;
                                }
                            }
                            // downloaded is the running total of bytes written; lastDownloaded is
                            // its value at the previous report.
                            long downloaded = 0L;
                            // The body comes from a second URLConnection opened by url.openStream.
                            // FileOutputStream truncates the target before writing, so an earlier
                            // partial file is replaced.
                            BufferedInputStream input = new BufferedInputStream(url.openStream());
                            FileOutputStream output = new FileOutputStream(file);
                            byte[] buffer = new byte[1024];
                            long lastReport = System.currentTimeMillis();
                            long lastDownloaded = 0L;
                            while (true) {
                                int read = input.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                downloaded += (long) read;
                                output.write(buffer, 0, read);
                                long now = System.currentTimeMillis();
                                // Report progress and speed about once per second
                                if (now - lastReport >= 1000L) {
                                    long total = contentLength;
                                    // Percent example: 512000 of 2048000 bytes gives 100 * 512000
                                    // / 2048000 = 25. A total of 0 or -1 reports 0 percent instead
                                    // of dividing.
                                    progressListener.onProgress(total > 0 ? (int) (100 * downloaded / total) : 0, downloaded, total,
                                            FileUtils.formatByteSize((long) (double) (downloaded - lastDownloaded)));
                                    lastDownloaded = downloaded;
                                    lastReport = now;
                                }
                            }
                            // Both streams are closed before the final report. That report says
                            // 100 and passes the real byte count even when contentLength was -1.
                            output.flush();
                            output.close();
                            input.close();
                            httpConnection.disconnect();
                            progressListener.onProgress(100, downloaded, (long) contentLength, ResourceStrings.decode(""));
                            return;
                        } catch (Exception e) {
                            // Any Exception inside the try lands here, including a
                            // ClassCastException when the URL's connection is not HTTP.
                            // errorListener receives the exception's toString.
                            e.printStackTrace();
                            errorListener.onError(e.toString());
                        }
                        return;
                    }
                case 1:
                    {
                        // Builds a script from ResourceStrings pieces around the callback id, the
                        // payload quoted by BridgeResponse.quote and the integer code, then
                        // evaluates it in the bridge's WebView.
                        String callbackId = (String) first;
                        BridgeResponse bridge = (BridgeResponse) second;
                        String payload = (String) third;
                        ResourceStrings.decode("");
                        Integer code = (Integer) fourth;
                        // trimIndent removes the template's common indentation and blank edge
                        // lines before evaluation.
                        String script = StringsKt.trimIndent(ResourceStrings.decode("")
                                + callbackId + ResourceStrings.decode("") + BridgeResponse.quote(payload)
                                + ResourceStrings.decode("") + code + ResourceStrings.decode(""));
                        // evaluateJavascript must run on the WebView's own thread, normally the
                        // main thread, so this kind has to be posted there. The callback gets the
                        // script's value asynchronously.
                        StringCallback callback = new StringCallback();
                        ((WebView) bridge.webView).evaluateJavascript(script, callback);
                        int logLevel = BaseConstants.logLevel;
                        ResourceStrings.decode("");
                        return;
                    }
                case 2:
                    {
                        ResourceStrings.decode("");
                        ResultHolder holder = (ResultHolder) first;
                        MediaCommandHandler handler = (MediaCommandHandler) second;
                        String status = (String) third;
                        String callbackId = (String) fourth;
                        // The 100 ms sleep blocks the running thread. If it is interrupted,
                        // rethrow lets the exception out and no response is sent.
                        Thread.sleep(100L);
                        String message = ResourceStrings.decode("");
                        BridgeResponse bridge = handler.response;
                        // The reply is built from status with the flag false and the
                        // ResourceStrings message, then stored in the holder before it is sent to
                        // callbackId.
                        String response = BridgeResponse.buildResponse(status, false, "", message);
                        holder.value = response;
                        bridge.sendResponse(callbackId, response, 100);
                        return;
                    }
                case 3:
                    {
                        String text = (String) second;
                        RequestBuilder request = (RequestBuilder) first;
                        // These casts and the holder and callback casts below sit outside the
                        // inner try, so bad types there escape run; only the copy and the reply
                        // building are covered.
                        BridgeResponse bridge = (BridgeResponse) request.bridge;
                        ResourceStrings.decode("");
                        ResultHolder holder = (ResultHolder) third;
                        String callbackId = (String) fourth;
                        try {
                            ClipboardHelper clipboard = (ClipboardHelper) request.clipboard;
                            // A null text throws here and is caught, so the page gets a failure
                            // reply from FailureReply.j instead of the exception.
                            Intrinsics.checkNotNull(text);
                            clipboard.copyText(text);
                            String status = ResourceStrings.decode("");
                            String message = ResourceStrings.decode("");
                            String response = BridgeResponse.buildResponse(status, true, "", message);
                            holder.value = response;
                            bridge.sendResponse(callbackId, response, 100);
                        } catch (Exception e) {
                            // The failure reply goes to the same callback id with the same 100, so
                            // the page is answered on both paths.
                            String response = FailureReply.j("", bridge, e.getMessage(), false, "");
                            holder.value = response;
                            bridge.sendResponse(callbackId, response, 100);
                        }
                        return;
                    }
                default:
                    {
                        List schedulers = (List) first;
                        // The unchecked cast lets any List through; each element is cast to
                        // Schedulable as it is read, and each one cancels the work spec id taken
                        // from the WorkKey.
                        for (Schedulable scheduler : (List<Schedulable>) schedulers) {
                            scheduler.cancel(((WorkKey) second).workSpecId);
                        }
                        // Scheduling starts only after every cancel in the loop, using the same
                        // list together with the WorkDispatcher and WorkDatabase from the other
                        // slots.
                        WorkScheduler.schedule((WorkDispatcher) third, (WorkDatabase) fourth, schedulers);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only lets this catch block end in
            // a throw under Java's flow rules.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable leaves unwrapped with its
        // own type and stack trace.
        throw (T) thrown;
    }
}
