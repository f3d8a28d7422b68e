/*
 * A timer task that calls its FpsLogTask's invoke each time the timer fires and discards the
 * result.
 */
package app.overlay;

import java.util.TimerTask;

public final class FpsRefreshTask extends TimerTask {
    public final FpsLogTask owner;

    public FpsRefreshTask(FpsLogTask fpsLogTask) {
        this.owner = fpsLogTask;
    }

    @Override
    public final void run() {
        this.owner.invoke();
    }
}
