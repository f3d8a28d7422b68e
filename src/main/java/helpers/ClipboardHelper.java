/*
 * Keeps an activity's context together with lazily created service lookups, and copies text to the
 * clipboard as a plain-text clip.
 */
package helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.playback.ServiceProvider;
import kotlin.LazyKt;
import strings.ResourceStrings;

/**
 * Per-activity device helper: the activity (for window flags), a lazily fetched AudioManager and
 * Vibrator, the flag a running vibration pattern checks, and clipboard copying. Same role as
 * app.core.CallHandle built with an AppContext (same fields, same initial flag).
 */
public final class ClipboardHelper {
    public final Object context;
    public final Object activity;
    public final Object lazyAudioManager;
    public final Object lazyVibrator;
    public boolean vibrating;

    public ClipboardHelper(Context context) {
        this.context = context;
        // context and activity hold the same object, so window-flag code and service lookups share
        // one reference.
        this.activity = context;
        // LazyKt.lazy defers each ServiceProvider lookup until its value is first read, so
        // creating the helper fetches no system service.
        this.lazyAudioManager = LazyKt.lazy(new ServiceProvider(this, 0));
        this.lazyVibrator = LazyKt.lazy(new ServiceProvider(this, 1));
        // The flag starts true; a running vibration pattern keeps checking it.
        this.vibrating = true;
    }

    public final void copyText(String text) {
        // Each call replaces the clipboard's current primary clip; both the service name and the
        // clip label come from the string hider.
        ClipboardManager clipboard = (ClipboardManager) ((Context) context).getSystemService(ResourceStrings.text(""));
        clipboard.setPrimaryClip(ClipData.newPlainText(ResourceStrings.text(""), text));
    }

    /** The name the download dialog calls. */
    public final void copy(String text) {
        copyText(text);
    }
}
