// Stand-in for AndroidX's FragmentManager: only used as a map key by ImmersionBar.
package androidx.fragment.app;

public class SupportFragmentManager {
}
