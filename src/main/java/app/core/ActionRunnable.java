package app.core;

import app.webview.HomeStartupRunnable;

import com.dramevel.BuildAppHomeActivity;

/**
 * 001's name for the home screen's steps: the body is 002's {@link HomeStartupRunnable}, whose kinds are one above
 * 001's (001's splash fade ends with step 1, 002's with step 2).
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
