/*
 * Lists the supported ad channels, each with a short lowercase code. It maps each one to the fully
 * qualified names of its ad implementation classes and to event-name prefixes built from that
 * code. Callers parse codes with fromString and pass the returned class names on for loading by
 * name. An empty string means the channel has no class for that ad kind.
 */
package com.calrevel;

public enum Channel {
    FAN("fan"),
    GAD("gad"),
    YM("ym"),
    MVT("mvt"),
    AL("al"),
    MP("mp"),
    ADX("adx");

    private String name;

    Channel(String name) {
        this.name = name;
    }

    /**
     * Matches the short code ignoring case, so "Gad" and "GAD" both give GAD. A null or unknown
     * code matches nothing and throws IllegalArgumentException.
     */
    public static Channel fromString(String name) {
        for (Channel v : Channel.values()) {
            if (v.getName().equalsIgnoreCase(name)) {
                return v;
            }
        }
        throw new IllegalArgumentException("No constant with text " + name + " found!");
    }

    /**
     * Only FAN, GAD and YM reach a return here; every other constant yields an empty string.
     */
    public String getAppwallClassName() {
        switch (this) {
            case FAN:
            case GAD:
            case YM: return "com.calrevel.channel.yeahmobi.YeahMobiAppwallCalreVel";
        }
        return "";
    }

    public String getInterstitialClassName() {
        switch (this) {
            case FAN: return "com.calrevel.channel.fan.FANInterstitialCalreVel";
            case GAD: return "com.calrevel.channel.admob.AdMobInterstitialCalreVel";
            case YM: return "com.calrevel.channel.yeahmobi.YeahMobiInterstitialCalreVel";
            case MVT: return "com.calrevel.channel.mobvista.MobVistaInterstitialCalreVel";
            case AL: return "com.calrevel.channel.applovin.AppLovinInterstitialCalreVel";
            case MP: return "com.calrevel.channel.mopub.MoPubInterstitialCalreVel";
            case ADX: return "com.calrevel.channel.adx.AdXInterstitialCalreVel";
        }
        return "";
    }

    public String getInterstitialEventPrefix() {
        // Built from the short code, so AL gives "al_it_". The native and native-manager prefixes
        // below use "_nt_" and "_ntm_" the same way.
        return getName() + "_it_";
    }

    /**
     * Returns the lowercase code given to the constructor, not Enum.name(), so GAD.getName() is
     * "gad" while GAD.name() is "GAD".
     */
    public String getName() {
        return name;
    }

    public String getNativeClassName() {
        switch (this) {
            case FAN: return "com.calrevel.channel.fan.FANNativeCalreVel";
            case GAD: return "com.calrevel.channel.admob.AdMobNativeCalreVel";
            case YM: return "com.calrevel.channel.yeahmobi.YeahMobiNativeCalreVel";
            case MVT: return "com.calrevel.channel.mobvista.MobVistaNativeCalreVel";
            case AL: return "com.calrevel.channel.applovin.AppLovinNativeCalreVel";
            case MP: return "com.calrevel.channel.mopub.MoPubNativeCalreVel";
            case ADX: return "com.calrevel.channel.adx.AdXNativeCalreVel";
        }
        return "";
    }

    public String getNativeEventPrefix() {
        return getName() + "_nt_";
    }

    /**
     * A constant with no case in this switch falls through to the empty string.
     */
    public String getNativeManagerClassName() {
        switch (this) {
            case FAN: return "com.calrevel.channel.fan.FANNativeManagerCalreVel";
            case GAD: return "com.calrevel.channel.admob.AdMobNativeManagerCalreVel";
            case YM: return "com.calrevel.channel.yeahmobi.YeahMobiNativeManagerCalreVel";
            case MVT: return "com.calrevel.channel.mobvista.MobVistaNativeManagerCalreVel";
            case AL: return "com.calrevel.channel.applovin.AppLovinNativeManagerCalreVel";
            case ADX: return "com.calrevel.channel.adx.AdXNativeManagerCalreVel";
        }
        return "";
    }

    public String getNativeManagerEventPrefix() {
        return getName() + "_ntm_";
    }
}
