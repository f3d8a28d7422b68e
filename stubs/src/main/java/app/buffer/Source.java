// Stand-in for okio.Source: a stream of bytes read in chunks.
package app.buffer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public interface Source extends Closeable {
    /** Writes up to byteCount bytes to sink; answers how many, or -1 at the end. */
    long read(OutputStream sink, long byteCount) throws IOException;
}
