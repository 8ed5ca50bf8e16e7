/*
 * Starts the ad network SDKs that a CalreVelOptions object switches on, from the app's Application
 * object. initialize checks the context type and each enabled channel's required keys, then calls
 * one private helper per channel in a fixed order. Each helper loads a channel configuration class
 * by name through the context's class loader and calls one of its static methods by reflection, so
 * that class only has to be present at run time. Any failure inside a helper is printed and
 * swallowed, and initialize goes on with the next channel.
 */
package com.calrevel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.calrevel.options.CalreVelOptions;

import java.lang.reflect.Method;

/**
 * Initializes the ad network SDKs chosen in CalreVelOptions. Each channel's configuration class is
 * looked up by name at run time. A channel whose class is not on the classpath only prints a stack
 * trace.
 */
public final class CalreVel {
    private static void initAl(Context context) {
        try {
            // Passing null as the invoke target below means initSdk must be static. A
            // ClassNotFoundException lands in the catch when this channel's classes are not
            // packaged, and so does any exception thrown by initSdk itself, wrapped in an
            // InvocationTargetException.
            Class<?> clazz = context.getClassLoader().loadClass("com.calrevel.channel.applovin.AppLovinConfiguration");

            Method method = clazz.getDeclaredMethod("initSdk", Context.class);
            method.invoke(null, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initYm(Context context, String unitId) {
        try {
            Class<?> clazz = context.getClassLoader().loadClass("com.calrevel.channel.yeahmobi.YeahMobiConfiguration");

            Method method = clazz.getDeclaredMethod("initSdk", Context.class, String.class);
            method.invoke(null, context, unitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initMvt(Context context, String appId, String appKey) {
        try {
            Class<?> clazz = context.getClassLoader().loadClass("com.calrevel.channel.mobvista.MobVistaConfiguration");

            // This channel is started through a method named initSdkAsync rather than initSdk,
            // taking the app id and then the app key.
            Method method = clazz.getDeclaredMethod("initSdkAsync", Context.class, String.class, String.class);
            method.invoke(null, context, appId, appKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initGad(Context context, String appId) {
        try {
            Class<?> clazz = context.getClassLoader().loadClass("com.calrevel.channel.admob.AdMobConfiguration");

            Method method = clazz.getDeclaredMethod("initSdk", Context.class, String.class);
            method.invoke(null, context, appId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initMp(Context context, String unitId) {
        try {
            Class<?> clazz = context.getClassLoader().loadClass("com.calrevel.channel.mopub.MoPubConfiguration");

            Method method = clazz.getDeclaredMethod("initSdk", Context.class, String.class);
            method.invoke(null, context, unitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initAdx(Context context, String devKey) {
        try {
            Class<?> clazz = context.getClassLoader().loadClass("com.calrevel.channel.adx.AdXConfiguration");

            Method method = clazz.getDeclaredMethod("initSdk", Context.class, String.class);
            method.invoke(null, context, devKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initialize(Context context, CalreVelOptions configuration) {
        // Any context other than an Application, such as an Activity, is rejected before any SDK
        // is touched.
        if (!(context instanceof Application)) {
            throw new RuntimeException("CalreVel context must be init in Application class");
        }

        // Key checks throw partway through, so channels earlier in this order stay initialized.
        // For example, with GAD and YM enabled and an empty YM unit id, the GAD helper has already
        // run when the exception is thrown.
        if (configuration.isInitGad) {
            if (TextUtils.isEmpty(configuration.gadAppId)) {
                throw new IllegalStateException("GAD AppId must be set");
            }

            initGad(context, configuration.gadAppId);
        }

        if (configuration.isInitYm) {
            if (TextUtils.isEmpty(configuration.ymUnitId)) {
                throw new IllegalStateException("YM UnitId must be set");
            }

            initYm(context, configuration.ymUnitId);
        }

        if (configuration.isInitMvt) {
            if (TextUtils.isEmpty(configuration.mvtAppId) || TextUtils.isEmpty(configuration.mvtAppKey)) {
                throw new IllegalStateException("MVT AppId and AppKey must be set");
            }

            initMvt(context, configuration.mvtAppId, configuration.mvtAppKey);
        }

        // This helper takes no key, and the MP and AdX values below are passed on without an
        // emptiness check.
        if (configuration.isInitAl) {
            initAl(context);
        }

        if (configuration.isInitMp) {
            initMp(context, configuration.mpUnitId);
        }

        if (configuration.isInitAdX) {
            initAdx(context, configuration.adxDevKey);
        }
    }
}
