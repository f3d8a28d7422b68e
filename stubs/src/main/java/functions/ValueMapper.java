// Stand-in for the Kotlin runtime's one-argument function type (kotlin.jvm.functions.Function1), method named map.
package functions;

public interface ValueMapper {

    Object map(Object value);
}
