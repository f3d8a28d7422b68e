/*
 * Drags a floating overlay window around the screen, and when a touch ends without moving past a
 * slop distance, swaps the small icon card for the full card. On press it stores the window's
 * layout position and the raw finger position in the holder objects, and sets the flag to mark the
 * touch as a possible tap. On each move it measures the finger's offset from that press. Once the
 * offset leaves the slop square on either axis, it clears the flag and moves the window by pushing
 * updated layout params to the window manager. On release, a flag that is still set means the
 * touch was a tap.
 */
package app.overlay;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.card.MaterialCardView;
import com.dramevel.R;

import codec.StringDecoder;
import config.AppConstants;
import kotlin.jvm.internal.Intrinsics;
import runtime.CallbackFlag;
import runtime.TouchDelta;
import runtime.TouchPoint;

public final class FpsCardDragListener implements View.OnTouchListener {
    public final TouchPoint baseX;
    public final WindowManager.LayoutParams params;
    public final TouchPoint baseY;
    public final TouchDelta touchStartX;
    public final TouchDelta touchStartY;
    public final CallbackFlag dragFlag;
    /**
     * Distance in pixels the finger may move on either axis before the touch counts as a drag. The
     * offset must be strictly greater than this value.
     */
    public final int slop;
    public final WindowManager windowManager;
    public final OverlayPanel controller;

    public FpsCardDragListener(TouchPoint touchPoint, WindowManager.LayoutParams layoutParams, TouchPoint touchPoint2, TouchDelta touchDelta, TouchDelta touchDelta2, CallbackFlag callbackFlag, int i10, WindowManager windowManager2, OverlayPanel overlayPanel) {
        this.baseX = touchPoint;
        this.params = layoutParams;
        this.baseY = touchPoint2;
        this.touchStartX = touchDelta;
        this.touchStartY = touchDelta2;
        this.dragFlag = callbackFlag;
        this.slop = i10;
        this.windowManager = windowManager2;
        this.controller = overlayPanel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StringDecoder.decode("");
        TouchPoint touchPoint = this.baseX;
        StringDecoder.decode("");
        WindowManager.LayoutParams layoutParams = this.params;
        StringDecoder.decode("");
        TouchPoint touchPoint2 = this.baseY;
        StringDecoder.decode("");
        TouchDelta touchDelta = this.touchStartX;
        StringDecoder.decode("");
        TouchDelta touchDelta2 = this.touchStartY;
        StringDecoder.decode("");
        CallbackFlag callbackFlag = this.dragFlag;
        StringDecoder.decode("");
        WindowManager windowManager2 = this.windowManager;
        String decode = StringDecoder.decode("");
        OverlayPanel overlayPanel = this.controller;
        Intrinsics.checkNotNullParameter(overlayPanel, decode);
        // The action codes compared below are the MotionEvent constants: 0 down, 1 up, 2 move, 3
        // cancel.
        int action = motionEvent.getAction();
        boolean handled = true;
        if (action != 0) {
            if (action == 1) {
                // No drag happened: show the full card in place of the icon.
                if (callbackFlag.value) {
                    View panelView = overlayPanel.view;
                    if (panelView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                        throw null;
                    }
                    // Both cards sit in the same inflated panel view, so the full card is looked
                    // up there before the icon is hidden.
                    MaterialCardView materialCardView = (MaterialCardView) panelView.findViewById(R.id.view);
                    View panelView2 = overlayPanel.view;
                    if (panelView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                        throw null;
                    }
                    ((MaterialCardView) panelView2.findViewById(R.id.icon)).setVisibility(View.GONE);
                    materialCardView.setVisibility(View.VISIBLE);
                }
            } else if (action == 2) {
                int i10 = AppConstants.value;
                StringDecoder.decode("");
                float rawX = motionEvent.getRawX() - touchDelta.value;
                float rawY = motionEvent.getRawY() - touchDelta2.value;
                // Example: with slop 10, a move of 6 px right and 12 px down exceeds the slop on
                // y. The window goes to its start position plus (6, 12), and the cleared flag
                // makes the later release leave the icon showing.
                if (Math.abs(rawX) > ((float) this.slop) || Math.abs(rawY) > ((float) this.slop)) {
                    callbackFlag.value = false;
                    // The int cast truncates toward zero, so an offset of 3.7 px adds 3.
                    layoutParams.x = touchPoint.value + ((int) rawX);
                    layoutParams.y = touchPoint2.value + ((int) rawY);
                    View panelView = overlayPanel.view;
                    if (panelView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                        throw null;
                    }
                    // Applying the changed params to the attached view is what actually moves the
                    // window on screen.
                    windowManager2.updateViewLayout(panelView, layoutParams);
                }
            } else if (action != 3) {
                handled = false;
            }
        } else {
            // Down: record where the window and the finger start, so that every later move is
            // measured from this press.
            touchPoint.value = layoutParams.x;
            touchPoint2.value = layoutParams.y;
            touchDelta.value = motionEvent.getRawX();
            touchDelta2.value = motionEvent.getRawY();
            callbackFlag.value = true;
        }
        return handled;
    }
}
