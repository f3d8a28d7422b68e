// Stand-in for the Kotlin runtime's Ref.ObjectRef under another name: same as runtime.ResultHolder.
package state;

public class ResultHolder extends runtime.ResultHolder {
}
