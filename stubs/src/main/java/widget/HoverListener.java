// Stand-in for androidx.appcompat MenuItemHoverListener (R8 names: j = hover enter, p = hover exit).
package widget;

import menu.MenuEntry;
import menu.MenuModel;

public interface HoverListener {
    void j(MenuModel menu, MenuEntry item);

    void p(MenuModel menu, MenuEntry item);
}
