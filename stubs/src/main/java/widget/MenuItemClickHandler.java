// Stand-in for an androidx.appcompat callback merged into MultiRoleHelper by R8; only the one-int callback s is left of it.
package widget;

public interface MenuItemClickHandler {
    void s(int code);
}
