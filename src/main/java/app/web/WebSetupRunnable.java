/*
 * Two-stage startup for the home activity's web view, chosen by the mode number. Mode 0 runs
 * loadContent. On success it posts a new instance in mode 1, with the same saved state, to the UI
 * thread; on failure it posts a SetupFailureDialogTask carrying the exception instead. Mode 1
 * builds an AgentWeb inside the binding's secondary container, loads FileCrypto.baseUrl and stores
 * the result in activity.agentWeb. It then applies WebView settings, restores saved state,
 * installs the download listener and JavaScript bridge, and calls afterWebSetup.
 */
package app.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.base.BaseConstants;
import app.files.util.BridgeResponse;
import app.playback.ImmersionHelper;
import app.webclient.PageWebViewClient;
import app.webview.FullscreenChromeClient;
import app.webview.JsBridge;
import app.webview.WebDownloadListener;

import kotlin.jvm.internal.Intrinsics;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.JsInterfaceHolder;
import com.dramevel.BuildAppHomeActivity;

import androidx.lifecycle.MultiRoleHelper;

import strings.ResourceStrings;

import tasks.SetupFailureDialogTask;

import databinding.ActivityBuildAppHomeBinding;

public final class WebSetupRunnable implements Runnable {
    /**
     * 0 selects the loading stage; any other value runs the web view setup.
     */
    public final int mode;
    public final BuildAppHomeActivity activity;
    /**
     * Saved instance state carried from mode 0 into mode 1; null means a fresh start and skips
     * restoreState.
     */
    public final Bundle savedState;
    public WebSetupRunnable(BuildAppHomeActivity activity, Bundle bundle, int i) {
        mode = i;
        this.activity = activity;
        this.savedState = bundle;
    }
    @Override
    public final void run() {
        Bundle savedState = this.savedState;
        BuildAppHomeActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Background step; on success the web view setup (mode 1) is posted to the UI thread
                int i = BuildAppHomeActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(activity, ResourceStrings.text(""));
                try {
                    // An exception here stops the chain: mode 1 is never posted, so this runnable
                    // builds no web view.
                    activity.loadContent();
                } catch (Exception e) {
                    int flag = BaseConstants.INIT_FLAG;
                    ResourceStrings.text("");
                    e.getMessage();
                    // Dialogs must be shown from the UI thread, hence runOnUiThread.
                    activity.runOnUiThread(new SetupFailureDialogTask(activity, 8, e));
                    return;
                }
                activity.runOnUiThread(new WebSetupRunnable(activity, savedState, 1));
                return;
            default:
                int i2 = BuildAppHomeActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(activity, ResourceStrings.text(""));
                // This stage creates views and touches WebView objects, so it must run on the UI
                // thread, which is where mode 0 posts it.
                PageWebViewClient webViewClientHandler = new PageWebViewClient(0);
                ImmersionHelper immersionHelper = activity.immersionHelper;
                // The same immersionHelper instance is shared by the fullscreen chrome client and,
                // further down, by the JsBridge.
                FullscreenChromeClient wrapContext = new FullscreenChromeClient(activity, immersionHelper);
                AgentWeb.AgentBuilder agentBuilderWith = AgentWeb.with(activity);
                ActivityBuildAppHomeBinding webBridgeHandler = activity.getContentHolder();
                // AgentWeb is attached to the binding's secondary layout, filling it in both
                // directions. Its progress indicator is closed, unknown URLs are intercepted, and
                // the first page is requested from FileCrypto.baseUrl.
                AgentWeb createdWeb = agentBuilderWith.setAgentWebParent(webBridgeHandler.secondary, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).closeIndicator()
                        .setWebChromeClient(wrapContext).setWebViewClient(webViewClientHandler).interceptUnkownUrl().createAgentWeb().ready()
                        .go(FileCrypto.baseUrl);
                Intrinsics.checkNotNullExpressionValue(createdWeb, ResourceStrings.text(""));
                // The field is assigned before any setting is applied; each later step reads it
                // back and would throw Kotlin's uninitialized-property exception if it were null.
                activity.agentWeb = createdWeb;
                // Media may start playing without a user gesture.
                createdWeb.getAgentWebSettings().getWebSettings().setMediaPlaybackRequiresUserGesture(false);
                AgentWeb agentWeb = activity.agentWeb;
                if (agentWeb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                    throw null;
                }
                agentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
                AgentWeb agentWeb2 = activity.agentWeb;
                if (agentWeb2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                    throw null;
                }
                agentWeb2.getAgentWebSettings().getWebSettings().setAllowContentAccess(true);
                AgentWeb agentWeb3 = activity.agentWeb;
                if (agentWeb3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                    throw null;
                }
                // File and content URLs may load, but pages loaded from file URLs may not reach
                // other origins.
                agentWeb3.getAgentWebSettings().getWebSettings().setAllowFileAccess(true);
                AgentWeb agentWeb4 = activity.agentWeb;
                if (agentWeb4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                    throw null;
                }
                agentWeb4.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);
                AgentWeb agentWeb5 = activity.agentWeb;
                if (agentWeb5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                    throw null;
                }
                agentWeb5.getWebCreator().getWebView().getSettings().setDomStorageEnabled(true);
                // restoreState runs after go was already issued, so the saved history is applied
                // onto the freshly created view.
                if (savedState != null) {
                    AgentWeb agentWeb6 = activity.agentWeb;
                    if (agentWeb6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                        throw null;
                    }
                    agentWeb6.getWebCreator().getWebView().restoreState(savedState);
                }
                AgentWeb agentWeb7 = activity.agentWeb;
                if (agentWeb7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                    throw null;
                }
                agentWeb7.getAgentWebSettings().getWebSettings().setGeolocationEnabled(true);
                AgentWeb agentWeb8 = activity.agentWeb;
                if (agentWeb8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                    throw null;
                }
                // Downloads started by pages are handed to a WebDownloadListener built with the
                // activity.
                agentWeb8.getWebCreator().getWebView().setDownloadListener(new WebDownloadListener(activity));
                AgentWeb agentWeb9 = activity.agentWeb;
                if (agentWeb9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                    throw null;
                }
                // A minimum font size of 0 removes the floor on text size.
                agentWeb9.getWebCreator().getWebView().getSettings().setMinimumFontSize(0);
                AgentWeb agentWeb10 = activity.agentWeb;
                if (agentWeb10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                    throw null;
                }
                // LOAD_NO_CACHE sends every load to the network instead of the HTTP cache.
                agentWeb10.getWebCreator().getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                AgentWeb agentWeb11 = activity.agentWeb;
                if (agentWeb11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                    throw null;
                }
                agentWeb11.getWebCreator().getWebView().getSettings().setDefaultTextEncodingName(ResourceStrings.text(""));
                AgentWeb agentWeb12 = activity.agentWeb;
                if (agentWeb12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                    throw null;
                }
                WebView webView = agentWeb12.getWebCreator().getWebView();
                Intrinsics.checkNotNullExpressionValue(webView, ResourceStrings.text(""));
                ResourceStrings.text("");
                ResourceStrings.text("");
                // The MultiRoleHelper built with 15 and false gets a BridgeResponse for this
                // activity and web view in its b field, and is stored as activity.bridgeConfig.
                MultiRoleHelper configHolder = new MultiRoleHelper(15, false);
                configHolder.b = new BridgeResponse(activity, webView);
                ResourceStrings.text("");
                activity.bridgeConfig = configHolder;
                AgentWeb agentWeb13 = activity.agentWeb;
                if (agentWeb13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                    throw null;
                }
                JsInterfaceHolder jsInterfaceHolder = agentWeb13.getJsInterfaceHolder();
                String objectName = ResourceStrings.text("");
                AgentWeb agentWeb14 = activity.agentWeb;
                if (agentWeb14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                    throw null;
                }
                // The JsBridge, built from the activity, the AgentWeb and the shared
                // immersionHelper, is exposed to page scripts under a fixed object name.
                jsInterfaceHolder.addJavaObject(objectName, new JsBridge(activity, agentWeb14, immersionHelper));
                // afterWebSetup runs last, once every setting and the bridge are in place.
                activity.afterWebSetup();
                return;
        }
    }
}
