// Stand-in for androidx.emoji2 FontRequestEmojiCompatConfig's metadata loader: the context and the font request to load from.
package androidx.emoji2.text;

import android.content.Context;

import fonts.FontQuery;

public class FontMetadataLoader {
    public final Context context;
    public final FontQuery request;

    public FontMetadataLoader(Context context, FontQuery request) {
        this.context = context;
        this.request = request;
    }
}
