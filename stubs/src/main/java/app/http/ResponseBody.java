// Stand-in for OkHttp RealResponseBody (kind = R8's merged-class selector): content type, length and source.
package app.http;

import app.buffer.BufferedSource;

public class ResponseBody {
    public final String contentType;
    public final long contentLength;
    public final BufferedSource source;
    public final int kind;

    public ResponseBody(String contentType, long contentLength, BufferedSource source, int kind) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
        this.kind = kind;
    }
}
