// Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb): hands the screen's pause, resume and destroy to the WebView.
package com.just.agentweb;

import android.webkit.WebView;

public final class WebLifeCycle {
    private final WebView webView;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    public void onPause() {
        // The library also pauses the WebView's timers here and resumes them in onResume; this
        // stub leaves them running.
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        webView.destroy();
    }
}
