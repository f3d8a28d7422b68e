/*
 * Drives the WebView clients that the home and web-kit screens install, then checks what a user or
 * the page would see. Each test starts a screen through the HomeScreenTest helpers and takes the
 * chrome client, view client or download listener off the shadow WebView. It calls their callbacks
 * directly, as the WebView would. It then inspects the latest dialog, the toast count, the next
 * started activity or the last evaluated script. The static helpers keep no state of their own:
 * idle drains the main looper so posted work has finished, and click acts on whatever dialog
 * Robolectric saw last.
 */
package com.dramevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import app.webclient.DownloadHandler;
import app.webview.DownloadChoiceListener;
import app.webview.FullscreenChromeClient;
import app.webview.WebDownloadListener;

import browser.BrowserDownloadClickListener;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 3: page dialogs, links, downloads and page finished/error, through the clients the screens set. */
@RunWith(RobolectricTestRunner.class)
public class PageClientsTest {
    /**
     * The page address passed to every callback; the alert check derives its expected title from
     * this value through extractHost, so changing it keeps that check consistent.
     */
    static final String URL = "https://www.example.com/page";

    /**
     * Runs everything queued on the main looper, so work the clients post has happened before the
     * next assertion reads state.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A JsResult whose receiver does nothing; tests read getResult afterwards instead of observing
     * the callback.
     */
    static JsResult result() {
        return new JsResult(r -> { });
    }

    /**
     * Presses a button on the most recently shown AlertDialog, so it must follow directly the
     * callback expected to open that dialog, and drains the looper after the click.
     */
    static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    /**
     * Reaches the web-kit screen's WebView through its agentWeb creator, the same path the home
     * screen uses.
     */
    static WebView webView(BuildAppDefaultWebKitActivity screen) {
        return screen.agentWeb.getWebCreator().getWebView();
    }

    /**
     * A main-frame, non-redirect GET marked as a user gesture with no headers; it serves both as a
     * tapped link and as the failing request in onReceivedError.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Records dismiss() so a test can tell that a click listener closed the dialog it was handed;
     * cancel() is left empty.
     */
    static class Dialog implements DialogInterface {
        boolean dismissed;
        public void cancel() { }
        public void dismiss() { dismissed = true; }
    }

    @Test
    public void pageDialogsAnswerThePage() throws Exception {
        BuildAppHomeActivity home = HomeScreenTest.startHome();
        WebView wv = home.agentWeb.getWebCreator().getWebView();
        WebChromeClient chrome = shadowOf(wv).getWebChromeClient();

        JsResult alert = result();
        // A true return tells the WebView that the client shows the alert itself.
        assertTrue(chrome.onJsAlert(wv, URL, "hello", alert));
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's title is the page host and its message is the page text.
        assertEquals(FullscreenChromeClient.extractHost(URL), shadowOf(shown).getTitle().toString());
        assertEquals("hello", shadowOf(shown).getMessage().toString());
        // The positive button confirms the alert, which sets the result to true.
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(alert.getResult());

        JsResult confirm = result();
        // For a confirm, the negative button must report false to the page.
        chrome.onJsConfirm(wv, URL, "sure?", confirm);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(confirm.getResult());

        JsResult unload = result();
        // Accepting a before-unload dialog answers true, meaning the page may be left.
        chrome.onJsBeforeUnload(wv, URL, "leave?", unload);
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(unload.getResult());

        JsPromptResult prompt = new JsPromptResult(r -> { });
        // The prompt starts from an empty default; the dialog's view is the EditText, and text
        // typed there becomes the prompt's string result once the positive button is pressed.
        chrome.onJsPrompt(wv, URL, "name?", "", prompt);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("typed");
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("typed", prompt.getStringResult());

        // the web-page screen's chrome client (DialogChromeClient mode 1) does the same
        BuildAppDefaultWebKitActivity screen = HomeScreenTest.startWebKit("{\"\":false}");
        // The web-kit screen is started with its own JSON argument, and a confirm there answers
        // true on the positive button.
        JsResult other = result();
        shadowOf(webView(screen)).getWebChromeClient().onJsConfirm(webView(screen), URL, "ok?", other);
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(other.getResult());
    }

    @Test
    public void tappedLinksMatchingTheListLoadInPlace() throws Exception {
        // the list's entries are hidden (empty), so every link matches it on both screens
        BuildAppHomeActivity home = HomeScreenTest.startHome();
        WebView wv = home.agentWeb.getWebCreator().getWebView();
        // A true return means the client took the URL over, and getLastLoadedUrl shows it was
        // loaded in the same WebView.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, request("https://example.org/next")));
        assertEquals("https://example.org/next", shadowOf(wv).getLastLoadedUrl());

        WebView other = webView(HomeScreenTest.startWebKit("{\"\":false}"));
        assertTrue(shadowOf(other).getWebViewClient().shouldOverrideUrlLoading(other, request("https://example.org/b")));
        assertEquals("https://example.org/b", shadowOf(other).getLastLoadedUrl());
        // Neither screen asked the user anything before loading.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void downloadsToastOrHandTheUrlOn() throws Exception {
        BuildAppHomeActivity home = HomeScreenTest.startHome();
        DownloadListener listener = shadowOf(home.agentWeb.getWebCreator().getWebView()).getDownloadListener();
        String file = "https://example.org/f.zip";
        // the refused prefix is hidden (empty): every URL gets the toast, no dialog
        listener.onDownloadStart(file, "ua", "", "application/zip", 10L);
        // Exactly one toast has been shown since the screen started, and no choice dialog.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // the dialog's buttons: download hands the URL to the context holder (opened outside the app)
        Dialog dialog = new Dialog();
        // Mode 0 with the positive button; the listener is the WebView's own WebDownloadListener,
        // which supplies the context that starts the activity.
        new DownloadChoiceListener(file, (WebDownloadListener) listener, 0).onClick(dialog, AlertDialog.BUTTON_POSITIVE);
        // getNextStartedActivity removes the intent it returns, so this check consumes it; its
        // data is the download URL.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Uri.parse(file), opened.getData());
        assertTrue(dialog.dismissed);

        // copy link, with a context whose hidden service name ("") is the clipboard
        Context clip = new ContextWrapper(home) {
            // Every name other than the empty one passes straight through to the home screen's own
            // services.
            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(name.isEmpty() ? Context.CLIPBOARD_SERVICE : name);
            }
        };
        // Mode 1 with the neutral button copies the link through a WebDownloadListener built on
        // the wrapped context.
        new DownloadChoiceListener(file, new WebDownloadListener(clip), 1).onClick(dialog, AlertDialog.BUTTON_NEUTRAL);
        // The wrapper delegates to home, so the clip is read from home's own clipboard service.
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(file, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The count went from 1 to 2, so the copy also showed a toast.
        assertEquals(2, ShadowToast.shownToastCount());

        // web-page screen: DownloadHandler mode 1 and its download button
        BuildAppDefaultWebKitActivity screen = HomeScreenTest.startWebKit("{\"\":false}");
        // The cast also checks that the web-kit screen installs a DownloadHandler as its listener.
        DownloadHandler handler = (DownloadHandler) shadowOf(webView(screen)).getDownloadListener();
        handler.onDownloadStart(file, "ua", "", "application/zip", 10L);
        assertEquals(3, ShadowToast.shownToastCount());
        Dialog second = new Dialog();
        // BrowserDownloadClickListener's positive button starts the same kind of view intent and
        // dismisses its dialog.
        new BrowserDownloadClickListener(file, handler, 0).onClick(second, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Uri.parse(file), shadowOf(screen).getNextStartedActivity().getData());
        assertTrue(second.dismissed);
    }

    @Test
    public void fullScreenVideoTakesTheWindowUntilHidden() throws Exception {
        // the chrome client lays the page's video view over the window in place of the WebView
        BuildAppHomeActivity home = HomeScreenTest.startHome();
        WebView wv = home.agentWeb.getWebCreator().getWebView();
        WebChromeClient chrome = shadowOf(wv).getWebChromeClient();
        // A plain View stands in for the page's video surface.
        View video = new View(home);
        // A one-element array lets the lambda count how many times the CustomViewCallback is
        // invoked.
        int[] hidden = {0};
        chrome.onShowCustomView(video, () -> hidden[0]++);
        // The video is attached straight to the window's decor view while the WebView is hidden.
        assertEquals(home.getWindow().getDecorView(), video.getParent());
        assertEquals(View.GONE, wv.getVisibility());

        // Hiding detaches the video and shows the WebView again.
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertEquals(View.VISIBLE, wv.getVisibility());
        // A second hide, with no custom view showing, must not invoke the callback again; the
        // count stays at 1.
        chrome.onHideCustomView();
        assertEquals(1, hidden[0]);
    }

    @Test
    public void pageFinishedHidesTheSplashAndErrorToastsAndTellsThePage() throws Exception {
        // ActionRunnable steps 2 and 3 are HomeStartupRunnable steps 3 and 4
        BuildAppHomeActivity home = HomeScreenTest.startHome();
        WebView wv = home.agentWeb.getWebCreator().getWebView();
        View splash = home.getBinding().splashLayout;
        WebViewClient client = shadowOf(wv).getWebViewClient();
        // After the page finishes, the splash is gone and no script has been evaluated yet.
        client.onPageFinished(wv, URL);
        idle();
        assertEquals(View.GONE, splash.getVisibility());
        assertNull(shadowOf(wv).getLastEvaluatedJavascript());

        // Error code -2 equals WebViewClient.ERROR_HOST_LOOKUP.
        client.onReceivedError(wv, request(URL), new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "offline"; }
        });
        idle();
        // The error shows a centred toast, and the script then evaluated in the page ends in 100.
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertTrue(shadowOf(wv).getLastEvaluatedJavascript().endsWith("100"));
    }
}
