// Stand-in for OkHttp's RealCall (renamed http.call.CallExecutor): runs one request through java.net.HttpURLConnection.
package http.call;

import app.overlay.HeaderMap;

import http.HttpClient;
import http.HttpResponse;
import http.body.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import web.bridge.WebBridgeHandler;

public final class CallExecutor {
    public final HttpClient client;
    public final WebBridgeHandler request;

    public CallExecutor(HttpClient client, WebBridgeHandler request) {
        this.client = client;
        this.request = request;
    }

    /** Sends the request and answers with the status and a body to read. */
    public HttpResponse execute() throws IOException {
        // Unlike RealCall, which throws IllegalStateException when executed twice, this stub opens
        // a new connection on every call.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setRequestMethod(request.method);
        HeaderMap headers = request.headers;
        for (int i = 0; i < headers.namesAndValues.size(); i += 2) {
            connection.addRequestProperty(headers.namesAndValues.get(i), headers.namesAndValues.get(i + 1));
        }
        int code = connection.getResponseCode();
        InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ResponseBody body = new ResponseBody(connection.getContentLengthLong(), stream);
        return new HttpResponse(code, connection.getResponseMessage(), body);
    }
}
