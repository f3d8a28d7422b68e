// Stand-in for androidx.work's WorkDatabase: the ids of the work specs waiting to be scheduled.
package androidx.work.impl;

import java.util.ArrayList;
import java.util.List;

public abstract class WorkDatabase {
    public final List<String> pendingWorkSpecIds = new ArrayList<>();
}
