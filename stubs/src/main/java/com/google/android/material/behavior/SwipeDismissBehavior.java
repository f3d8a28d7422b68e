// Stand-in for Material's SwipeDismissBehavior (R8 fields): a = drag helper, b = dismiss listener, d = asking the parent not to intercept,
// e = swipe direction (0 start-to-end, 1 end-to-start, 2 either), f/g = width fractions where the alpha fade starts/ends.
package com.google.android.material.behavior;

import android.view.View;

import dismiss.DismissListener;

public class SwipeDismissBehavior<V extends View> {
    public final DragHelper a = new DragHelper();
    public DismissListener b;
    public boolean d;
    public int e = 2;
    public float f = 0.0f;
    // the fade ends where a drag dismisses the view: half its width
    public float g = 0.5f;

    /** Whether the view may be swiped away. */
    public boolean v(View view) {
        return true;
    }

    // Stand-in for androidx.customview ViewDragHelper's settling (R8 name n = settleCapturedViewAt).
    public static class DragHelper {
        public int finalLeft;
        public int finalTop;
        public boolean settling;

        /** Starts settling the captured view at left/top; answers true: the view moves on the next animation frame. */
        public boolean n(int left, int top) {
            // Unlike ViewDragHelper.settleCapturedViewAt, this answers true even when the view
            // already sits at left/top, and it does not check that it is called while a release is
            // being handled.
            finalLeft = left;
            finalTop = top;
            settling = true;
            return true;
        }

        /** Moves the view to where it settles (in one step); answers whether more frames are needed. */
        public boolean continueSettling(View view) {
            if (settling) {
                view.offsetLeftAndRight(finalLeft - view.getLeft());
                view.offsetTopAndBottom(finalTop - view.getTop());
                settling = false;
            }
            return false;
        }
    }
}
