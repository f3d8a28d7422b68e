// Stand-in for ImmersionBar's BarParams (com.gyf.immersionbar): the bar settings ImmersionBar.init() applies.
package com.gyf.immersionbar;

import android.view.WindowManager;

public final class BarParams {
    public int statusBarColor;
    public int navigationBarColor;
    public boolean hideNavigationBar;
    public boolean statusBarDarkFont;
    public boolean fits;
    public boolean keyboardEnable;
    // the window resizes for the soft keyboard unless told otherwise
    public int keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    // 1 hide the status bar, 2 hide the navigation bar, 3 hide both, 4 show both
    public int barHide = 4;
}
