// Stand-in for AgentWeb's WebViewClient (com.just.agentweb): android.webkit's web-view client as it is.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
