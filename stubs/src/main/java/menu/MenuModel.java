// Stand-in for androidx.appcompat MenuBuilder (R8 names): a menu that can be closed and knows its root menu.
package menu;

public class MenuModel {
    /** The top menu of this menu's chain; a top menu is its own root. */
    public MenuModel root() {
        return this;
    }

    /** Closes the menu; this stand-in shows no popup, so there is nothing open to take down. */
    public void close(boolean closeAllMenus) {
    }
}
