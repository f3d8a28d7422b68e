/*
 * Runnable that changes FLAG_SECURE on the window of the Activity held in a CallHandle's
 * eventListener field. Kind 0 sets the flag, and any other kind clears it.
 */
package app.core;

import android.app.Activity;
import android.view.WindowManager;

import app.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class SecureFlagTask implements Runnable {
    public final int kind;
    public final CallHandle holder;

    public SecureFlagTask(CallHandle callHandle, int i) {
        this.kind = i;
        this.holder = callHandle;
    }

    @Override
    public final void run() {
        // Only 0 is handled specially; 1 or any other value falls to default and clears the flag,
        // so the window can be captured again.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.holder, StringDecoder.decode(""));
                // the window's secure flag blocks screenshots
                ((Activity) this.holder.eventListener).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.holder, StringDecoder.decode(""));
                ((Activity) this.holder.eventListener).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                return;
        }
    }
}
