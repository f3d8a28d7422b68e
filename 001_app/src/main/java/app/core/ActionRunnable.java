package app.core;

import app.webview.HomeStartupRunnable;

import com.dramevel.BuildAppHomeActivity;

/** 001's name for the home screen's steps: the body is 002's {@link HomeStartupRunnable} (same kinds). */
public final class ActionRunnable implements Runnable {
    public final HomeStartupRunnable step;

    public ActionRunnable(BuildAppHomeActivity activity, int kind) {
        this.step = new HomeStartupRunnable(activity, kind);
    }

    @Override
    public final void run() {
        step.run();
    }
}
