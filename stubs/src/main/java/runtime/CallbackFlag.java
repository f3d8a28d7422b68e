// Stand-in for the Kotlin runtime's Ref.BooleanRef under another name: same as runtime.FlagHolder.
package runtime;

public class CallbackFlag extends FlagHolder {
}
