// Stand-in for the Kotlin runtime's Ref.ObjectRef under its obfuscated name (field c; runtime.ResultHolder calls it value).
package g4;

public final class n {

    public Object c;
}
