/*
 * Wraps one interstitial ad from a selectable channel. createAd() loads that channel's
 * interstitial class by name through the context's class loader and builds it reflectively,
 * passing the channel's options object and this wrapper as its listener. The wrapped ad then
 * reports back through the listener methods here: each logs an event named from the channel's
 * interstitial prefix, the placement name and a fixed suffix, then forwards to the app's listener
 * if one is set. A load failure may switch channel and reload before the app is told. show() calls
 * the ad's show method reflectively and records that it ran, and reset() clears that record.
 */
package com.calrevel.interstitial;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.calrevel.CalreVelLogger;
import com.calrevel.Channel;
import com.calrevel.MatrixAd;

import java.lang.reflect.Constructor;

public class MatrixInterstitialAd extends MatrixAd<GenericInterstitialAd, MatrixInterstitialAdListener> implements MatrixInterstitialAdListener {

    /**
     * These suffixes are appended to the channel prefix plus the placement name to form logged
     * event names; for placement "home", a click logs the prefix followed by "home_click".
     */
    private final String logTag = "MatrixInterstitialAd";
    private final String successSuffix = "_success";
    private final String impressSuffix = "_impress";
    private final String clickSuffix = "_click";
    private final String dismissSuffix = "_dismiss";
    private final String errorSuffix = "_error";

    /**
     * Becomes true once show() has invoked the wrapped ad's show without an exception, and only
     * reset() sets it back to false.
     */
    private boolean adShown;

    /**
     * Throws, so that instances can only be made through MatrixInterstitialAd.Builder.
     */
    private MatrixInterstitialAd() {
        throw new RuntimeException("Can not create MatrixInterstitialAd!");
    }

    /**
     * Only Builder.build() calls this; context, channel, options and listener are taken from the
     * builder by MatrixAd.
     */
    MatrixInterstitialAd(@NonNull MatrixInterstitialAd.Builder builder) {

        super(builder);

        adShown = false;
    }

    @Override
    protected GenericInterstitialAd createAd() {
        // Returns null when the current channel's options are unset, or when any class loading,
        // constructor lookup or instantiation step throws; in that case the exception is logged.
        GenericInterstitialAd ad = null;
        try {

            // The class name comes from the channel, so that channel's classes only need to exist
            // at runtime; if the class is missing, ClassNotFoundException is thrown and caught
            // below.
            Class<?> clazzInterstitialAd = context.getClassLoader().loadClass(channel.getInterstitialClassName());
            Object[] initArgs = {};
            Constructor<?> constructor = null;

            // Each case needs the channel-specific options class and a constructor taking
            // (Context, options, MatrixInterstitialAdListener). This wrapper is passed as the
            // listener, so every ad callback runs through the methods below.
            switch (channel) {
                case FAN: {
                    if (fanOptions == null) return null;
                    Class<?> clazzOptions = context.getClassLoader().loadClass("com.calrevel.channel.fan.FANInterstitialOptions");
                    constructor = clazzInterstitialAd.getDeclaredConstructor(Context.class, clazzOptions, MatrixInterstitialAdListener.class);
                    initArgs = new Object[]{context, fanOptions, this};
                }
                break;
                case GAD: {
                    if (adMobOptions == null) return null;
                    Class<?> clazzOptions = context.getClassLoader().loadClass("com.calrevel.channel.admob.AdMobInterstitialOptions");
                    constructor = clazzInterstitialAd.getDeclaredConstructor(Context.class, clazzOptions, MatrixInterstitialAdListener.class);
                    initArgs = new Object[]{context, adMobOptions, this};
                }
                break;
                case YM: {
                    if (yeahMobiOptions == null) return null;
                    Class<?> clazzOptions = context.getClassLoader().loadClass("com.calrevel.channel.yeahmobi.YeahMobiInterstitialOptions");
                    constructor = clazzInterstitialAd.getDeclaredConstructor(Context.class, clazzOptions, MatrixInterstitialAdListener.class);
                    initArgs = new Object[]{context, yeahMobiOptions, this};
                }
                break;
                case MVT: {
                    if (mobVistaOptions == null) return null;
                    Class<?> clazzOptions = context.getClassLoader().loadClass("com.calrevel.channel.mobvista.MobVistaInterstitialOptions");
                    constructor = clazzInterstitialAd.getDeclaredConstructor(Context.class, clazzOptions, MatrixInterstitialAdListener.class);
                    initArgs = new Object[]{context, mobVistaOptions, this};
                }
                break;
                case AL: {
                    if (appLovinOptions == null) return null;
                    Class<?> clazzOptions = context.getClassLoader().loadClass("com.calrevel.channel.applovin.AppLovinInterstitialOptions");
                    constructor = clazzInterstitialAd.getDeclaredConstructor(Context.class, clazzOptions, MatrixInterstitialAdListener.class);
                    initArgs = new Object[]{context, appLovinOptions, this};
                }
                break;
                case MP: {
                    if (moPubOptions == null) return null;
                    Class<?> clazzOptions = context.getClassLoader().loadClass("com.calrevel.channel.mopub.MoPubInterstitialOptions");
                    constructor = clazzInterstitialAd.getDeclaredConstructor(Context.class, clazzOptions, MatrixInterstitialAdListener.class);
                    initArgs = new Object[]{context, moPubOptions, this};
                }
                break;
                case ADX: {
                    if (adXOptions == null) return null;
                    Class<?> clazzOptions = context.getClassLoader().loadClass("com.calrevel.channel.adx.AdXInterstitialOptions");
                    constructor = clazzInterstitialAd.getDeclaredConstructor(Context.class, clazzOptions, MatrixInterstitialAdListener.class);
                    initArgs = new Object[]{context, adXOptions, this};
                }
                break;
            }
            // getDeclaredConstructor can return a non-public constructor, so access is opened
            // before newInstance.
            if (!constructor.isAccessible()) constructor.setAccessible(true);
            ad = (GenericInterstitialAd) constructor.newInstance(initArgs);

            return ad;

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, "createInterstitial: ", e);
        }
        return null;
    }

    public boolean isAdShowed() {
        return adShown;
    }

    @Override
    public void onAdClicked(GenericInterstitialAd ad) {
        // The click is logged before the app listener is notified, and the listener is optional.
        CalreVelLogger.getInstance(context).log(channel.getInterstitialEventPrefix() + adPlacementName + clickSuffix);

        if (listener != null) {
            listener.onAdClicked(ad);
        }
    }

    @Override
    public void onAdDismissed(GenericInterstitialAd ad) {
        CalreVelLogger.getInstance(context).log(channel.getInterstitialEventPrefix() + adPlacementName + dismissSuffix);

        if (listener != null) {
            listener.onAdDismissed(ad);
        }
    }

    @Override
    public void onAdFailedToLoad(GenericInterstitialAd ad, Channel channel, String errorMessage, int errorCode) {
        // The log uses the field this.channel, while the listener receives the channel argument
        // from the failing ad; the event is logged before dispatchChannel() runs.
        CalreVelLogger.getInstance(context).log(this.channel.getInterstitialEventPrefix() + adPlacementName + errorSuffix, "errorMessage: " + errorMessage + " - errorCode: " + errorCode);

        // When dispatchChannel() returns true, a new load() starts, and the app listener is still
        // told of this failure afterwards.
        if (dispatchChannel()) {
            load();
        }

        if (listener != null) {
            listener.onAdFailedToLoad(ad, channel, errorMessage, errorCode);
        }
    }

    @Override
    public void onAdImpression(GenericInterstitialAd ad) {
        CalreVelLogger.getInstance(context).log(channel.getInterstitialEventPrefix() + adPlacementName + impressSuffix);

        if (listener != null) {
            listener.onAdImpression(ad);
        }
    }

    @Override
    public void onAdLoaded(GenericInterstitialAd ad) {
        // The wrapper is marked loaded before logging and notifying, so a listener that queries
        // this object already sees the loaded state.
        isAdLoaded = true;
        CalreVelLogger.getInstance(context).log(channel.getInterstitialEventPrefix() + adPlacementName + successSuffix);

        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    @Override
    public void reset() {
        super.reset();
        // The shown flag is cleared after the base reset, so a fresh ad reports as not yet shown.
        adShown = false;
    }

    public void show() {
        // With no wrapped ad there is nothing to show, and adShown stays as it was.
        if (ad == null) return;

        try {
            // getDeclaredMethod only finds a no-argument show declared on the ad's own runtime
            // class, not an inherited one. Any failure is logged and leaves adShown unchanged.
            ad.getClass().getDeclaredMethod("show").invoke(ad);
            adShown = true;
        } catch (Exception e) {
            Log.e(logTag, "show: ", e);
        }
    }

    /**
     * Only fixes the type parameters; all settings come from MatrixAd.Builder.
     */
    public static class Builder extends MatrixAd.Builder<MatrixInterstitialAd, MatrixInterstitialAd.Builder, MatrixInterstitialAdListener> {

        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        public MatrixInterstitialAd build() {
            return new MatrixInterstitialAd(this);
        }
    }
}
