/*
 * Wraps one AdMob native ad, either an app-install or a content ad, behind GenericNativeAd. The
 * protected constructor prepares a request from options so that load can fetch an ad itself. The
 * public constructor instead wraps an ad already loaded elsewhere and passes no ad unit or
 * listener. load registers loader callbacks that store the received ad. They then forward load,
 * click, impression and failure events to the listener.
 */
package com.calrevel.channel.admob;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calrevel.nativead.GenericNativeAd;
import com.calrevel.nativead.MatrixNativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public class AdMobNativeCalreVel extends GenericNativeAd {

    /**
     * nativeAd holds whichever ad was received, and at most one of nativeContentAd and
     * nativeAppInstallAd is non-null, matching its type.
     */
    NativeAd nativeAd;
    NativeContentAd nativeContentAd;
    NativeAppInstallAd nativeAppInstallAd;

    private AdMobNativeOptions options;
    private AdRequest adRequest;

    protected AdMobNativeCalreVel(@NonNull Context context, @NonNull AdMobNativeOptions options, @NonNull MatrixNativeAdListener listener) {
        super(context, options.getAdUnitId(), options.isEnabled(), listener);

        this.options = options;

        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        // A null or empty device list adds no test devices; an id that throws is printed and
        // skipped.
        if (options.getDeviceList() != null && !options.getDeviceList().isEmpty()) {
            for (String s : options.getDeviceList()) {
                try {
                    requestBuilder.addTestDevice(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        adRequest = requestBuilder.build();
    }

    public AdMobNativeCalreVel(@NonNull Context context, @NonNull NativeAd nativeAd) {
        // Null ad unit, enabled set to true and a null listener: this form only carries an ad
        // delivered elsewhere, as AdMobNativeManagerCalreVel does with each ad it receives.
        super(context, null, true, null);

        this.nativeAd = nativeAd;

        // For an ad of neither subtype, both typed getters return null while getNativeAd still
        // returns the ad.
        if (nativeAd instanceof NativeAppInstallAd) {
            nativeAppInstallAd = (NativeAppInstallAd) nativeAd;
        } else if (nativeAd instanceof NativeContentAd) {
            nativeContentAd = (NativeContentAd) nativeAd;
        }

    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public NativeAppInstallAd getNativeAppInstallAd() {
        return nativeAppInstallAd;
    }

    public NativeContentAd getNativeContentAd() {
        return nativeContentAd;
    }

    @Override
    public void load() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(getContext(), getAdUnitId()).withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    if (getListener() != null) {
                        getListener().onAdClicked(AdMobNativeCalreVel.this);
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    if (getListener() != null) {
                        // The SDK supplies only an error code, so the message passed on is empty;
                        // channel is the inherited field.
                        getListener().onAdFailedToLoad(AdMobNativeCalreVel.this, channel, "", i);
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    if (getListener() != null) {
                        getListener().onAdImpression(AdMobNativeCalreVel.this);
                    }
                }
            });

            // Each format is requested only when its option flag is on; with both flags off, no
            // loaded callback is registered here and onAdLoaded is never reached from this method.
            if (options.isEnabledAppInstall()) {
                builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                        // nativeAd and the typed field are set together so the getters agree. The
                        // other typed field is cleared so an earlier load does not linger.
                        nativeAd = appInstallAd;
                        nativeAppInstallAd = appInstallAd;
                        nativeContentAd = null;

                        if (getListener() != null) {
                            getListener().onAdLoaded(AdMobNativeCalreVel.this);
                        }
                    }
                });
            }

            if (options.isEnabledContent()) {
                builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd contentAd) {
                        // Same bookkeeping as the app-install case, with the roles of the two
                        // typed fields swapped.
                        nativeAd = contentAd;
                        nativeContentAd = contentAd;
                        nativeAppInstallAd = null;

                        if (getListener() != null) {
                            getListener().onAdLoaded(AdMobNativeCalreVel.this);
                        }
                    }
                });
            }

            AdLoader nativeLoader = builder.build();

            nativeLoader.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures while building or starting the loader reach the listener as the SDK's
            // internal-error code, with the exception text as the message.
            if (getListener() != null) {
                getListener().onAdFailedToLoad(AdMobNativeCalreVel.this, channel, e.toString(), AdRequest.ERROR_CODE_INTERNAL_ERROR);
            }
        }
    }
}
