// Stand-in for OkHttp RealConnectionPool (arguments reduced): the scheduler and time unit of its idle clean-up.
package pool;

import java.util.concurrent.TimeUnit;

import scheduling.TaskScheduler;

public class IdleResourcePool {
    public final TaskScheduler scheduler;
    public final TimeUnit timeUnit;

    public IdleResourcePool(TaskScheduler scheduler, TimeUnit timeUnit) {
        this.scheduler = scheduler;
        this.timeUnit = timeUnit;
    }
}
