// Stand-in for OkHttp's Response (renamed http.HttpResponse): status code, status message and body of an executed call.
package http;

import http.body.ResponseBody;

public final class HttpResponse {
    public final int code;
    public final String message;
    public final ResponseBody body;

    public HttpResponse(int code, String message, ResponseBody body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }
}
