/*
 * Handles a dialog button press by the code fixed at construction: codes 0, 2 and 3 dismiss the
 * dialog, while 1 and any other value only read DialogState.status and leave the dialog open.
 */
package app.webview;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int which;

    public DismissClickListener(int i) {
        this.which = i;
    }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      switch (this.which) {
         case 3:
            dialogInterface.dismiss();
            break;
         case 2:
         case 0:
            dialogInterface.dismiss();
            break;
         case 1:
         default:
            // Only reads the shared dialog state; the dialog stays open
            int status = DialogState.status;
      }
   }
}
