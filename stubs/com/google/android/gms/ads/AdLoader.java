// Stand-in for Google Mobile Ads' AdLoader (com.google.android.gms.ads): delivers plain native ads made from the
// unit id (an app-install ad when that format is asked for, else a content ad) on the main looper, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public final class AdLoader {

    /** The code the stand-in reports when no native format was asked for. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Builder builder;
    private int pending;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    /** Each ad arrives in its own main-looper turn; isLoading() is false when the last one arrives. */
    public void loadAds(AdRequest request, int count) {
        Handler handler = new Handler(Looper.getMainLooper());
        pending += count;
        for (int i = 0; i < count; i++) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pending--;
                    deliver();
                }
            });
        }
    }

    private void deliver() {
        if (builder.appInstallListener != null) {
            builder.appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd(builder.adUnitId, builder.adListener));
        } else if (builder.contentListener != null) {
            builder.contentListener.onContentAdLoaded(new NativeContentAd(builder.adUnitId, builder.adListener));
        } else if (builder.adListener != null) {
            builder.adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public static final class Builder {
        private final String adUnitId;
        private AdListener adListener;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            this.appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            this.contentListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
