/*
 * Shows a small, draggable frame-rate readout in a system overlay window and takes it down again.
 * show first removes any earlier window and requires overlay permission. It then inflates the
 * layout, adds it at (50, 50) from the top-left corner, and starts an FpsCounter whose frame
 * callback runs on the Choreographer. Finally it attaches a kind 0 FpsDragTouchListener with fresh
 * position holders. hide removes the view, then stops and zeroes the counter, which ends the frame
 * loop on the next frame.
 */
package app.overlay;

import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.MultiRoleHelper;

import com.dramevel.BuildAppHomeActivity;
import com.dramevel.R;

import codec.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import runtime.TouchDelta;
import runtime.TouchPoint;

public final class FpsOverlay {
    public BuildAppHomeActivity activity;
    public FpsCounter counter;
    public boolean showing;
    public View overlayView;

    public final boolean isShowing() {
        return this.showing;
    }

    public final void show() {
        // On the first show, overlayView is still null and hide throws. The empty catch lets show
        // continue anyway, and it also absorbs a removeView failure for a view that is no longer
        // attached.
        try {
            hide();
        } catch (Exception e) {
        }
        BuildAppHomeActivity buildAppHomeActivity = this.activity;
        // Without permission to draw over other apps, nothing is created and show throws
        // IllegalStateException.
        if (Settings.canDrawOverlays(buildAppHomeActivity)) {
            Object systemService = buildAppHomeActivity.getSystemService(StringDecoder.decode(""));
            Intrinsics.checkNotNull(systemService, StringDecoder.decode(""));
            WindowManager windowManager = (WindowManager) systemService;
            View inflate = LayoutInflater.from(buildAppHomeActivity).inflate(R.layout.fps, null);
            Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
            this.overlayView = inflate;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // TYPE_APPLICATION_OVERLAY is required from Android O onward; older releases use
            // TYPE_PHONE.
            layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            // With TOP|START gravity, x and y are offsets from the top-left corner. These are the
            // values the drag listener adds finger offsets to.
            layoutParams.gravity = Gravity.TOP | Gravity.START;
            layoutParams.x = 50;
            layoutParams.y = 50;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            // Not focusable, so the overlay never takes key focus from the app beneath it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            View view = this.overlayView;
            if (view != null) {
                windowManager.addView(view, layoutParams);
                View view2 = this.overlayView;
                if (view2 != null) {
                    TextView textView = (TextView) view2.findViewById(R.id.fpsTextView);
                    MultiRoleHelper textHolder = new MultiRoleHelper(28, textView);
                    // Each show replaces the previous counter. An old counter's callback stops
                    // only because hide cleared its running flag.
                    FpsCounter fpsCounter = new FpsCounter(textHolder);
                    this.counter = fpsCounter;
                    fpsCounter.running = true;
                    // Starts the per-frame loop. FpsFrameCallback posts itself again for as long
                    // as running stays true.
                    Choreographer.getInstance().postFrameCallback(fpsCounter.frameCallback);
                    TouchPoint touchPoint = new TouchPoint();
                    TouchPoint touchPoint2 = new TouchPoint();
                    TouchDelta touchDelta = new TouchDelta();
                    TouchDelta touchDelta2 = new TouchDelta();
                    View view3 = this.overlayView;
                    if (view3 != null) {
                        // Kind 0 makes the listener cast its owner to FpsOverlay and move
                        // overlayView.
                        view3.setOnTouchListener(new FpsDragTouchListener(touchPoint, layoutParams, touchPoint2, touchDelta, touchDelta2, windowManager, this, 0));
                        this.showing = true;
                        if (this.overlayView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                            throw null;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    public final void hide() {
        // Cleared before anything can throw, so showing is false even if removal fails.
        this.showing = false;
        String decode = StringDecoder.decode("");
        BuildAppHomeActivity buildAppHomeActivity = this.activity;
        Object systemService = buildAppHomeActivity.getSystemService(decode);
        Intrinsics.checkNotNull(systemService, StringDecoder.decode(""));
        WindowManager windowManager = (WindowManager) systemService;
        View view = this.overlayView;
        if (view != null) {
            windowManager.removeView(view);
            FpsCounter fpsCounter = this.counter;
            if (fpsCounter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            // Clearing running stops the frame callback at its next frame. Zeroing the start time
            // and the count returns the counter to its initial state.
            fpsCounter.running = false;
            fpsCounter.startTimeNanos = 0;
            fpsCounter.frameCount = 0;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        throw null;
    }
}
