/*
 * Holds bar-color, bar-visibility and orientation settings for one activity and acts on them.
 * applyImmersiveBar posts a kind-0 StatusBarTask to the UI thread, and that task reads the public
 * fields set here when it runs. restartApp starts a new task from the host and then ends the
 * process.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import app.base.AppContext;
import app.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityHelper {
    public final Activity activity;
    public boolean landscape;
    public final String navBarColor;
    public boolean navBarDarkIcons;
    public boolean statusHidden;
    public String statusBarColor;
    public boolean useNavColor;
    public final AppContext host;

    public ActivityHelper(AppContext host) {
        Intrinsics.checkNotNullParameter(host, StringDecoder.decode(""));
        this.host = host;
        StringDecoder.decode("");
        this.activity = host;
        // With these defaults, StatusBarTask keeps statusBarColor, turns status-bar fitting on and
        // asks for dark status-bar icons.
        this.useNavColor = true;
        this.navBarDarkIcons = true;
        this.statusBarColor = StringDecoder.decode("");
        this.navBarColor = StringDecoder.decode("");
    }

    public final void applyImmersiveBar() {
        StatusBarTask task = new StatusBarTask(this, 0);
        activity.runOnUiThread(task);
    }

    public final void restartApp() {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addCategory(StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.startActivity(intent);
        // exit ends the process, so the throw after it runs only if exit returns.
        System.exit(0);
        throw new RuntimeException(StringDecoder.decode(""));
    }
}
