/*
 * Tests two unrelated parts against real objects. The first is the swipe-to-dismiss drag callback,
 * run on a laid-out 100×40 view in a Robolectric activity. The second is CallHandle.trackFailure,
 * run against RealConnection and Call objects whose fields the tests set and read directly. setUp
 * leaves the view captured, so each swipe test starts mid-drag. release then moves the view, lets
 * go and runs the main looper long enough for the settle frames to finish. The connection tests
 * build a handle through exchangeOn, which supplies only the connection and a list that collects
 * every failure the handle reports.
 */
package internals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.buffer.Source;
import app.connection.Call;
import app.connection.RealConnection;
import app.core.CallHandle;
import app.exchange.ExchangeFinder;
import app.http.Request;
import app.http.Response;
import app.stream.ConnectionShutdownException;
import app.stream.ErrorCode;
import app.stream.StreamResetException;

import com.google.android.material.behavior.SwipeDismissBehavior;

import dismiss.DismissListener;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import swipedismiss.SwipeDismissDragCallback;

// Issue 8 job 4: the swipe-dismiss drag rules on a real view, and CallHandle.trackFailure marking a connection.
@RunWith(RobolectricTestRunner.class)
public class InternalsTest {
    private View view;
    private SwipeDismissBehavior<View> behavior;
    private SwipeDismissDragCallback callback;
    /**
     * Written from inside the anonymous listener, so it is a one-slot array. MIN_VALUE means no
     * dismiss happened, because any left edge from -100 to 100 is a real result.
     */
    private final int[] dismissedAt = {Integer.MIN_VALUE};

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the view gets a window
        // and can be laid out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        view = new View(activity);
        // The width of 100 is what every clamp, fade and dismiss number below derives from.
        root.addView(view, new FrameLayout.LayoutParams(100, 40));
        activity.setContentView(root);
        // Running the looper performs layout, so getLeft() and the width are real values and not
        // zeros.
        shadowOf(Looper.getMainLooper()).idle();
        behavior = new SwipeDismissBehavior<>();
        // Field b is the listener that the settle runnable calls once a dismissing settle ends. It
        // records the left edge at that moment, before the parent handling runs.
        behavior.b = new DismissListener() {
            @Override
            public void onDismiss(View dismissed) {
                dismissedAt[0] = dismissed.getLeft();
                super.onDismiss(dismissed);
            }
        };
        callback = new SwipeDismissDragCallback(behavior);
        // The callback must accept the capture, or it would ignore the drag. Each test therefore
        // begins with the view captured at left 0.
        assertTrue(callback.tryCaptureView(view, 0));
        callback.onViewCaptured(view, 0);
    }

    private void release(int dragTo, float xVelocity) {
        // offsetLeftAndRight takes a delta, so the current left is subtracted to land exactly on
        // dragTo. For example, from 0 to 60 it shifts by 60.
        view.offsetLeftAndRight(dragTo - view.getLeft());
        callback.onViewReleased(view, xVelocity, 0f);
        // 100 ms of looper time lets every posted settle frame run before the test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void clampFollowsTheSwipeDirection() {
        behavior.e = 0; // start to end only
        // With width 100, mode 0 keeps left within 0..100, so -30 gives 0 and 250 gives 100.
        assertEquals(0, callback.clampViewPositionHorizontal(view, -30));
        assertEquals(100, callback.clampViewPositionHorizontal(view, 250));
        behavior.e = 1; // end to start only
        // Mode 1 mirrors that range to -100..0, so a rightward 30 is held at 0.
        assertEquals(0, callback.clampViewPositionHorizontal(view, 30));
        assertEquals(-100, callback.clampViewPositionHorizontal(view, -250));
        behavior.e = 2; // either way
        assertEquals(-100, callback.clampViewPositionHorizontal(view, -250));
        // Mode 2 allows -100..100, so 70 passes unchanged while -250 stops at -100.
        assertEquals(70, callback.clampViewPositionHorizontal(view, 70));
    }

    @Test
    public void alphaFadesWithTheDragDistance() {
        callback.onViewPositionChanged(view, 0, 0);
        // The numbers fit a fade from 1 at no offset to 0 at half the width (50). 25 away in
        // either direction gives 0.5, and 60 is past 50, so it clamps to 0.
        assertEquals(1f, view.getAlpha(), 0.001f);
        callback.onViewPositionChanged(view, -25, 0);
        assertEquals(0.5f, view.getAlpha(), 0.001f);
        callback.onViewPositionChanged(view, 60, 0);
        assertEquals(0f, view.getAlpha(), 0.001f);
    }

    @Test
    public void dragPastHalfTheWidthDismisses() {
        // 60 is beyond half of 100, so the view settles out to its full width. The listener then
        // sees left = 100.
        release(60, 0f);
        assertEquals(100, dismissedAt[0]);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void shortDragSettlesBack() {
        // 30 is under half the width, so the view settles back to 0 and the listener is never
        // called.
        release(30, 0f);
        assertEquals(Integer.MIN_VALUE, dismissedAt[0]);
        assertEquals(0, view.getLeft());
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void flingDismissesOnlyInTheAllowedDirection() {
        behavior.e = 1; // end to start: a fling to the right goes back
        // The fling is fast to the right, but mode 1 only dismisses toward the start, so the view
        // returns. The next release starts from wherever this one settled, because release moves
        // by a delta.
        release(10, 800f);
        assertEquals(Integer.MIN_VALUE, dismissedAt[0]);
        release(-10, -800f);
        // A leftward fling in the allowed direction settles the view out to -100.
        assertEquals(-100, dismissedAt[0]);
    }

    /**
     * Only connection() answers something real here; the other members give 0 or null, so these
     * handles cannot read a body. failures::add records every failure the handle passes on.
     */
    private static CallHandle exchangeOn(Call call, RealConnection connection, List<IOException> failures) {
        ExchangeFinder codec = new ExchangeFinder() {
            public RealConnection connection() { return connection; }
            public long contentLength(Request response) { return 0; }
            public Source openBody(Request response) { return null; }
            public Response findExchange(boolean expectContinue) { return null; }
        };
        return new CallHandle(call, failures::add, codec);
    }

    @Test
    public void refusedStreamMarksTheConnectionOnTheSecondTime() {
        RealConnection connection = new RealConnection();
        List<IOException> failures = new ArrayList<>();
        CallHandle exchange = exchangeOn(new Call(), connection, failures);
        // A first refused stream only counts. The connection stays usable until the second one.
        exchange.trackFailure(new StreamResetException(ErrorCode.REFUSED_STREAM));
        assertFalse(connection.noNewExchanges);
        exchange.trackFailure(new StreamResetException(ErrorCode.REFUSED_STREAM));
        assertTrue(connection.noNewExchanges);
        // The second refusal marks the connection and counts one route failure. Both failures
        // still reach the list, and the handle itself stops further exchanges.
        assertEquals(1, connection.routeFailureCount);
        assertEquals(2, failures.size());
        assertTrue(exchange.noMoreExchanges);
    }

    @Test
    public void cancelMarksOnlyWhenTheCallWasNotCanceled() {
        Call call = new Call();
        call.canceled = true;
        RealConnection connection = new RealConnection();
        CallHandle exchange = exchangeOn(call, connection, new ArrayList<>());
        // A CANCEL reset on a call that was itself canceled leaves the connection alone.
        exchange.trackFailure(new StreamResetException(ErrorCode.CANCEL));
        assertFalse(connection.noNewExchanges);
        call.canceled = false;
        // The same reset after the flag is cleared marks the connection and counts a route
        // failure.
        exchange.trackFailure(new StreamResetException(ErrorCode.CANCEL));
        assertTrue(connection.noNewExchanges);
        assertEquals(1, connection.routeFailureCount);
    }

    @Test
    public void shutdownOfAMultiplexedConnectionMarksItAndItsRoute() {
        RealConnection connection = new RealConnection();
        // Any non-null http2Connection makes the connection multiplexed, which changes which
        // failures mark it.
        connection.http2Connection = new Object();
        connection.route = "route-a";
        CallHandle exchange = exchangeOn(new Call(), connection, new ArrayList<>());
        // A plain read failure on a multiplexed connection does not mark it.
        exchange.trackFailure(new IOException("read failed"));
        assertFalse(connection.noNewExchanges);
        exchange.trackFailure(new ConnectionShutdownException());
        assertTrue(connection.noNewExchanges);
        assertEquals(1, connection.routeFailureCount);
        // failedRoutes is static and shared by every test in the JVM, so only membership is
        // checked, not size.
        assertTrue(RealConnection.failedRoutes.contains("route-a"));
    }
}
