// Stand-in for androidx.core ContentInfoCompat.BuilderCompat (R8 names: b = setExtras, d = setLinkUri, t = setFlags, m = build).
package compat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void b(Bundle extras);

    void d(Uri linkUri);

    void t(int flags);

    ContentPayload m();
}
