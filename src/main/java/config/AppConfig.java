/*
 * Empty subclass that only exposes config.AppConstants' static fields under this name.
 */
package config;

/** The app's constants holder under another name: same fields as config.AppConstants. */
public class AppConfig extends config.AppConstants {

    protected AppConfig() {
    }
}
