// Stand-in for the Kotlin runtime's kotlin.ranges.IntRange (a progression with step 1).
package ranges;

public class Span extends Progression {

    public static final Span EMPTY = new Span(1, 0, 1);

    public Span(int first, int last, int step) {
        super(first, last, step);
    }
}
