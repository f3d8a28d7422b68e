/*
 * Acts on one button of a download dialog for a single URL, with the path picked by the code given
 * at construction. Code 0 passes the URL to the owning listener's launcher and shows any thrown
 * exception's message as a short toast. Any other code passes the URL to the listener's copy
 * helper and then shows a toast. Both paths skip the URL work when it is null and close the dialog
 * at the end.
 */
package app.webview;

import android.content.DialogInterface;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import strings.ResourceStrings;

public final class DownloadChoiceListener implements DialogInterface.OnClickListener {
    public final int which;

    public final WebDownloadListener downloadListener;

    public final String fileUrl;

    public DownloadChoiceListener(String str, WebDownloadListener listener, int i) {
        this.which = i;
        this.fileUrl = str;
        this.downloadListener = listener;
    }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      switch (this.which) {
         case 0: {
            String paramPrompt = ResourceStrings.text("");
            WebDownloadListener listener = this.downloadListener;
            // Throws if the owning listener is null, before any of its fields are read.
            Intrinsics.checkNotNullParameter(listener, paramPrompt);
            String url = this.fileUrl;
            if (url != null) {
               try {
                  listener.emojiCompat.b(url);
               } catch (Exception error) {
                  String errorMsg = error.getMessage();
                  Toast.makeText(listener.context, errorMsg, Toast.LENGTH_SHORT).show();
               }
            }

            // Dismissal follows the launch attempt whether it succeeded or not, because the catch
            // absorbs the exception.
            dialogInterface.dismiss();
            break;
         }
         default: {
            String paramPrompt = ResourceStrings.text("");
            WebDownloadListener listener = this.downloadListener;
            Intrinsics.checkNotNullParameter(listener, paramPrompt);
            String url = this.fileUrl;
            if (url != null) {
               listener.dialogHelper.copy(url);
            }

            // This toast shows even when the URL was null and nothing was handed to the copy
            // helper.
            String message = ResourceStrings.text("");
            Toast.makeText(listener.context, message, Toast.LENGTH_SHORT).show();
            dialogInterface.dismiss();
         }
      }
   }
}
