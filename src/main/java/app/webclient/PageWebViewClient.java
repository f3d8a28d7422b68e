/*
 * Handles navigation and the page lifecycle for the same two activity types; the constructor
 * argument picks TYPE_HOME (0) for the home activity and any other value for the web-kit activity.
 * Finished loads and load errors post runnables to the activity's UI thread. A clicked link is
 * loaded in place when its URL contains a decoded keyword. Any other link goes to
 * OpenLinkClickListener, either directly or behind a confirmation dialog whose neutral button uses
 * DismissClickListener.
 */
package app.webclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import common.ViewRunnable;

import com.just.agentweb.WebViewClient;
import com.dramevel.BuildAppDefaultWebKitActivity;
import com.dramevel.BuildAppHomeActivity;

import java.util.Objects;

import app.core.ActionRunnable;
import text.StringUtils2;
import decoder.StringDecoder;
import settings.BuildFlags;
import config.AppConstants;

public final class PageWebViewClient extends WebViewClient {
    public static final int TYPE_HOME = 0;

    public static final int DEFAULT_MODE = 0;

    /**
     * Only 0 gets the home behaviour; every other value, not only 1, takes the default branches.
     */
    public final int mode;

    public PageWebViewClient(int type) {
        mode = type;
    }

    /**
     * Home mode posts ActionRunnable code 2 before calling super, inside a try that absorbs a
     * failed cast. The other mode calls super first, then posts ViewRunnable code 5 together with
     * the WebView, and its cast is outside any try.
     */
    @Override
    public final void onPageFinished(WebView webView, String url) {
        switch (mode) {
            case TYPE_HOME: {
                try {
                    Context context = webView.getContext();
                    BuildAppHomeActivity activity = (BuildAppHomeActivity) context;
                    ((Activity) activity).runOnUiThread(new ActionRunnable(activity, 2));
                } catch (Exception e) {
                    int logLevel = AppConstants.LOG_LEVEL;
                    StringDecoder.decode("");
                    e.getMessage();
                }
                super.onPageFinished(webView, url);
                break;
            }
            default: {
                super.onPageFinished(webView, url);
                Context context_activity = webView.getContext();
                Activity activity = (BuildAppDefaultWebKitActivity) context_activity;
                ((Activity) activity).runOnUiThread(new ViewRunnable(activity, 5, webView));
                int logLevel = AppConstants.LOG_LEVEL;
                StringDecoder.decode("");
            }
        }
    }

    /**
     * This overload is reported for failed subresources as well as the main document, so in home
     * mode ActionRunnable code 3 is posted for each such error before super runs.
     */
    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        int mode = this.mode;
        switch (mode) {
            case TYPE_HOME: {
                int logLevel = AppConstants.LOG_LEVEL;
                StringDecoder.decode("");
                error.getErrorCode();
                StringDecoder.decode("");
                Objects.toString(error.getDescription());
                try {
                    Context context = webView.getContext();
                    BuildAppHomeActivity activity = (BuildAppHomeActivity) context;
                    activity.runOnUiThread(new ActionRunnable(activity, 3));
                } catch (Exception ex) {
                    logLevel = AppConstants.LOG_LEVEL;
                    StringDecoder.decode("");
                    ex.getMessage();
                }
                super.onReceivedError(webView, request, error);
                break;
            }
            default: {
                int logLevel = AppConstants.LOG_LEVEL;
                StringDecoder.decode("");
                error.getErrorCode();
                StringDecoder.decode("");
                Objects.toString(error.getDescription());
                super.onReceivedError(webView, request, error);
                break;
            }
        }
    }

    /**
     * Adds nothing to the superclass behaviour in either mode.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                return super.shouldInterceptRequest(view, request);
            default:
                return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Every path returns true, so the WebView never navigates on its own. The URL is either loaded
     * explicitly with loadUrl or handed to OpenLinkClickListener.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                int logLevel = AppConstants.LOG_LEVEL;
                StringDecoder.decode("");
                Objects.toString(request.getUrl());
                // Three decoded substrings; a URL containing any one of them is loaded in this
                // WebView, and the first match ends the loop.
                String[] excludeList = new String[3];
                String exclude1 = StringDecoder.decode("");
                String exclude2 = StringDecoder.decode("");
                String exclude3 = StringDecoder.decode("");
                excludeList[0] = exclude1;
                excludeList[1] = exclude2;
                excludeList[2] = exclude3;
                // matching URLs are loaded in place, without asking
                for (int i = 0; i < 3; i++) {
                    String e = excludeList[i];
                    String url = request.getUrl().toString();
                    if (StringUtils2.contains(url, e, false)) {
                        logLevel = AppConstants.LOG_LEVEL;
                        StringDecoder.decode("");
                        String urlLoad = request.getUrl().toString();
                        webView.loadUrl(urlLoad);
                        return true;
                    }
                }
                logLevel = AppConstants.LOG_LEVEL;
                StringDecoder.decode("");
                // When the flag is set, the user must confirm in a non-cancelable dialog. The
                // positive button opens the link through OpenLinkClickListener, and the neutral
                // button uses DismissClickListener code 1. Without the flag, the listener is
                // called at once with a null dialog, which it never reads.
                if (BuildFlags.confirmExternalLinks) {
                    Context context = webView.getContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    String title = StringDecoder.decode("");
                    builder.setTitle(title);
                    String msg = StringDecoder.decode("");
                    builder.setMessage(msg);
                    String confirm = StringDecoder.decode("");
                    builder.setPositiveButton(confirm, new OpenLinkClickListener(webView, request, 0));
                    String cancel = StringDecoder.decode("");
                    builder.setNeutralButton(cancel, new DismissClickListener(1));
                    builder.show();
                } else {
                    new OpenLinkClickListener(webView, request, 0).onClick(null, 0);
                }
                return true;
            }
            // Checks two keywords in turn and loads the URL in place on either match; the second
            // match falls through to the shared return true, with the same effect as returning
            // early. BuildFlags is not consulted here, so every unmatched URL gets the dialog.
            default: {
                int logLevel = AppConstants.LOG_LEVEL;
                StringDecoder.decode("");
                Objects.toString(request.getUrl());
                String url = request.getUrl().toString();
                String loadKeyword = StringDecoder.decode("");
                if (StringUtils2.contains(url, loadKeyword, false)) {
                    String urlLoad = request.getUrl().toString();
                    webView.loadUrl(urlLoad);
                    return true;
                }
                url = request.getUrl().toString();
                loadKeyword = StringDecoder.decode("");
                if (StringUtils2.contains(url, loadKeyword, false)) {
                    String urlLoad = request.getUrl().toString();
                    webView.loadUrl(urlLoad);
                } else {
                    Context context = webView.getContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    String title_dlg = StringDecoder.decode("");
                    builder.setTitle(title_dlg);
                    String msg_dlg = StringDecoder.decode("");
                    builder.setMessage(msg_dlg);
                    String confirm_dlg = StringDecoder.decode("");
                    builder.setPositiveButton(confirm_dlg, new OpenLinkClickListener(webView, request, 1));
                    String cancel_dlg = StringDecoder.decode("");
                    // Code 3 here versus 1 in home mode; OpenLinkClickListener gets mode 1, which
                    // behaves like mode 0.
                    builder.setNeutralButton(cancel_dlg, new DismissClickListener(3));
                    builder.show();
                }
                return true;
            }
        }
    }
}
