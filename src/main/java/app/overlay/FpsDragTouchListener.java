/*
 * Moves a floating window so it follows the finger, for one of three owner types chosen by kind: 0
 * an FpsOverlay, 1 an OverlayPanel, and any other value a DraggedViewOwner. Every branch runs the
 * same logic. On press it stores the window's layout position and the raw touch point in the
 * holder objects. On each move it sets the layout position to the stored start plus the finger's
 * offset and pushes the params to the window manager. Unlike FpsCardDragListener, it has no slop,
 * so every move drags at once, and a release is consumed without doing anything. The branches
 * differ only in which view is updated.
 */
package app.overlay;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.DraggedViewOwner;

import codec.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import runtime.TouchDelta;
import runtime.TouchPoint;

public final class FpsDragTouchListener implements View.OnTouchListener {
    /**
     * Selects the cast applied to owner. It must match the real owner type, or the cast in onTouch
     * throws ClassCastException on the first touch.
     */
    public final int kind;
    public final TouchPoint baseX;
    public final WindowManager.LayoutParams params;
    public final TouchPoint baseY;
    public final TouchDelta touchStartX;
    public final TouchDelta touchStartY;
    public final WindowManager windowManager;
    /**
     * The object whose view is moved. It is typed as Object so that one listener class can serve
     * all three owner types.
     */
    public final Object owner;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean z3;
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
        WindowManager windowManager2 = this.windowManager;
        String decode = StringDecoder.decode("");
        // kind tells which owner type holds the dragged view.
        switch (this.kind) {
            case 0: {
                FpsOverlay fpsOverlay = (FpsOverlay) this.owner;
                // The owner is null-checked before the action is read, so a null owner throws on
                // every event, including ones that would otherwise be unhandled.
                Intrinsics.checkNotNullParameter(fpsOverlay, decode);
                int action = event.getAction();
                z3 = true;
                if (action != 0) {
                    if (action != 1) {
                        if (action != 2) {
                            if (action != 3) {
                                // Up and cancel keep z3 true and change nothing. Only other
                                // actions return false, which lets the view handle them.
                                z3 = false;
                            }
                        } else {
                            // Example: the window started at x 50 and the finger was pressed at
                            // raw x 300.0. With the finger now at 342.6, x becomes 50 + 42 = 92,
                            // because the cast drops the fraction.
                            layoutParams.x = touchPoint.value + (int) (event.getRawX() - touchDelta.value);
                            layoutParams.y = touchPoint2.value + (int) (event.getRawY() - touchDelta2.value);
                            // The overlay view must be assigned before the first move. A null view
                            // throws rather than skipping the update.
                            View view = fpsOverlay.overlayView;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                                throw null;
                            }
                            windowManager2.updateViewLayout(view, layoutParams);
                        }
                    }
                } else {
                    // Down: record where the window and the finger start, so that moves are
                    // relative to this press and not to the window's first position.
                    touchPoint.value = layoutParams.x;
                    touchPoint2.value = layoutParams.y;
                    touchDelta.value = event.getRawX();
                    touchDelta2.value = event.getRawY();
                }
                return z3;
            }
            case 1: {
                OverlayPanel overlayPanel = (OverlayPanel) this.owner;
                Intrinsics.checkNotNullParameter(overlayPanel, decode);
                int action2 = event.getAction();
                z3 = true;
                if (action2 != 0) {
                    if (action2 != 1) {
                        if (action2 != 2) {
                            if (action2 != 3) {
                                z3 = false;
                            }
                        } else {
                            // Same computation as the kind 0 branch; only the view taken from the
                            // owner differs.
                            layoutParams.x = touchPoint.value + (int) (event.getRawX() - touchDelta.value);
                            layoutParams.y = touchPoint2.value + (int) (event.getRawY() - touchDelta2.value);
                            View view = overlayPanel.view;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                                throw null;
                            }
                            windowManager2.updateViewLayout(view, layoutParams);
                        }
                    }
                } else {
                    touchPoint.value = layoutParams.x;
                    touchPoint2.value = layoutParams.y;
                    touchDelta.value = event.getRawX();
                    touchDelta2.value = event.getRawY();
                }
                return z3;
            }
            default: {
                DraggedViewOwner host = (DraggedViewOwner) this.owner;
                Intrinsics.checkNotNullParameter(host, decode);
                int action3 = event.getAction();
                z3 = true;
                if (action3 != 0) {
                    if (action3 != 1) {
                        if (action3 != 2) {
                            if (action3 != 3) {
                                z3 = false;
                            }
                        } else {
                            layoutParams.x = touchPoint.value + (int) (event.getRawX() - touchDelta.value);
                            layoutParams.y = touchPoint2.value + (int) (event.getRawY() - touchDelta2.value);
                            // Here the dragged view is read from the owner's c field and cast to
                            // View.
                            View view = (View) host.c;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                                throw null;
                            }
                            windowManager2.updateViewLayout(view, layoutParams);
                        }
                    }
                } else {
                    touchPoint.value = layoutParams.x;
                    touchPoint2.value = layoutParams.y;
                    touchDelta.value = event.getRawX();
                    touchDelta2.value = event.getRawY();
                }
                return z3;
            }
        }
    }

    /**
     * onTouch writes into the TouchPoint and TouchDelta holders, so any listeners given the same
     * holders also share one press state.
     */
    public FpsDragTouchListener(TouchPoint touchPoint, WindowManager.LayoutParams layoutParams, TouchPoint touchPoint2, TouchDelta touchDelta, TouchDelta touchDelta2, WindowManager windowManager2, Object obj, int i10) {
        this.kind = i10;
        this.baseX = touchPoint;
        this.params = layoutParams;
        this.baseY = touchPoint2;
        this.touchStartX = touchDelta;
        this.touchStartY = touchDelta2;
        this.windowManager = windowManager2;
        this.owner = obj;
    }
}
