/*
 * Adds nothing: construction forwards to ExternalLauncher, so every launch method behaves the
 * same.
 */
package androidx.emoji2.text;

import android.content.Context;

/** Another name for the context holder {@link ExternalLauncher} (b(url) opens a URL outside the app). */
public final class ExternalLinkOpener extends ExternalLauncher {
    public ExternalLinkOpener(Context context, int kind) {
        super(context, kind);
    }
}
