// Stand-in for ImmersionBar's OSUtils (com.gyf.immersionbar): tells which vendor system (and version) the phone runs.
package com.gyf.immersionbar;

import android.os.Build;

public final class OSUtils {
    private OSUtils() {
    }

    public static boolean isMIUI6Later() {
        String version = property("ro.miui.ui.version.name");
        return version.startsWith("V") && number(version.substring(1)) >= 6;
    }

    public static boolean isFlymeOS4Later() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY;
        int at = display.toLowerCase().indexOf("flyme");
        return at >= 0 && number(display.substring(at + 5).replaceAll("^[^0-9]*", "")) >= 4;
    }

    public static boolean isEMUI3_x() {
        String version = property("ro.build.version.emui");
        return version.contains("EmotionUI_3.0") || version.contains("EmotionUI 3") || version.contains("EmotionUI_3.1");
    }

    private static int number(String text) {
        int end = 0;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(text.substring(0, end));
    }

    private static String property(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, key, "");
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }
}
