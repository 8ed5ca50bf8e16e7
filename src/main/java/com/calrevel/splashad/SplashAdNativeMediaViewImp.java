/*
 * Passes banner loads from the native media view to the owning SplashAd's image loader, which is
 * fetched on each call rather than stored.
 */
package com.calrevel.splashad;

import android.widget.ImageView;

import com.calrevel.nativead.MatrixNativeAdMediaView;

class SplashAdNativeMediaViewImp implements MatrixNativeAdMediaView.Listener {

    final SplashAd splashAd;

    SplashAdNativeMediaViewImp(SplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void loadBanner(String s, ImageView imageView) {
        splashAd.getImageLoader().loadBanner(s, imageView);
    }
}
