// Stand-in for androidx.core FontRequest: provider authority and package, query, and the provider's certificates.
package fonts;

import java.util.List;

public class FontQuery {
    public final String authority;
    public final String packageName;
    public final String query;
    public final List certificates;

    public FontQuery(String authority, String packageName, String query, List certificates) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.certificates = certificates;
    }
}
