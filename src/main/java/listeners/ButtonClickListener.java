/*
 * View click listener that builds one ClickHandler for the given activity and kind, then forwards
 * every click to it.
 */
package listeners;

import android.view.View;

import app.web.ClickHandler;

import com.dramevel.BuildAppDefaultWebKitActivity;

/** Another name for the web-page screen's header buttons; the body is {@link ClickHandler} (0 close, 1 open outside). */
public final class ButtonClickListener implements View.OnClickListener {
    public final ClickHandler handler;

    public ButtonClickListener(BuildAppDefaultWebKitActivity activity, int kind) {
        this.handler = new ClickHandler(activity, kind);
    }

    @Override
    public final void onClick(View view) {
        handler.onClick(view);
    }
}
