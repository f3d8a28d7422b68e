/*
 * Holds the home screen's state: view binding, AgentWeb instance, bridge holder and both overlays.
 * Its getters throw instead of returning null until each field is set. onCreate records the files
 * and cache directories in FileUtils before the setup thread starts. Every lifecycle hook and the
 * key handler tolerate an AgentWeb that does not exist yet, so events that come before the page is
 * set up reach only the platform.
 */
package com.dramevel;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.MultiRoleHelper;

import app.overlay.FpsOverlay;
import app.overlay.OverlayLogger;
import app.overlay.OverlayPanel;
import app.playback.ImmersionHelper;
import app.util.FileUtils;
import app.web.FileCrypto;
import app.web.WebSetupRunnable;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import com.just.agentweb.AgentWeb;

import databinding.ActivityBuildAppHomeBinding;

import java.io.File;

import strings.ResourceStrings;

/**
 * The launcher screen: a splash layer over the web-view parent; a worker thread runs loadContent(), then
 * WebSetupRunnable (mode 1, UI thread) loads FileCrypto.baseUrl in AgentWeb with the chrome client, the
 * web-view client, the download listener and the JS bridge, and ends with afterWebSetup(), which shows the
 * frame-counter overlay and its panel where the overlay permission allows; the chrome client fades the splash
 * once the page has loaded. Lifecycle and back key go to AgentWeb once it is there.
 */
public final class BuildAppHomeActivity extends BaseActivity {
    public static final int INIT_FLAG = 0;

    /**
     * Null until onCreate inflates it; read it through getBinding, which throws rather than return
     * null.
     */
    public ActivityBuildAppHomeBinding binding;
    public BuildAppHomeActivity hostActivity;
    public ImmersionHelper immersionHelper;
    /**
     * Null until the web setup assigns it; the lifecycle hooks and onKeyDown all check for null
     * before using it.
     */
    public AgentWeb agentWeb;
    /** Holder of the page's bridge reply object (kind 15, value a BridgeResponse); set by WebSetupRunnable. */
    public MultiRoleHelper bridgeConfig;
    public final FpsOverlay fpsOverlay = new FpsOverlay();
    public final OverlayPanel overlayPanel = new OverlayPanel();

    public final ActivityBuildAppHomeBinding getBinding() {
        ActivityBuildAppHomeBinding _binding = this.binding;
        if (_binding != null) {
            return _binding;
        }
        // Reached only before onCreate has run; it throws an uninitialized-property exception
        // naming a hidden property.
        Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
        throw null;
    }

    /** The views AgentWeb is attached to (its {@code secondary} layout); the same binding as getBinding(). */
    public final ActivityBuildAppHomeBinding getContentHolder() {
        return getBinding();
    }

    public final MultiRoleHelper getBridgeHolder() {
        MultiRoleHelper _holder = this.bridgeConfig;
        if (_holder != null) {
            return _holder;
        }
        // Same pattern as getBinding: any read before WebSetupRunnable sets the holder throws.
        Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
        throw null;
    }

    private final OverlayLogger overlayLogger = new OverlayLogger();

    /** The overlay's logger (FpsLogTask from the panel's timer thread, FpsResetClickListener). */
    public final OverlayLogger logger() {
        return this.overlayLogger;
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before setContentView and before anything calls getBinding.
        this.binding = ActivityBuildAppHomeBinding.inflate(getLayoutInflater());
        setContentView(getBinding().rootView);
        this.hostActivity = this;
        // The paths are recorded before the setup thread starts, so loadContent on that thread
        // already sees them.
        FileUtils.filesDirPath = getFilesDir().getAbsolutePath();
        FileUtils.cacheDirPath = getCacheDir().getAbsolutePath();
        // Both overlays get their activity here, well before afterWebSetup calls their show().
        fpsOverlay.activity = this;
        overlayPanel.activity = this;
        this.immersionHelper = new ImmersionHelper(this);
        immersionHelper.applyBarStyle();
        // Started last, once the binding, directory paths, overlays and bar style above are in
        // place.
        new Thread(new WebSetupRunnable(this, bundle, 0)).start();
    }

    /**
     * Worker step before the page loads: a page bundle waiting in the files directory (its name is hidden) is
     * decrypted and unpacked into the directory the page is served from. decryptAndUnzip deletes the bundle
     * afterwards, so without one the page is served from what was unpacked before.
     */
    public final void loadContent() throws Exception {
        File bundle = new File(FileUtils.filesDirPath, ResourceStrings.text(""));
        // Only a regular file counts; a directory under that name, or no entry at all, leaves the
        // served content as it is.
        if (bundle.isFile()) {
            FileCrypto.decryptAndUnzip(this, bundle.getPath());
        }
    }

    /**
     * Last UI step of the web setup: shows the frame counter and its panel. Each show() throws without the overlay
     * permission (and while the window service's name is hidden); the home goes on without that overlay.
     */
    public final void afterWebSetup() {
        // Each show is guarded on its own, so a failure of the frame counter still lets the panel
        // try.
        try {
            fpsOverlay.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            overlayPanel.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        // Exceptions from AgentWeb are printed and dropped, so super.onDestroy always runs as the
        // platform requires.
        try {
            AgentWeb _agentWeb = agentWeb;
            if (_agentWeb != null) {
                _agentWeb.getWebLifeCycle().onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override // android.app.Activity
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        AgentWeb _agentWeb = agentWeb;
        // AgentWeb gets the key first, for example back stepping through page history; only keys
        // it does not consume reach the activity.
        if (_agentWeb != null && _agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override // android.app.Activity
    public final void onPause() {
        // Pause and resume wrap the AgentWeb call the same way, so a failure there never skips the
        // activity's own callback.
        try {
            AgentWeb _agentWeb = agentWeb;
            if (_agentWeb != null) {
                _agentWeb.getWebLifeCycle().onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override // android.app.Activity
    public final void onResume() {
        try {
            AgentWeb _agentWeb = agentWeb;
            if (_agentWeb != null) {
                _agentWeb.getWebLifeCycle().onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }
}
