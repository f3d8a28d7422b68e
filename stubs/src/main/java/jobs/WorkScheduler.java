// Stand-in for androidx.work's Schedulers.schedule: hands the database's pending work specs to every scheduler.
package jobs;

import androidx.work.impl.WorkDatabase;

import helpers.WorkDispatcher;

import java.util.ArrayList;
import java.util.List;

public class WorkScheduler {
    public static void schedule(WorkDispatcher configuration, WorkDatabase database, List<Schedulable> schedulers) {
        if (schedulers == null || schedulers.isEmpty()) {
            return;
        }
        // Unlike WorkManager, configuration is ignored: there is no scheduler limit, and nothing
        // is marked scheduled.
        List<String> pending = new ArrayList<>(database.pendingWorkSpecIds);
        for (Schedulable scheduler : schedulers) {
            scheduler.schedule(pending);
        }
    }
}
