// Stand-in for androidx.appcompat CascadingMenuPopup: the open popup levels and the handler that times submenu hovers.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<PopupEntry> entries = new ArrayList<>();
}
