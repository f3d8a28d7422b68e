/*
 * Static and process-wide: it starts at 0 and holds one value for every reader.
 */
package app.webclient;

/** Dialog state that DismissClickListener reads and drops in its non-dismissing branch (the same as app.webview.DialogState). */
public final class DialogState {
    public static int state;
}
