// Stand-in for Material's SwipeDismissBehavior.SettleRunnable: moves the released view on animation frames, then reports the dismiss.
package androidx.fragment.app;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import dismiss.DismissListener;

public class SettleRunnable implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (behavior.a.continueSettling(view)) {
            view.postOnAnimation(this);
        } else if (dismiss) {
            DismissListener listener = behavior.b;
            if (listener != null) {
                listener.onDismiss(view);
            }
        }
    }
}
