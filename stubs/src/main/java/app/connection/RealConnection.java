// Stand-in for OkHttp RealConnection: the counters and flags a failed exchange marks; connectFailed records a route that could not connect.
package app.connection;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class RealConnection {
    public static final Set<Object> failedRoutes = Collections.synchronizedSet(new LinkedHashSet<>());
    public int refusedStreamCount;
    public boolean noNewExchanges;
    public int routeFailureCount;
    public Object http2Connection;
    public int successCount;
    public Object route;

    public static void connectFailed(Object client, Object route, IOException failure) {
        // Ignores client and failure; OkHttp uses the client's route database.
        failedRoutes.add(route);
    }
}
