/*
 * Dialog button listener that, on any click, builds an ActivityHelper for its activity and asks it
 * to restart the app.
 */
package listeners;

import android.content.DialogInterface;

import app.base.AppContext;
import app.core.ActivityHelper;

/** Button of the "page could not be set up" dialogs (web-page screen, home screen): restarts the app. */
public final class RestartClickListener implements DialogInterface.OnClickListener {
    public final AppContext activity;
    public final int kind;

    public RestartClickListener(AppContext activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Neither the button pressed nor kind changes the outcome, so every button this listener is
     * attached to restarts the app.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new ActivityHelper(activity).restartApp();
    }
}
