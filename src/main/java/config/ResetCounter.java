/*
 * One mutable static int shared by the whole process; it starts at 0.
 */
package config;

/** Counter that ResetRunnable (kinds other than 0) sets back to 0 after a second. */
public final class ResetCounter {
    public static int counter;
}
