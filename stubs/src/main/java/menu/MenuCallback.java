// Stand-in for androidx.appcompat MenuBuilder.Callback (R8 names: o = onMenuItemSelected, g = onMenuModeChange).
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean o(MenuModel menu, MenuItem item);

    void g(MenuModel menu);
}
