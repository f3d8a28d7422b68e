// Stand-in for androidx.core ContentInfoCompat: wraps the content it was built from.
package compat;

public class ContentPayload {
    public final ContentSource content;

    public ContentPayload(ContentSource content) {
        this.content = content;
    }
}
