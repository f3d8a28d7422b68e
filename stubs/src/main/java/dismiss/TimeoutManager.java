// Stand-in for Material's SnackbarManager (reached as androidx.emoji2.text.BridgeCommandHandler.i()): o pauses a bar's timeout while it is dragged, p restores it.
package dismiss;

import java.util.HashSet;
import java.util.Set;

public class TimeoutManager {
    public static final TimeoutManager shared = new TimeoutManager();
    public final Set<Object> paused = new HashSet<>();

    public synchronized void o(Object callback) {
        // Only records the callback, and p only forgets it; no timeout is cancelled or
        // rescheduled, unlike SnackbarManager.pauseTimeout and restoreTimeoutIfPaused.
        paused.add(callback);
    }

    public synchronized void p(Object callback) {
        paused.remove(callback);
    }
}
