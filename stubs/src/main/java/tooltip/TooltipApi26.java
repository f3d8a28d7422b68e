// Stand-in for androidx.appcompat TooltipCompat's API 26 path: hands on to View.setTooltipText.
package tooltip;

import android.view.View;

public class TooltipApi26 {
    public static void setTooltipText(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
