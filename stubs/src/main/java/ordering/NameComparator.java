// Stand-in for the Kotlin runtime's natural- and reverse-order comparators (kotlin.comparisons), R8-merged into one
// class whose int kind picks the order: 1 reverse, otherwise natural.
package ordering;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NameComparator implements Comparator<String> {
    public final int kind;
    private final Comparator<String> order;

    public NameComparator(int kind) {
        this.kind = kind;
        this.order = kind == 1 ? ComparisonsKt.reverseOrder() : ComparisonsKt.naturalOrder();
    }

    @Override
    public final int compare(String a, String b) {
        return order.compare(a, b);
    }
}
