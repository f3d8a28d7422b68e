/*
 * Writes each message at info level to the Android log, with the tag taken from
 * StringDecoder.decode.
 */
package app.overlay;

import android.util.Log;

import codec.StringDecoder;

/** The home screen's logger (BuildAppHomeActivity.logger()): overlay messages go to the system log, from any thread. */
public final class OverlayLogger {
    public final void log(String message) {
        Log.i(StringDecoder.decode(""), message);
    }
}
