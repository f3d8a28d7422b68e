// Stand-in for okhttp3.Response as CallHandle reads it: its headers.
package app.http;

import http.HeaderSet;

public class Request {
    public HeaderSet headers;

    public static String header(String name, Request response) {
        return response.headers == null ? null : response.headers.get(name);
    }
}
