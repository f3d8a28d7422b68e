// Stand-in for androidx.emoji2 FontRequestEmojiCompatConfig: an emoji config over its metadata loader.
package androidx.emoji2.text;

public class FontRequestEmojiConfig {
    public final FontMetadataLoader loader;

    public FontRequestEmojiConfig(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
