// Stand-in for AgentWeb's IAgentWebSettings (com.just.agentweb): gives the settings of AgentWeb's WebView.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public final class IAgentWebSettings {
    private final WebView webView;

    IAgentWebSettings(WebView webView) {
        this.webView = webView;
    }

    public WebSettings getWebSettings() {
        return webView.getSettings();
    }
}
