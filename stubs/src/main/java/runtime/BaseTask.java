// Stand-in for the Kotlin runtime's lambda base class (kotlin.jvm.internal.Lambda) of a no-argument function.
package runtime;

public abstract class BaseTask extends ContinuationBase {

    protected BaseTask() {
        super(0);
    }
}
