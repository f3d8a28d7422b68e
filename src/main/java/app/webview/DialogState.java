/*
 * Static and process-wide: it starts at 0 and holds one value for every reader.
 */
package app.webview;

/** Dialog state that DismissClickListener and TaskRunnable read and drop (the same as app.webclient.DialogState). */
public final class DialogState {
    public static int status;
}
