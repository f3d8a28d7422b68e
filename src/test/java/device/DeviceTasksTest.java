/*
 * Exercises the device, page, intent, delayed and location tasks that the home screen's JsBridge
 * holds, against Robolectric's system services. The @Before method starts the home activity and
 * polls until the bridge object is registered on its WebView. Each test then runs a task directly
 * with a ResultHolder, or calls a bridge handler. It checks the holder's value, the window flags
 * or the service shadows, and the callback script evaluated in the page. Tests that need a service
 * call serve before running the task. Tests that leave it out take the failure path.
 */
package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.WindowManager;
import android.webkit.WebView;

import app.files.util.BridgeResponse;
import app.files.util.RequestBuilder;
import app.jsbridge.ActionTask;
import app.jsbridge.DeviceTask;
import app.jsbridge.KeepScreenTask;
import app.jsbridge.ReloadTask;
import app.playback.BackgroundTask;
import app.task.MediaBridge;
import app.webview.JsBridge;

import com.dramevel.BuildAppHomeActivity;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

import runtime.ResultHolder;
import services.SystemServices;

/** Issue 5: device, page, intent, delayed and location tasks through the handlers the home screen's bridge holds. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTasksTest {

    /**
     * The success reply exactly as BridgeResponse builds it; holder values and page scripts are
     * compared against this string.
     */
    private static final String OK = BridgeResponse.buildResult("", true, "", "");

    /**
     * These three fields are set only once startHome's polling succeeds; every test reaches the
     * handlers through bridge.
     */
    private BuildAppHomeActivity home;
    private WebView web;
    private JsBridge bridge;

    @Before
    public void startHome() throws Exception {
        // setup() drives the activity through create, start and resume before polling begins.
        home = Robolectric.buildActivity(BuildAppHomeActivity.class).setup().get();
        // agentWeb and the bridge object appear only after further main-looper work, so the fields
        // are filled in from inside the polling condition.
        await(() -> {
            if (home.agentWeb != null) {
                web = home.agentWeb.getWebCreator().getWebView();
                // The bridge is read back from the interface name the app registered on the
                // WebView, then cast to JsBridge.
                bridge = (JsBridge) shadowOf(web).getJavascriptInterface("");
            }
            return bridge != null;
        });
    }

    /**
     * Polls up to 300 times, draining the main looper and sleeping 10 ms each round, about 3 s
     * plus work, so background threads can post replies; the final idle and assert make a timeout
     * fail the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            main.idle();
            Thread.sleep(10);
        }
        main.idle();
        assertTrue(done.getAsBoolean());
    }

    /** The app asks for its services under hidden names (""): answer that name with the real service. */
    private <T> T serve(String name) {
        // The service is fetched under its real name first; registering it on the base context's
        // shadow then answers the lookup the app makes.
        Object service = home.getSystemService(name);
        ((ShadowContextImpl) Shadow.extract(home.getBaseContext())).setSystemService("", service);
        // An unchecked cast, so asking for the wrong type fails only at the caller's assignment.
        return (T) service;
    }

    /** The page got the reply: the last callback script names the call and carries the reply. */
    private void awaitPage(String callbackId, String reply) throws InterruptedException {
        await(() -> {
            // Only the newest evaluated script is kept, so a reply that was later overwritten can
            // no longer be matched.
            String script = shadowOf(web).getLastEvaluatedJavascript();
            // The check expects the reply inside the script as a quoted JSON string, plus the
            // call's id.
            return script != null && script.contains(callbackId) && script.contains(JSONObject.quote(reply));
        });
    }

    private boolean windowFlag(int flag) {
        // True when the given bit is set in the activity window's current layout flags.
        return (home.getWindow().getAttributes().flags & flag) != 0;
    }

    @Test
    public void vibratesAPatternAndCancelsIt() throws Exception {
        Vibrator vibrator = serve(Context.VIBRATOR_SERVICE);
        RequestBuilder device = bridge.scriptBridge;
        // third carries the request arguments the task reads; here it is a comma-separated pattern
        // string.
        device.third = new JSONObject().put("", "0,1000");
        ResultHolder holder = new ResultHolder();
        // Command 0 answers OK at once, while the vibrator may start only later, hence the await.
        new DeviceTask(device, holder, "v1", 0).run();
        assertEquals(OK, holder.value);
        await(() -> shadowOf(vibrator).isVibrating());

        // Command 1 cancels the vibration and clears the vibrating field of the ClipboardHelper
        // behind device.clipboard.
        new DeviceTask(device, holder, "v2", 1).run();
        assertEquals(OK, holder.value);
        assertTrue(shadowOf(vibrator).isCancelled());
        assertFalse(((helpers.ClipboardHelper) device.clipboard).vibrating);
        // The cancel's reply also reaches the page under its own id.
        awaitPage("v2", OK);
    }

    @Test
    public void blocksScreenshotsAndAllowsThemAgain() {
        ResultHolder holder = new ResultHolder();
        // Command 2 sets FLAG_SECURE on the activity window and command 3 clears it again.
        new DeviceTask(bridge.scriptBridge, holder, "s", 2).run();
        assertTrue(windowFlag(WindowManager.LayoutParams.FLAG_SECURE));
        new DeviceTask(bridge.scriptBridge, holder, "s", 3).run();
        assertFalse(windowFlag(WindowManager.LayoutParams.FLAG_SECURE));
        assertEquals(OK, holder.value);
    }

    @Test
    public void keepsTheScreenOnAndLetsItGoOff() {
        ResultHolder holder = new ResultHolder();
        // false turns FLAG_KEEP_SCREEN_ON on and true clears it.
        new KeepScreenTask(bridge.scriptBridge, false, holder, "k").run();
        assertTrue(windowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        new KeepScreenTask(bridge.scriptBridge, true, holder, "k").run();
        assertFalse(windowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        assertEquals(OK, holder.value);
    }

    @Test
    public void setsAStreamVolumeClampedToItsMaximum() throws Exception {
        AudioManager audio = serve(Context.AUDIO_SERVICE);
        // With a maximum of 2, the requested value STREAM_MUSIC (3) is out of range: command 4
        // stores 2, not 3.
        shadowOf(audio).setStreamMaxVolume(2);
        RequestBuilder device = bridge.scriptBridge;
        ResultHolder holder = new ResultHolder();
        // The volume, stream and flags keys are all hidden (""), so one number stands for all three.
        device.third = new JSONObject().put("", AudioManager.STREAM_MUSIC);
        new DeviceTask(device, holder, "a", 4).run();
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(OK, holder.value);
    }

    @Test
    public void copiesTextToTheClipboard() throws Exception {
        ClipboardManager clipboard = serve(Context.CLIPBOARD_SERVICE);
        ResultHolder holder = new ResultHolder();
        // BackgroundTask in mode 3 on the cookie bridge copies its text argument, then answers the
        // page with OK.
        new BackgroundTask(bridge.cookieBridge, "copied text", holder, "c", 3).run();
        assertEquals("copied text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        awaitPage("c", OK);
    }

    @Test
    public void missingServiceAnswersWithTheErrorReply() throws Exception {
        // Without a service under the hidden name there is no vibrator: the page gets the failure reply.
        ResultHolder holder = new ResultHolder();
        // serve is not called, so command 1 finds no vibrator; the holder gets a reply other than
        // OK, and that same reply reaches the page.
        new DeviceTask(bridge.scriptBridge, holder, "e", 1).run();
        assertFalse(OK.equals(holder.value));
        awaitPage("e", (String) holder.value);
    }

    @Test
    public void reloadsThePageAndClearsTheCache() throws Exception {
        RequestBuilder page = bridge.deviceBridge;
        // On the UI thread the page task runs at once, so the handler returns its reply.
        assertEquals(OK, page.handle("r1", new JSONObject(), ""));
        // One reload so far, from the handler call.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        awaitPage("r1", OK);

        ResultHolder holder = new ResultHolder();
        // ReloadTask in mode 1 clears the cache and reloads, so the reload count reaches 2.
        new ReloadTask(page, holder, "r2", 1).run();
        assertTrue(shadowOf(web).wasClearCacheCalled());
        assertEquals(2, shadowOf(web).getReloadInvocations());
        assertEquals(OK, holder.value);
    }

    @Test
    public void unknownCommandIsAnsweredAsUnknown() throws Exception {
        String reply = bridge.scriptBridge.handle("u", new JSONObject().put("", "nothing"), "");
        // The unknown-command reply is BridgeResponse.wrap of the command name that was sent.
        assertEquals(BridgeResponse.wrap("nothing").toString(), reply);
    }

    @Test
    public void opensIntentsUrlsAndApps() {
        ResultHolder holder = new ResultHolder();
        // Mode 0 starts an activity for the given action, and mode 1 opens the URL as the intent's
        // data.
        new ActionTask(bridge.fileBridge, "test.action.OPEN", holder, "i", 0).run();
        assertEquals("test.action.OPEN", shadowOf(home).getNextStartedActivity().getAction());

        new ActionTask(bridge.fileBridge, "https://example.com/page", holder, "i", 1).run();
        Intent outside = shadowOf(home).getNextStartedActivity();
        assertEquals("https://example.com/page", outside.getDataString());

        // Mode 6 launches an installed package and reports true; each getNextStartedActivity call
        // removes the intent it returns.
        new ActionTask(bridge.fileBridge, home.getPackageName(), holder, "i", 6).run();
        assertEquals(BridgeResponse.buildResult("", true, true, ""), holder.value);
        assertNotNull(shadowOf(home).getNextStartedActivity());

        // For a package that is not installed, the reply carries false and no activity is started.
        new ActionTask(bridge.fileBridge, "no.such.app", holder, "i", 6).run();
        assertEquals(BridgeResponse.buildResult("", true, false, ""), holder.value);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void mediaCommandsAnswerLaterWithNotAvailable() throws Exception {
        // The delayed "not available" reply the page receives for media commands.
        String notAvailable = BridgeResponse.buildResponse("", false, "", "");
        long start = System.currentTimeMillis();
        // A null return means no reply now; it comes later through the page, at least 100 ms after
        // the call.
        assertNull(bridge.storageBridge.dispatch("m0", new JSONObject(), ""));
        awaitPage("m0", notAvailable);
        assertTrue(System.currentTimeMillis() - start >= 100);

        // A MediaBridge built in mode 1 behaves the same way.
        assertNull(new MediaBridge(home, web, 1).handleCommand("m1", new JSONObject(), ""));
        awaitPage("m1", notAvailable);
    }

    @Test
    public void firstLocationFixReachesThePageAndUpdatesStop() throws Exception {
        // Both location permissions are granted first, so the request gets past its permission
        // check.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = serve(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled("", true);
        // A null return means the reply waits for a fix; the manager is kept in
        // SystemServices.locationManager, and exactly one update listener is registered.
        assertNull(bridge.mediaBridge.handle("l", new JSONObject(), ""));
        assertEquals(manager, SystemServices.locationManager);
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());

        Location fix = new Location("");
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setAccuracy(12.5f);
        // Delivers the fix to the registered listener, as a location provider would.
        shadowOf(manager).simulateLocation(fix);
        // Latitude, longitude and accuracy go under hidden keys (""): the last one put, the accuracy, stays.
        awaitPage("l", BridgeResponse.buildResponse("", true, new JSONObject().put("", 12.5f), ""));
        // After the first fix the listener is removed, so later updates never reach the page.
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void locationWithoutAServiceAnswersWithTheErrorReply() throws Exception {
        // No service under the hidden name: on the UI thread the failure reply comes back at once, and goes to the page.
        String reply = bridge.mediaBridge.handle("no-location", new JSONObject(), "");
        // With no service found, the static field stays null; the reply names the call that
        // failed.
        assertNull(SystemServices.locationManager);
        assertTrue(reply.contains("requestLocationUpdates"));
        awaitPage("no-location", reply);
    }
}
