package app.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import codec.ResourceStrings;

/**
 * Helper for managing immersive mode and orientation.
 *
 * <p>Uses ImmersionBar to style the status and navigation bars and sets the orientation
 * the content requires.
 *
 * @property context The context used to resolve the current activity.
 * @property activity The activity instance associated with the current session.
 * @property transparent If true, hides the status and navigation bars.
 * @property fitSystem Flag to determine if the view should fit around system windows.
 * @property barColor The color string for the status bar.
 * @property lightMode Whether to use dark status bar text.
 * @property navColor The color string for the navigation bar.
 * @property landscape If true, forces landscape orientation.
 */
public final class ImmersionHelper {
    public String barColor;
    public final String navColor;
    public final Activity activity;
    public final Context context;
    public boolean fitSystem;
    public boolean landscape;
    public boolean lightMode;
    public boolean transparent;

    public ImmersionHelper(Context context) {
        this.context = context;
        ResourceStrings.decode("");
        this.activity = (Activity) context;
        this.fitSystem = true;
        this.lightMode = true;
        this.barColor = ResourceStrings.decode("");
        this.navColor = ResourceStrings.decode("");
    }

    public final void restartApp() {
        Intent intent = new Intent(ResourceStrings.decode(""));
        intent.addCategory(ResourceStrings.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
        System.exit(0);
        throw new RuntimeException(ResourceStrings.decode(""));
    }

    public final void applyBarStyle() {
        ImmersionRunnable command = new ImmersionRunnable(this, 0);
        this.activity.runOnUiThread(command);
    }
}
