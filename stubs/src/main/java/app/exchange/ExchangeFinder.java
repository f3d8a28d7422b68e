// Stand-in for OkHttp ExchangeCodec: the connection it runs on, and reading a response's headers, length and body.
package app.exchange;

import java.io.IOException;

import app.buffer.Source;
import app.connection.RealConnection;
import app.http.Request;
import app.http.Response;

public interface ExchangeFinder {
    RealConnection connection();

    long contentLength(Request response) throws IOException;

    Source openBody(Request response) throws IOException;

    Response findExchange(boolean expectContinue) throws IOException;
}
