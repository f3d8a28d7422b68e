/*
 * Gives any fail implementation an onError entry point too, passing the message through unchanged.
 */
package app.jsbridge;

/**
 * The download failure sink under the name app.playback.BackgroundTask calls it by; hands on to {@link ResultCallback#fail}.
 */
public interface ErrorListener extends ResultCallback {
    default void onError(String message) {
        fail(message);
    }
}
