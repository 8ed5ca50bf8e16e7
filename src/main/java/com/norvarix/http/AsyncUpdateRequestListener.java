package com.norvarix.http;

/**
 * Result of one update info request.
 */
public interface AsyncUpdateRequestListener<T> {
    void onFetched(T info, boolean isNeedUpdate);

    void onError(int code, String msg);
}
