// Stand-in for androidx.core.os.CancellationSignal: its cancel flag and the platform signal made for it.
package signals;

import android.os.CancellationSignal;

public class CancelToken {
    public CancellationSignal platformSignal;
    public boolean canceled;
}
