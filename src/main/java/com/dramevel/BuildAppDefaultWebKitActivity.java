/*
 * Hosts one web page in an AgentWeb-managed WebView, configured from a JSON string passed in the
 * launching intent. onCreate inflates the layout and checks it into a binding. It then parses the
 * intent JSON for the page url, whether to show a progress indicator, and an options object that
 * decides whether the header and its open button appear. It then builds the AgentWeb instance
 * inside the binding's linearLayout, applies WebView settings, attaches a download listener and a
 * JsBridge JavaScript interface, and wires the end and open buttons. The agentWeb field, set in
 * onCreate, is shared with onPause, onResume, onDestroy and onKeyDown, which forward lifecycle and
 * key events to it.
 */
package com.dramevel;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MultiRoleHelper;

import base.BaseActivity;

import bridge.JsBridge;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.card.MaterialCardView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.JsInterfaceHolder;

import config.AppConstants;

import app.core.ActivityHelper;

import databinding.ActivityBuildAppDefaultWebKitBinding;

import listeners.ButtonClickListener;
import listeners.RestartClickListener;

import org.json.JSONObject;

import strings.StringDecoder;

import views.ViewFinder;

import app.webclient.DialogChromeClient;
import app.webclient.DownloadHandler;
import app.webclient.PageWebViewClient;

/**
 * The lifecycle and key overrides assume onCreate got as far as assigning agentWeb; onKeyDown
 * throws otherwise, while onPause, onResume and onDestroy print the error and carry on.
 */
public final class BuildAppDefaultWebKitActivity extends BaseActivity {
    public static final int $stable;
    /**
     * Holds the views found in onCreate; it stays null until every required view is found, and
     * getBinding throws before then.
     */
    public ActivityBuildAppDefaultWebKitBinding binding;
    /**
     * Built in onCreate from url; stays null if building it fails, which the lifecycle overrides
     * then report and skip.
     */
    public AgentWeb agentWeb;
    /**
     * Page address read from the intent JSON; it must be set before the AgentWeb instance is
     * built, since go() loads it.
     */
    public String url;
    /**
     * Constructed with this activity when the instance is created, before onCreate runs; onCreate
     * calls it when the serialized intent JSON matches a decoded string.
     */
    public final MultiRoleHelper helper = new MultiRoleHelper(this);
    /**
     * Starts true and is overwritten from the intent JSON; it picks between AgentWeb's default
     * progress indicator and closeIndicator().
     */
    public boolean showIndicator = true;

    static {
        $stable = 0;
    }

    /**
     * Returns binding, or calls Kotlin's Intrinsics helper that throws
     * UninitializedPropertyAccessException if onCreate has not assigned it yet; the trailing throw
     * null is never reached because that helper always throws.
     */
    public final ActivityBuildAppDefaultWebKitBinding getBinding() {
        ActivityBuildAppDefaultWebKitBinding _binding = this.binding;
        if (_binding != null) {
            return _binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        throw null;
    }

    /**
     * The whole body sits inside a try whose catch rethrows through sneakyThrow, so checked
     * exceptions such as a JSONException from a missing url key escape without a throws clause and
     * stop activity creation; only the web-view setup block has its own handler.
     */
    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            // Inflated with no parent and not attached, because the binding's rootView is handed
            // to setContentView later.
            View view = getLayoutInflater().inflate(R.layout.activity_build_app_default_web_kit, null, false);
            ActivityBuildAppDefaultWebKitBinding _inflated = null;
            // id of the first required view that the layout lacks
            int missingId = R.id.end;
            // Each required child is looked up in turn, and missingId is advanced before each
            // lookup, so the nesting stops at the first null and missingId names that view; e.g.
            // if end and head exist but line does not, missingId stays R.id.line.
            ImageView _endView = (ImageView) ViewFinder.findChildViewById(view, R.id.end);
            if (_endView != null) {
                missingId = R.id.head;
                RelativeLayout _headLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.head);
                if (_headLayout != null) {
                    missingId = R.id.line;
                    // line, and title below, are only checked for presence; neither is passed to
                    // the binding.
                    if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.line) != null) {
                        missingId = R.id.linearLayout;
                        LinearLayout _webParent = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearLayout);
                        if (_webParent != null) {
                            missingId = R.id.loading;
                            LinearLayout _loadingLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.loading);
                            if (_loadingLayout != null) {
                                // The root is cast directly, so the layout's top view must be a
                                // ConstraintLayout or this throws ClassCastException.
                                ConstraintLayout _rootLayout = (ConstraintLayout) view;
                                missingId = R.id.open;
                                ImageView _openView = (ImageView) ViewFinder.findChildViewById(view, R.id.open);
                                if (_openView != null) {
                                    missingId = R.id.title;
                                    if ((TextView) ViewFinder.findChildViewById(view, R.id.title) != null) {
                                        missingId = R.id.urlTitle;
                                        TextView _urlTitleView = (TextView) ViewFinder.findChildViewById(view, R.id.urlTitle);
                                        if (_urlTitleView != null) {
                                            missingId = R.id.vertical;
                                            MaterialCardView _verticalCard = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.vertical);
                                            if (_verticalCard != null) {
                                                _inflated = new ActivityBuildAppDefaultWebKitBinding(_rootLayout, _endView, _headLayout, _webParent, _loadingLayout, _openView, _urlTitleView, _verticalCard);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns a package:type/entry name such as com.dramevel:id/line,
            // appended to a decoded prefix so the NullPointerException message identifies the
            // missing view.
            if (_inflated == null) {
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Assigned before setContentView so getBinding succeeds from here on.
            this.binding = _inflated;
            setContentView(getBinding().rootView);
            new ActivityHelper(this).applyImmersiveBar();
            StringDecoder.decode("");
            JSONObject jsonData;
            // Every intent problem falls back to an empty JSONObject: no intent, no extra under
            // the key BuildAppDefaultWebKitActivity, or an extra that is not valid JSON (printed,
            // then replaced).
            try {
                Intent _intent = getIntent();
                if (_intent == null) {
                    jsonData = new JSONObject();
                } else {
                    int _logLevel = AppConstants.logLevel;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    _intent.getStringExtra("BuildAppDefaultWebKitActivity");
                    String _extra = _intent.getStringExtra("BuildAppDefaultWebKitActivity");
                    if (_extra == null) {
                        jsonData = new JSONObject();
                    } else {
                        jsonData = new JSONObject(_extra);
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                jsonData = new JSONObject();
            }
            // Compares the whole serialized JSON against a decoded string and calls helper.D when
            // they match, then goes on to read the url.
            if (Intrinsics.areEqual(jsonData.toString(), StringDecoder.decode(""))) {
                helper.D(StringDecoder.decode(""));
            }
            // getString throws JSONException when the key is absent, e.g. for the empty object
            // produced above; nothing here catches it, so it reaches sneakyThrow and the activity
            // fails to start.
            String _str2 = jsonData.getString(StringDecoder.decode(""));
            Intrinsics.checkNotNull(_str2, StringDecoder.decode(""));
            url = _str2;
            if (jsonData.has(StringDecoder.decode(""))) {
                jsonData.getString(StringDecoder.decode(""));
            }
            // optBoolean falls back to true when the key is missing or its value cannot be read as
            // a boolean.
            showIndicator = jsonData.optBoolean(StringDecoder.decode(""), true);
            int _logLevel = AppConstants.logLevel;
            StringDecoder.decode("");
            jsonData.toString();
            // optJSONObject yields null when the key is missing or holds a non-object value; an
            // empty object is substituted so the reads below never see null.
            JSONObject _options = jsonData.optJSONObject(StringDecoder.decode(""));
            if (_options == null) {
                _options = new JSONObject();
            }
            // Defaults to false, so the open button and vertical card are hidden unless the
            // options explicitly enable them.
            boolean _showOpenButton = _options.optBoolean(StringDecoder.decode(""), false);
            // When the options serialize to a particular decoded string, the whole head bar is
            // hidden and the open-button flag is ignored; otherwise the head shows and the flag
            // only controls open and vertical.
            if (Intrinsics.areEqual(_options.toString(), StringDecoder.decode(""))) {
                getBinding().head.setVisibility(View.GONE);
            } else {
                getBinding().head.setVisibility(View.VISIBLE);
                if (!_showOpenButton) {
                    getBinding().open.setVisibility(View.GONE);
                    getBinding().vertical.setVisibility(View.GONE);
                }
            }
            ActivityBuildAppDefaultWebKitBinding _binding = getBinding();
            StringDecoder.decode("");
            LinearLayout _container = _binding.linearLayout;
            // Every step that builds and configures the WebView is guarded here: any Exception,
            // including a bad indicator colour from Color.parseColor or an unset agentWeb, shows
            // the dialog below instead of crashing, which can leave agentWeb null.
            try {
                DialogChromeClient _chromeClient = new DialogChromeClient(this, new ActivityHelper(this));
                PageWebViewClient _pageWebViewClient = new PageWebViewClient(1);
                if (showIndicator) {
                    // Builds the web view inside linearLayout, filling it both ways, with the
                    // default progress bar coloured from a decoded string and 2 as its height
                    // argument; go() then starts loading url.
                    AgentWeb.PreAgentWeb _preAgentWeb = AgentWeb.with(this).setAgentWebParent(_container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator(Color.parseColor(StringDecoder.decode("")), 2).setWebChromeClient(_chromeClient).setWebViewClient(_pageWebViewClient).interceptUnkownUrl().createAgentWeb().ready();
                    String _url = url;
                    if (_url == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                        throw null;
                    }
                    AgentWeb _agentWeb = _preAgentWeb.go(_url);
                    Intrinsics.checkNotNull(_agentWeb, StringDecoder.decode(""));
                    agentWeb = _agentWeb;
                } else {
                    // Same chain as the branch above, except that closeIndicator() builds the view
                    // with no progress bar.
                    AgentWeb.PreAgentWeb _preAgentWeb = AgentWeb.with(this).setAgentWebParent(_container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).closeIndicator().setWebChromeClient(_chromeClient).setWebViewClient(_pageWebViewClient).interceptUnkownUrl().createAgentWeb().ready();
                    String _url = url;
                    if (_url == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                        throw null;
                    }
                    AgentWeb _agentWeb = _preAgentWeb.go(_url);
                    Intrinsics.checkNotNull(_agentWeb, StringDecoder.decode(""));
                    agentWeb = _agentWeb;
                }
                AgentWeb _agentWeb = agentWeb;
                if (_agentWeb != null) {
                    // Each setting re-reads agentWeb and null-checks it, so a failed build throws
                    // UninitializedPropertyAccessException into the handler below. Media may
                    // autoplay without a user gesture.
                    _agentWeb.getAgentWebSettings().getWebSettings().setMediaPlaybackRequiresUserGesture(false);
                    AgentWeb _agentWeb2 = agentWeb;
                    if (_agentWeb2 != null) {
                        _agentWeb2.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
                        AgentWeb _agentWeb3 = agentWeb;
                        if (_agentWeb3 != null) {
                            _agentWeb3.getAgentWebSettings().getWebSettings().setAllowContentAccess(true);
                            // bundle is non-null only when the activity is being recreated;
                            // restoreState then restores the WebView's saved state, after go(url)
                            // has already been called.
                            if (bundle != null) {
                                AgentWeb _agentWeb4 = agentWeb;
                                if (_agentWeb4 != null) {
                                    _agentWeb4.getWebCreator().getWebView().restoreState(bundle);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                                    throw null;
                                }
                            }
                            AgentWeb _agentWeb5 = agentWeb;
                            if (_agentWeb5 != null) {
                                _agentWeb5.getAgentWebSettings().getWebSettings().setGeolocationEnabled(true);
                                AgentWeb _agentWeb6 = agentWeb;
                                if (_agentWeb6 != null) {
                                    // Downloads started by pages are passed to DownloadHandler.
                                    _agentWeb6.getWebCreator().getWebView().setDownloadListener(new DownloadHandler(this));
                                    AgentWeb _agentWeb7 = agentWeb;
                                    if (_agentWeb7 != null) {
                                        // Exposes a JsBridge, bound to this activity and the same
                                        // WebView, to page JavaScript under a decoded interface
                                        // name.
                                        JsInterfaceHolder _jsInterfaceHolder = _agentWeb7.getJsInterfaceHolder();
                                        String _interfaceName = StringDecoder.decode("");
                                        AgentWeb _agentWeb8 = agentWeb;
                                        if (_agentWeb8 != null) {
                                            WebView _webView = _agentWeb8.getWebCreator().getWebView();
                                            Intrinsics.checkNotNull(_webView, StringDecoder.decode(""));
                                            _jsInterfaceHolder.addJavaObject(_interfaceName, new JsBridge(this, _webView));
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                String _msg = StringDecoder.decode("") + e.getMessage();
                new AlertDialog.Builder(this).setCancelable(false).setTitle(StringDecoder.decode("")).setMessage(_msg).setPositiveButton(StringDecoder.decode(""), new RestartClickListener(this, 0)).show();
            }
            // These listeners are attached after the inner handler, so the end and open buttons
            // are wired even when building the web view failed.
            getBinding().end.setOnClickListener(new ButtonClickListener(this, 0));
            getBinding().open.setOnClickListener(new ButtonClickListener(this, 1));
        } catch (Throwable th) {
            // Rethrows the same throwable unchanged; sneakyThrow never returns, and the throw
            // keyword only lets Java treat this branch as ending here.
            throw sneakyThrow(th);
        }
    }

    /**
     * Destroys the AgentWeb web view before the activity's own teardown; if agentWeb was never
     * set, the resulting exception is printed and super.onDestroy still runs.
     */
    @Override // android.app.Activity
    public final void onDestroy() {
        try {
            AgentWeb _agentWeb = agentWeb;
            if (_agentWeb != null) {
                _agentWeb.getWebLifeCycle().onDestroy();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int _logLevel = AppConstants.logLevel;
        StringDecoder.decode("");
        super.onDestroy();
    }

    /**
     * Gives AgentWeb the first chance at every key; when it reports the key handled, the
     * activity's default handling is skipped. Unlike the other overrides this is not wrapped in a
     * try, so it throws if agentWeb is unset.
     */
    @Override // android.app.Activity
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        AgentWeb _agentWeb = agentWeb;
        if (_agentWeb != null) {
            if (_agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        throw null;
    }

    /**
     * Pauses the web view through AgentWeb before super.onPause; failures, including an unset
     * agentWeb, are printed and ignored.
     */
    @Override // android.app.Activity
    public final void onPause() {
        try {
            AgentWeb _agentWeb = agentWeb;
            if (_agentWeb != null) {
                _agentWeb.getWebLifeCycle().onPause();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Resumes the web view through AgentWeb first, then super.onResume runs whatever happened.
     */
    @Override // android.app.Activity
    public final void onResume() {
        try {
            AgentWeb _agentWeb = agentWeb;
            if (_agentWeb != null) {
                _agentWeb.getWebLifeCycle().onResume();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it never fails and the original throwable, checked
        // or not, propagates; the declared RuntimeException is never returned and exists only so
        // callers can write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
