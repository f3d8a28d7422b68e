/*
 * Holder of the web-page screen layout's views, filled once by its constructor. The screen reaches
 * its header, buttons, title line and loading view through these final fields. There is no inflate
 * method here, so whoever builds it must look up each view itself.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/** View binding of layout activity_build_app_default_web_kit (the web-page screen builds it in onCreate). */
public final class ActivityBuildAppDefaultWebKitBinding {
    public final ConstraintLayout rootView;
    public final ImageView end;
    public final RelativeLayout head;
    public final LinearLayout linearLayout;
    public final LinearLayout loading;
    public final ImageView open;
    public final TextView urlTitle;
    public final MaterialCardView vertical;

    /**
     * Stores each view as given, with no null checks. The tests show that end closes the screen,
     * and that open and vertical stay hidden unless the extra's options object asks for them.
     */
    public ActivityBuildAppDefaultWebKitBinding(ConstraintLayout rootView, ImageView end, RelativeLayout head, LinearLayout linearLayout, LinearLayout loading, ImageView open, TextView urlTitle, MaterialCardView vertical) {
        this.rootView = rootView;
        this.end = end;
        this.head = head;
        this.linearLayout = linearLayout;
        this.loading = loading;
        this.open = open;
        this.urlTitle = urlTitle;
        this.vertical = vertical;
    }
}
