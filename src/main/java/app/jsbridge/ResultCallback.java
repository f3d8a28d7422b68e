/*
 * Its single method is what ErrorListener and DownloadFailureCallback forward their default
 * methods to.
 */
package app.jsbridge;

/**
 * Failure sink of a file download; gets the error text.
 */
public interface ResultCallback {
    void fail(String message);
}
