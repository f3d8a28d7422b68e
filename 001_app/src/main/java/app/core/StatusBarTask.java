package app.core;

import android.app.Activity;
import android.graphics.Color;

import app.constants.AppConstants;
import app.strings.StringDecoder;
import app.support.Checks;

import com.gyf.immersionbar.OSUtils;
import com.gyf.immersionbar.b_2;
import com.gyf.immersionbar.h_2;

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
                Checks.requireNonNull(activityHelper, StringDecoder.decode(""));
                final Activity activity = activityHelper.activity;
                try {
                    activityHelper.landscape = activityHelper.landscape;
                    activity.runOnUiThread(new StatusBarTask(activityHelper, 1));
                    String color = activityHelper.statusBarColor;
                    boolean darkFont;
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
                    h_2 immersionBar = h_2.j(activity);
                    immersionBar.k.g = darkFont;
                    if (darkFont) {
                        if (immersionBar.p == 0) {
                            immersionBar.p = 4;
                        }
                    } else {
                        immersionBar.p = 0;
                    }
                    int barValue = immersionBar.k.j;
                    immersionBar.k.i = true;
                    immersionBar.k.j = barValue;
                    immersionBar.r_3 = true;
                    immersionBar.k.a = Color.parseColor(color);
                    immersionBar.k.b = Color.parseColor(activityHelper.navBarColor);
                    immersionBar.k.e = activityHelper.navBarDarkIcons;
                    if (immersionBar.k.e && !OSUtils.isMIUI6Later()) {
                        OSUtils.isFlymeOS4Later();
                    }
                    int barMode = activityHelper.statusHidden ? 3 : 4;
                    immersionBar.k.o = barMode;
                    if (OSUtils.isEMUI3_x()) {
                        b_2 params = immersionBar.k;
                        int mode = params.o;
                        if (mode == 2 || mode == 3) {
                            emuiFlag = true;
                        }
                        params.d = emuiFlag;
                    }
                    immersionBar.d();
                } catch (Exception e) {
                    e.printStackTrace();
                    int code = AppConstants.code;
                    StringDecoder.decode("");
                    e.toString();
                }
                return;
            }
            default:
                Checks.requireNonNull(activityHelper, StringDecoder.decode(""));
                if (activityHelper.landscape) {
                    if (activityHelper.activity.getRequestedOrientation() != 0) {
                        activityHelper.activity.setRequestedOrientation(0);
                        return;
                    }
                    return;
                } else if (activityHelper.activity.getRequestedOrientation() != 1) {
                    activityHelper.activity.setRequestedOrientation(1);
                    return;
                } else {
                    return;
                }
        }
    }
}
