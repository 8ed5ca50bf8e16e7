// Stand-in for Google Mobile Ads' formats.NativeContentAd: a plain ad made from its unit id (the headline), a
// plain body and call to action, a solid-colour logo and no images.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.AdListener;

import java.util.Collections;
import java.util.List;

public final class NativeContentAd extends NativeAd {

    private final String adUnitId;
    private final Image logo = new Image(new ColorDrawable(Color.rgb(0x43, 0xA0, 0x47)), null);

    public NativeContentAd(String adUnitId, AdListener adListener) {
        super(adListener);
        this.adUnitId = adUnitId;
    }

    public CharSequence getHeadline() {
        return adUnitId;
    }

    public CharSequence getBody() {
        return "Content ad";
    }

    public CharSequence getCallToAction() {
        return "Learn more";
    }

    public NativeAd.Image getLogo() {
        return logo;
    }

    public List<NativeAd.Image> getImages() {
        return Collections.emptyList();
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
