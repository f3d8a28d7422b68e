/*
 * Wraps a DownloadDialogClickListener built from the same url, handler and mode, so any button
 * press behaves the same in either class.
 */
package browser;

import android.content.DialogInterface;

import app.webclient.DownloadDialogClickListener;
import app.webclient.DownloadHandler;

/**
 * Buttons of the web-page screen's download dialog (DownloadHandler mode 1): kind 0 download, kind 1 copy
 * link. The body is {@link DownloadDialogClickListener}'s (same constructor; it toasts on the handler's own activity).
 */
public final class BrowserDownloadClickListener implements DialogInterface.OnClickListener {
    public final DownloadDialogClickListener choice;

    public BrowserDownloadClickListener(String url, DownloadHandler handler, int mode) {
        this.choice = new DownloadDialogClickListener(url, handler, mode);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and the pressed button's index pass through unchanged; this class adds no
        // handling of its own.
        choice.onClick(dialog, which);
    }
}
