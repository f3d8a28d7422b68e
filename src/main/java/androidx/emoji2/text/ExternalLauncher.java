/*
 * Stores a Context and launches activities with Intent(action, Uri): b passes its string through
 * unchanged as the URI, while m, k and the static n first put a resource prefix in front of the
 * value. All four go through the private start helper, so each launch needs a context that can
 * start activities.
 */
package androidx.emoji2.text;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import strings.ResourceStrings;

/**
 * Context holder that hands strings from the page or a dialog to other apps: b opens a URL outside
 * this app; m, k and the static n start an activity for a string under their own hidden action and
 * prefix (the names are hidden). ExternalLinkOpener is another name for it; the callers' kind (2 here, 1 there)
 * picks nothing else in this role.
 */
public class ExternalLauncher {
    public final Context a;

    public ExternalLauncher(Context context, int kind) {
        this.a = context;
    }

    /**
     * Uri.parse does not validate its input. A malformed string becomes an opaque Uri, and
     * startActivity throws ActivityNotFoundException when no app handles the intent.
     */
    private static void start(Context context, String action, String data) {
        context.startActivity(new Intent(action, Uri.parse(data)));
    }

    public final void b(String url) {
        start(a, ResourceStrings.text(""), url);
    }

    public final void m(String value) {
        start(a, ResourceStrings.text(""), ResourceStrings.text("").concat(value));
    }

    public final void k(String value) {
        start(a, ResourceStrings.text(""), ResourceStrings.text("").concat(value));
    }

    /**
     * Static form of the same launch, for callers that hold a Context but no instance.
     */
    public static void n(Context context, String value) {
        start(context, ResourceStrings.text(""), ResourceStrings.text("").concat(value));
    }
}
