// Stand-in for the Kotlin runtime's array functions (kotlin.collections.ArraysKt).
package collections;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class ArrayOps {

    private ArrayOps() {
    }

    public static <T> List<T> sortedWith(T[] array, Comparator<? super T> comparator) {
        return ArraysKt.sortedWith(array, comparator);
    }
}
