// Stand-in for androidx.transition's API 29 view helpers: hand on to View.get/setTransitionAlpha.
package transition;

import android.view.View;

public class TransitionAlpha {
    public static float get(View view) {
        return view.getTransitionAlpha();
    }

    public static void set(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
