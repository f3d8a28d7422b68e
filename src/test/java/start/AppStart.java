/*
 * Launches whichever activity the manifest lists as the launcher, waits for any WebView its setup
 * adds, then prints the view tree and the last URL loaded. It asserts nothing, so it passes unless
 * the start itself throws. Its output is the report.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start under Robolectric (README: the start command): runs the manifest's launcher activity as
 * Android would, lets its worker-thread setup finish, then prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app. get(0) throws if no launcher activity is
        // declared.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(context, launcher.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // setup() takes the activity through create, start and resume, as a real launch would.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // This polls up to 100 times at 50 ms (about 5 s), idling the main looper each time so
        // work posted back from other threads runs. It stops once a WebView exists.
        for (int i = 0; i < 100 && find(root) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // One more idle runs whatever the step that added the WebView posted.
        ShadowLooper.idleMainLooper();
        System.out.println("Started " + launcher.activityInfo.name + "; the screen shows:");
        print(activity.findViewById(android.R.id.content), "  ");
        WebView webView = find(root);
        System.out.println(webView == null ? "No page loaded."
                : "Page loaded: \"" + shadowOf(webView).getLastLoadedUrl() + "\"");
    }

    /**
     * A depth-first search in child order that returns the first WebView found, or null.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        // Only positive ids are looked up. NO_ID is -1 and has no entry name to print.
        String id = view.getId() > 0 ? " id/" + view.getResources().getResourceEntryName(view.getId()) : "";
        // Visible views print no marker; only gone or invisible ones are labelled.
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + id + shown + text + " alpha=" + view.getAlpha());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
