/*
 * Replaces the WebView's default JavaScript dialogs with AlertDialogs titled by the page's host.
 * It also restyles the system bars when the page enters or leaves a fullscreen custom view, and in
 * mode 0 starts background startup work once loading finishes. A mode fixed by the constructor
 * picks the behaviour: mode 0 accepts any Context, and mode 1 takes a
 * BuildAppDefaultWebKitActivity. Every JavaScript callback returns true, so the WebView waits
 * until a listener on one of the dialog's buttons resolves the result. The two static host helpers
 * supply every dialog title.
 */
package app.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;

import app.base.BaseConstants;
import app.playback.ImmersionHelper;

import kotlin.jvm.internal.Intrinsics;

import com.just.agentweb.WebChromeClient;
import com.dramevel.BuildAppDefaultWebKitActivity;
import com.dramevel.BuildAppHomeActivity;

import java.net.URI;

import strings.ResourceStrings;

import text.StringMatching;

public final class FullscreenChromeClient extends WebChromeClient {
    public static final int DEFAULT_MODE = 0;

    public final Context context;
    /**
     * Helper that reapplies its bar style when fullscreen ends; entering fullscreen uses a
     * separate, newly created ImmersionHelper instead.
     */
    public final ImmersionHelper callback;
    /**
     * Null when a mode 0 context is not an Activity; in that case both custom view callbacks skip
     * bar styling entirely.
     */
    public final Activity activity;
    /**
     * Set to 0 by the general constructor and 1 by the BuildAppDefaultWebKitActivity one; every
     * overridden method branches on it, and the mode 1 branches cast the context back to that
     * activity type.
     */
    public final int mode;

    public FullscreenChromeClient(Context context, ImmersionHelper callback) {
        Intrinsics.checkNotNullParameter(context, ResourceStrings.value(""));
        Intrinsics.checkNotNullParameter(callback, ResourceStrings.value(""));
        this.mode = DEFAULT_MODE;
        this.context = context;
        this.callback = callback;
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Unlike the general constructor, this one makes no non-null checks on its arguments.
     */
    public FullscreenChromeClient(BuildAppDefaultWebKitActivity context, ImmersionHelper callback) {
        this.mode = 1;
        ResourceStrings.value("");
        ResourceStrings.value("");
        this.context = context;
        this.callback = callback;
        this.activity = context;
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        final Context c = this.context;
        final Activity a = this.activity;
        if (this.mode == 0) {
            super.onShowCustomView(view, callback);
            int level = BaseConstants.level;
            ResourceStrings.value("");
            if (a != null) {
                // A fresh helper with transparent set is applied over the fullscreen view, while
                // the stored callback helper is not changed and stays available for restoring the
                // bars later.
                ImmersionHelper helper = new ImmersionHelper(c);
                helper.transparent = true;
                helper.applyBarStyle();
            }
        } else {
            super.onShowCustomView(view, callback);
            int level = BaseConstants.level;
            ResourceStrings.value("");
            if (a != null) {
                ImmersionHelper helper = new ImmersionHelper((BuildAppDefaultWebKitActivity) c);
                helper.transparent = true;
                helper.applyBarStyle();
            }
        }
    }

    @Override
    public final void onHideCustomView() {
        final ImmersionHelper m = this.callback;
        final Activity a = this.activity;
        if (this.mode == 0) {
            int level = BaseConstants.level;
            ResourceStrings.value("");
            // The superclass dismisses the custom view first, and only then does the stored helper
            // reapply its own bar style.
            super.onHideCustomView();
            if (a != null) {
                m.applyBarStyle();
            }
        } else {
            int level = BaseConstants.level;
            ResourceStrings.value("");
            super.onHideCustomView();
            if (a != null) {
                m.applyBarStyle();
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (this.mode == 0) {
            super.onProgressChanged(view, newProgress);
            try {
                int level = BaseConstants.level;
                ResourceStrings.value("");
                // Each call that reports 100 or more starts a new thread running
                // HomeStartupRunnable, so a load that reports completion more than once starts it
                // more than once.
                if (newProgress >= 100) {
                    Context context = view != null ? view.getContext() : null;
                    // A null view makes the context null and this check throw, and the cast below
                    // throws when the view's context is not a BuildAppHomeActivity; both cases
                    // land in the catch, which only reads the message, so no thread starts.
                    Intrinsics.checkNotNull(context, ResourceStrings.value(""));
                    final BuildAppHomeActivity owner = (BuildAppHomeActivity) context;
                    new Thread(new HomeStartupRunnable(owner, 0)).start();
                }
            } catch (Exception e) {
                int level = BaseConstants.level;
                ResourceStrings.value("");
                e.getMessage();
            }
        } else {
            // Mode 1 adds nothing to the superclass progress handling.
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (this.mode == 0) {
            Intrinsics.checkNotNullParameter(view, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(url, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(message, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(result, ResourceStrings.value(""));
            // Non-cancelable, so back presses and outside touches cannot close the dialog and only
            // the button can resolve the JsResult the WebView is waiting on; the integer given to
            // JsResultClickListener selects its action, and each dialog and mode uses its own
            // value.
            new AlertDialog.Builder(this.context).setTitle(extractHost(url)).setMessage(message).setPositiveButton(ResourceStrings.value(""), new JsResultClickListener(result, 0)).setCancelable(false).show();
            return true;
        }
        Intrinsics.checkNotNullParameter(view, ResourceStrings.value(""));
        Intrinsics.checkNotNullParameter(url, ResourceStrings.value(""));
        Intrinsics.checkNotNullParameter(message, ResourceStrings.value(""));
        Intrinsics.checkNotNullParameter(result, ResourceStrings.value(""));
        // Same alert as mode 0, but titled by extractHostFallback and using listener code 7.
        new AlertDialog.Builder((BuildAppDefaultWebKitActivity) this.context).setTitle(extractHostFallback(url)).setMessage(message).setPositiveButton(ResourceStrings.value(""), new JsResultClickListener(result, 7)).setCancelable(false).show();
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (this.mode == 0) {
            Intrinsics.checkNotNullParameter(view, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(url, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(message, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(result, ResourceStrings.value(""));
            // The positive and negative buttons carry separate listener codes, 3 and 4, so the
            // page's confirm call can receive either outcome.
            new AlertDialog.Builder(this.context).setTitle(extractHost(url)).setMessage(message).setPositiveButton(ResourceStrings.value(""), new JsResultClickListener(result, 3)).setNegativeButton(ResourceStrings.value(""), new JsResultClickListener(result, 4)).setCancelable(false).show();
            return true;
        }
        Intrinsics.checkNotNullParameter(view, ResourceStrings.value(""));
        Intrinsics.checkNotNullParameter(url, ResourceStrings.value(""));
        Intrinsics.checkNotNullParameter(message, ResourceStrings.value(""));
        Intrinsics.checkNotNullParameter(result, ResourceStrings.value(""));
        new AlertDialog.Builder((BuildAppDefaultWebKitActivity) this.context).setTitle(extractHostFallback(url)).setMessage(message).setPositiveButton(ResourceStrings.value(""), new JsResultClickListener(result, 8)).setNegativeButton(ResourceStrings.value(""), new JsResultClickListener(result, 9)).setCancelable(false).show();
        return true;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (this.mode == 0) {
            Intrinsics.checkNotNullParameter(view, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(url, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(message, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(defaultValue, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(result, ResourceStrings.value(""));
            Context context = this.context;
            final EditText e = new EditText(context);
            // The password variation masks what the user types; the field starts with the page's
            // default value, and JsPromptClickListener reads it when the dialog's only button is
            // pressed.
            e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            e.setText(defaultValue);
            new AlertDialog.Builder(context).setTitle(extractHost(url)).setMessage(message).setView(e).setPositiveButton(ResourceStrings.value(""), new JsPromptClickListener(result, e, 0)).setCancelable(false).show();
            return true;
        }
        Intrinsics.checkNotNullParameter(view, ResourceStrings.value(""));
        Intrinsics.checkNotNullParameter(url, ResourceStrings.value(""));
        Intrinsics.checkNotNullParameter(message, ResourceStrings.value(""));
        Intrinsics.checkNotNullParameter(defaultValue, ResourceStrings.value(""));
        Intrinsics.checkNotNullParameter(result, ResourceStrings.value(""));
        BuildAppDefaultWebKitActivity context2 = (BuildAppDefaultWebKitActivity) this.context;
        final EditText e2 = new EditText(context2);
        e2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        e2.setText(defaultValue);
        // Mode 1 builds the same prompt on the activity, using listener code 1 and the fallback
        // title.
        new AlertDialog.Builder(context2).setTitle(extractHostFallback(url)).setMessage(message).setView(e2).setPositiveButton(ResourceStrings.value(""), new JsPromptClickListener(result, e2, 1)).setCancelable(false).show();
        return true;
    }

    @Override
    public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if (this.mode == 0) {
            Intrinsics.checkNotNullParameter(view, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(url, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(message, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(result, ResourceStrings.value(""));
            // The unload confirmation offers two buttons with codes 1 and 2; as with the other
            // dialogs, the page stays blocked until one of them is pressed.
            new AlertDialog.Builder(this.context).setTitle(extractHost(url)).setMessage(message).setPositiveButton(ResourceStrings.value(""), new JsResultClickListener(result, 1)).setNegativeButton(ResourceStrings.value(""), new JsResultClickListener(result, 2)).setCancelable(false).show();
            return true;
        }
        Intrinsics.checkNotNullParameter(view, ResourceStrings.value(""));
        Intrinsics.checkNotNullParameter(url, ResourceStrings.value(""));
        Intrinsics.checkNotNullParameter(message, ResourceStrings.value(""));
        Intrinsics.checkNotNullParameter(result, ResourceStrings.value(""));
        // Mode 1 uses codes 5 and 6 for the same two buttons.
        new AlertDialog.Builder((BuildAppDefaultWebKitActivity) this.context).setTitle(extractHostFallback(url)).setMessage(message).setPositiveButton(ResourceStrings.value(""), new JsResultClickListener(result, 5)).setNegativeButton(ResourceStrings.value(""), new JsResultClickListener(result, 6)).setCancelable(false).show();
        return true;
    }

    /**
     * Builds a dialog title from a URL. A URL with one particular prefix maps to a fixed resource
     * string. Otherwise the URI host is returned, with its first four characters dropped when it
     * starts with a second prefix. A URL that URI cannot parse, or one that has no host, yields an
     * empty string.
     */
    public static String extractHost(String url) {
        if (StringMatching.startsWith(url, ResourceStrings.value(""), false)) {
            return ResourceStrings.value("");
        }
        try {
            String host = new URI(url).getHost();
            if (host != null) {
                if (!StringMatching.startsWith(host, ResourceStrings.value(""), false)) {
                    return host;
                }
                String substring = host.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring, ResourceStrings.value(""));
                return substring;
            }
        } catch (Exception e) {
            // The parse failure is only printed, and control falls through to the empty result
            // below.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Takes the same steps as extractHost and supplies the titles for mode 1 dialogs.
     */
    public static String extractHostFallback(String url) {
        if (StringMatching.startsWith(url, ResourceStrings.value(""), false)) {
            return ResourceStrings.value("");
        }
        try {
            String host = new URI(url).getHost();
            if (host != null) {
                if (!StringMatching.startsWith(host, ResourceStrings.value(""), false)) {
                    return host;
                }
                String substring = host.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring, ResourceStrings.value(""));
                return substring;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
