/*
 * Walks a millisecond pattern on its own thread, vibrating at odd indices and sleeping for every
 * entry, while the shared FlagHolder and the helper's vibrating flag are both true. Whatever ends
 * the loop, the FlagHolder is reset at the end.
 */
package androidx.emoji2.text;

import android.os.Vibrator;

import helpers.ClipboardHelper;
import kotlin.Lazy;
import runtime.FlagHolder;

/**
 * Plays a vibration pattern on its own thread (DeviceTask kind 0 starts it with kind 1): entries
 * alternate between a pause and a vibration, as in Vibrator's pattern form. It stops early when the
 * helper's {@code vibrating} flag drops (DeviceTask kind 1) and clears its own flag when done.
 * The kind (an R8-merged class's selector) has no other role in the tree.
 */
public final class VibrationPatternRunnable implements Runnable {
    public final long[] pattern;
    public final ClipboardHelper helper;
    public final FlagHolder running;

    public VibrationPatternRunnable(long[] pattern, ClipboardHelper helper, FlagHolder running, int kind) {
        this.pattern = pattern;
        this.helper = helper;
        this.running = running;
    }

    @Override
    public final void run() {
        Vibrator vibrator = (Vibrator) ((Lazy) helper.lazyVibrator).getValue();
        try {
            // Both flags are checked once per entry, so a stop takes effect only after the current
            // sleep. Example [0,200,100,300]: sleep 0, vibrate 200 and wait 200, sleep 100,
            // vibrate 300 and wait 300.
            for (int i = 0; i < pattern.length && running.value && helper.vibrating; i++) {
                if (i % 2 == 1) {
                    vibrator.vibrate(pattern[i]);
                }
                // vibrate returns at once, so sleeping for the same length keeps the next pause
                // from overlapping the vibration.
                Thread.sleep(pattern[i]);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt status that catching the exception cleared, then falls
            // through to reset the flag.
            Thread.currentThread().interrupt();
        }
        running.value = false;
    }
}
