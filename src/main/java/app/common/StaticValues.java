/*
 * Empty subclass; its protected constructor limits instantiation to subclasses and package code.
 */
package app.common;

/** The app's constants holder under another name: same fields as config.AppConstants. */
public class StaticValues extends config.AppConstants {

    protected StaticValues() {
    }
}
