// Stand-in for androidx.core DrawableCompat.setTint: hands on to Drawable.setTint.
package drawable;

import android.graphics.drawable.Drawable;

public class TintHelper {
    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
