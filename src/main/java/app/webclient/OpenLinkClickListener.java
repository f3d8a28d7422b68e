/*
 * Dialog button handler that passes the request's URL string to ExternalLinkOpener's b method. The
 * two mode branches do the same thing, and dialog and which are never read, so PageWebViewClient
 * can call onClick(null, 0) directly.
 */
package app.webclient;

import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.emoji2.text.ExternalLinkOpener;

import config.AppConstants;
import decoder.StringDecoder;

public final class OpenLinkClickListener implements DialogInterface.OnClickListener {
    public final WebView webView;
    public final WebResourceRequest request;
    public final int mode;

    public OpenLinkClickListener(WebView webView, WebResourceRequest request, int mode) {
        this.mode = mode;
        this.webView = webView;
        this.request = request;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WebResourceRequest request = this.request;
        WebView webView = this.webView;
        // Any exception, including a null URL from the request, is swallowed, and nothing is
        // loaded in place of the link.
        switch (mode) {
            case 0:
                try {
                    Context context = webView.getContext();
                    new ExternalLinkOpener(context, 1).b(request.getUrl().toString());
                } catch (Exception e) {
                    int logLevel = AppConstants.LOG_LEVEL;
                    StringDecoder.decode("");
                }
                return;
            default:
                try {
                    Context context = webView.getContext();
                    new ExternalLinkOpener(context, 1).b(request.getUrl().toString());
                } catch (Exception e) {
                    int logLevel = AppConstants.LOG_LEVEL;
                    StringDecoder.decode("");
                }
        }
    }
}
