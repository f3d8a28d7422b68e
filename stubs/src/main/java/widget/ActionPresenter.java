// Stand-in for androidx.appcompat BaseMenuPresenter: the presenter's menu and its callback.
package widget;

import menu.MenuModel;
import menu.PresenterCallback;

public class ActionPresenter {
    public PresenterCallback callback;
    public MenuModel menu;
}
