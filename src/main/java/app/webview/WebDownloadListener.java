/*
 * Answers WebView download requests by showing either a short toast or a three-button dialog for
 * the requested URL. The mode set by the chosen constructor decides which handlers the dialog
 * buttons get. Mode 0 uses DownloadChoiceListener and DismissClickListener(0), and acts only while
 * SystemServices.enabled is true. Mode 1 uses DownloadActionListener and DismissClickListener(3),
 * and acts on every request. The context, launcher and copy helper are built once per listener,
 * and DownloadChoiceListener reads them when a button is pressed.
 */
package app.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.DownloadListener;
import android.widget.Toast;

import androidx.emoji2.text.ExternalLauncher;

import app.base.BaseConstants;

import helpers.ClipboardHelper;

import com.dramevel.BuildAppDefaultWebKitActivity;

import download.DownloadActionListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import services.SystemServices;

import strings.ResourceStrings;

public final class WebDownloadListener implements DownloadListener {
    /**
     * Either 0 or 1, fixed by the constructor used. onDownloadStart treats every value other than
     * 0 like 1.
     */
    public final int mode;
    public final Context context;
    public final ExternalLauncher emojiCompat;
    public final ClipboardHelper dialogHelper;

    public WebDownloadListener(Context context) {
        // This constructor checks its context for null, while the activity constructor below does
        // not.
        this.mode = 0;
        String paramPrompt = ResourceStrings.text("");
        Intrinsics.checkNotNullParameter(context, paramPrompt);
        this.context = context;
        this.emojiCompat = new ExternalLauncher(context, 2);
        this.dialogHelper = new ClipboardHelper(context);
    }

    public WebDownloadListener(BuildAppDefaultWebKitActivity context) {
        // Mode 1 makes onDownloadStart skip the SystemServices.enabled check and use the other set
        // of button handlers.
        mode = 1;
        ResourceStrings.text("");
        this.context = context;
        this.emojiCompat = new ExternalLauncher(context, 2);
        this.dialogHelper = new ClipboardHelper(context);
    }


    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        switch (mode) {
           case 0: {
              // While this flag is false, a download request in mode 0 does nothing at all.
              if (SystemServices.enabled) {
                 int flag = BaseConstants.mode;
                 ResourceStrings.text("");
                 Boolean matched;
                 // A null URL gives a null match, which areEqual does not treat as TRUE. Null URLs
                 // therefore reach the dialog branch, and the dialog message ends in the text
                 // "null".
                 if (str != null) {
                    // The prefix test is case-sensitive, since ignoreCase is passed as false.
                    matched = StringsKt.startsWith(str, ResourceStrings.text(""), false);
                 } else {
                    matched = null;
                 }

                 if (Intrinsics.areEqual(matched, Boolean.TRUE)) {
                    String notice = ResourceStrings.text("");
                    Toast.makeText(this.context, notice, Toast.LENGTH_SHORT).show();
                 } else {
                    String title = ResourceStrings.text("");
                    String alertMsg = ResourceStrings.text("");
                    // The positive and neutral buttons pass codes 0 and 1 to
                    // DownloadChoiceListener, selecting its launch and copy paths. The negative
                    // button's DismissClickListener(0) only closes the dialog.
                    AlertDialog dialog = (new AlertDialog.Builder(this.context)).setTitle(title).setMessage(alertMsg + str).setPositiveButton(ResourceStrings.text(""), new DownloadChoiceListener(str, this, 0)).setNegativeButton(ResourceStrings.text(""), new DismissClickListener(0)).setNeutralButton(ResourceStrings.text(""), new DownloadChoiceListener(str, this, 1)).create();
                    dialog.show();
                 }
              }
              break;
           }

           // Reached for mode 1 and any other mode value. The logic matches mode 0 except that the
           // enabled check is left out.
           default: {
              int flag = BaseConstants.mode;
              ResourceStrings.text("");
              Boolean matched;
              if (str != null) {
                 matched = StringsKt.startsWith(str, ResourceStrings.text(""), false);
              } else {
                 matched = null;
              }

              if (Intrinsics.areEqual(matched, Boolean.TRUE)) {
                 String notice = ResourceStrings.text("");
                 Toast.makeText(this.context, notice, Toast.LENGTH_SHORT).show();
              } else {
                 String title = ResourceStrings.text("");
                 String alertMsg = ResourceStrings.text("");
                 // The button layout matches mode 0, but the handlers are DownloadActionListener
                 // and DismissClickListener(3), which also only dismisses.
                 AlertDialog dialog = (new AlertDialog.Builder(this.context)).setTitle(title).setMessage(alertMsg + str).setPositiveButton(ResourceStrings.text(""), new DownloadActionListener(str, this, 0)).setNegativeButton(ResourceStrings.text(""), new DismissClickListener(3)).setNeutralButton(ResourceStrings.text(""), new DownloadActionListener(str, this, 1)).create();
                 dialog.show();
              }
              break;
           }
        }

    }
}
