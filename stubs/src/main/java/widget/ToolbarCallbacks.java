// Stand-in for androidx.appcompat Toolbar's menu callbacks: the toolbar whose menu host lists the menu providers.
package widget;

import java.util.concurrent.CopyOnWriteArrayList;

import menu.MenuModel;

public class ToolbarCallbacks implements ItemClickListener {
    public final Toolbar toolbar = new Toolbar();

    /** Menu mode changed: this stand-in's toolbar has no further listener to tell. */
    public void g(MenuModel menu) {
    }

    // Stand-in for androidx.appcompat Toolbar (only its menu host is used).
    public static class Toolbar {
        public final MenuHost menuHost = new MenuHost();
    }

    // Stand-in for androidx.core MenuHostHelper: the registered menu providers.
    public static class MenuHost {
        public final CopyOnWriteArrayList<Object> providers = new CopyOnWriteArrayList<>();
    }
}
