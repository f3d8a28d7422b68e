// Stand-in for OkHttp http2 ConnectionShutdownException: the connection is shutting down.
package app.stream;

import java.io.IOException;

public class ConnectionShutdownException extends IOException {
}
