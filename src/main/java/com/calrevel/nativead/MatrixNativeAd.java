/*
 * Wraps one native ad from a selectable channel. createAd() reflectively builds that channel's
 * native ad class with its options object and this wrapper as listener, and each callback logs an
 * event from the channel's native prefix, the placement name and a suffix before forwarding to the
 * app listener. A second constructor wraps a native ad that already exists instead. When a view
 * was given to the builder, a successful load binds the ad into that view with the chosen template
 * style and options before the app listener hears of it. A click is remembered in adClicked until
 * reset().
 */
package com.calrevel.nativead;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calrevel.CalreVelLogger;
import com.calrevel.Channel;
import com.calrevel.MatrixAd;

import java.lang.reflect.Constructor;

public final class MatrixNativeAd extends MatrixAd<GenericNativeAd, MatrixNativeAdListener> implements MatrixNativeAdListener {

    private final String logTag = "MatrixNativeAd";
    private final String successSuffix = "_success";
    private final String impressSuffix = "_impress";
    private final String clickSuffix = "_click";
    private final String errorSuffix = "_error";

    /**
     * Stays null unless Builder.setAdView was called, and onAdLoaded skips view binding while it
     * is null.
     */
    private MatrixNativeAdView adView;

    private MatrixNativeAdViewListener adViewListener;

    /**
     * Passed unchanged to the view's setAdView; each stays null if its builder setter was not
     * called.
     */
    private MatrixNativeAdViewOptions templateOptions;
    private TemplateStyle templateStyle;

    /**
     * Set by the click callback and cleared only by reset().
     */
    private boolean adClicked;

    private MatrixNativeAd() {
        throw new RuntimeException("Can not create MatrixNativeAd!");
    }

    /**
     * Wraps an ad that already exists and re-points that ad's listener to this wrapper, so its
     * callbacks are logged and forwarded here. No builder is used, so the view, template and
     * options fields stay null and MatrixAd's no-argument constructor runs.
     */
    public MatrixNativeAd(@NonNull final Context context, final GenericNativeAd ad, final Channel channel) {
        this.context = context;
        this.ad = ad;
        this.ad.setListener(this);
        this.channel = channel;
    }

    /**
     * The base constructor takes the shared settings first, then the view-binding settings are
     * copied from the builder.
     */
    MatrixNativeAd(@NonNull MatrixNativeAd.Builder builder) {
        super(builder);
        adViewListener = builder.adViewListener;
        adView = builder.adView;
        templateOptions = builder.templateOptions;
        templateStyle = builder.templateStyle;
        adClicked = false;
    }

    @Override
    protected GenericNativeAd createAd() {
        // Returns null at once when the channel's options are unset. If any reflective step
        // throws, the stack trace is printed and ad stays null.
        GenericNativeAd ad = null;
        try {

            Class<?> clazzNativeAd = context.getClassLoader().loadClass(channel.getNativeClassName());
            Object[] initArgs = {};
            Constructor<?> constructor = null;

            // Each case needs the channel-specific options class and a (Context, options,
            // MatrixNativeAdListener) constructor, with this wrapper as the listener.
            switch (channel) {
                case FAN: {
                    if (fanOptions == null) return null;
                    Class<?> clazzOptions = context.getClassLoader().loadClass("com.calrevel.channel.fan.FANNativeOptions");
                    constructor = clazzNativeAd.getDeclaredConstructor(Context.class, clazzOptions, MatrixNativeAdListener.class);
                    initArgs = new Object[]{context, fanOptions, this};
                }
                break;
                case GAD: {
                    if (adMobOptions == null) return null;
                    Class<?> clazzOptions = context.getClassLoader().loadClass("com.calrevel.channel.admob.AdMobNativeOptions");
                    constructor = clazzNativeAd.getDeclaredConstructor(Context.class, clazzOptions, MatrixNativeAdListener.class);
                    initArgs = new Object[]{context, adMobOptions, this};
                }
                break;
                case YM: {
                    if (yeahMobiOptions == null) return null;
                    Class<?> clazzOptions = context.getClassLoader().loadClass("com.calrevel.channel.yeahmobi.YeahMobiNativeOptions");
                    constructor = clazzNativeAd.getDeclaredConstructor(Context.class, clazzOptions, MatrixNativeAdListener.class);
                    initArgs = new Object[]{context, yeahMobiOptions, this};
                }
                break;
                case MVT: {
                    if (mobVistaOptions == null) return null;
                    Class<?> clazzOptions = context.getClassLoader().loadClass("com.calrevel.channel.mobvista.MobVistaNativeOptions");
                    constructor = clazzNativeAd.getDeclaredConstructor(Context.class, clazzOptions, MatrixNativeAdListener.class);
                    initArgs = new Object[]{context, mobVistaOptions, this};
                }
                break;
                case AL: {
                    if (appLovinOptions == null) return null;
                    Class<?> clazzOptions = context.getClassLoader().loadClass("com.calrevel.channel.applovin.AppLovinNativeOptions");
                    constructor = clazzNativeAd.getDeclaredConstructor(Context.class, clazzOptions, MatrixNativeAdListener.class);
                    initArgs = new Object[]{context, appLovinOptions, this};
                }
                break;
                case MP: {
                    if (moPubOptions == null) return null;
                    Class<?> clazzOptions = context.getClassLoader().loadClass("com.calrevel.channel.mopub.MoPubNativeOptions");
                    constructor = clazzNativeAd.getDeclaredConstructor(Context.class, clazzOptions, MatrixNativeAdListener.class);
                    initArgs = new Object[]{context, moPubOptions, this};
                }
                break;
                case ADX: {
                    if (adXOptions == null) return null;
                    Class<?> clazzOptions = context.getClassLoader().loadClass("com.calrevel.channel.adx.AdXNativeOptions");
                    constructor = clazzNativeAd.getDeclaredConstructor(Context.class, clazzOptions, MatrixNativeAdListener.class);
                    initArgs = new Object[]{context, adXOptions, this};
                }
                break;
            }
            // The constructor may be non-public, so access is opened before newInstance.
            if (!constructor.isAccessible()) constructor.setAccessible(true);
            ad = (GenericNativeAd) constructor.newInstance(initArgs);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ad;
    }

    public boolean isAdClicked() {
        return adClicked;
    }

    @Override
    public void onAdClicked(GenericNativeAd ad) {
        // The event is logged first, then the click flag is set, then the app listener is told.
        CalreVelLogger.getInstance(context).log(channel.getNativeEventPrefix() + adPlacementName + clickSuffix);

        adClicked = true;

        if (listener != null) {
            listener.onAdClicked(ad);
        }
    }

    @Override
    public void onAdFailedToLoad(GenericNativeAd ad, Channel channel, String errorMessage, int errorCode) {
        // The log uses the field this.channel, while the listener receives the failing ad's
        // channel argument. Logging happens before dispatchChannel() runs.
        CalreVelLogger.getInstance(context).log(this.channel.getNativeEventPrefix() + adPlacementName + errorSuffix, "errorMessage: " + errorMessage + " - errorCode: " + errorCode);

        // When dispatchChannel() returns true, a new load() starts, and the app listener is still
        // told of this failure.
        if (dispatchChannel()) {
            load();
        }

        if (listener != null) {
            listener.onAdFailedToLoad(ad, channel, errorMessage, errorCode);
        }
    }

    @Override
    public void onAdImpression(GenericNativeAd ad) {
        CalreVelLogger.getInstance(context).log(channel.getNativeEventPrefix() + adPlacementName + impressSuffix);

        if (listener != null) {
            listener.onAdImpression(ad);
        }
    }

    @Override
    public void onAdLoaded(GenericNativeAd ad) {
        // The wrapper is marked loaded before logging, view binding and the listener call.
        isAdLoaded = true;
        CalreVelLogger.getInstance(context).log(channel.getNativeEventPrefix() + adPlacementName + successSuffix);

        // The view is bound before the app listener is notified, so the view is already filled
        // when onAdLoaded reaches the app.
        if (adView != null)
            adView.setAdView(ad, templateStyle, templateOptions, adViewListener);

        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    @Override
    public void reset() {
        super.reset();
        // The click flag is cleared after the base reset, so the next ad starts unclicked.
        adClicked = false;
    }

    /**
     * Adds optional view-binding settings on top of MatrixAd.Builder; build() hands this builder
     * to the package-private constructor.
     */
    public static class Builder extends MatrixAd.Builder<MatrixNativeAd, MatrixNativeAd.Builder, MatrixNativeAdListener> {
        MatrixNativeAdView adView;
        MatrixNativeAdViewListener adViewListener;
        MatrixNativeAdViewOptions templateOptions;
        TemplateStyle templateStyle;

        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        public MatrixNativeAd build() {
            return new MatrixNativeAd(this);
        }

        /**
         * The view and its listener are set together because onAdLoaded passes both to the view's
         * setAdView.
         */
        public MatrixNativeAd.Builder setAdView(@NonNull MatrixNativeAdView adView, @NonNull MatrixNativeAdViewListener adViewListener) {
            this.adView = adView;
            this.adViewListener = adViewListener;
            return this;
        }

        public MatrixNativeAd.Builder setTemplateOptions(@NonNull MatrixNativeAdViewOptions templateOptions) {
            this.templateOptions = templateOptions;
            return this;
        }

        public MatrixNativeAd.Builder setTemplateStyle(@NonNull TemplateStyle templateStyle) {
            this.templateStyle = templateStyle;
            return this;
        }
    }
}
