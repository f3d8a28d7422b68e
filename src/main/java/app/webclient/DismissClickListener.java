/*
 * Dialog button handler whose constructor mode picks the action: modes 0 and 2 dismiss the dialog,
 * modes 1 and 3 return and leave it open, and any other mode does nothing.
 */
package app.webclient;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissClickListener(int mode) {
        this.mode = mode;
    }

    private final void noop(DialogInterface arg1, int arg2) {
    }

    @Override
    public final void onClick(DialogInterface arg1, int arg2) {
        switch (mode) {
            case 3:
            case 1: {
                int constantValue = DialogState.state;
                return;
            }

            case 2:
            case 0: {
                arg1.dismiss();
                return;
            }

        }
    }

}
