// Stand-in for ImmersionBar's ImmersionDelegate (R8-merged into androidx.activity): the fragment's lifecycle re-applies the bar; c releases it.
package androidx.activity;

import com.gyf.immersionbar.ImmersionBar;

public class ImmersionDelegate {
    public ImmersionBar bar;

    /** The activity was created. */
    public void a() {
        apply();
    }

    /** The configuration changed. */
    public void b() {
        apply();
    }

    /** The view was destroyed: the bar is let go. */
    public void c() {
        bar = null;
    }

    /** The fragment resumed. */
    public void d() {
        apply();
    }

    private void apply() {
        if (bar != null) {
            bar.init();
        }
    }
}
