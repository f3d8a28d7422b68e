// Stand-in for OkHttp's ResponseBody with Okio's BufferedSource (renamed http.body.ResponseBody): length and stream of a response body.
package http.body;

import java.io.InputStream;

public final class ResponseBody {
    private final long contentLength;
    private final Source source;

    public ResponseBody(long contentLength, InputStream stream) {
        this.contentLength = contentLength;
        this.source = new Source(stream);
    }

    /** The length the server announced, or -1 when it did not. */
    public long contentLength() {
        return contentLength;
    }

    public Source source() {
        return source;
    }

    /** The body's byte source. */
    public static final class Source {
        private final InputStream stream;

        Source(InputStream stream) {
            this.stream = stream;
        }

        public InputStream inputStream() {
            return stream;
        }
    }
}
