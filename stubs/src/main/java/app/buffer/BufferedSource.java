// Stand-in for okio.RealBufferedSource: the source a response body is read from.
package app.buffer;

public class BufferedSource {
    public final Source source;

    public BufferedSource(Source source) {
        this.source = source;
    }
}
