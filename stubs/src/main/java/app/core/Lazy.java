// Stand-in for the Kotlin runtime's lazy value (kotlin.Lazy from kotlin.LazyKt.lazy): made on the first getValue().
package app.core;

import functions.Supplier;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class Lazy {

    private final kotlin.Lazy<Object> delegate;

    public Lazy(Supplier initializer) {
        this((Function0<Object>) initializer::get);
    }

    protected Lazy(Function0<Object> initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return delegate.getValue();
    }
}
