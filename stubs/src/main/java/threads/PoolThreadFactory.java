// Stand-in for OkHttp's Util.threadFactory: makes the worker threads of the dispatcher pool.
package threads;

import java.util.concurrent.ThreadFactory;

public class PoolThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        // Unlike OkHttp's threadFactory, the thread gets no name and no daemon flag.
        return new Thread(runnable);
    }
}
