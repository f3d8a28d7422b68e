// Stand-in for androidx.core ViewCompat's static per-view map, under another R8 name: the one map of ViewHelpers.
package compat;

import java.util.WeakHashMap;

public class ViewRegistry {
    public static final WeakHashMap views = ViewHelpers.viewCache;
}
