// Stand-in for androidx.core ViewCompat's static per-view map (read and discarded by the callers). Also held as ViewSupport.viewMap and ViewRegistry.views.
package compat;

import java.util.WeakHashMap;

public class ViewHelpers {
    public static final WeakHashMap viewCache = new WeakHashMap();
}
