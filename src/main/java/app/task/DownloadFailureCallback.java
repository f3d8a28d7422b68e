/*
 * Lets one fail implementation answer onFailure calls too. Serializable only marks the type; an
 * implementation with non-serializable fields still fails when it is written out.
 */
package app.task;

import app.jsbridge.ResultCallback;

import java.io.Serializable;

/**
 * The download failure sink under the name FileUtils and app.core.BackgroundTask call it by (fail / onFailure); hands on to
 * {@link ResultCallback#fail}. Serializable: BackgroundTask takes it as its Serializable fourth argument.
 */
public interface DownloadFailureCallback extends ResultCallback, Serializable {
    default void onFailure(String message) {
        fail(message);
    }
}
