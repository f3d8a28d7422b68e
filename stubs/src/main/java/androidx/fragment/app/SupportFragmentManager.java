// Stand-in for AndroidX's FragmentManager (androidx.fragment.app, shrunk name): only used as a map key by ImmersionBar.
package androidx.fragment.app;

public class SupportFragmentManager {
}
