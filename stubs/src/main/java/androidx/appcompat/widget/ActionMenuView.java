// Stand-in for androidx.appcompat.widget.ActionMenuView (R8 fields: u = menu builder callback, z = item click listener).
package androidx.appcompat.widget;

import widget.ItemClickListener;
import widget.ToolbarCallbacks;

public class ActionMenuView {
    public ToolbarCallbacks u;
    public ItemClickListener z;
}
