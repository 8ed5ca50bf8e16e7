// Part of the Fast Android Networking replacement: why a request gave no usable answer.
// Code 0 means no HTTP answer came (connection, parse or decode failure).
package com.androidnetworking.error;

public class ANError extends Exception {
    private final int errorCode;
    private final String errorBody;

    public ANError(Throwable cause) {
        super(cause);
        this.errorCode = 0;
        this.errorBody = null;
    }

    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return getMessage();
    }

    public String getErrorBody() {
        return errorBody;
    }
}
