// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb): android.webkit's chrome client that also moves
// AgentWeb's progress indicator, if one was asked for, and stands for the library's full-screen video handling:
// the page's video view is laid over the whole window in place of the WebView until the page leaves full screen.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {
    ProgressBar indicator;
    WebView webView;
    private View customView;
    private CustomViewCallback customViewCallback;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The window's orientation and full-screen flags stay as they are, whereas the library's
        // video handling turns the screen to landscape and hides the status bar.
        ViewGroup decor = (ViewGroup) ((Activity) webView.getContext()).getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.setVisibility(View.GONE);
        customView = view;
        customViewCallback = callback;
    }

    @Override
    public void onHideCustomView() {
        View view = customView;
        if (view == null) {
            return;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        webView.setVisibility(View.VISIBLE);
        CustomViewCallback callback = customViewCallback;
        customView = null;
        customViewCallback = null;
        callback.onCustomViewHidden();
    }
}
