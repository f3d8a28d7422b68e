// Stand-in for the Kotlin runtime's Ref.FloatRef: a mutable float shared with a listener.
package runtime;

public final class TouchDelta {

    public float value;
}
