// Stand-in for the Kotlin runtime's lazy value under another name: same as app.core.Lazy.
package app.lazy;

import app.function.Action;
import kotlin.jvm.functions.Function0;

public class Lazy extends app.core.Lazy {

    public Lazy(Action initializer) {
        super((Function0<Object>) initializer::create);
    }
}
