/*
 * Mutable static fields shared by the whole process: locationManager is null until set, and
 * enabled starts true.
 */
package services;

import android.location.LocationManager;

/**
 * Process-wide service state: the LocationManager a location request registered with (its listener
 * removes itself there), and whether a page's download asks with a dialog.
 */
public final class SystemServices {
    public static LocationManager locationManager;
    public static boolean enabled = true;
}
