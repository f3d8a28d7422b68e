// Stand-in for androidx.appcompat CascadingMenuPopup.CascadingMenuInfo: one open popup level and its menu.
package menu;

public class PopupEntry {
    public MenuModel menu;
}
