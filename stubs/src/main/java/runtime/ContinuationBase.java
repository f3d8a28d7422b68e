// Stand-in for the Kotlin runtime's lambda base class (kotlin.jvm.internal.Lambda): holds the function's arity.
package runtime;

import kotlin.jvm.internal.Lambda;

public abstract class ContinuationBase extends Lambda<Object> {

    protected ContinuationBase(int arity) {
        super(arity);
    }
}
