// Stand-in for OkHttp Exchange.ResponseBodySource: reads the response body and tells the exchange when it is done.
package app.connection;

import java.io.IOException;
import java.io.OutputStream;

import app.buffer.Source;
import app.core.CallHandle;

public class ExchangeSource implements Source {
    public final CallHandle exchange;
    public final Source delegate;
    public final long contentLength;
    public long bytesReceived;
    public boolean completed;

    public ExchangeSource(CallHandle exchange, Source delegate, long contentLength) {
        this.exchange = exchange;
        this.delegate = delegate;
        this.contentLength = contentLength;
    }

    @Override
    public long read(OutputStream sink, long byteCount) throws IOException {
        long read;
        try {
            read = delegate.read(sink, byteCount);
        } catch (IOException e) {
            throw complete(e);
        }
        if (read == -1L) {
            complete(null);
            return -1L;
        }
        bytesReceived += read;
        // No check for bytes beyond contentLength; OkHttp throws ProtocolException there.
        if (bytesReceived == contentLength) {
            complete(null);
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
        complete(null);
    }

    private IOException complete(IOException e) {
        if (completed) {
            return e;
        }
        completed = true;
        return exchange.messageDone(true, false, e);
    }
}
