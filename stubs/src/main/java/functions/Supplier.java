// Stand-in for the Kotlin runtime's no-argument function type (kotlin.jvm.functions.Function0), method named get.
package functions;

public interface Supplier {

    Object get();
}
