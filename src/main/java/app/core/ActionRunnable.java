/*
 * Runnable adapter that builds the home-screen step once, at construction, and runs it on demand.
 * Running the adapter twice runs the same step instance twice.
 */
package app.core;

import app.webview.HomeStartupRunnable;

import com.dramevel.BuildAppHomeActivity;

/**
 * Another name for the home screen's steps: the body is {@link HomeStartupRunnable}, whose kinds are one above
 * these (here the splash fade ends with step 1, there with step 2).
 */
public final class ActionRunnable implements Runnable {
    public final HomeStartupRunnable step;

    public ActionRunnable(BuildAppHomeActivity activity, int kind) {
        this.step = new HomeStartupRunnable(activity, kind + 1);
    }

    @Override
    public final void run() {
        step.run();
    }
}
