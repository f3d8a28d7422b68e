/*
 * Toggles the secure flag on a window as a Runnable, so the change can be handed to the UI thread
 * instead of being called directly.
 */
package app.playback;

import android.app.Activity;
import android.view.WindowManager;

import codec.ResourceStrings;
import helpers.ClipboardHelper;

/**
 * Sets (kind 0) or clears (any other kind) FLAG_SECURE on the activity's window, which
 * blocks screenshots and screen recording.
 */
public final class SecureFlagRunnable implements Runnable {
    public final int kind;
    public final ClipboardHelper helper;

    /**
     * The helper's activity is cast to Activity only inside run, so a wrong type shows up as a
     * ClassCastException at run time, not here.
     */
    public SecureFlagRunnable(ClipboardHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Passing the flag as both value and mask sets that one bit and leaves the window's
            // other flags as they were.
            case 0:
                {
                    ((Activity) helper.activity).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                    return;
                }
            // Any kind other than 0, such as 1 or -1, lands here and clears the flag.
            default:
                {
                    ((Activity) helper.activity).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    return;
                }
        }
    }
}
