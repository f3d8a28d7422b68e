// Stand-in for OkHttp TaskRunner: only its shared instance is used.
package scheduling;

public class TaskScheduler {
    public static final TaskScheduler shared = new TaskScheduler();
}
