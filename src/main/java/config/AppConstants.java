/*
 * Holder of mutable static ints with no initializers, so each one starts at 0 until some code
 * assigns it.
 */
package config;

/**
 * The app's constants holder: static ints that the code reads and drops (the log level left
 * over where log calls were stripped). The other names (config.AppConfig,
 * app.constants.AppConstants, constants.AppConstants, app.base.BaseConstants,
 * app.common.StaticValues) extend this class and read the same fields.
 */
public class AppConstants {

    public static int value;
    public static int LOG_LEVEL;
    public static int logLevel;
    public static int level;
    public static int mode;
    public static int code;
    public static int INIT_FLAG;

    /**
     * The protected constructor lets the alias classes in other packages extend this holder.
     */
    protected AppConstants() {
    }
}
