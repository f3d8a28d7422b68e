/*
 * Receives WebView download requests and asks the user what to do with each URL through a
 * three-button dialog. The constructor that is used fixes mode: 0 for the home activity and 1 for
 * the web-kit activity. onDownloadStart relies on that pairing when it casts activity back to the
 * matching class. Mode 0 wires its buttons to DownloadDialogClickListener and the other mode to
 * BrowserDownloadClickListener, with this handler passed to each.
 */
package app.webclient;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.DownloadListener;
import android.widget.Toast;

import androidx.emoji2.text.ExternalLinkOpener;

import browser.BrowserDownloadClickListener;

import codec.StringDecoder;

import com.dramevel.BuildAppDefaultWebKitActivity;
import com.dramevel.BuildAppHomeActivity;

import services.SystemServices;

import constants.AppConstants;

import app.core.CallHandle;

import text.StringUtils2;

import ui.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadHandler implements DownloadListener {
    public final int mode;
    public final AppContext activity;

    /**
     * Used by DownloadDialogClickListener's mode 0 to save the URL; one instance is created per
     * handler.
     */
    public final ExternalLinkOpener fileSaver;
    /**
     * Used by DownloadDialogClickListener's other mode to copy the URL to the clipboard.
     */
    public final CallHandle downloadDialogs;

    public DownloadHandler(BuildAppDefaultWebKitActivity activity) {
        mode = 1;
        StringDecoder.decode("");
        this.activity = activity;
        fileSaver = new ExternalLinkOpener(activity, 1);
        downloadDialogs = new CallHandle(activity);
    }

    public DownloadHandler(BuildAppHomeActivity activity) {
        mode = 0;
        StringDecoder.decode("");
        this.activity = activity;
        fileSaver = new ExternalLinkOpener(activity, 1);
        downloadDialogs = new CallHandle(activity);
    }

    /**
     * Only the first argument, the download URL, is read; the user agent, content disposition,
     * MIME type and length are ignored.
     */
    @Override
    public final void onDownloadStart(String arg2, String arg3, String arg5, String arg7, long arg8) {
        AppContext activity = this.activity;
        Boolean arg2Break;
        Boolean arg2Bl;
        switch (mode) {
            case 0: {
                // In mode 0 the whole prompt depends on SystemServices.enabled; when it is false,
                // the download request is dropped without any feedback.
                if (SystemServices.enabled) {
                    int constValue = AppConstants.value;
                    StringDecoder.decode("");
                    // A null URL gives a null result here, which becomes false below, so a null
                    // URL never triggers the toast and reaches the dialog instead.
                    if (arg2 != null) {
                        arg2Break = Boolean.valueOf(StringUtils2.startsWith(arg2, StringDecoder.decode(""), false));
                    } else {
                        arg2Break = null;
                    }
                    if (arg2Break != null) {
                        arg2Bl = arg2Break.booleanValue();
                    } else {
                        arg2Bl = false;
                    }
                    // URLs that begin with the decoded prefix get only a toast and no dialog.
                    if (Intrinsics.areEqual(Boolean.valueOf(arg2Bl), Boolean.valueOf(true))) {
                        Toast.makeText(((BuildAppHomeActivity) activity), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AlertDialog.Builder temp2 = new AlertDialog.Builder(((BuildAppHomeActivity) activity));
                    AlertDialog.Builder tempB = temp2
                            .setTitle(StringDecoder.decode(""));
                    String temp2b = StringDecoder.decode("");
                    // Java string concatenation renders a null URL as the text null in the
                    // message.
                    AlertDialog.Builder tempBuilder = tempB.setMessage(temp2b + arg2);
                    AlertDialog.Builder tempReference;
                    {
                        // AlertDialog.Builder setters return the same builder, so tempBuilder,
                        // tempReference and tempReference0 all name one object and every button
                        // lands on the same dialog.
                        tempReference = tempBuilder.setPositiveButton(StringDecoder.decode(""), (new DownloadDialogClickListener(arg2, this, 0)));
                    }
                    ;
                    DialogInterface.OnClickListener tempClass;
                    {
                        // Mode 0 of DismissClickListener closes the dialog, so the negative button
                        // acts as cancel.
                        DismissClickListener tempList = new DismissClickListener(0);
                        tempClass = tempList;
                    }

                    AlertDialog.Builder tempReference0;
                    tempReference0 = tempBuilder.setNegativeButton(StringDecoder.decode(""), (tempClass));

                    AlertDialog.Builder builder2;
                    {

                        DownloadDialogClickListener tempList1 = new DownloadDialogClickListener(arg2, this, 1);

                        // The neutral button uses mode 1, the copy-to-clipboard path, while the
                        // positive button above uses mode 0, the save path.
                        builder2 = tempReference0.setNeutralButton(StringDecoder.decode(""), (tempList1));

                    }
                    AlertDialog result = builder2.create();
                    result.show();
                    return;
                }
                return;
            }
            default: {
                // This mode has no SystemServices.enabled check, so every download request reaches
                // the prefix test.
                int value2 = AppConstants.value;
                StringDecoder.decode("");
                if (arg2 != null) {
                    arg2Bl = Boolean.valueOf(StringUtils2.startsWith(arg2, StringDecoder.decode(""), false));
                } else {
                    arg2Bl = null;
                }
                // The nullable Boolean is compared directly; null is not equal to true, so a null
                // URL also goes on to the dialog.
                if (Intrinsics.areEqual(arg2Bl, Boolean.valueOf(true))) {
                    Toast.makeText(((BuildAppDefaultWebKitActivity) activity), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                    return;
                }


                AlertDialog.Builder temp2 = new AlertDialog.Builder(((BuildAppDefaultWebKitActivity) activity));
                AlertDialog.Builder tempB = temp2
                        .setTitle(StringDecoder.decode(""));
                String temp2b = StringDecoder.decode("");
                AlertDialog.Builder tempBuilder = tempB.setMessage(temp2b + arg2);
                AlertDialog.Builder tempReference;
                {
                    tempReference = tempBuilder.setPositiveButton(StringDecoder.decode(""), (new BrowserDownloadClickListener(arg2, this, 0)));
                }
                ;
                DialogInterface.OnClickListener tempClass;
                {
                    // Mode 2 also dismisses, which gives the same cancel behaviour as mode 0
                    // above.
                    DismissClickListener tempList = new DismissClickListener(2);
                    tempClass = tempList;
                }

                AlertDialog.Builder tempReference0;
                tempReference0 = tempBuilder.setNegativeButton(StringDecoder.decode(""), (tempClass));

                AlertDialog.Builder builder2;
                {

                    BrowserDownloadClickListener tempList1 = new BrowserDownloadClickListener(arg2, this, 1);

                    builder2 = tempReference0.setNeutralButton(StringDecoder.decode(""), (tempList1));

                }
                AlertDialog result = builder2.create();
                result.show();
                return;
            }
        }
    }
}
