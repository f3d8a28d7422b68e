// Stand-in for OkHttp's OkHttpClient.Builder (renamed http.ClientConfig): client settings; the defaults are all the app uses.
package http;

public final class ClientConfig {
    public ClientConfig() {
    }
}
