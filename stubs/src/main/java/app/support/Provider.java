// Stand-in for the Kotlin runtime's lambda base class (kotlin.jvm.internal.Lambda) of a no-argument function.
package app.support;

import runtime.ContinuationBase;

public abstract class Provider extends ContinuationBase {

    protected Provider() {
        super(0);
    }
}
