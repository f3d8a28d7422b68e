// Stand-in for the Kotlin runtime's kotlin.NotImplementedError (final there, so an Error of its own here).
package failures;

public class MissingFeatureError extends Error {

    public MissingFeatureError(String message) {
        super(message);
    }
}
