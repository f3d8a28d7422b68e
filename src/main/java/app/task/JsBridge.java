package app.task;

import android.content.Context;
import android.webkit.WebView;

import androidx.emoji2.text.ReplyChannel;

/** Bridge object of a page; its reply channel answers the calls of BackgroundTask kind 1. */
public class JsBridge {

    public final ReplyChannel webHelper;

    public JsBridge(Context context, WebView webView) {
        this.webHelper = new ReplyChannel(context, webView);
    }
}
