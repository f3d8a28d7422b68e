// Stand-in for the Kotlin runtime's Ref.IntRef: a mutable int shared with a listener.
package runtime;

public final class TouchPoint {

    public int value;
}
