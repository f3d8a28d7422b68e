/*
 * Lets one onProgress implementation also answer reportStatus calls, passing the percent, byte
 * counts and speed text through unchanged.
 */
package app.task;

import app.jsbridge.ProgressListener;

/**
 * The download progress sink under the name FileUtils and app.core.BackgroundTask call it by; hands on to {@link ProgressListener#onProgress}.
 */
public interface StatusReporter extends ProgressListener {
    default void reportStatus(int percent, long done, long total, String speed) {
        onProgress(percent, done, total, speed);
    }
}
