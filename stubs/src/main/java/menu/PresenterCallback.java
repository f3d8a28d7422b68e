// Stand-in for androidx.appcompat MenuPresenter.Callback (R8 names: a = onCloseMenu, l = onOpenSubMenu).
package menu;

public interface PresenterCallback {
    void a(MenuModel menu, boolean allMenusAreClosing);

    boolean l(MenuModel subMenu);
}
