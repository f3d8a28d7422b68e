/*
 * A drag callback that lets a view be swiped sideways and dismissed under a SwipeDismissBehavior.
 * Capture records the pointer and the view's starting left edge. Each drag step is clamped
 * horizontally to one view width on the allowed side or sides, and the top stays fixed. Alpha
 * fades with distance between two fractions of the width taken from the behavior. On release, the
 * fling velocity, or failing that the drag distance, decides whether the view settles off-screen
 * or back at its start. A dismissal is reported to the behavior's listener either after settling
 * or at once.
 */
package swipedismiss;

import android.view.View;
import android.view.ViewParent;

import androidx.emoji2.text.BridgeCommandHandler;
import androidx.fragment.app.SettleRunnable;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import drag.DragCallback;

import compat.ViewSupport;

import dismiss.DismissListener;
import dismiss.DismissTarget;

public final class SwipeDismissDragCallback extends DragCallback {
    /**
     * -1 means no view is captured, and tryCaptureView then accepts any pointer. Otherwise it
     * accepts only this pointer.
     */
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    public int startLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final void onViewCaptured(View view, int i10) {
        this.activePointerId = i10;
        this.startLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int i10) {
        DismissListener dismissListener = this.behavior.b;
        if (dismissListener != null) {
            DismissTarget dismissTarget = dismissListener.target;
            // Idle (0) passes the target view to p, while dragging (1) and settling (2) pass it to
            // o.
            if (i10 == 0) {
                BridgeCommandHandler.i().p(dismissTarget.view);
            } else if (i10 == 1 || i10 == 2) {
                BridgeCommandHandler.i().o(dismissTarget.view);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i10, int i11) {
        float width = ((float) view.getWidth()) * this.behavior.f;
        float width2 = ((float) view.getWidth()) * this.behavior.g;
        float abs = (float) Math.abs(i10 - this.startLeft);
        // Example: width 200, f 0.1 and g 0.6 give thresholds of 20 and 120. A 70 px drag then
        // gives alpha 1 - 50/100 = 0.5.
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f10) {
        boolean z3;
        int i10;
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // Decide from the fling direction, or else from the distance dragged, whether the view is dismissed.
        if (f != 0.0f) {
            WeakHashMap weakHashMap = ViewSupport.viewMap;
            int i11 = view.getLayoutDirection() == 1 ? 1 : 0;
            int i12 = swipeDismissBehavior.e;
            if (i12 == 2) {
                z3 = true;
            } else if (i12 == 0) {
                if (i11 != 0) {
                    if (f >= 0.0f) {
                        z3 = false;
                    } else {
                        z3 = true;
                    }
                } else if (f > 0.0f) {
                    z3 = true;
                } else {
                    z3 = false;
                }
            } else if (i12 != 1) {
                z3 = false;
            } else if (i11 != 0) {
                if (f > 0.0f) {
                    z3 = true;
                } else {
                    z3 = false;
                }
            } else if (f < 0.0f) {
                z3 = true;
            } else {
                z3 = false;
            }
            // A dismissing fling moves the view one width in the fling's direction. However, a
            // rightward fling on a view already left of its start goes left instead.
            if (z3) {
                if (f < 0.0f) {
                    i10 = this.startLeft - width;
                } else if (view.getLeft() >= this.startLeft) {
                    i10 = this.startLeft + width;
                } else {
                    i10 = this.startLeft - width;
                }
            } else {
                i10 = this.startLeft;
            }
        } else {
            // Without a fling, a drag of at least half the width dismisses. For example, a width
            // of 300 needs 150 px either way.
            if (Math.abs(view.getLeft() - this.startLeft) >= Math.round(((float) view.getWidth()) * 0.5f)) {
                z3 = true;
            } else {
                z3 = false;
            }
            if (z3) {
                if (view.getLeft() < this.startLeft) {
                    i10 = this.startLeft - width;
                } else {
                    i10 = this.startLeft + width;
                }
            } else {
                i10 = this.startLeft;
            }
        }
        // When a's n returns true for the target position, a SettleRunnable carrying the dismiss
        // decision is posted to run on the next animation frame. Otherwise a dismissal is reported
        // at once.
        if (swipeDismissBehavior.a.n(i10, view.getTop())) {
            SettleRunnable gVar = new SettleRunnable(swipeDismissBehavior, view, z3);
            WeakHashMap weakHashMap2 = ViewSupport.viewMap;
            view.postOnAnimation(gVar);
        } else if (z3) {
            DismissListener dismissListener = swipeDismissBehavior.b;
            if (dismissListener != null) {
                dismissListener.onDismiss(view);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i10) {
        int i11 = this.activePointerId;
        // Refuses a second pointer while one is active, and leaves it to the behavior's v check to
        // decide whether the view may be swiped.
        if ((i11 == -1 || i11 == i10) && this.behavior.v(view)) {
            return true;
        }
        return false;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i10) {
        int i11;
        int i12;
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        int i13 = view.getLayoutDirection() == 1 ? 1 : 0;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int i14 = swipeDismissBehavior.e;
        // Sets the allowed range for the left edge. Setting 0 lets the view move one width toward
        // the end and 1 one width toward the start; any other value allows one width either way.
        // Start and end swap in RTL.
        if (i14 == 0) {
            if (i13 != 0) {
                i11 = this.startLeft - view.getWidth();
                i12 = this.startLeft;
            } else {
                i11 = this.startLeft;
                i12 = view.getWidth() + i11;
            }
        } else if (i14 != 1) {
            i11 = this.startLeft - view.getWidth();
            i12 = this.startLeft + view.getWidth();
        } else if (i13 != 0) {
            i11 = this.startLeft;
            i12 = view.getWidth() + i11;
        } else {
            i11 = this.startLeft - view.getWidth();
            i12 = this.startLeft;
        }
        return Math.min(Math.max(i11, i10), i12);
    }

    @Override
    public final int clampViewPositionVertical(View view, int i10) {
        // Returning the current top locks vertical movement.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }
}
