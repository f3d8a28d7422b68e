/*
 * Empty subclass; its protected constructor limits instantiation to subclasses and package code.
 */
package app.base;

/** The app's constants holder under another name: same fields as config.AppConstants. */
public class BaseConstants extends config.AppConstants {

    protected BaseConstants() {
    }
}
