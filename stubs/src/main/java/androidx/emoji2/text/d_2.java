// Stand-in for androidx.emoji2 DefaultEmojiCompatConfig's API 28 helper: reads the signers as EmojiConfigHelper does.
package androidx.emoji2.text;

import common.EmojiConfigHelper;

public class d_2 extends EmojiConfigHelper {
    public d_2(int kind) {
        super(kind);
    }
}
