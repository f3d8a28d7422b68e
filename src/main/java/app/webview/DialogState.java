package app.webview;

/** Dialog state that DismissClickListener and TaskRunnable read and drop (001: app.webclient.DialogState). */
public final class DialogState {
    public static int status;
}
