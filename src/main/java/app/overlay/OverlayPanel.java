/*
 * Builds and drives a floating overlay window through the activity's window manager. show() must
 * run first: it stores the view, layout parameters and window manager that every later resize
 * reuses. It also wires the icon, card, seek bar and reset button to listener objects that call
 * back into this panel. Every size change goes through resize, which edits the same LayoutParams
 * object and re-lays the view.
 */
package app.overlay;

import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dramevel.BuildAppHomeActivity;
import com.dramevel.R;

import java.util.Timer;

import codec.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import runtime.CallbackFlag;
import runtime.TouchDelta;
import runtime.TouchPoint;

/**
 * Floating panel: a small icon that opens, on a tap without a drag, into a card; both drag the panel's window.
 * The card's seek bar sets the window's height between {@code width} and {@code height} (the card's size in
 * the layout) and its reset button puts the full size back.
 */
public final class OverlayPanel {
    public BuildAppHomeActivity activity;
    public View view;
    /**
     * Taken straight from the card's layout params. A card declared match_parent or wrap_content
     * therefore stores those negative constants, not pixels.
     */
    public int width;
    public int height;
    public WindowManager windowManager;
    public WindowManager.LayoutParams params;
    /**
     * Created on the first scheduleResize and reused afterwards; as a daemon timer it does not
     * keep the process alive.
     */
    public Timer timer;

    public final void show() {
        BuildAppHomeActivity buildAppHomeActivity = this.activity;
        // Without the draw-over-other-apps permission nothing is inflated or added, and the caller
        // gets the exception.
        if (!Settings.canDrawOverlays(buildAppHomeActivity)) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        WindowManager windowManager = buildAppHomeActivity.getWindowManager();
        this.windowManager = windowManager;
        View inflate = LayoutInflater.from(buildAppHomeActivity).inflate(R.layout.overlay_panel, null);
        this.view = inflate;
        View card = inflate.findViewById(R.id.view);
        ViewGroup.LayoutParams cardParams = card.getLayoutParams();
        this.width = cardParams.width;
        this.height = cardParams.height;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Android O and later accept only TYPE_APPLICATION_OVERLAY for app overlays; older
        // releases use TYPE_PHONE.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        // With top-start gravity, x and y are offsets from the top-left corner, so the panel first
        // appears 50 px right and 200 px down.
        layoutParams.x = 50;
        layoutParams.y = 200;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input and the keyboard keep going to the windows beneath the
        // panel.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        this.params = layoutParams;
        // The window is added before any listener is attached, so a drag always moves a window
        // that is already shown.
        windowManager.addView(inflate, layoutParams);
        // These point and delta holders are shared by the icon and card listeners, so both read
        // and write the same recorded positions.
        TouchPoint touchPoint = new TouchPoint();
        TouchPoint touchPoint2 = new TouchPoint();
        TouchDelta touchDelta = new TouchDelta();
        TouchDelta touchDelta2 = new TouchDelta();
        // The icon's listener gets the device touch slop: movement within it still counts as a tap
        // that opens the card.
        int slop = ViewConfiguration.get(buildAppHomeActivity).getScaledTouchSlop();
        inflate.findViewById(R.id.icon).setOnTouchListener(new FpsCardDragListener(touchPoint, layoutParams, touchPoint2, touchDelta, touchDelta2, new CallbackFlag(), slop, windowManager, this));
        card.setOnTouchListener(new FpsDragTouchListener(touchPoint, layoutParams, touchPoint2, touchDelta, touchDelta2, windowManager, this, 1));
        TextView label = (TextView) inflate.findViewById(R.id.sizeLabel);
        SeekBar seekBar = (SeekBar) inflate.findViewById(R.id.sizeSeekBar);
        seekBar.setOnSeekBarChangeListener(new FpsSeekBarListener(this, label));
        inflate.findViewById(R.id.reset).setOnClickListener(new FpsResetClickListener(this, label, seekBar));
    }

    /** Sets the window to w x h now and logs the new size from the timer thread (FpsRefreshTask → FpsLogTask). */
    public final void scheduleResize(int w, int h) {
        resize(w, h);
        if (this.timer == null) {
            this.timer = new Timer(true);
        }
        // Delay 0 runs the refresh as soon as the timer thread is free; the resize above has
        // already happened on the calling thread.
        this.timer.schedule(new FpsRefreshTask(new FpsLogTask(this.activity, w, h)), 0L);
    }

    /** The reset's only call on the panel (name as its caller has it): the window goes back to its full size. */
    public final void checkPermissions() {
        resize(this.width, this.height);
    }

    /**
     * Calling this before show() throws an uninitialized-property exception, because view is still
     * null. For example, a card of 300 by 400 in the layout makes checkPermissions set the window
     * back to 300 by 400.
     */
    private void resize(int w, int h) {
        View panelView = this.view;
        if (panelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        WindowManager.LayoutParams layoutParams = this.params;
        layoutParams.width = w;
        layoutParams.height = h;
        this.windowManager.updateViewLayout(panelView, layoutParams);
    }
}
