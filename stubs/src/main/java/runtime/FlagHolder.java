// Stand-in for the Kotlin runtime's Ref.BooleanRef: a mutable flag shared with a callback.
package runtime;

public class FlagHolder {

    public boolean value;

    /** The same flag, as Kotlin code reads it ({@code .state}). */
    public final boolean getState() {
        return value;
    }
}
