/*
 * Runnable that copies the WebView's current title into the web-page screen's url-title line. It
 * touches a view, so it has to run on the UI thread.
 */
package common;

import android.app.Activity;
import android.webkit.WebView;

import com.dramevel.BuildAppDefaultWebKitActivity;

/**
 * Posted by PageWebViewClient when a page on the web-page screen has finished (kind 5): the header's url-title
 * line (bound, and read nowhere else) shows the page's title.
 */
public final class ViewRunnable implements Runnable {
    public final Activity activity;
    public final int kind;
    public final WebView webView;

    public ViewRunnable(Activity activity, int kind, WebView webView) {
        this.activity = activity;
        this.kind = kind;
        this.webView = webView;
    }

    /**
     * The activity is cast to BuildAppDefaultWebKitActivity, so handing in any other activity
     * throws ClassCastException when this runs.
     */
    @Override
    public final void run() {
        ((BuildAppDefaultWebKitActivity) activity).getBinding().urlTitle.setText(webView.getTitle());
    }
}
