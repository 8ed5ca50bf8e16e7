// Stand-in for Google Mobile Ads' formats.NativeAdView: the frame that holds a native ad's views; setting the ad
// records its impression, and a click on any registered asset view records a click.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class NativeAdView extends FrameLayout {

    private NativeAd nativeAd;

    NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (ad != null) {
            ad.recordImpression();
        }
    }

    void registerAssetView(View view) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nativeAd != null) {
                    nativeAd.recordClick();
                }
            }
        });
    }
}
