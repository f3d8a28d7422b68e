// Stand-in for androidx.coordinatorlayout CoordinatorLayout.Behavior: by default it leaves the child's layout to the parent.
package app.state;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class BaseBehavior {
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }
}
