// Stand-in for okio.Buffer: bytes written at its end; size counts them.
package bytes;

import java.io.ByteArrayOutputStream;

public class ByteSink {
    public long size;
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    /** Appends the int as four big-endian bytes. */
    public ByteSink writeInt(int value) {
        bytes.write(value >>> 24);
        bytes.write(value >>> 16);
        bytes.write(value >>> 8);
        bytes.write(value);
        size += 4;
        return this;
    }

    /** Moves all bytes of source to the end of this sink; answers how many. */
    public long writeAll(ByteSink source) {
        long moved = source.size;
        bytes.write(source.bytes.toByteArray(), 0, (int) moved);
        size += moved;
        source.bytes.reset();
        source.size = 0;
        return moved;
    }
}
