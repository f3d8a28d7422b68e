/*
 * Button handler for the download prompt built by DownloadHandler. Mode 0 passes the URL to the
 * handler's fileSaver, and any other mode copies it through downloadDialogs and shows a toast.
 * Both paths dismiss the dialog afterwards, and a null URL skips only the save or copy step.
 */
package app.webclient;

import android.content.DialogInterface;
import android.widget.Toast;

import codec.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final String url;
    public final DownloadHandler handler;

    public DownloadDialogClickListener(String url, DownloadHandler handler, int mode) {
        this.mode = mode;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface arg1, int arg2) {

        switch (mode) {
            case 0: {
                String key = StringDecoder.decode("");
                // Throws before any work if handler is null, so in that case the dialog is not
                // dismissed.
                Intrinsics.checkNotNullParameter(handler, key);
                String u = url;
                if (u != null) {
                    try {
                        handler.fileSaver.b(u);

                    } catch (Exception arg3) {
                        // A failed save is reported as a short toast with the exception message
                        // instead of escaping the click callback.
                        String msg = arg3.getMessage();
                        Toast.makeText(handler.activity, msg, Toast.LENGTH_SHORT).show();

                    }
                }

                arg1.dismiss();
                return;
            }
            default: {
                String key = StringDecoder.decode("");
                Intrinsics.checkNotNullParameter(handler, key);
                String u = url;
                if (u != null) {
                    handler.downloadDialogs.copyToClipboard(u);

                }

                String text = StringDecoder.decode("");
                Toast.makeText(handler.activity, text, Toast.LENGTH_SHORT).show();

                arg1.dismiss();
                return;
            }
        }
    }
}
