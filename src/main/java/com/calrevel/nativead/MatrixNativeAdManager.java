/*
 * Builds one native-ad manager for the chosen channel and turns that manager's callbacks into
 * logged events. MatrixAd, filled in through the Builder, supplies the context, channel,
 * per-channel options, placement name and app listener. createAd() builds the channel's manager by
 * reflection and passes this object in as its listener. The manager's callbacks then arrive at the
 * four on* methods here; each logs an event named prefix + placement + suffix and then forwards
 * the call to the app's listener. After onAdLoaded, getNativeAdList() wraps the manager's ads for
 * the caller, and a failure starts load() again when dispatchChannel() returns true.
 */
package com.calrevel.nativead;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calrevel.CalreVelLogger;
import com.calrevel.Channel;
import com.calrevel.MatrixAd;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * MatrixNativeAdManager
 * loads a list of native ads from the set channel
 * call load and listen to onAdLoaded, then read the ads with getNativeAdList
 */
public final class MatrixNativeAdManager extends MatrixAd<GenericNativeManagerAd, MatrixNativeAdManagerListener> implements MatrixNativeAdManagerListener {

    private final String tag = MatrixNativeAdManager.class.getSimpleName();
    /**
     * The suffixes are appended to the channel's prefix and the placement name to form event
     * names; e.g. placement "feed" gives the prefix followed by "feed_success" on load.
     */
    private final String successSuffix = "_success";
    private final String clickSuffix = "_click";
    private final String impressSuffix = "_impress";
    private final String errorSuffix = "_error";

    /**
     * The constructor is package-private, so a manager is made through
     * MatrixNativeAdManager.Builder.build(), which passes the builder's settings to MatrixAd.
     */
    MatrixNativeAdManager(@NonNull MatrixNativeAdManager.Builder builder) {
        // The builder itself is handed to MatrixAd, which reads its settings from there.
        super(builder);
    }

    /**
     *
     * create an ad of the set channel when calling load()
     * @return GenericNativeManagerAd, or null when the channel has no options set or creation fails
     */
    @Override
    protected GenericNativeManagerAd createAd() {
        try {
            // The manager class is named by the channel and loaded through the context's class
            // loader, so a channel whose class is absent fails here with ClassNotFoundException;
            // the catch below turns that into a null return.
            Class nativeManagerClass = context.getClassLoader().loadClass(channel.getNativeManagerClassName());
            Constructor constructor;
            Object[] parameters;
            // Every handled case follows one pattern: return null when that channel's options are
            // null, load the options class by name, and find a constructor taking (Context,
            // options class, MatrixNativeAdManagerListener), so the options object is passed
            // without this file naming the options type.
            switch (channel) {
                case MVT:
                    // A null options field returns before any reflection, so no manager is built
                    // for this channel.
                    if (mobVistaOptions == null) return null;
                    Class mobVistaNativeManagerOptionsClass = context.getClassLoader().loadClass("com.calrevel.channel.mobvista.MobVistaNativeManagerOptions");
                    constructor = nativeManagerClass.getDeclaredConstructor(
                            Context.class,
                            mobVistaNativeManagerOptionsClass,
                            MatrixNativeAdManagerListener.class
                    );
                    // Passing this as the listener routes the manager's callbacks into the on*
                    // methods below, which log before forwarding.
                    parameters = new Object[]{
                            context,
                            mobVistaOptions,
                            this
                    };
                    break;

                case GAD:
                    if (adMobOptions == null) return null;
                    Class adMobNativeManagerOptionsClass = context.getClassLoader().loadClass("com.calrevel.channel.admob.AdMobNativeManagerOptions");
                    constructor = nativeManagerClass.getDeclaredConstructor(
                            Context.class,
                            adMobNativeManagerOptionsClass,
                            MatrixNativeAdManagerListener.class
                    );
                    parameters = new Object[]{
                            context,
                            adMobOptions,
                            this
                    };
                    break;

                case FAN:
                    if (fanOptions == null) return null;
                    Class fanNativeManagerOptionsClass = context.getClassLoader().loadClass("com.calrevel.channel.fan.FANNativeManagerOptions");
                    constructor = nativeManagerClass.getDeclaredConstructor(
                            Context.class,
                            fanNativeManagerOptionsClass,
                            MatrixNativeAdManagerListener.class
                    );
                    parameters = new Object[]{
                            context,
                            fanOptions,
                            this
                    };
                    break;

                case YM:
                    if (yeahMobiOptions == null) return null;
                    Class yeahMobiNativeManagerOptionsClass = context.getClassLoader().loadClass("com.calrevel.channel.yeahmobi.YeahMobiNativeManagerOptions");
                    constructor = nativeManagerClass.getDeclaredConstructor(
                            Context.class,
                            yeahMobiNativeManagerOptionsClass,
                            MatrixNativeAdManagerListener.class
                    );
                    parameters = new Object[]{
                            context,
                            yeahMobiOptions,
                            this
                    };
                    break;

                case AL:
                    if (appLovinOptions == null) return null;
                    Class appLovinNativeManagerOptionsClass = context.getClassLoader().loadClass("com.calrevel.channel.applovin.AppLovinNativeManagerOptions");
                    constructor = nativeManagerClass.getDeclaredConstructor(
                            Context.class,
                            appLovinNativeManagerOptionsClass,
                            MatrixNativeAdManagerListener.class
                    );
                    parameters = new Object[]{
                            context,
                            appLovinOptions,
                            this
                    };
                    break;

                case ADX:
                    if (adXOptions == null) return null;
                    Class adXNativeManagerOptionsClass = context.getClassLoader().loadClass("com.calrevel.channel.adx.AdXNativeManagerOptions");
                    constructor = nativeManagerClass.getDeclaredConstructor(
                            Context.class,
                            adXNativeManagerOptionsClass,
                            MatrixNativeAdManagerListener.class
                    );
                    parameters = new Object[]{
                            context,
                            adXOptions,
                            this
                    };
                    break;

                case MP:
                    if (moPubOptions == null) return null;
                    Class moPubNativeOptionsClass = context.getClassLoader().loadClass("com.calrevel.channel.mopub.MoPubNativeOptions");
                    constructor = nativeManagerClass.getDeclaredConstructor(
                            Context.class,
                            moPubNativeOptionsClass,
                            MatrixNativeAdManagerListener.class
                    );
                    parameters = new Object[]{
                            context,
                            moPubOptions,
                            this
                    };
                    break;

                // A channel with no case here yields no manager.
                default:
                    return null;
            }
            // The constructor may not be public, so access is opened before newInstance; an
            // instance that is not a GenericNativeManagerAd throws ClassCastException, which the
            // catch below also absorbs.
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return (GenericNativeManagerAd) constructor.newInstance(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     *
     * get the list of ads returned in the current channel
     * @return List<MatrixNativeAd>
     */
    public List<MatrixNativeAd> getNativeAdList() {
        // A new list is built on every call, with each ad from the manager wrapped in a
        // MatrixNativeAd that carries this manager's context, channel and placement name; when the
        // manager holds no ads the list is empty.
        List<MatrixNativeAd> result = new ArrayList<>();
        MatrixNativeAd matrixNativeAd;
        GenericNativeAd nativeAd;
        for (int i=0; i < ad.getNativeAdList().size(); i++) {
            // Elements are cast to GenericNativeAd, so an element of any other type throws
            // ClassCastException here.
            nativeAd = (GenericNativeAd) ad.getNativeAdList().get(i);
            matrixNativeAd = new MatrixNativeAd(getContext(), nativeAd, getChannel());
            matrixNativeAd.setAdPlacementName(getAdPlacementName());
            result.add(matrixNativeAd);
        }
        return result;
    }

    /**
     *
     * logs the click event with the native manager prefix
     * and forwards it to the listener
     */
    @Override
    public void onAdClicked(GenericNativeManagerAd ad) {
        // E.g. placement "feed" logs the channel's native-manager prefix followed by "feed_click",
        // and the listener is then called only if one is set.
        String eventName = channel.getNativeManagerEventPrefix() + adPlacementName + clickSuffix;
        CalreVelLogger.getInstance(context).log(eventName);
        if (listener != null) {
            listener.onAdClicked(ad);
        }
    }

    /**
     *
     * logs the error event with the native manager prefix,
     * loads again when another channel is dispatched
     * and forwards the failure to the listener
     */
    @Override
    public void onAdFailedToLoad(GenericNativeManagerAd ad, Channel matrixChannel, String errorMessage, int code) {
        // this.channel, the manager's current channel, supplies the prefix; matrixChannel is the
        // one reported by the failing ad and is only forwarded.
        String eventName = this.channel.getNativeManagerEventPrefix() + adPlacementName + errorSuffix;
        CalreVelLogger.getInstance(context).log(eventName, "errorMessage: " + errorMessage + " - errorCode: " + code);
        // When dispatchChannel() returns true, load() is started before the listener hears of the
        // failure, so the listener is told of every failed attempt even after a new load() has
        // begun.
        if (dispatchChannel()) {
            load();
        }
        if (listener != null) {
            listener.onAdFailedToLoad(ad, matrixChannel, errorMessage, code);
        }
    }

    /**
     *
     * logs the impression event with the native manager prefix
     * and forwards it to the listener
     */
    @Override
    public void onAdImpression(GenericNativeManagerAd ad) {
        String eventName = channel.getNativeManagerEventPrefix() + adPlacementName + impressSuffix;
        CalreVelLogger.getInstance(context).log(eventName);
        if (listener != null) {
            listener.onAdImpression(ad);
        }
    }

    /**
     *
     * marks the ad as loaded, logs the success event with the native manager prefix
     * and forwards it to the listener
     */
    @Override
    public void onAdLoaded(GenericNativeManagerAd ad) {
        // The flag is set before logging and forwarding, so code reading isAdLoaded from inside
        // the listener's onAdLoaded already sees true.
        isAdLoaded = true;
        String eventName = channel.getNativeManagerEventPrefix() + adPlacementName + successSuffix;
        CalreVelLogger.getInstance(context).log(eventName);
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    /**
     *
     * MatrixNativeAdManager builder
     */
    public static class Builder extends MatrixAd.Builder<MatrixNativeAdManager, MatrixNativeAdManager.Builder, MatrixNativeAdManagerListener> {

        /**
         * Settings are gathered through MatrixAd.Builder, and build() passes this builder to the
         * package-private constructor.
         */
        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        public MatrixNativeAdManager build() {
            return new MatrixNativeAdManager(this);
        }
    }
}
