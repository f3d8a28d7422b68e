// Stand-in for androidx.emoji2 DefaultEmojiCompatConfig's API 28 helper: reads the signers as EmojiConfigHelper does.
package androidx.emoji2.text;

import common.EmojiConfigHelper;

public class EmojiConfigHelperApi28 extends EmojiConfigHelper {
    public EmojiConfigHelperApi28(int kind) {
        super(kind);
    }
}
