// Stand-in for okhttp3.Response.Builder: the exchange that produced the response.
package app.http;

import app.core.CallHandle;

public class Response {
    public CallHandle exchange;
}
