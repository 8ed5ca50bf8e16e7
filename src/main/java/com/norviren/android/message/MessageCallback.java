package com.norviren.android.message;

interface MessageCallback {
    void onError();
    void onSuccess();
    void onBlock();
}
