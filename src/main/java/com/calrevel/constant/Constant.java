/*
 * Holds fully qualified Java class names as string constants, with no methods or mutable state.
 * The names cover third-party ad SDK types (native ads, their images, media and choice views,
 * video controllers, handlers, renderers and view binders) and this library's per-channel
 * configuration, options and ad classes. Every member is a public static final String set from a
 * literal, so callers read them statically without an instance. Because they are plain strings,
 * this class compiles whether or not any named class is on the classpath.
 */
package com.calrevel.constant;

/**
 * Field order carries no meaning: external SDK names and the library's own names are mixed, so
 * search by value when adding or checking an entry. Each field is a compile-time constant, which
 * javac copies into every class that references it, so editing a value here takes effect only
 * after those callers are recompiled.
 */
public class Constant {
    /**
     * Values under com.google.android.gms.ads must match the SDK's class names exactly, including
     * case, since no check is made here.
     */
    public static final String COM_GOOGLE_ANDROID_GMS_ADS_FORMATS_NATIVE_AD = "com.google.android.gms.ads.formats.NativeAd";
    public static final String COM_FACEBOOK_ADS_NATIVE_AD = "com.facebook.ads.NativeAd";
    public static final String COM_MOBVISTA_MSDK_OUT_CAMPAIGN = "com.mobvista.msdk.out.Campaign";
    /**
     * Strings under com.calrevel.channel name this library's own channel classes. Renaming or
     * moving one of those classes is not caught by the compiler or by identifier refactoring, so
     * the matching string here must be edited by hand. A stale value shows up only where the
     * string is used, not at build time.
     */
    public static final String COM_CALREVEL_CHANNEL_FAN_FANNATIVE_MANAGER_AD_MATRIX = "com.calrevel.channel.fan.FANNativeManagerCalreVel";
    public static final String COM_CALREVEL_CHANNEL_YEAHMOBI_YEAH_MOBI_NATIVE_MANAGER_AD_MATRIX = "com.calrevel.channel.yeahmobi.YeahMobiNativeManagerCalreVel";
    public static final String COM_CALREVEL_CHANNEL_MOBVISTA_MOB_VISTA_NATIVE_MANAGER_AD_MATRIX = "com.calrevel.channel.mobvista.MobVistaNativeManagerCalreVel";
    public static final String COM_FACEBOOK_ADS_AD_CHOICES_VIEW = "com.facebook.ads.AdChoicesView";
    public static final String COM_GOOGLE_ANDROID_GMS_ADS_FORMATS_NATIVE_APP_INSTALL_AD_VIEW = "com.google.android.gms.ads.formats.NativeAppInstallAdView";
    public static final String COM_GOOGLE_ANDROID_GMS_ADS_FORMATS_NATIVE_CONTENT_AD_VIEW = "com.google.android.gms.ads.formats.NativeContentAdView";
    /**
     * The dollar sign gives the binary name of a nested class, the form Class.getName returns and
     * Class.forName accepts; a dot in its place would name a package path instead. The identifier
     * keeps the dollar sign as well, which Java permits.
     */
    public static final String COM_FACEBOOK_ADS_NATIVE_AD$_IMAGE = "com.facebook.ads.NativeAd$Image";
    public static final String COM_GOOGLE_ANDROID_GMS_ADS_FORMATS_NATIVE_AD$_IMAGE = "com.google.android.gms.ads.formats.NativeAd$Image";
    public static final String COM_FACEBOOK_ADS_MEDIA_VIEW = "com.facebook.ads.MediaView";
    public static final String COM_GOOGLE_ANDROID_GMS_ADS_FORMATS_MEDIA_VIEW = "com.google.android.gms.ads.formats.MediaView";
    /**
     * Held next to the media view names; it is a separate top-level class in
     * com.google.android.gms.ads, not nested in a format class.
     */
    public static final String COM_GOOGLE_ANDROID_GMS_ADS_VIDEO_CONTROLLER = "com.google.android.gms.ads.VideoController";
    public static final String COM_MOBVISTA_MSDK_OUT_MV_NATIVE_HANDLER = "com.mobvista.msdk.out.MvNativeHandler";
    /**
     * The package here is nativex.view, unlike the out package used by the other com.mobvista.msdk
     * entries.
     */
    public static final String COM_MOBVISTA_MSDK_NATIVEX_VIEW_MVMEDIA_VIEW = "com.mobvista.msdk.nativex.view.MVMediaView";
    /**
     * Configuration, Options and CalreVel suffixes recur across the library's channel packages,
     * but not every channel has all three, so check which strings exist before assuming a
     * channel's full set.
     */
    public static final String COM_CALREVEL_CHANNEL_MOBVISTA_MOB_VISTA_CONFIGURATION = "com.calrevel.channel.mobvista.MobVistaConfiguration";
    /**
     * Identifiers ending in AD_MATRIX hold class names ending in CalreVel; only the string value
     * names a class, so keep the value in sync and treat the identifier as a label.
     */
    public static final String COM_CALREVEL_CHANNEL_MOBVISTA_MOB_VISTA_INTERSTITIAL_AD_MATRIX = "com.calrevel.channel.mobvista.MobVistaInterstitialCalreVel";
    public static final String COM_CALREVEL_CHANNEL_MOBVISTA_MOB_VISTA_INTERSTITIAL_OPTIONS = "com.calrevel.channel.mobvista.MobVistaInterstitialOptions";
    public static final String COM_CALREVEL_CHANNEL_MOBVISTA_MOB_VISTA_NATIVE_AD_MATRIX = "com.calrevel.channel.mobvista.MobVistaNativeCalreVel";
    public static final String COM_CALREVEL_CHANNEL_MOBVISTA_MOB_VISTA_NATIVE_MANAGER_OPTIONS = "com.calrevel.channel.mobvista.MobVistaNativeManagerOptions";
    public static final String COM_CALREVEL_CHANNEL_MOBVISTA_MOB_VISTA_NATIVE_OPTIONS = "com.calrevel.channel.mobvista.MobVistaNativeOptions";
    public static final String COM_CALREVEL_CHANNEL_YEAHMOBI_YEAH_MOBI_CONFIGURATION = "com.calrevel.channel.yeahmobi.YeahMobiConfiguration";
    public static final String COM_CALREVEL_CHANNEL_YEAHMOBI_YEAH_MOBI_INTERSTITIAL_AD_MATRIX = "com.calrevel.channel.yeahmobi.YeahMobiInterstitialCalreVel";
    public static final String COM_CALREVEL_CHANNEL_YEAHMOBI_YEAH_MOBI_INTERSTITIAL_OPTIONS = "com.calrevel.channel.yeahmobi.YeahMobiInterstitialOptions";
    /**
     * The only entry from the com.pridefen.ads.core package; no channel configuration or options
     * strings accompany it.
     */
    public static final String COM_PRIDEFEN_ADS_CORE_CTADVANCE_NATIVE = "com.pridefen.ads.core.CTAdvanceNative";
    public static final String COM_CALREVEL_CHANNEL_ADMOB_AD_MOB_NATIVE_MANAGER_AD_MATRIX = "com.calrevel.channel.admob.AdMobNativeManagerCalreVel";
    public static final String COM_CALREVEL_CHANNEL_ADMOB_AD_MOB_INTERSTITIAL_AD_MATRIX = "com.calrevel.channel.admob.AdMobInterstitialCalreVel";
    /**
     * The identifier reads ADX_APP, but the value's package is com.soldarel.app.nativead; search
     * by the string when tracing this name.
     */
    public static final String COM_ADX_APP_NATIVEAD_NATIVE_AD = "com.soldarel.app.nativead.NativeAd";
    public static final String COM_CALREVEL_CHANNEL_ADX_AD_XNATIVE_MANAGER_AD_MATRIX = "com.calrevel.channel.adx.AdXNativeManagerCalreVel";
    public static final String COM_CALREVEL_CHANNEL_ADX_AD_XNATIVE_MANAGER_OPTIONS = "com.calrevel.channel.adx.AdXNativeManagerOptions";
    public static final String COM_CALREVEL_CHANNEL_ADX_AD_XINTERSTITIAL_AD_MATRIX = "com.calrevel.channel.adx.AdXInterstitialCalreVel";
    public static final String COM_CALREVEL_CHANNEL_ADMOB_AD_MOB_NATIVE_AD_MATRIX = "com.calrevel.channel.admob.AdMobNativeCalreVel";
    public static final String COM_CALREVEL_CHANNEL_ADMOB_AD_MOB_NATIVE_OPTIONS = "com.calrevel.channel.admob.AdMobNativeOptions";
    /**
     * These two format names pair with NativeAppInstallAdView and NativeContentAdView above, one
     * view class per ad type.
     */
    public static final String COM_GOOGLE_ANDROID_GMS_ADS_FORMATS_NATIVE_APP_INSTALL_AD = "com.google.android.gms.ads.formats.NativeAppInstallAd";
    public static final String COM_GOOGLE_ANDROID_GMS_ADS_FORMATS_NATIVE_CONTENT_AD = "com.google.android.gms.ads.formats.NativeContentAd";
    public static final String COM_CALREVEL_CHANNEL_ADMOB_AD_MOB_CONFIGURATION = "com.calrevel.channel.admob.AdMobConfiguration";
    public static final String COM_CALREVEL_CHANNEL_ADMOB_AD_MOB_INTERSTITIAL_OPTIONS = "com.calrevel.channel.admob.AdMobInterstitialOptions";
    /**
     * The com.mopub.nativeads names form a set: the native loader, a static renderer, and
     * ViewBinder with its nested Builder below.
     */
    public static final String COM_MOPUB_NATIVEADS_MO_PUB_NATIVE = "com.mopub.nativeads.MoPubNative";
    public static final String COM_APPLOVIN_NATIVE_ADS_APP_LOVIN_NATIVE_AD = "com.applovin.nativeAds.AppLovinNativeAd";
    public static final String COM_MOPUB_NATIVEADS_MO_PUB_STATIC_NATIVE_AD_RENDERER = "com.mopub.nativeads.MoPubStaticNativeAdRenderer";
    public static final String COM_CALREVEL_CHANNEL_ADX_AD_XNATIVE_OPTIONS = "com.calrevel.channel.adx.AdXNativeOptions";
    public static final String COM_CALREVEL_CHANNEL_FAN_FANNATIVE_MANAGER_OPTIONS = "com.calrevel.channel.fan.FANNativeManagerOptions";
    public static final String COM_CALREVEL_CHANNEL_APPLOVIN_APP_LOVIN_NATIVE_AD_MATRIX = "com.calrevel.channel.applovin.AppLovinNativeCalreVel";
    public static final String COM_CALREVEL_CHANNEL_APPLOVIN_APP_LOVIN_NATIVE_MANAGER_AD_MATRIX = "com.calrevel.channel.applovin.AppLovinNativeManagerCalreVel";
    public static final String COM_CALREVEL_CHANNEL_APPLOVIN_APP_LOVIN_NATIVE_MANAGER_OPTIONS = "com.calrevel.channel.applovin.AppLovinNativeManagerOptions";
    public static final String COM_MOPUB_NATIVEADS_VIEW_BINDER = "com.mopub.nativeads.ViewBinder";
    /**
     * Binary name of the Builder nested inside ViewBinder, written with a dollar sign for the same
     * reason as the image entries above.
     */
    public static final String COM_MOPUB_NATIVEADS_VIEW_BINDER$_BUILDER = "com.mopub.nativeads.ViewBinder$Builder";
    public static final String COM_CALREVEL_CHANNEL_APPLOVIN_APP_LOVIN_NATIVE_OPTIONS = "com.calrevel.channel.applovin.AppLovinNativeOptions";
    /**
     * Same Configuration pattern as the other channels; the value must match the class's package
     * and simple name exactly.
     */
    public static final String COM_CALREVEL_CHANNEL_APPLOVIN_APP_LOVIN_CONFIGURATION = "com.calrevel.channel.applovin.AppLovinConfiguration";
    public static final String COM_CALREVEL_CHANNEL_MOPUB_MO_PUB_NATIVE_OPTIONS = "com.calrevel.channel.mopub.MoPubNativeOptions";
    public static final String COM_CALREVEL_CHANNEL_MOPUB_MO_PUB_INTERSTITIAL_AD_MATRIX = "com.calrevel.channel.mopub.MoPubInterstitialCalreVel";
    public static final String COM_CALREVEL_CHANNEL_APPLOVIN_APP_LOVIN_INTERSTITIAL_AD_MATRIX = "com.calrevel.channel.applovin.AppLovinInterstitialCalreVel";
    public static final String COM_CALREVEL_CHANNEL_APPLOVIN_APP_LOVIN_INTERSTITIAL_OPTIONS = "com.calrevel.channel.applovin.AppLovinInterstitialOptions";
    public static final String COM_CALREVEL_CHANNEL_FAN_FAN_INTERSTITIAL_AD_MATRIX = "com.calrevel.channel.fan.FANInterstitialCalreVel";
    public static final String COM_CALREVEL_CHANNEL_FAN_FAN_NATIVE_OPTIONS = "com.calrevel.channel.fan.FANNativeOptions";
    public static final String COM_CALREVEL_CHANNEL_FAN_FAN_INTERSTITIAL_OPTIONS = "com.calrevel.channel.fan.FANInterstitialOptions";
    public static final String COM_CALREVEL_CHANNEL_FAN_FAN_NATIVE_AD_MATRIX = "com.calrevel.channel.fan.FANNativeCalreVel";
    public static final String COM_CALREVEL_CHANNEL_YEAHMOBI_YEAH_MOBI_NATIVE_OPTIONS = "com.calrevel.channel.yeahmobi.YeahMobiNativeOptions";
    public static final String COM_CALREVEL_CHANNEL_YEAHMOBI_YEAH_MOBI_NATIVE_MANAGER_OPTIONS = "com.calrevel.channel.yeahmobi.YeahMobiNativeManagerOptions";
    /**
     * AdX identifiers run the X into the next word (XCONFIGURATION, XNATIVE), while the values
     * keep AdX as a separate prefix, so search by value.
     */
    public static final String COM_CALREVEL_CHANNEL_ADX_AD_XCONFIGURATION = "com.calrevel.channel.adx.AdXConfiguration";
    public static final String COM_CALREVEL_CHANNEL_ADMOB_AD_MOB_NATIVE_MANAGER_OPTIONS = "com.calrevel.channel.admob.AdMobNativeManagerOptions";
    public static final String COM_CALREVEL_CHANNEL_MOPUB_MO_PUB_INTERSTITIAL_OPTIONS = "com.calrevel.channel.mopub.MoPubInterstitialOptions";
    public static final String COM_CALREVEL_CHANNEL_MOPUB_MO_PUB_CONFIGURATION = "com.calrevel.channel.mopub.MoPubConfiguration";
    public static final String COM_CALREVEL_CHANNEL_ADX_AD_XNATIVE_AD_MATRIX = "com.calrevel.channel.adx.AdXNativeCalreVel";
    public static final String COM_CALREVEL_CHANNEL_ADX_AD_XINTERSTITIAL_OPTIONS = "com.calrevel.channel.adx.AdXInterstitialOptions";
    public static final String COM_CALREVEL_CHANNEL_MOPUB_MO_PUB_NATIVE_AD_MATRIX = "com.calrevel.channel.mopub.MoPubNativeCalreVel";
    /**
     * Last entry; because order is not meaningful, new entries may go anywhere, but each value
     * should be checked against the class it names since nothing here verifies it.
     */
    public static final String COM_CALREVEL_CHANNEL_YEAHMOBI_YEAH_MOBI_NATIVE_AD_MATRIX = "com.calrevel.channel.yeahmobi.YeahMobiNativeCalreVel";
}
