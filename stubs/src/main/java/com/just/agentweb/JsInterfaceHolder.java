// Stand-in for AgentWeb's JsInterfaceHolder (com.just.agentweb): adds a Java object to the page as a JavaScript interface.
package com.just.agentweb;

import android.webkit.WebView;

public final class JsInterfaceHolder {
    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    public JsInterfaceHolder addJavaObject(String name, Object object) {
        // The library first checks that the object has methods marked @JavascriptInterface and
        // throws when it has none; no such check is made here.
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
