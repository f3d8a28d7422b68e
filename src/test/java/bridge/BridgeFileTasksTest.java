/*
 * Robolectric tests that start the home screen, wait until its WebView has the JavaScript bridge
 * registered, then drive the bridge's file handler and the file tasks directly. Each task runs on
 * the test thread. The single reply it posts to the main looper is checked against both the
 * JavaScript the WebView last evaluated and the value the task left in its holder. Paths go
 * through FileUtils.resolvePath, so the assertions read the same files the tasks wrote.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import app.files.util.BridgeResponse;
import app.files.util.TaskContext;
import app.jsbridge.DataQueryTask;
import app.jsbridge.FileInfoTask;
import app.jsbridge.ListQueryTask;
import app.jsbridge.StorageTask;
import app.util.FileUtils;
import app.webview.JsBridge;

import com.dramevel.BuildAppHomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Issue 4: the bridge the home screen registers, its file handler and the file tasks. */
@RunWith(RobolectricTestRunner.class)
public class BridgeFileTasksTest {

    private BuildAppHomeActivity home;
    private WebView web;
    private JsBridge bridge;
    /**
     * The bridge's networkBridge, the handler the file tests call; it is set only after startHome
     * has found the bridge.
     */
    private TaskContext files;

    @Before
    public void startHome() throws Exception {
        // setup() runs create through resume, but the WebView is made later. The loop therefore
        // idles the main looper and sleeps 10 ms, up to 500 times (about 5 seconds of sleeping),
        // until agentWeb exists and the interface is registered.
        home = Robolectric.buildActivity(BuildAppHomeActivity.class).setup().get();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && bridge == null; i++) {
            main.idle();
            if (home.agentWeb != null) {
                web = home.agentWeb.getWebCreator().getWebView();
                // The bridge is looked up under the same name the assertion below requires the
                // home screen to register it with.
                bridge = (JsBridge) shadowOf(web).getJavascriptInterface("");
            }
            if (bridge == null) Thread.sleep(10);
        }
        assertNotNull(bridge);
        files = bridge.networkBridge;
        // A final idle drains anything posted during setup, so a later task's single-reply check
        // cannot pick it up.
        main.idle();
    }

    private static File real(String path) {
        // Maps a bridge path to the real file, so the assertions look where the tasks wrote.
        return new File(FileUtils.resolvePath(path));
    }

    private static void write(File file, String text) throws Exception {
        // The parent folders are made first, because Files.write fails when the parent directory
        // is missing.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Runs a task as its handler would, checks it answered the page once with the reply it left. */
    private Object run(Runnable task, Ref.ObjectRef holder) throws JSONException {
        // task.run executes synchronously and posts its answer to the main looper, so one
        // runOneTask must deliver it and leave the looper idle.
        task.run();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.runOneTask();
        assertTrue("answered more than once", main.isIdle());
        String reply = (String) holder.element;
        assertNotNull(reply);
        // The page's last script must start with the callback id and contain the stored reply in
        // BridgeResponse's quoted form.
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("cb") && script.contains(BridgeResponse.quote(reply)));
        // Returns the reply JSON's value under the hidden key: for example "hello" for a read, or
        // true for a successful copy.
        return new JSONObject(reply).opt("");
    }

    // Job 1: unknown command and malformed JSON come back as the wrapped reply.
    @Test
    public void asyncJavaPromptWrapsUnknownCommandsAndBadJson() {
        // A command whose action the bridge doesn't know comes back as BridgeResponse.wrap of that
        // action text.
        assertEquals(BridgeResponse.wrap("nope").toString(), bridge.asyncJavaPrompt("cb", "{\"\":\"nope\"}", ""));
        String message = null;
        // The expected text is produced by parsing the same bad input, so the test does not
        // hard-code org.json's error wording.
        try {
            new JSONObject("{");
        } catch (JSONException e) {
            message = e.getMessage();
        }
        assertEquals(BridgeResponse.wrap(message).toString(), bridge.asyncJavaPrompt("cb", "{", ""));
    }

    // The file handler: an action it does not know is wrapped; the (hidden, empty) first action starts
    // its task on a worker thread, which answers the page (here: the empty path is refused).
    @Test
    public void handlerRoutesActions() throws Exception {
        // The unknown action returns synchronously. The matched one returns before its worker
        // finishes, so the test polls up to 300 times (about 3 seconds) until the main looper has
        // something queued, then runs it.
        assertEquals(BridgeResponse.wrap("x").toString(), files.handle("cb", new JSONObject().put("", "x"), ""));
        files.handle("cb", new JSONObject().put("", ""), "");
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 300 && main.isIdle(); i++) Thread.sleep(10);
        main.idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("cb"));
    }

    // Job 2: write, read, copy, move, rename (refused onto an existing target), delete.
    @Test
    public void textFileTasks() throws Exception {
        // Each step uses a fresh holder, so a reply left by an earlier task cannot satisfy a later
        // check.
        Ref.ObjectRef h = new Ref.ObjectRef();
        // StorageTask kind 0 writes the content to the path and replies with an empty value.
        assertEquals("", run(new StorageTask(h, files, "w", "hello", "cb", 0), h));
        assertEquals("hello", read(real("w")));
        // FileInfoTask kind 1 reads the file back.
        assertEquals("hello", run(new FileInfoTask(h = new Ref.ObjectRef(), files, "w", "cb", 1), h));
        // DataQueryTask kind 1 copies w to c; kind 0 then moves c to m, after which c no longer
        // exists.
        assertEquals(true, run(new DataQueryTask(h = new Ref.ObjectRef(), files, "w", "c", false, "cb", 1), h));
        assertEquals("hello", read(real("c")));
        assertEquals(true, run(new DataQueryTask(h = new Ref.ObjectRef(), files, "c", "m", false, "cb", 0), h));
        assertFalse(real("c").exists());
        // The parent of r is created so that the rename has a directory to land in.
        real("r").getParentFile().mkdirs();
        // StorageTask kind 5 renames m to r and replies true.
        assertEquals(true, run(new StorageTask(h = new Ref.ObjectRef(), files, "m", "r", "cb", 5), h));
        assertTrue(real("r").exists() && !real("m").exists());
        // Renaming w onto the existing r is refused: the reply is r's resolved path, and w stays
        // where it was.
        assertEquals(FileUtils.resolvePath("r"), run(new StorageTask(h = new Ref.ObjectRef(), files, "w", "r", "cb", 5), h));
        assertTrue(real("w").exists());
        // FileInfoTask kind 2 deletes r and replies true.
        assertEquals(true, run(new FileInfoTask(h = new Ref.ObjectRef(), files, "r", "cb", 2), h));
        assertFalse(real("r").exists());
    }

    // Job 2: a missing source answers with the error reply.
    @Test
    public void missingSourceAnswersWithTheErrorReply() throws Exception {
        Ref.ObjectRef h = new Ref.ObjectRef();
        // The copy's reply must equal FailureReply built from the source's resolved path, and no
        // target file may be left behind.
        run(new DataQueryTask(h, files, "none", "c", false, "cb", 1), h);
        assertEquals(androidx.activity.FailureReply.j("", (BridgeResponse) files.response, FileUtils.resolvePath("none"), false, ""), h.element);
        assertFalse(real("c").exists());
    }

    // Job 2: unzip, read an asset, list files and list folders.
    @Test
    public void unzipAssetAndListings() throws Exception {
        File zip = real("z");
        zip.getParentFile().mkdirs();
        // Builds a one-entry zip on disk; try-with-resources closes it before the task reads it.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("in.txt"));
            out.write("zipped".getBytes(StandardCharsets.UTF_8));
        }
        Ref.ObjectRef h = new Ref.ObjectRef();
        // StorageTask kind 2 extracts z into folder d and replies with an empty value.
        assertEquals("", run(new StorageTask(h, files, "z", "d", "cb", 2), h));
        assertEquals("zipped", read(new File(real("d"), "in.txt")));

        // FileInfoTask kind 0 reads a bundled asset; the test checks only that the result is not
        // empty.
        String asset = (String) run(new FileInfoTask(h = new Ref.ObjectRef(), files, "geoid_map/README.md", "cb", 0), h);
        assertTrue(asset, asset.length() > 0);

        File dir = real("L");
        // Two files and one sub-folder: the file listing must count 2 and the folder listing 1.
        write(new File(dir, "a.txt"), "1");
        write(new File(dir, "b.txt"), "22");
        new File(dir, "sub").mkdirs();
        // This DataQueryTask form lists the two files and leaves out sub, while ListQueryTask
        // below lists only the folder.
        JSONArray listed = (JSONArray) run(new DataQueryTask(h = new Ref.ObjectRef(), files, "L", Integer.valueOf(3), true, "cb"), h);
        assertEquals(2, listed.length());
        listed = (JSONArray) run(new ListQueryTask(h = new Ref.ObjectRef(), files, "L", 0, false, "cb"), h);
        assertEquals(1, listed.length());
    }
}
