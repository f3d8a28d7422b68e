// Stand-in for androidx.appcompat TooltipCompatHandler (before API 26): a long press on the anchor shows its text as a toast.
package tooltip;

import android.view.View;
import android.widget.Toast;

public class TooltipHandler implements View.OnLongClickListener {
    public static TooltipHandler pending;
    public static TooltipHandler active;
    public final View anchor;
    public final CharSequence text;
    public Toast toast;

    public TooltipHandler(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
        anchor.setOnLongClickListener(this);
        anchor.setLongClickable(true);
    }

    public static void setPending(TooltipHandler handler) {
        pending = handler;
    }

    @Override
    public boolean onLongClick(View view) {
        if (active != null) {
            active.hide();
        }
        // Unlike TooltipCompatHandler, which shows a TooltipPopup beside the anchor and also
        // reacts to hover, this stub shows a short toast.
        toast = Toast.makeText(anchor.getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
        active = this;
        return true;
    }

    public void hide() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        if (active == this) {
            active = null;
        }
    }
}
