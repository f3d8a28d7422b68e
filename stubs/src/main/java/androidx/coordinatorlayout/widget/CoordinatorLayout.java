// Stand-in for AndroidX's CoordinatorLayout (androidx.coordinatorlayout.widget): a FrameLayout that can lay out one
// child inside its padding (p = onLayoutChild), as a behaviour asks.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always lays out top-left, ignoring layoutDirection; CoordinatorLayout honours gravity and
     * direction.
     */
    public void p(View child, int layoutDirection) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int left = getPaddingLeft() + lp.leftMargin;
        int top = getPaddingTop() + lp.topMargin;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }
}
