// Stand-in for androidx.emoji2 FontRequestEmojiCompatConfig: an emoji config over its metadata loader.
package androidx.emoji2.text;

public class u_2 {
    public final t_2 loader;

    public u_2(t_2 loader) {
        this.loader = loader;
    }
}
