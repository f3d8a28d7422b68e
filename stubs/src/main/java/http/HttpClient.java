// Stand-in for OkHttp's OkHttpClient (renamed http.HttpClient): the client its calls run on; calls go through java.net.HttpURLConnection.
package http;

public final class HttpClient {
    public final ClientConfig config;

    public HttpClient(ClientConfig config) {
        this.config = config;
    }
}
