// Stand-in for Google Mobile Ads' formats.NativeAppInstallAdView: registers the asset views of an app-install ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public final class NativeAppInstallAdView extends NativeAdView {

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        registerAssetView(view);
    }

    public void setBodyView(View view) {
        registerAssetView(view);
    }

    public void setIconView(View view) {
        registerAssetView(view);
    }

    public void setCallToActionView(View view) {
        registerAssetView(view);
    }

    public void setImageView(View view) {
        registerAssetView(view);
    }

    public void setMediaView(MediaView view) {
        registerAssetView(view);
    }
}
