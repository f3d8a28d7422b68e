// Stand-in for androidx.appcompat CascadingMenuPopup's delayed hover action: closes the popup level after the hovered one.
package menu;

import widget.HoverListener;

public class HoverRunnable implements Runnable {
    public final HoverListener owner;
    public final PopupEntry next;
    public final MenuEntry item;
    public final MenuModel menu;

    public HoverRunnable(HoverListener owner, PopupEntry next, MenuEntry item, MenuModel menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // Unlike AppCompat, the hovered item's submenu is never performed or opened after the next
        // level closes.
        if (next != null) {
            next.menu.close(false);
        }
    }
}
