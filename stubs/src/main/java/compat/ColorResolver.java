// Stand-in for androidx.core ContextCompat.getColor: hands on to Context.getColor.
package compat;

import android.content.Context;

public class ColorResolver {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
