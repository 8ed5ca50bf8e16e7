package com.calrevel.nativead;

import android.widget.ImageView;

/**
 * Loads the images of a bound native ad; the app supplies the image library.
 */
public interface MatrixNativeAdViewListener {
    void loadIcon(String url, ImageView imageView);

    void loadAdChoice(String url, ImageView imageView);

    void loadBanner(String url, ImageView imageView);
}
