/*
 * Static and process-wide: it starts at 0 and holds one value for every reader.
 */
package app.webview;

/** Home-screen state that TaskRunnable step 0 reads and drops. */
public final class HomeState {
    public static int status;
}
