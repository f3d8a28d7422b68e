// Stand-in for AndroidX's Fragment (androidx.fragment.app): the framework's fragment with its lifecycle callbacks.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
