/*
 * Runnable that applies an ActivityHelper's settings to its activity on the UI thread. Kind 0
 * configures the status and navigation bars through ImmersionBar and first runs a kind-1 task.
 * Kind 1 requests landscape or portrait orientation according to the helper's landscape flag. Both
 * kinds read the helper's public fields when they run, so those fields must be set before the task
 * runs.
 */
package app.core;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import app.constants.AppConstants;
import app.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import com.gyf.immersionbar.OSUtils;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarTask implements Runnable {
    public final int kind;
    public final ActivityHelper state;

    public StatusBarTask(ActivityHelper activityHelper, int i) {
        this.kind = i;
        this.state = activityHelper;
    }

    @Override
    public final void run() {
        boolean emuiFlag = false;
        ActivityHelper activityHelper = this.state;
        int i = this.kind;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(activityHelper, StringDecoder.decode(""));
                final Activity activity = activityHelper.activity;
                try {
                    activityHelper.landscape = activityHelper.landscape;
                    // This code already runs on the UI thread, so runOnUiThread executes the
                    // orientation task at once, before the bar setup below.
                    activity.runOnUiThread(new StatusBarTask(activityHelper, 1));
                    String color = activityHelper.statusBarColor;
                    boolean darkFont;
                    // There are three cases. If the bar is shown and useNavColor is set,
                    // statusBarColor is kept and fitting is on. If the bar is shown without
                    // useNavColor, the color is replaced and fitting is off. If the bar is hidden,
                    // fitting is off and the color is kept.
                    if (!activityHelper.statusHidden) {
                        if (activityHelper.useNavColor) {
                            darkFont = true;
                        } else {
                            color = StringDecoder.decode("");
                            darkFont = false;
                        }
                    } else {
                        darkFont = false;
                    }
                    ImmersionBar immersionBar = ImmersionBar.with(activity);
                    immersionBar.mBarParams.fits = darkFont;
                    // Turning fitting on picks type 4 only when no type was chosen yet; turning
                    // fitting off resets the type to 0.
                    if (darkFont) {
                        if (immersionBar.mFitsStatusBarType == 0) {
                            immersionBar.mFitsStatusBarType = 4;
                        }
                    } else {
                        immersionBar.mFitsStatusBarType = 0;
                    }
                    // Keyboard handling is enabled while the existing keyboard mode is kept.
                    int barValue = immersionBar.mBarParams.keyboardMode;
                    immersionBar.mBarParams.keyboardEnable = true;
                    immersionBar.mBarParams.keyboardMode = barValue;
                    immersionBar.mKeyboardTempEnable = true;
                    // Color.parseColor throws IllegalArgumentException on a malformed color
                    // string; the catch below logs it instead of letting the task fail.
                    immersionBar.mBarParams.statusBarColor = Color.parseColor(color);
                    immersionBar.mBarParams.navigationBarColor = Color.parseColor(activityHelper.navBarColor);
                    immersionBar.mBarParams.statusBarDarkFont = activityHelper.navBarDarkIcons;
                    if (immersionBar.mBarParams.statusBarDarkFont && !OSUtils.isMIUI6Later()) {
                        OSUtils.isFlymeOS4Later();
                    }
                    // barHide becomes 3 when statusHidden is set, otherwise 4. On EMUI 3.x only
                    // modes 2 and 3 also hide the navigation bar, so a hidden status bar hides it
                    // there too.
                    int barMode = activityHelper.statusHidden ? 3 : 4;
                    immersionBar.mBarParams.barHide = barMode;
                    if (OSUtils.isEMUI3_x()) {
                        BarParams params = immersionBar.mBarParams;
                        int mode = params.barHide;
                        if (mode == 2 || mode == 3) {
                            emuiFlag = true;
                        }
                        params.hideNavigationBar = emuiFlag;
                    }
                    immersionBar.init();
                } catch (Exception e) {
                    e.printStackTrace();
                    int code = AppConstants.code;
                    StringDecoder.decode("");
                    e.toString();
                }
                return;
            }
            // The orientation is requested only when it differs from the current one, so an
            // unchanged orientation triggers no request.
            default:
                Intrinsics.checkNotNullParameter(activityHelper, StringDecoder.decode(""));
                if (activityHelper.landscape) {
                    if (activityHelper.activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        activityHelper.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        return;
                    }
                    return;
                } else if (activityHelper.activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    activityHelper.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return;
                } else {
                    return;
                }
        }
    }
}
