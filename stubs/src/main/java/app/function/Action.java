// Stand-in for the Kotlin runtime's no-argument function type (kotlin.jvm.functions.Function0), method named create.
package app.function;

public interface Action {

    Object create();
}
