// Stand-in for OkHttp ExchangeFinder: told of every failure of an exchange (callFailed = trackFailure).
package app.connection;

import java.io.IOException;

public interface CallListener {
    void callFailed(IOException e);
}
