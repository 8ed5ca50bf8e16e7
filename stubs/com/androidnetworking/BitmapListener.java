// Part of the Fast Android Networking replacement: hears a downloaded image, or the error.
package com.androidnetworking;

import android.graphics.Bitmap;

import com.androidnetworking.error.ANError;

public interface BitmapListener {
    void onResponse(Bitmap bitmap);

    void onError(ANError error);
}
