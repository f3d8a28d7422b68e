// Stand-in for androidx.appcompat MenuItemImpl: a menu item handed to hover callbacks.
package menu;

public class MenuEntry {
}
