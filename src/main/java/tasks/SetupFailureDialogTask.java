/*
 * Runnable that builds and shows one non-cancelable alert with the failure's message and a single
 * button that restarts the app.
 */
package tasks;

import android.app.AlertDialog;

import com.dramevel.BuildAppHomeActivity;

import listeners.RestartClickListener;

import strings.ResourceStrings;

/**
 * Posted to the UI thread when the home screen's worker step (loadContent) fails (kind 8): the same dialog the
 * web-page screen shows when its page can't be set up, the error's message and a restart button, not cancelable.
 */
public final class SetupFailureDialogTask implements Runnable {
    public final BuildAppHomeActivity activity;
    public final int kind;
    public final Exception error;

    public SetupFailureDialogTask(BuildAppHomeActivity activity, int kind, Exception error) {
        this.activity = activity;
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final void run() {
        // The message is a hidden prefix followed by the exception's message. A null message is
        // appended as the text "null" by string concatenation.
        String message = ResourceStrings.text("") + error.getMessage();
        // With setCancelable(false), back and taps outside the dialog do not dismiss it, so the
        // restart button is the way out. The activity serves as the dialog's context and as the
        // listener's AppContext.
        new AlertDialog.Builder(activity).setCancelable(false).setTitle(ResourceStrings.text("")).setMessage(message).setPositiveButton(ResourceStrings.text(""), new RestartClickListener(activity, 0)).show();
    }
}
