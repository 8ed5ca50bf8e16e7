/*
 * Builds an appwall ad for the selected channel by loading that channel's class by name at run
 * time, so the channel's code is reached only through reflection. createAd reads the inherited
 * channel and per-channel option fields, and it returns null when the options for that channel are
 * absent. Otherwise it invokes a constructor found by reflection. Any exception along the way is
 * printed and logged, and the method then returns null.
 */
package com.calrevel.appwall;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.calrevel.Channel;
import com.calrevel.MatrixAd;
import com.calrevel.options.GenericAdListener;

import java.lang.reflect.Constructor;

public class MatrixAppwallAd extends MatrixAd<GenericAppwallAd, GenericAdListener> implements GenericAdListener<GenericAppwallAd> {

    /**
     * Package-private, so callers get instances through Builder.build rather than constructing
     * directly.
     */
    MatrixAppwallAd(@NonNull MatrixAppwallAd.Builder builder) {
        super(builder);
    }

    @Override
    protected GenericAppwallAd createAd() {

        try {
            Class<?> cls;
            Object[] objects = new Object[0];

            Constructor constructor = null;

            // The class name comes from the channel value itself; if no such class is on the class
            // path, loadClass throws and the catch turns this into a null result.
            cls = context.getClassLoader().loadClass(channel.getAppwallClassName());

            // Every case first requires that channel's options object to be non-null and returns
            // null otherwise, so a channel without options never reaches the reflective call.
            switch (channel) {

                case GAD:
                    if (adMobOptions == null) {
                        return null;
                    }

                    break;

                case FAN:
                    if (fanOptions == null) {
                        return null;
                    }


                    break;

                case MP:
                    if (moPubOptions == null) {
                        return null;
                    }

                    break;

                case MVT:
                    if (mobVistaOptions == null) {
                        return null;
                    }

                    break;

                case YM:
                    if (yeahMobiOptions == null) {
                        return null;
                    }

                    // The options type is looked up by name instead of being imported, and the
                    // matched constructor takes (Context, that options type); objects lists the
                    // arguments in the same order, as newInstance requires.
                    Class<?> optionsClass = context.getClassLoader().loadClass("com.calrevel.channel.yeahmobi.YeahMobiAppwallOptions");
                    constructor = cls.getDeclaredConstructor( Context.class, optionsClass);

                    objects = new Object[]{context, yeahMobiOptions};
                    break;

                case ADX:
                    if (adXOptions == null) {
                        return null;
                    }

                    break;

                case AL:
                    if (appLovinOptions == null) {
                        return null;
                    }

                    break;

            }

            // only the YM channel sets a constructor; for the others the exception below is caught
            if (!constructor.isAccessible()) {
                // setAccessible allows a constructor that is not public to be invoked.
                constructor.setAccessible(true);
            }

            // A class that does not implement GenericAppwallAd fails the cast with
            // ClassCastException, which the catch below also absorbs.
            return (GenericAppwallAd) constructor.newInstance(objects);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("CalreVel", "createInterstitial: ", e);
        }

        return null;
    }

    @Override
    public void onAdLoaded(GenericAppwallAd appwallAd) {

    }

    @Override
    public void onAdFailedToLoad(GenericAppwallAd appwallAd, Channel channel, String message, int code) {

    }

    public static class Builder extends MatrixAd.Builder<MatrixAppwallAd, MatrixAppwallAd.Builder, GenericAdListener> {

        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        public MatrixAppwallAd build() {
            return new MatrixAppwallAd(this);
        }
    }
}
