// Stand-in for the Kotlin runtime's natural-order comparator (kotlin.comparisons), R8-merged with an int kind.
package ordering;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NameComparator implements Comparator<String> {
    public final int kind;

    public NameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(String a, String b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
