// Stand-in for the Kotlin runtime's lambda base class (kotlin.jvm.internal.Lambda) under its obfuscated name.
package g4;

import runtime.ContinuationBase;

public abstract class i_2 extends ContinuationBase {

    protected i_2(int arity) {
        super(arity);
    }
}
