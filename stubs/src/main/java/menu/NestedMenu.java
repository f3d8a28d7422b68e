// Stand-in for androidx.appcompat SubMenuBuilder: a submenu opened from an item of its parent menu.
package menu;

public class NestedMenu extends MenuModel {
    public MenuModel parent;
    public Object item;

    @Override
    public MenuModel root() {
        return parent.root();
    }
}
