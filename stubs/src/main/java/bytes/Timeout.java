// Stand-in for okio.AsyncTimeout's watchdog queue: the queue head, each entry's next and deadline, and how long the watchdog idles.
package bytes;

import java.util.concurrent.TimeUnit;

public class Timeout {
    public static Timeout head;
    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    public Timeout next;
    public long timeoutAt;
}
