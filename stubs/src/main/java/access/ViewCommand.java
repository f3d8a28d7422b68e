// Stand-in for androidx.core AccessibilityViewCommand (R8 name k = perform, arguments dropped).
package access;

import android.view.View;

public interface ViewCommand {
    boolean k(View view);
}
