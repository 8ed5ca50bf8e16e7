/*
 * Loads a batch of AdMob native ads through a single AdLoader and keeps the wrappers in the
 * inherited nativeAdList. The batch size and a request with test devices are fixed in the
 * constructor from the options. Each arriving ad is wrapped, given this manager's channel and
 * appended. The listener's onAdLoaded fires only after the loader stops loading, so it hears about
 * the batch as a whole. Clicks, impressions and failures are forwarded with the manager as the
 * source.
 */
package com.calrevel.channel.admob;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calrevel.nativead.GenericNativeManagerAd;
import com.calrevel.nativead.MatrixNativeAdManagerListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * Requests adNum native ads in one call and wraps each ad that arrives in an AdMobNativeCalreVel
 * in nativeAdList.
 */
public class AdMobNativeManagerCalreVel extends GenericNativeManagerAd<AdMobNativeCalreVel> {

    private AdRequest adRequest;
    private AdMobNativeManagerOptions options;
    AdLoader adLoader;

    public AdMobNativeManagerCalreVel(@NonNull Context context, @NonNull AdMobNativeManagerOptions options, @NonNull MatrixNativeAdManagerListener listener) {
        super(context, options.getAdUnitId(), options.isEnabled(), listener);

        // adNum is an inherited field; load later passes it to loadAds as the number of ads to
        // request.
        adNum = options.getAdNum();

        this.options = options;

        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        if (this.options.getDeviceList() != null && !this.options.getDeviceList().isEmpty()) {
            for (String s : this.options.getDeviceList()) {
                try {
                    requestBuilder.addTestDevice(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        adRequest = requestBuilder.build();
    }

    @Override
    public void load() {
        // A call while the previous batch is still loading returns at once, so one loader never
        // has two batches in flight.
        if (adLoader != null) {
            if (adLoader.isLoading()) {
                return;
            }
        }

        try {
            AdLoader.Builder builder = new AdLoader.Builder(getContext(), getAdUnitId()).withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (getListener() != null) {
                        getListener().onAdClicked(AdMobNativeManagerCalreVel.this);
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    if (getListener() != null) {
                        getListener().onAdFailedToLoad(AdMobNativeManagerCalreVel.this, channel, "", i);
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    if (getListener() != null) {
                        getListener().onAdImpression(AdMobNativeManagerCalreVel.this);
                    }
                }
            });

            if (options.isEnabledAppInstall()) {
                builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                        // Uses the public wrapper constructor, which has no listener; setChannel
                        // gives the wrapped ad the manager's channel.
                        AdMobNativeCalreVel nativeMatrix = new AdMobNativeCalreVel(getContext(), appInstallAd);
                        nativeMatrix.setChannel(channel);

                        // load never clears this list, so ads from earlier batches stay in it
                        // alongside new ones.
                        nativeAdList.add(nativeMatrix);

                        // The loader reports isLoading true until the request completes; if three
                        // ads come back, the first two only join the list, and the third, arriving
                        // after loading ends, triggers onAdLoaded once.
                        if (!adLoader.isLoading()) {
                            if (getListener() != null) {
                                getListener().onAdLoaded(AdMobNativeManagerCalreVel.this);
                            }
                        }
                    }
                });
            }

            if (options.isEnabledContent()) {
                builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd contentAd) {
                        AdMobNativeCalreVel nativeMatrix = new AdMobNativeCalreVel(getContext(), contentAd);
                        nativeMatrix.setChannel(channel);

                        nativeAdList.add(nativeMatrix);

                        if (!adLoader.isLoading()) {
                            if (getListener() != null) {
                                getListener().onAdLoaded(AdMobNativeManagerCalreVel.this);
                            }
                        }
                    }
                });
            }

            // Assigned before loadAds, so the callbacks above, which read the adLoader field, see
            // this loader.
            adLoader = builder.build();

            adLoader.loadAds(adRequest, adNum);
        } catch (Exception e) {
            e.printStackTrace();
            if (getListener() != null) {
                getListener().onAdFailedToLoad(AdMobNativeManagerCalreVel.this, channel, e.toString(), AdRequest.ERROR_CODE_INTERNAL_ERROR);
            }
        }
    }
}
