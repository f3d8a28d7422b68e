/*
 * Holds one static reference to an UpdateHelper, null until something assigns it.
 */
package update;

/** The update helper's single instance; DismissFinishListener clears it when its dialog is dismissed. */
public final class UpdateHelper {
    public static UpdateHelper instance;
}
