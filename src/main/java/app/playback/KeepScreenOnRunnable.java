package app.playback;

import android.app.Activity;

import codec.ResourceStrings;
import helpers.ClipboardHelper;

/**
 * Sets (kind 0) or clears (any other kind) FLAG_SECURE on the activity's window, which
 * blocks screenshots and screen recording.
 */
public final class KeepScreenOnRunnable implements Runnable {
    public final int kind;
    public final ClipboardHelper helper;

    public KeepScreenOnRunnable(ClipboardHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // 8192 = WindowManager.LayoutParams.FLAG_SECURE
                    ((Activity) helper.activity).getWindow().setFlags(8192, 8192);
                    return;
                }
            default:
                {
                    ((Activity) helper.activity).getWindow().clearFlags(8192);
                    return;
                }
        }
    }
}
