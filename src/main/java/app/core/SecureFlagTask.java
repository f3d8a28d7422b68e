package app.core;

import android.app.Activity;

import app.strings.StringDecoder;
import app.support.Checks;

public final class SecureFlagTask implements Runnable {
    public final int kind;
    public final CallHandle holder;

    public SecureFlagTask(CallHandle callHandle, int i) {
        this.kind = i;
        this.holder = callHandle;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Checks.requireNonNull(this.holder, StringDecoder.decode(""));
                // 8192 is the window's secure flag, which blocks screenshots
                ((Activity) this.holder.eventListener).getWindow().setFlags(8192, 8192);
                return;
            default:
                Checks.requireNonNull(this.holder, StringDecoder.decode(""));
                ((Activity) this.holder.eventListener).getWindow().clearFlags(8192);
                return;
        }
    }
}
