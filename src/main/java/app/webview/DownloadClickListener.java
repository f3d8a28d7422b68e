/*
 * Handles a dialog button press by taking the URL from the WebView request it was built with and
 * passing it to the b method of an ExternalLauncher created from the WebView's context. The
 * constructor only stores the view, request and mode, and all the work happens in onClick. Any
 * exception thrown there is caught, so a press never fails outward.
 */
package app.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.emoji2.text.ExternalLauncher;

import app.base.BaseConstants;

import kotlin.jvm.internal.Intrinsics;

import strings.ResourceStrings;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects one of the two branches in onClick; both branches take the same steps.
     */
    public final int mode;
    public final WebView view;
    public final WebResourceRequest request;

    public DownloadClickListener(WebView view, WebResourceRequest request, int mode) {
        this.mode = mode;
        this.view = view;
        this.request = request;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        WebView view = this.view;
        WebResourceRequest request = this.request;
        if (this.mode == 0) {
            Intrinsics.checkNotNullParameter(view, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(request, ResourceStrings.value(""));
            try {
                // The launcher is built from the WebView's own context, so it runs against
                // whatever component hosts the view; the argument 2 is passed to it unchanged.
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, ResourceStrings.value(""));
                ExternalLauncher manager = new ExternalLauncher(context, 2);
                String url = request.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(url, ResourceStrings.value(""));
                manager.b(url);
            } catch (Exception e) {
                // A failure from the launcher, or from one of the null checks above, ends here:
                // the handler only reads BaseConstants.level and fetches a resource string, so the
                // click is silently dropped.
                int level = BaseConstants.level;
                ResourceStrings.value("");
            }
        } else {
            Intrinsics.checkNotNullParameter(view, ResourceStrings.value(""));
            Intrinsics.checkNotNullParameter(request, ResourceStrings.value(""));
            try {
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, ResourceStrings.value(""));
                ExternalLauncher manager2 = new ExternalLauncher(context2, 2);
                String url2 = request.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(url2, ResourceStrings.value(""));
                manager2.b(url2);
            } catch (Exception e2) {
                int level = BaseConstants.level;
                ResourceStrings.value("");
            }
        }
    }
}
