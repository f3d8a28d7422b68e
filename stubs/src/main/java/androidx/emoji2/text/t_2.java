// Stand-in for androidx.emoji2 FontRequestEmojiCompatConfig's metadata loader: the context and the font request to load from.
package androidx.emoji2.text;

import android.content.Context;

import fonts.FontQuery;

public class t_2 {
    public final Context context;
    public final FontQuery request;

    public t_2(Context context, FontQuery request) {
        this.context = context;
        this.request = request;
    }
}
