package androidx.emoji2.text;

import android.content.Context;

/** 001's name for the context holder {@link n} (b(url) opens a URL outside the app). */
public final class o_2 extends n {
    public o_2(Context context, int kind) {
        super(context, kind);
    }
}
