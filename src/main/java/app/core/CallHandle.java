/*
 * Wraps one exchange of an HTTP call. It opens response bodies and creates exchanges through an
 * ExchangeFinder, and routes each IOException into trackFailure. trackFailure sets
 * noMoreExchanges, notifies the listener and updates the shared RealConnection's failure counters
 * under that connection's lock. messageDone then reports completion to the Call. A second
 * constructor binds the same Object-typed fields to an AppContext instead, so each method casts
 * the fields to the types of the mode it expects.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.base.AppContext;
import app.buffer.BufferedSource;
import app.buffer.Source;
import app.connection.Call;
import app.connection.CallListener;
import app.connection.ExchangeSource;
import app.connection.RealConnection;
import app.exchange.ExchangeFinder;
import app.http.Request;
import app.http.Response;
import app.http.ResponseBody;
import app.stream.ConnectionShutdownException;
import app.stream.ErrorCode;
import app.stream.StreamResetException;
import app.strings.StringDecoder;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class CallHandle {
    public final Object call;
    public final Object connection;
    public final Object eventListener;
    public final Object exchangeFinder;
    public boolean noMoreExchanges;

    /**
     * Here exchangeFinder and connection hold Lazy values built from ServiceProvider kinds 0 and
     * 1. The methods that cast exchangeFinder to ExchangeFinder therefore apply only to instances
     * built by the other constructor.
     */
    public CallHandle(AppContext host) {
        Intrinsics.checkNotNullParameter(host, StringDecoder.decode(""));
        this.call = host;
        StringDecoder.decode("");
        this.eventListener = host;
        ServiceProvider audioProvider = new ServiceProvider(this, 0);
        this.exchangeFinder = LazyKt.lazy(audioProvider);
        ServiceProvider vibratorProvider = new ServiceProvider(this, 1);
        this.connection = LazyKt.lazy(vibratorProvider);
        this.noMoreExchanges = true;
    }

    public CallHandle(Call call, CallListener finder, ExchangeFinder exchangeFinder) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(finder, "finder");
        this.call = call;
        this.eventListener = finder;
        this.exchangeFinder = exchangeFinder;
        this.connection = exchangeFinder.connection();
    }

    /**
     * Any failure is tracked first, so the connection counters are updated before the Call learns
     * this exchange finished. The result is whatever the Call's callDone returns.
     */
    public IOException messageDone(boolean responseDone, boolean requestDone, IOException exception) {
        if (exception != null) {
            trackFailure(exception);
        }
        Call call = (Call) this.call;
        if (requestDone) {
            if (exception != null) {
                Intrinsics.checkNotNullParameter(call, "call");
            } else {
                Intrinsics.checkNotNullParameter(call, "call");
            }
        }
        if (responseDone) {
            if (exception != null) {
                Intrinsics.checkNotNullParameter(call, "call");
            } else {
                Intrinsics.checkNotNullParameter(call, "call");
            }
        }
        return call.callDone(this, requestDone, responseDone, exception);
    }

    public void copyToClipboard(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        String serviceName = StringDecoder.decode("");
        // The service is looked up on the AppContext held in call, and it is null-checked before
        // the cast to ClipboardManager.
        Object systemService = ((AppContext) this.call).getSystemService(serviceName);
        Intrinsics.checkNotNullExpressionValue(systemService, StringDecoder.decode(""));
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), str));
    }

    /**
     * Wraps the finder's body source in an ExchangeSource together with this handle and the
     * finder's content length, then buffers it into a ResponseBody. An IOException from any step
     * is tracked and then rethrown unchanged.
     */
    public ResponseBody openResponseBody(Request request) {
        try {
            ExchangeFinder finder = (ExchangeFinder) this.exchangeFinder;
            try {
                String contentType = Request.header("Content-Type", request);
                long contentLength = finder.contentLength(request);
                Source innerExchangeSource = finder.openBody(request);
                ExchangeSource exchangeSource = new ExchangeSource(this, innerExchangeSource, contentLength);
                return new ResponseBody(contentType, contentLength, new BufferedSource(exchangeSource), 1);
            } catch (Exception e) {
                if (e instanceof IOException) {
                    Intrinsics.checkNotNullParameter((Call) this.call, "call");
                    trackFailure((IOException) e);
                }
                throw e;
            }
        } catch (Throwable th) {
            // sneakyThrow rethrows the original throwable without wrapping it, so callers see the
            // same checked exception.
            throw sneakyThrow(th);
        }
    }

    /**
     * A non-null response is linked back to this handle before it is returned; a null result is
     * returned as is.
     */
    public Response createExchange(boolean expectContinue) {
        try {
            try {
                Response findExchange = ((ExchangeFinder) this.exchangeFinder).findExchange(expectContinue);
                if (findExchange != null) {
                    findExchange.exchange = this;
                }
                return findExchange;
            } catch (Exception e) {
                if (e instanceof IOException) {
                    Intrinsics.checkNotNullParameter((Call) this.call, "call");
                    trackFailure((IOException) e);
                }
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public void trackFailure(IOException exception) {
        this.noMoreExchanges = true;
        ((CallListener) this.eventListener).callFailed(exception);
        RealConnection realConnection = ((ExchangeFinder) this.exchangeFinder).connection();
        Call call = (Call) this.call;
        // The counters are changed under the connection's lock because the connection is shared.
        synchronized (realConnection) {
            Intrinsics.checkNotNullParameter(call, "call");
            // For a REFUSED_STREAM reset, the first refusal only raises refusedStreamCount to 1. A
            // second refusal makes it 2, which is greater than 1, so the connection stops new
            // exchanges and counts a route failure. A CANCEL reset on a canceled call leaves the
            // connection usable.
            if (exception instanceof StreamResetException) {
                if (((StreamResetException) exception).errorCode == ErrorCode.REFUSED_STREAM) {
                    // Only a repeated refusal marks the connection as failed
                    if (++realConnection.refusedStreamCount > 1) {
                        realConnection.noNewExchanges = true;
                        realConnection.routeFailureCount++;
                    }
                } else if (((StreamResetException) exception).errorCode != ErrorCode.CANCEL || !call.canceled) {
                    realConnection.noNewExchanges = true;
                    realConnection.routeFailureCount++;
                }
            } else if (realConnection.http2Connection == null || exception instanceof ConnectionShutdownException) {
                realConnection.noNewExchanges = true;
                if (realConnection.successCount == 0) {
                    RealConnection.connectFailed(call.client, realConnection.route, exception);
                    realConnection.routeFailureCount++;
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
