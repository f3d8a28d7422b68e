// Stand-in for androidx.work's WorkGenerationalId: the id of a work spec.
package app.files.util;

public class WorkKey {
    public final String workSpecId;

    public WorkKey(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
