// Stand-in for OkHttp http2 ErrorCode (the codes the code compares).
package app.stream;

public enum ErrorCode {
    REFUSED_STREAM,
    CANCEL
}
