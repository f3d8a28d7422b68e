// Stand-in for androidx.emoji2 MetadataList (a flatbuffers table): its buffer, table position and vtable.
package metadata;

import java.nio.ByteBuffer;

public class MetadataTable {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;
}
