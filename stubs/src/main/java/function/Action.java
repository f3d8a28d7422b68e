// Stand-in for the Kotlin runtime's no-argument function type (kotlin.jvm.functions.Function0).
package function;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Object> {

    @Override
    Object invoke();
}
