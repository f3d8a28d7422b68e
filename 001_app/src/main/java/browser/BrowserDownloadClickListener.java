package browser;

import android.content.DialogInterface;
import android.widget.Toast;

import app.webclient.DownloadHandler;

import codec.StringDecoder;

import com.dramevel.BuildAppDefaultWebKitActivity;

import util.Checks;

/**
 * Buttons of the web-page screen's download dialog (DownloadHandler mode 1): kind 0 hands the URL to the
 * context holder (opened outside the app), a failure toasts its message; kind 1 copies the URL and says so.
 * Both dismiss. Twin of the home's DownloadDialogClickListener, with the web-page screen as toast context.
 */
public final class BrowserDownloadClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final String url;
    public final DownloadHandler handler;

    public BrowserDownloadClickListener(String url, DownloadHandler handler, int mode) {
        this.mode = mode;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Checks.requireNonNull(handler, StringDecoder.decode(""));
        BuildAppDefaultWebKitActivity activity = (BuildAppDefaultWebKitActivity) handler.activity;
        if (mode == 0) {
            if (url != null) {
                try {
                    handler.fileSaver.b(url);
                } catch (Exception e) {
                    Toast.makeText(activity, e.getMessage(), 0).show();
                }
            }
        } else {
            if (url != null) {
                handler.downloadDialogs.copyToClipboard(url);
            }
            Toast.makeText(activity, StringDecoder.decode(""), 0).show();
        }
        dialog.dismiss();
    }
}
