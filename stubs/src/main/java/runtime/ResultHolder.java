// Stand-in for the Kotlin runtime's Ref.ObjectRef: a mutable slot a task writes its reply into.
package runtime;

public class ResultHolder {

    public Object value;
}
