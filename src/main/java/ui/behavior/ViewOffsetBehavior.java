/*
 * CoordinatorLayout behavior that places its child through layoutChild. It then records the
 * child's top and left in a ViewOffsetHelper and shifts the child by the difference between its
 * current and recorded position.
 */
package ui.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.state.BaseBehavior;

import com.google.android.material.datepicker.ViewOffsetHelper;

import compat.ViewRegistry;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends BaseBehavior {
    /**
     * Created on the first layout pass and reused on later ones.
     */
    public ViewOffsetHelper offsetHelper;
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }
        // Record the child's laid-out position
        ViewOffsetHelper helper = offsetHelper;
        View helperView = helper.a;
        helper.b = helperView.getTop();
        helper.c = helperView.getLeft();
        // Move the child back onto the recorded position
        ViewOffsetHelper current = offsetHelper;
        View target = current.a;
        // Because b was just set from the same top, the shift comes to zero: a top of 40 against a
        // recorded 40 gives 0 - (40 - 40) = 0. The left shift works the same way against c.
        int topShift = 0 - (target.getTop() - current.b);
        WeakHashMap views = ViewRegistry.views;
        target.offsetTopAndBottom(topShift);
        target.offsetLeftAndRight(0 - (target.getLeft() - current.c));
        return true;
    }
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Overridable hook; the default passes child and direction straight to parent.p.
        parent.p(child, layoutDirection);
    }
}
