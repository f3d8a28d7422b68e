// Stand-in for androidx.work's Scheduler: schedules work specs and cancels one by id.
package jobs;

import java.util.List;

public interface Schedulable {
    void schedule(List<String> workSpecIds);

    void cancel(String workSpecId);
}
