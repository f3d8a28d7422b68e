/*
 * Handles messages on the main thread to remove entries from four maps. Message 1 removes a
 * FragmentManager key from c, 2 removes a SupportFragmentManager key from d, and 3 and 4 remove
 * String keys from e and f. Any other code returns false, leaving the message unhandled.
 */
package com.gyf.immersionbar;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.SupportFragmentManager;

import java.util.HashMap;

public final class RequestManager implements Handler.Callback {
    /**
     * ImmersionBar is in this package, so this reads "com.gyf.immersionbar.ImmersionBar." with a
     * trailing dot.
     */
    public final String a = ImmersionBar.class.getName() + ".";
    public final HashMap c = new HashMap<>();
    public final HashMap d = new HashMap<>();
    public final HashMap e = new HashMap<>();
    public final HashMap f = new HashMap<>();
    /**
     * Bound to the main looper, so handleMessage runs on the main thread no matter which thread
     * sends the message.
     */
    public final Handler b = new Handler(Looper.getMainLooper(), this);

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            this.c.remove((FragmentManager) message.obj);
            return true;
        } else if (i == 2) {
            this.d.remove((SupportFragmentManager) message.obj);
            return true;
        } else if (i == 3) {
            this.e.remove((String) message.obj);
            return true;
        } else if (i != 4) {
            return false;
        } else {
            this.f.remove((String) message.obj);
            return true;
        }
    }
}
