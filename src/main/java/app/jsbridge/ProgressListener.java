/*
 * Has one abstract method, so a lambda can be passed wherever download progress is reported.
 */
package app.jsbridge;

/**
 * Progress sink of a file download: percent done, bytes loaded, total bytes and a speed text.
 */
public interface ProgressListener {
    void onProgress(int percent, long done, long total, String speed);
}
