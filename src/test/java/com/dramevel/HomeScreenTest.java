/*
 * Robolectric tests that launch the home screen through the package's launcher intent, and the
 * web-page screen through an explicit intent carrying its JSON extra. They check the home
 * WebView's wiring, the header's visibility options, the close button, refusal of a missing or
 * non-JSON extra, and lifecycle calls made before the WebView exists. startHome waits for the
 * worker-thread setup by advancing the paused main-looper clock alongside real sleeps.
 */
package com.dramevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.files.util.BridgeResponse;
import app.web.FileCrypto;
import app.webclient.PageWebViewClient;
import app.webview.FullscreenChromeClient;
import app.webview.JsBridge;
import app.webview.WebDownloadListener;

import java.time.Duration;
import java.util.function.Consumer;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** Issue 2 job 7: both screens open as the manifest and their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Starts the home screen from the manifest's launcher intent and waits for the worker-thread setup. The clock
     * moves while it waits: with the choreographer paused, the first layout's barrier holds the setup's post
     * until a frame comes.
     */
    public static BuildAppHomeActivity startHome() throws InterruptedException {
        return startHome(home -> { });
    }

    /** The same, with {@code beforeCreate} given the attached activity before its onCreate runs. */
    public static BuildAppHomeActivity startHome(Consumer<BuildAppHomeActivity> beforeCreate) throws InterruptedException {
        // The launcher intent must exist and name BuildAppHomeActivity, which shows that the
        // manifest declares it as the launch screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dramevel");
        assertNotNull(launch);
        assertEquals(BuildAppHomeActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<BuildAppHomeActivity> controller = Robolectric.buildActivity(BuildAppHomeActivity.class, launch);
        // controller.get() returns the attached but not yet created activity, so callers can
        // prepare it before setup() runs onCreate.
        beforeCreate.accept(controller.get());
        BuildAppHomeActivity home = controller.setup().get();
        // Each round sleeps 10 ms of real time and advances the looper clock 10 ms; after 1000
        // rounds, about 10 seconds, the assertion below fails.
        for (int i = 0; i < 1000 && home.agentWeb == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertNotNull("web setup never ran", home.agentWeb);
        return home;
    }

    /**
     * Builds the web-page screen with its options stored under the BuildAppDefaultWebKitActivity
     * extra key; passing null leaves the extra out.
     */
    static BuildAppDefaultWebKitActivity startWebKit(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuildAppDefaultWebKitActivity.class);
        if (extra != null) {
            intent.putExtra("BuildAppDefaultWebKitActivity", extra);
        }
        // setup() runs the whole create-to-resume sequence, so an exception thrown in onCreate
        // surfaces here, which lets assertThrows catch it.
        return Robolectric.buildActivity(BuildAppDefaultWebKitActivity.class, intent).setup().get();
    }

    @Test
    public void homeLoadsItsPageWithTheBridge() throws Exception {
        BuildAppHomeActivity home = startHome();
        WebView webView = home.agentWeb.getWebCreator().getWebView();
        ShadowWebView web = shadowOf(webView);
        // The home page must be FileCrypto.baseUrl, and each WebView hook must be the home
        // screen's own class.
        assertEquals(FileCrypto.baseUrl, web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("") instanceof JsBridge);
        assertTrue(web.getWebViewClient() instanceof PageWebViewClient);
        assertTrue(web.getWebChromeClient() instanceof FullscreenChromeClient);
        assertTrue(web.getDownloadListener() instanceof WebDownloadListener);
        // its pages may read files, but a file page may not reach other files or origins
        assertTrue(webView.getSettings().getAllowFileAccess());
        assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());
        // the WebView sits in the binding's web-view parent, under the splash layer
        View parent = webView;
        // Walks up through the parents until it reaches the binding's secondary layout; ending at
        // null means the WebView sits somewhere else.
        while (parent != null && parent != home.getBinding().secondary) {
            parent = (View) parent.getParent();
        }
        assertNotNull(parent);
        assertEquals(View.VISIBLE, home.getBinding().splashLayout.getVisibility());
        // The bridge holder must keep a BridgeResponse, and the static state (hostActivity,
        // filesDirPath) must point at this activity and its files directory.
        assertTrue(home.getBridgeHolder().b instanceof BridgeResponse);
        assertEquals(home, home.hostActivity);
        assertEquals(home.getFilesDir().getAbsolutePath(), app.util.FileUtils.filesDirPath);
    }

    @Test
    public void webKitHeaderFollowsItsOptions() {
        // the extra's keys are hidden (empty): the page address and the options object share the key ""
        BuildAppDefaultWebKitActivity plain = startWebKit("{\"\":false}");
        // With the options set to false, that same value is read as the address, so the WebView
        // loads the string "false".
        assertEquals("false", shadowOf(plain.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, plain.getBinding().head.getVisibility());
        assertEquals(View.GONE, plain.getBinding().open.getVisibility());
        assertEquals(View.GONE, plain.getBinding().vertical.getVisibility());

        // An options object whose flag is true shows the open button and the card as well as the
        // header.
        BuildAppDefaultWebKitActivity withOpen = startWebKit("{\"\":{\"\":true}}");
        assertEquals(View.VISIBLE, withOpen.getBinding().head.getVisibility());
        assertEquals(View.VISIBLE, withOpen.getBinding().open.getVisibility());
        assertEquals(View.VISIBLE, withOpen.getBinding().vertical.getVisibility());
    }

    @Test
    public void webKitCloseButtonFinishes() {
        BuildAppDefaultWebKitActivity screen = startWebKit("{\"\":false}");
        // performClick runs the close listener synchronously, so isFinishing is already true on
        // the next line.
        screen.getBinding().end.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webKitWithoutItsJsonCannotOpen() {
        // no extra, or one that is not JSON, leaves an empty object whose page address is missing
        assertThrows(JSONException.class, () -> startWebKit(null));
        assertThrows(JSONException.class, () -> startWebKit(""));
    }

    @Test
    public void homeLifecycleBeforeTheWebViewExists() {
        // the worker step has not handed over yet: pause, back key and destroy must not need AgentWeb
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dramevel");
        // Running only create, start and resume skips the waiting that startHome does, and setting
        // agentWeb to null forces the paths that have no WebView.
        BuildAppHomeActivity home = Robolectric.buildActivity(BuildAppHomeActivity.class, launch).create().start().resume().get();
        home.agentWeb = null;
        home.onPause();
        // With no WebView, the volume key must not be reported as handled.
        assertFalse(home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // onDestroy must finish without throwing.
        home.onDestroy();
    }
}
