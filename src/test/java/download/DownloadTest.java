/*
 * Tests FileCrypto.startDownload and FileUtils.downloadFile against a small HTTP server on the
 * loopback address. setUp points FileUtils at the app's files and cache directories and fills a
 * 150,000-byte payload from a fixed seed. It then starts a daemon thread that answers every
 * connection with that payload, or with an empty body under the current status. Download threads
 * and the server thread record into synchronized lists, and await drains the main looper so
 * progress scripts posted there get evaluated. tearDown closes the socket, which ends the accept
 * loop.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.files.util.BridgeResponse;
import app.jsbridge.JsonWriteTask;
import app.jsbridge.ProgressReplyHolder;
import app.task.DownloadFailureCallback;
import app.task.StatusReporter;
import app.util.FileUtils;
import app.web.FileCrypto;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.Ref;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 6: file downloads with progress. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private Context context;
    private ServerSocket server;
    /**
     * Random but repeatable bytes (seed 6), so a byte-for-byte compare catches a stale or
     * corrupted file.
     */
    private final byte[] payload = new byte[150_000];
    /**
     * volatile because the server thread reads it while a test sets it; any value other than 200
     * sends an empty body.
     */
    private volatile int status = 200;
    /**
     * The scripts the page would evaluate, the failure messages, and the request header lines the
     * server received.
     */
    private final List<String> scripts = Collections.synchronizedList(new ArrayList<>());
    private final List<String> failures = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requestLines = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // as the home screen does on start
        FileUtils.filesDirPath = context.getFilesDir().getAbsolutePath();
        FileUtils.cacheDirPath = context.getCacheDir().getAbsolutePath();
        new Random(6).nextBytes(payload);
        // A minimal HTTP/1.1 server on 127.0.0.1: answers every request with the payload (or an error status).
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread serving = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    // ISO-8859-1 maps each byte to one char, so header lines are read unchanged.
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                    String line;
                    // Headers are read up to the blank line and recorded; any request body is
                    // ignored.
                    while ((line = in.readLine()) != null && !line.isEmpty()) {
                        requestLines.add(line);
                    }
                    byte[] body = status == 200 ? payload : new byte[0];
                    OutputStream out = socket.getOutputStream();
                    // Content-Length plus Connection: close tell the client exactly where the body
                    // ends.
                    out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Length: " + body.length
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    // The body is written directly after the header bytes.
                    out.write(body);
                    out.flush();
                } catch (Exception closed) {
                    // server stopped
                }
            }
        });
        // A daemon thread never keeps the JVM alive if a test leaves the server open.
        serving.setDaemon(true);
        serving.start();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/bundle.bin";
    }

    /**
     * Polls up to 1000 times with a 10 ms sleep, about 10 s, without asserting, so each test
     * checks its own outcome afterwards.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The page's progress replies: the reply channel evaluates one script per reply in the web view.
    private JsonWriteTask progressToPage(String fileName) {
        // A WebView whose evaluateJavascript only records the script, so the replies can be
        // inspected without a page.
        WebView page = new WebView(context) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                scripts.add(script);
            }
        };
        // The progress sink under callback id cb7 for the given file name, writing its replies
        // through BridgeResponse into the recording WebView.
        return new JsonWriteTask(new JSONObject(), new Ref.ObjectRef(), new ProgressReplyHolder(new BridgeResponse(context, page)), "cb7", fileName, 0);
    }

    // Job 2: the target is replaced and the progress replies reach the page, the last one at 100.
    @Test
    public void startDownloadReplacesTargetAndReportsToThePage() throws Exception {
        // The target path comes from the directories set in setUp.
        File target = new File(FileUtils.resolvePath("bundle.bin"));
        target.getParentFile().mkdirs();
        // same size, other bytes: left in place it would count as already downloaded
        Files.write(target.toPath(), new byte[payload.length]);
        // the default header's name is a hidden string (""), so the page names it itself
        JSONObject headers = new JSONObject().put("", "tests").put("X-Token", "abc");

        // failures::add serves as the failure callback, and the JsonWriteTask receives the
        // progress.
        FileCrypto.startDownload(url(), "bundle.bin", headers, failures::add, progressToPage("bundle.bin"));
        // Waits for a failure or for at least three progress scripts.
        await(() -> !failures.isEmpty() || scripts.size() >= 3);

        assertEquals(Collections.emptyList(), failures);
        assertArrayEquals(payload, Files.readAllBytes(target.toPath()));
        // The received header lines are the failure message, and both the request line and the
        // page's custom header must appear among them.
        assertTrue(requestLines.toString(), requestLines.contains("GET /bundle.bin HTTP/1.1") && requestLines.contains("X-Token: abc"));
        // The first progress reply ends in 0 and the last in 100, naming the file.
        assertTrue(scripts.get(0), scripts.get(0).endsWith("0"));
        String last = scripts.get(scripts.size() - 1);
        assertTrue(last, last.endsWith("100") && last.contains("bundle.bin"));
    }

    // DownloadTask: a status outside 2xx goes to the failure callback with the code, and nothing is written.
    @Test
    public void startDownloadReportsHttpErrorStatus() throws Exception {
        // The server answers 404 with an empty body.
        status = 404;
        FileCrypto.startDownload(url(), "missing.bin", new JSONObject().put("", "tests"), failures::add, progressToPage("missing.bin"));
        await(() -> !failures.isEmpty());

        assertEquals(1, failures.size());
        assertTrue(failures.get(0), failures.get(0).contains("404"));
        // No progress reached the page and no file was created.
        assertTrue(scripts.isEmpty());
        assertTrue(!new File(FileUtils.resolvePath("missing.bin")).exists());
    }

    // Job 1: an unreachable URL calls the failure callback, and no progress is reported.
    @Test
    public void downloadFileFromUnreachableUrlCallsFailureCallback() throws Exception {
        // Closing the server leaves a port on which connections are refused.
        int closedPort = server.getLocalPort();
        server.close();
        List<String> progress = Collections.synchronizedList(new ArrayList<>());
        DownloadFailureCallback launcher = failures::add;
        // Records each reported percentage; none may arrive when the connection fails.
        StatusReporter reporter = (percent, done, total, speed) -> progress.add(percent + "%");

        FileUtils.downloadFile("http://127.0.0.1:" + closedPort + "/bundle.bin", "unreachable.bin", launcher, reporter);
        await(() -> !failures.isEmpty());

        assertEquals(1, failures.size());
        assertTrue(progress.isEmpty());
    }
}
