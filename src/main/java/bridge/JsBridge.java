package bridge;

import android.webkit.WebView;

import com.dramevel.BuildAppDefaultWebKitActivity;

/** The web-kit screen's bridge object: app.task.JsBridge under the name that screen imports. */
public final class JsBridge extends app.task.JsBridge {

    public JsBridge(BuildAppDefaultWebKitActivity activity, WebView webView) {
        super(activity, webView);
    }
}
