// Stand-in for androidx.core AccessibilityNodeProviderCompat's API 26 bridge: the same bridge as LegacyNodeProvider.
package access;

public class ModernNodeProvider extends LegacyNodeProvider {
    public ModernNodeProvider(Object compat) {
        super(compat);
    }
}
