/*
 * Replaces the WebView's JavaScript alert, beforeunload, confirm and prompt handling with native
 * AlertDialogs, and reacts to page progress and fullscreen custom views, for one of two host
 * activity types. The constructor used fixes mode at 0 for the home activity or 1 for the web-kit
 * activity. Every callback switches on mode, treats any non-zero value like 1, and casts host back
 * to the matching activity class. Each dialog button gets a listener holding the JsResult and a
 * code, and the dialog title comes from extractHost in mode 0 or extractDomain otherwise.
 */
package app.webclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.just.agentweb.WebChromeClient;
import com.dramevel.BuildAppDefaultWebKitActivity;
import com.dramevel.BuildAppHomeActivity;

import java.net.URI;

import base.AppContext;
import config.AppConstants;
import app.core.ActionRunnable;
import app.core.ActivityHelper;
import decoder.StringDecoder;
import text.StringUtils2;

public final class DialogChromeClient extends WebChromeClient {
    public static final int DEFAULT_MODE = 0;
    /**
     * Final, so an instance never changes branch; the casts in the callbacks rely on the
     * constructor having stored the activity type that matches this value.
     */
    public final int mode;

    public final AppContext host;
    public final Activity activity;
    /**
     * Supplied by the caller and used only in onHideCustomView; onShowCustomView builds its own
     * helper instead.
     */
    public final ActivityHelper fullscreenHelper;

    /**
     * Home variant: mode 0, with the activity stored as both host and activity.
     */
    public DialogChromeClient(BuildAppHomeActivity paramHomePage, ActivityHelper fullscreenHelper) {
        super();
        mode = DEFAULT_MODE;
        StringDecoder.decode("");

        this.host = paramHomePage;
        this.fullscreenHelper = fullscreenHelper;
        this.activity = paramHomePage;
    }

    public DialogChromeClient(BuildAppDefaultWebKitActivity paramDefaultWebKit, ActivityHelper fullscreenHelper) {
        super();
        mode = 1;
        StringDecoder.decode("");
        StringDecoder.decode("");

        this.host = paramDefaultWebKit;
        this.fullscreenHelper = fullscreenHelper;
        this.activity = paramDefaultWebKit;
    }

    /**
     * Returning true tells the WebView that the app settles the JsResult itself, so the page's
     * script waits until the button listener resolves it; the listener code is 0 in mode 0 and 7
     * otherwise.
     */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        switch (mode) {
            case DEFAULT_MODE: {
                // Non-cancelable so that Back or an outside tap cannot close the dialog while the
                // JsResult is still open; the single button is the only way out.
                new AlertDialog.Builder((BuildAppHomeActivity) host)
                        .setTitle(extractHost(url))
                        .setMessage(message)
                        .setPositiveButton(StringDecoder.decode(""), new JsResultClickListener(result, 0))
                        .setCancelable(false)
                        .show();
                return true;
            }
            default: {
                new AlertDialog.Builder((BuildAppDefaultWebKitActivity) host)
                        .setTitle(extractDomain(url))
                        .setMessage(message)
                        .setPositiveButton(StringDecoder.decode(""), new JsResultClickListener(result, 7))
                        .setCancelable(false)
                        .show();
                return true;
            }
        }
    }

    /**
     * Same pattern as onJsAlert, but with two buttons whose listeners get distinct codes (1 and 2
     * in mode 0, 5 and 6 otherwise), so the positive and negative choices can resolve the JsResult
     * differently.
     */
    @Override
    public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        switch (mode) {
            case DEFAULT_MODE: {
                new AlertDialog.Builder((BuildAppHomeActivity) host)
                        .setTitle(extractHost(url))
                        .setMessage(message)
                        .setPositiveButton(StringDecoder.decode(""), new JsResultClickListener(result, 1))
                        .setNegativeButton(StringDecoder.decode(""), new JsResultClickListener(result, 2))
                        .setCancelable(false)
                        .show();
                return true;
            }
            default: {
                new AlertDialog.Builder((BuildAppDefaultWebKitActivity) host)
                        .setTitle(extractDomain(url))
                        .setMessage(message)
                        .setPositiveButton(StringDecoder.decode(""), new JsResultClickListener(result, 5))
                        .setNegativeButton(StringDecoder.decode(""), new JsResultClickListener(result, 6))
                        .setCancelable(false)
                        .show();
                return true;
            }
        }
    }

    /**
     * Built like onJsBeforeUnload; the listener codes are 3 and 4 in mode 0 and 8 and 9 otherwise.
     */
    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        switch (mode) {
            case DEFAULT_MODE: {
                new AlertDialog.Builder((BuildAppHomeActivity) host)
                        .setTitle(extractHost(url))
                        .setMessage(message)
                        .setPositiveButton(StringDecoder.decode(""), new JsResultClickListener(result, 3))
                        .setNegativeButton(StringDecoder.decode(""), new JsResultClickListener(result, 4))
                        .setCancelable(false)
                        .show();
                return true;
            }
            default: {
                new AlertDialog.Builder((BuildAppDefaultWebKitActivity) host)
                        .setTitle(extractDomain(url))
                        .setMessage(message)
                        .setPositiveButton(StringDecoder.decode(""), new JsResultClickListener(result, 8))
                        .setNegativeButton(StringDecoder.decode(""), new JsResultClickListener(result, 9))
                        .setCancelable(false)
                        .show();
                return true;
            }
        }
    }

    /**
     * JsPromptClickListener receives the EditText so it can read the typed text when the button is
     * pressed; its code is 0 in mode 0 and 1 otherwise.
     */
    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        switch (mode) {
            case DEFAULT_MODE: {
                BuildAppHomeActivity homeActivity = (BuildAppHomeActivity) host;
                EditText editText = new EditText(homeActivity);
                // Combines the text class with the password variation, so characters typed into
                // the prompt are masked.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setText(defaultValue);
                new AlertDialog.Builder(homeActivity)
                        .setTitle(extractHost(url))
                        .setMessage(message)
                        .setView(editText)
                        .setPositiveButton(StringDecoder.decode(""), new JsPromptClickListener(result, editText, 0))
                        .setCancelable(false)
                        .show();
                return true;
            }
            default: {
                BuildAppDefaultWebKitActivity webKitActivity = (BuildAppDefaultWebKitActivity) host;
                EditText editText = new EditText(webKitActivity);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setText(defaultValue);
                new AlertDialog.Builder(webKitActivity)
                        .setTitle(extractDomain(url))
                        .setMessage(message)
                        .setView(editText)
                        .setPositiveButton(StringDecoder.decode(""), new JsPromptClickListener(result, editText, 1))
                        .setCancelable(false)
                        .show();
                return true;
            }
        }
    }

    /**
     * Only mode 0 does more than call super: once progress reaches 100, it fades the splash layout
     * and starts a background thread.
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {
        switch (mode) {
            case DEFAULT_MODE: {
                super.onProgressChanged(view, progress);
                try {
                    int logLevel = AppConstants.LOG_LEVEL;
                    StringDecoder.decode("");

                    if (progress >= 100) {
                        // With a null view the context is null and the cast of null succeeds, but
                        // getBinding then throws a NullPointerException that the catch absorbs; a
                        // context of another activity type fails the cast and is absorbed the same
                        // way.
                        Context context = view != null ? view.getContext() : null;
                        BuildAppHomeActivity homeActivity = (BuildAppHomeActivity) context;
                        // fade out the loading layout once the page is fully loaded
                        ((LinearLayout) homeActivity.getBinding().splashLayout).animate().alpha(0.0F).setDuration(1000L)
                                .withEndAction(new ActionRunnable(homeActivity, 1))
                                .start();

                        // ResetRunnable starts at once on its own thread, in parallel with the
                        // one-second fade rather than after it.
                        new Thread(new ResetRunnable(0)).start();
                    }
                } catch (Exception e) {
                    // Every failure in the progress-100 path ends here, so no exception reaches
                    // the WebView.
                    int logLevel = AppConstants.LOG_LEVEL;
                    StringDecoder.decode("");
                    e.getMessage();
                }
                break;
            }
            default: {
                super.onProgressChanged(view, progress);
                break;
            }
        }
    }

    /**
     * After super handles the view, a fresh ActivityHelper for the host gets statusHidden set to
     * true before applyImmersiveBar is called.
     */
    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        AppContext host = this.host;
        Activity activity = this.activity;
        switch (mode) {
            case DEFAULT_MODE: {
                super.onShowCustomView(view, callback);
                int logLevel = AppConstants.LOG_LEVEL;
                StringDecoder.decode("");
                // activity and host hold the same object, so this test also keeps the cast and
                // helper construction below from running on null.
                if (activity != null) {
                    BuildAppHomeActivity homeActivity = (BuildAppHomeActivity) host;
                    ActivityHelper helper = new ActivityHelper(homeActivity);
                    helper.statusHidden = true;
                    helper.applyImmersiveBar();
                }
                break;
            }
            default: {
                super.onShowCustomView(view, callback);
                int logLevel = AppConstants.LOG_LEVEL;
                StringDecoder.decode("");
                if (activity != null) {
                    BuildAppDefaultWebKitActivity webKitActivity = (BuildAppDefaultWebKitActivity) host;
                    ActivityHelper helper = new ActivityHelper(webKitActivity);
                    helper.statusHidden = true;
                    helper.applyImmersiveBar();
                }
                break;
            }
        }
    }

    /**
     * super runs first, then the caller's fullscreenHelper reapplies its bar settings;
     * onShowCustomView never changed that helper, because it used a separate one.
     */
    @Override
    public final void onHideCustomView() {
        ActivityHelper fullscreenHelper = this.fullscreenHelper;
        Activity activity = this.activity;
        switch (mode) {
            case DEFAULT_MODE: {
                int logLevel = AppConstants.LOG_LEVEL;
                StringDecoder.decode("");
                super.onHideCustomView();
                if (activity != null) {
                    fullscreenHelper.applyImmersiveBar();
                }
                break;
            }
            default: {
                int logLevel = AppConstants.LOG_LEVEL;
                StringDecoder.decode("");
                super.onHideCustomView();
                if (activity != null) {
                    fullscreenHelper.applyImmersiveBar();
                }
                break;
            }
        }
    }

    public static String extractHost(String url) {
        if (StringUtils2.startsWith(url, StringDecoder.decode(""), false)) {
            return StringDecoder.decode("");
        } else {
            String host_value = "";
            try {
                // java.net.URI throws for input such as a string containing a space, and an opaque
                // URI such as "about:blank" parses but has a null host; both cases return "".
                URI uri = new URI(url);
                String host = uri.getHost();
                if (host != null) {
                    String trimHost;
                    if (StringUtils2.startsWith(host, StringDecoder.decode(""), false)) {
                        trimHost = host.substring(4);
                        host_value = trimHost;
                    } else {
                        host_value = host;
                    }
                }
            } catch (Exception e) {
                // host_value is still "" when the URI constructor throws, so a parse failure
                // returns an empty title.
                e.printStackTrace();
            }
            return host_value;
        }
    }


    /**
     * Mode-1 counterpart of extractHost with the same steps, written with early returns.
     */
    public static String extractDomain(String url) {
        if (StringUtils2.startsWith(url, StringDecoder.decode(""), false)) {
            return StringDecoder.decode("");
        }
        String host_value = "";
        try {
            URI uri = new URI(url);
            String uri_host = uri.getHost();
            // A hostless URI, for instance a mailto: link, returns "" from here.
            if (uri_host == null) {
                return host_value;
            }
            String domain_value = uri_host;
            if (StringUtils2.startsWith(uri_host, StringDecoder.decode(""), false)) {
                String domain = uri_host.substring(4);
                domain_value = domain;
            }
            host_value = domain_value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return host_value;
    }
}
