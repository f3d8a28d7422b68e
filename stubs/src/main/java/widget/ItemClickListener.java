// Stand-in for androidx.appcompat ActionMenuView.OnMenuItemClickListener (only its type is used).
package widget;

public interface ItemClickListener {
}
