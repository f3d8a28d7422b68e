// Stand-in for androidx.core ContentInfoCompat.Compat (R8 names: e = source, h = clip, q = flags, r = the platform ContentInfo).
package compat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentSource {
    int e();

    ClipData h();

    int q();

    ContentInfo r();
}
