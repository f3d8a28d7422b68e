// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb): android.webkit's chrome client that also moves
// AgentWeb's progress indicator, if one was asked for.
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {
    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? 8 : 0);
        }
    }
}
