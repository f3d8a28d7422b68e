/*
 * Runnable that performs one HTTP GET of a URL and streams the response body into a target file.
 * It reports through two callbacks: ResultCallback.fail for errors and non-2xx replies, and a
 * JsonWriteTask for progress. The constructor only stores its arguments. run builds the request
 * with RequestBuilder and its HeaderMap, executes it with CallExecutor on the given HttpClient,
 * then copies the body in 1 KB chunks. FileCrypto.startDownload runs it on a new thread, so every
 * callback fires off the UI thread.
 */
package app.web;

import app.base.BaseConstants;
import app.util.FileUtils;
import app.files.util.RequestBuilder;
import app.jsbridge.JsonWriteTask;
import app.jsbridge.ResultCallback;
import app.overlay.HeaderMap;

import kotlin.jvm.internal.Intrinsics;

import http.HttpClient;
import http.HttpResponse;
import http.body.ResponseBody;
import http.call.CallExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;

import strings.ResourceStrings;

import web.bridge.WebBridgeHandler;

/**
 * Background runnable for streaming a file from a URL to disk.
 */
public final class DownloadTask implements Runnable {

    public final String url;
    /**
     * Extra request headers; each key is added with its getString value after the FileUtils
     * checks, and the object must be non-null because run calls has and keys on it directly.
     */
    public final org.json.JSONObject headers;
    public final HttpClient client;
    public final ResultCallback callback;
    public final File target;
    public final JsonWriteTask progress;

    public DownloadTask(String url, org.json.JSONObject headers, HttpClient client,
                        ResultCallback callback, File target, JsonWriteTask progress) {
        this.url = url;
        this.headers = headers;
        this.client = client;
        this.callback = callback;
        this.target = target;
        this.progress = progress;
    }

    @Override
    public void run() {
        ResourceStrings.text("");
        ResourceStrings.text("");
        ResourceStrings.text("");
        ResourceStrings.text("");
        ResourceStrings.text("");
        ResourceStrings.text("");
        try {
            RequestBuilder requestBuilder = new RequestBuilder(11);
            requestBuilder.url(url);
            requestBuilder.method("GET", null);

            // Add a default header when the caller did not provide it
            if (!headers.has(ResourceStrings.text(""))) {
                // Only when the JSON lacks the checked key is this header added, its value taken
                // from a system property or, when that property is unset, from a fixed fallback
                // string.
                String defaultValue = System.getProperty(ResourceStrings.text(""));
                if (defaultValue == null) {
                    defaultValue = ResourceStrings.text("");
                }
                String headerName = ResourceStrings.text("");
                HeaderMap headerMap = (HeaderMap) requestBuilder.headers;
                headerMap.getClass();
                FileUtils.checkHeaderName(headerName);
                FileUtils.checkHeaderValue(defaultValue, headerName);
                headerMap.add(headerName, defaultValue);
            }

            // Add caller-provided headers
            Iterator<String> it = headers.keys();
            Intrinsics.checkNotNullExpressionValue(it, ResourceStrings.text(""));
            while (it.hasNext()) {
                String key = it.next();
                int flag = BaseConstants.INIT_FLAG;
                ResourceStrings.text("");
                ResourceStrings.text("");
                headers.getString(key);
                Intrinsics.checkNotNull(key);
                String val = headers.getString(key);
                Intrinsics.checkNotNullExpressionValue(val, ResourceStrings.text(""));
                HeaderMap headerMap2 = (HeaderMap) requestBuilder.headers;
                headerMap2.getClass();
                // Each name and value go through the FileUtils checks before being added; any
                // exception they raise ends in callback.fail through the catch at the bottom.
                FileUtils.checkHeaderName(key);
                FileUtils.checkHeaderValue(val, key);
                headerMap2.add(key, val);
            }

            WebBridgeHandler request = requestBuilder.build();
            CallExecutor call = new CallExecutor(client, request);
            HttpResponse response = call.execute();

            // Any status outside 200 to 299, such as 404, is reported as a fixed prefix followed
            // by the code and message, and no file is opened.
            if (!(200 <= response.code && response.code < 300)) {
                callback.fail(ResourceStrings.text("") + response.code + " " + response.message);
                return;
            }

            ResponseBody body = response.body;
            if (body == null) {
                callback.fail(ResourceStrings.text(""));
                return;
            }

            long total = body.contentLength();
            // When the file already exists with exactly the reported body length, the download
            // counts as complete: progress gets 100 with total for both counts, and the body is
            // never read.
            if (target.exists() && target.length() == total) {
                progress.invoke(100, total, total, ResourceStrings.text(""));
                return;
            }

            InputStream input = body.source().inputStream();
            FileOutputStream output = new FileOutputStream(target);
            byte[] buf = new byte[1024];
            long downloaded = 0;
            long lastTimestamp = System.currentTimeMillis();
            long lastDownloaded = 0;
            long speed = 0;
            // firstUpdate makes the first chunk report percent 0 at once, before the 500 ms
            // throttle would allow an update.
            boolean firstUpdate = true;

            while (true) {
                int n = input.read(buf);
                if (n == -1) {
                    break;
                }
                downloaded += n;
                output.write(buf, 0, n);
                long now = System.currentTimeMillis();

                if (firstUpdate) {
                    progress.invoke(0, downloaded, total,
                            FileUtils.formatByteSize(0));
                    firstUpdate = false;
                }

                // Updates come at most once per 500 ms. speed is the bytes received since the
                // previous update, formatted by FileUtils. Percent is 0 when total is 0 or
                // negative; otherwise 512,000 of 2,048,000 bytes gives 100 * 512000 / 2048000 =
                // 25.
                if (now - lastTimestamp >= 500) {
                    int percent = total > 0 ? (int) (100 * downloaded / total) : 0;
                    speed = downloaded - lastDownloaded;
                    progress.invoke(percent, downloaded, total,
                            FileUtils.formatByteSize((long) ((double) speed)));
                    lastTimestamp = now;
                    lastDownloaded = downloaded;
                }
            }

            output.flush();
            output.close();
            input.close();
            // The final report always carries 100 and the real downloaded count, even when the
            // server gave no length.
            progress.invoke(100, downloaded, total, ResourceStrings.text(""));
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from building, executing or writing reach the callback as their toString
            // text.
            callback.fail(e.toString());
        }
    }
}
