// Stand-in for Google Mobile Ads' formats.NativeAppInstallAd: a plain ad made from its unit id (the headline), a
// plain body and call to action, a solid-colour icon, no images and no video.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public final class NativeAppInstallAd extends NativeAd {

    private final String adUnitId;
    private final Image icon = new Image(new ColorDrawable(Color.rgb(0x1E, 0x88, 0xE5)), null);

    public NativeAppInstallAd(String adUnitId, AdListener adListener) {
        super(adListener);
        this.adUnitId = adUnitId;
    }

    public CharSequence getHeadline() {
        return adUnitId;
    }

    public CharSequence getBody() {
        return "App install ad";
    }

    public CharSequence getCallToAction() {
        return "Install";
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public List<NativeAd.Image> getImages() {
        return Collections.emptyList();
    }

    public VideoController getVideoController() {
        return new VideoController();
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
