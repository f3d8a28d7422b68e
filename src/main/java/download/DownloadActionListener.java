/*
 * Dialog click listener that wraps a DownloadChoiceListener built from the same url, listener and
 * kind, and forwards each click to it unchanged.
 */
package download;

import android.content.DialogInterface;

import app.webview.DownloadChoiceListener;
import app.webview.WebDownloadListener;

/**
 * Buttons of the web-page screen's download dialog (WebDownloadListener mode 1): kind 0 download, kind 1 copy
 * link. The body is {@link DownloadChoiceListener}'s (same constructor; it uses the listener's own context).
 */
public final class DownloadActionListener implements DialogInterface.OnClickListener {
    public final DownloadChoiceListener choice;

    /**
     * A fresh DownloadChoiceListener is built for each instance, so the url and kind are fixed
     * when the dialog button is created.
     */
    public DownloadActionListener(String url, WebDownloadListener listener, int kind) {
        this.choice = new DownloadChoiceListener(url, listener, kind);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        choice.onClick(dialog, which);
    }
}
