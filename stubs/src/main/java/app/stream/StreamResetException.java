// Stand-in for OkHttp http2 StreamResetException: a stream reset by the peer with an error code.
package app.stream;

import java.io.IOException;

public class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
