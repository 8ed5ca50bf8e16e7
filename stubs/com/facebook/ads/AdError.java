// Stand-in for Facebook Audience Network's AdError (com.facebook.ads): a code and a message.
package com.facebook.ads;

public final class AdError {

    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
