// Stand-in for androidx.emoji2 DefaultEmojiCompatConfig's helper (kind = R8's merged-class selector): reads a package's signing certificates.
package common;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class EmojiConfigHelper {
    public final int kind;

    public EmojiConfigHelper(int kind) {
        this.kind = kind;
    }

    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
