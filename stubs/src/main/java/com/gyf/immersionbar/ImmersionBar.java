// Stand-in for ImmersionBar (com.gyf.immersionbar): with(activity), then init() applies the bar colours, the dark
// status-bar icons, fitting to the system windows, keyboard adjusting and bar hiding held in mBarParams to the window.
package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersionBar {
    private final Activity activity;
    public BarParams mBarParams = new BarParams();
    // 0: the content is not fitted to the system windows; any other type: it is
    public int mFitsStatusBarType;
    public boolean mKeyboardTempEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        // Each call makes a fresh instance with default params, whereas the library hands back the
        // one instance it keeps for that activity, so settings made through an earlier with() are
        // not seen here.
        return new ImmersionBar(activity);
    }

    public void init() {
        BarParams params = mBarParams;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(params.statusBarColor);
        window.setNavigationBarColor(params.navigationBarColor);
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (params.statusBarDarkFont) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // barHide: 1 hides the status bar, 2 the navigation bar, 3 both, 4 shows both
        boolean hideStatus = params.barHide == 1 || params.barHide == 3;
        boolean hideNavigation = params.barHide == 2 || params.barHide == 3 || params.hideNavigationBar;
        if (hideStatus) {
            ui |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (hideNavigation) {
            ui |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (hideStatus || hideNavigation) {
            ui |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(ui);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(params.fits && mFitsStatusBarType != 0);
            content.requestApplyInsets();
        }
        if (params.keyboardEnable && mKeyboardTempEnable) {
            window.setSoftInputMode(params.keyboardMode);
        }
    }
}
