/*
 * Inflates the home screen layout and keeps its root and two child views for the activity.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dramevel.R;

/**
 * View binding of layout activity_build_app_home: the web-view parent ({@code secondary}, where AgentWeb
 * puts its WebView) and the splash/loading layer drawn over it ({@code splashLayout}).
 */
public final class ActivityBuildAppHomeBinding {
    public final FrameLayout rootView;
    public final LinearLayout secondary;
    public final LinearLayout splashLayout;

    public ActivityBuildAppHomeBinding(FrameLayout rootView, LinearLayout secondary, LinearLayout splashLayout) {
        this.rootView = rootView;
        this.secondary = secondary;
        this.splashLayout = splashLayout;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must set rootView as its
     * content view. The root is cast to FrameLayout and both children are looked up by id; a
     * layout missing either id leaves that field null rather than failing.
     */
    public static ActivityBuildAppHomeBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_build_app_home, null, false);
        return new ActivityBuildAppHomeBinding((FrameLayout) view, (LinearLayout) view.findViewById(R.id.secondary), (LinearLayout) view.findViewById(R.id.splashLayout));
    }
}
