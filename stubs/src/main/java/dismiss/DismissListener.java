// Stand-in for Material's SwipeDismissBehavior.OnDismissListener as the transient bar sets it (MultiRoleHelper takes it too):
// target = the bar whose timeout pauses while dragged; a dismissed view is hidden.
package dismiss;

import android.view.View;

public class DismissListener {
    public DismissTarget target;

    public void onDismiss(View view) {
        // Only hides the view; the bar's own listener also reports a swipe dismissal to its
        // callbacks.
        view.setVisibility(View.GONE);
    }
}
