/*
 * Drives the floating frame counter and the draggable overlay panel owned by the home activity
 * that HomeScreenTest.startHome builds. touch hands single-pointer MotionEvents straight to a
 * view. frames advances the main looper one choreographer frame delay per step, so callbacks on a
 * paused choreographer fire one frame at a time. Each test sets the overlay permission through
 * ShadowSettings and, where windows must be added, registers the activity's window manager under
 * the name the overlay asks the context for. Window positions are checked on the same LayoutParams
 * object the overlay updates.
 */
package overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import app.overlay.FpsOverlay;
import app.overlay.OverlayPanel;

import com.dramevel.BuildAppHomeActivity;
import com.dramevel.HomeScreenTest;
import com.dramevel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    private BuildAppHomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a freshly built home activity.
        home = HomeScreenTest.startHome();
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up times are both now, and meta state is 0. The event is recycled after
        // dispatch, because the view handles it synchronously and keeps no reference.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void frames(int count) {
        // Each step advances exactly one frame delay, so with the choreographer paused, 40 steps
        // deliver 40 frames.
        for (int i = 0; i < count; i++) ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS);
    }

    // Issue 7 job 1: show() checks the overlay permission; with it (and the window service answering its
    // hidden name) it adds the counter window, whose text changes as frames pass; hide() removes the window
    // and stops counting. Job 2, first half: dragging the counter moves its window.
    @Test
    public void fpsOverlayShowCountDragHide() {
        FpsOverlay overlay = home.fpsOverlay;
        ShadowSettings.setCanDrawOverlays(false);
        // Without the permission, show refuses with IllegalStateException before it reaches the
        // window service.
        assertThrows(IllegalStateException.class, overlay::show);
        ShadowSettings.setCanDrawOverlays(true);
        // getSystemService("") answers null on its own: the null check throws (the hidden name stays hidden)
        assertThrows(NullPointerException.class, overlay::show);

        ((ShadowContextImpl) Shadow.extract(home.getBaseContext())).setSystemService("", home.getWindowManager());
        ShadowChoreographer.setPaused(true); // frames come every frame delay as the clock moves
        overlay.show();
        TextView text = (TextView) overlay.overlayView.findViewById(R.id.fpsTextView);
        frames(40);
        assertTrue(overlay.isShowing() && overlay.overlayView.isAttachedToWindow());
        // After 40 frames the counter has replaced its text with a number.
        assertTrue(text.getText().toString().matches("\\d+"));

        // These are the live params the overlay moves, so x and y are read before the drag and
        // compared after.
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) overlay.overlayView.getLayoutParams();
        int x = window.x, y = window.y;
        // Down at (10,10), then a move to (50,30), is a drag of (40,20), which the window must
        // follow exactly.
        touch(overlay.overlayView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(overlay.overlayView, MotionEvent.ACTION_MOVE, 50, 30);
        assertEquals(x + 40, window.x);
        assertEquals(y + 20, window.y);

        overlay.hide();
        // A marker is written after hide, so any frame still being counted would overwrite it.
        text.setText("stopped");
        frames(40);
        assertFalse(overlay.isShowing() || overlay.overlayView.isAttachedToWindow());
        assertEquals("stopped", text.getText().toString());
    }

    // Issue 7 job 2: the panel's window follows drags; a tap without a drag opens the card in place of the
    // icon; the seek bar sets the height between the panel's sizes and reset puts the full size back.
    @Test
    public void panelDragTapSeekAndReset() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        OverlayPanel panel = home.overlayPanel;
        panel.show();
        View icon = panel.view.findViewById(R.id.icon);
        View card = panel.view.findViewById(R.id.view);
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) panel.view.getLayoutParams();
        int x = window.x, y = window.y;

        // A drag of (60,30) from down to up moves the window. Because it moved, the gesture does
        // not count as a tap, so the card stays hidden.
        touch(icon, MotionEvent.ACTION_DOWN, 100, 100);
        touch(icon, MotionEvent.ACTION_MOVE, 160, 130);
        touch(icon, MotionEvent.ACTION_UP, 160, 130);
        assertEquals(x + 60, window.x);
        assertEquals(y + 30, window.y);
        assertEquals(View.GONE, card.getVisibility());

        // Down and up at the same point is a tap: the icon hides and the card shows.
        touch(icon, MotionEvent.ACTION_DOWN, 5, 5);
        touch(icon, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.VISIBLE, card.getVisibility());

        touch(card, MotionEvent.ACTION_DOWN, 50, 50);
        // The card drags the window too. (-10,+20) added to the earlier (60,30) gives (50,50), so
        // offsets accumulate across views.
        touch(card, MotionEvent.ACTION_MOVE, 40, 70);
        assertEquals(x + 50, window.x);
        assertEquals(y + 50, window.y);

        SeekBar seekBar = (SeekBar) panel.view.findViewById(R.id.sizeSeekBar);
        TextView label = (TextView) panel.view.findViewById(R.id.sizeLabel);
        // Width and height must differ, or the halfway height could not be told apart from either
        // size.
        assertNotEquals(panel.width, panel.height);
        // The height halfway between the sizes, matching progress 50 of 100. For example, width
        // 200 and height 600 give 400.
        int half = panel.width + (panel.height - panel.width) / 2;
        // Calls the registered listener directly, as a user change would, with fromUser true.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 50, true);
        assertEquals(panel.width, window.width);
        assertEquals(half, window.height);
        assertEquals(panel.width + "" + half, label.getText().toString());
        // The log entry may arrive later, so this polls up to 250 times at 20 ms (about 5 s)
        // before reading the first entry.
        for (int i = 0; i < 250 && ShadowLog.getLogsForTag("").isEmpty(); i++) Thread.sleep(20);
        assertEquals(panel.width + "" + half, ShadowLog.getLogsForTag("").get(0).msg);

        // Reset must restore the full height and put the seek bar back at 100.
        panel.view.findViewById(R.id.reset).performClick();
        assertEquals(panel.width, window.width);
        assertEquals(panel.height, window.height);
        assertEquals(100, seekBar.getProgress());
        assertEquals(panel.width + "" + panel.height, label.getText().toString());
    }

    // Issue 13: once its web setup ends the home shows the counter and the panel where the overlay permission
    // allows; without it (setUp's home, whose page has loaded) no overlay is shown.
    @Test
    public void homeShowsTheOverlayOnceItsWebSetupEnds() throws Exception {
        // Both views are still null, so the overlays create their windows only when shown.
        assertNull(home.fpsOverlay.overlayView);
        assertNull(home.overlayPanel.view);

        ShadowSettings.setCanDrawOverlays(true);
        ShadowChoreographer.setPaused(true); // the counter asks for every next frame: frames come as the clock moves
        // The hook registers the window service on the new home, so its own show can add windows.
        BuildAppHomeActivity shown = HomeScreenTest.startHome(h -> ((ShadowContextImpl) Shadow.extract(h.getBaseContext()))
                .setSystemService("", h.getWindowManager()));
        // One frame is enough for the counter to be showing and both windows to be attached.
        frames(1);
        assertTrue(shown.fpsOverlay.isShowing() && shown.fpsOverlay.overlayView.isAttachedToWindow());
        assertTrue(shown.overlayPanel.view.isAttachedToWindow());
    }
}
