package app.playback;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import app.base.BaseConstants;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import codec.ResourceStrings;

/**
 * Applies the helper's system bar style (kind 0) or its requested orientation (any other kind).
 */
public final class ImmersionRunnable implements Runnable {
    public final int kind;
    public final ImmersionHelper helper;

    public ImmersionRunnable(ImmersionHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void run() {
        boolean fallback = false;
        ImmersionHelper helper = this.helper;
        switch (kind) {
            case 0:
                {
                    Activity activity = helper.activity;
                    try {
                        helper.landscape = helper.landscape;
                        activity.runOnUiThread(new ImmersionRunnable(helper, 1));
                        String statusColor = helper.barColor;
                        boolean fits;
                        if (!helper.transparent) {
                            if (helper.fitSystem) {
                                fits = true;
                            } else {
                                statusColor = ResourceStrings.decode("");
                                fits = false;
                            }
                        } else {
                            fits = false;
                        }
                        ImmersionBar bar = ImmersionBar.with(activity);
                        BarParams params = bar.mBarParams;
                        params.fits = fits;
                        int showBars = 4;
                        if (fits) {
                            if (bar.mFitsStatusBarType == 0) {
                                bar.mFitsStatusBarType = 4;
                            }
                        } else {
                            bar.mFitsStatusBarType = 0;
                        }
                        int keyboardMode = params.keyboardMode;
                        params.keyboardEnable = true;
                        params.keyboardMode = keyboardMode;
                        bar.mKeyboardTempEnable = true;
                        int statusBarColor = Color.parseColor(statusColor);
                        bar.mBarParams.statusBarColor = statusBarColor;
                        int navigationBarColor = Color.parseColor(helper.navColor);
                        BarParams colorParams = bar.mBarParams;
                        colorParams.navigationBarColor = navigationBarColor;
                        if ((colorParams.statusBarDarkFont = helper.lightMode) && !OSUtils.isMIUI6Later()) {
                            OSUtils.isFlymeOS4Later();
                        }
                        // 3 hides both bars, 4 shows them
                        int barHide = helper.transparent ? 3 : showBars;
                        bar.mBarParams.barHide = barHide;
                        if (OSUtils.isEMUI3_x()) {
                            BarParams hideParams = bar.mBarParams;
                            int hide = hideParams.barHide;
                            hideParams.hideNavigationBar = hide == 2 || hide == 3 ? true : fallback;
                        }
                        bar.init();
                    } catch (Exception e) {
                        e.printStackTrace();
                        int logLevel = BaseConstants.logLevel;
                        ResourceStrings.decode("");
                        e.toString();
                    }
                    return;
                }
            default:
                {
                    boolean landscape = helper.landscape;
                    Activity activity = helper.activity;
                    if (landscape) {
                        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    } else if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    return;
                }
        }
    }
}
