/*
 * Empty subclass that exposes config.AppConstants' static fields under this package.
 */
package constants;

/** The app's constants holder under another name: same fields as config.AppConstants. */
public class AppConstants extends config.AppConstants {

    protected AppConstants() {
    }
}
