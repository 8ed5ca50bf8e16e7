/*
 * Collects which ad services to start and the ids or keys each of them needs. The nested Builder
 * begins with every flag false and every string empty. Each with method switches its flag on,
 * stores its arguments and returns the builder for chaining. The build method copies all twelve
 * values into public fields of the options object, and those fields remain public and non-final
 * afterwards, so later code can still change them.
 */
package com.calrevel.options;

import android.support.annotation.NonNull;

public final class CalreVelOptions {

    public boolean isInitGad;
    public String gadAppId;

    public boolean isInitMvt;
    public String mvtAppId;
    public String mvtAppKey;

    public boolean isInitYm;
    public String ymUnitId;

    public boolean isInitAl;

    public boolean isInitMp;
    public String mpUnitId;

    public boolean isInitAdX;
    public String adxDevKey;

    /**
     * Package-private, so callers outside this package get instances only from the Builder; each
     * flag is copied together with its strings, so a service enabled through the builder arrives
     * with the id that was given to it.
     */
    CalreVelOptions(CalreVelOptions.Builder builder) {
        this.isInitGad = builder.isInitGad;
        this.gadAppId = builder.gadAppId;
        this.isInitMvt = builder.isInitMvt;
        this.mvtAppId = builder.mvtAppId;
        this.mvtAppKey = builder.mvtAppKey;
        this.isInitYm = builder.isInitYm;
        this.ymUnitId = builder.ymUnitId;
        this.isInitAl = builder.isInitAl;
        this.isInitMp = builder.isInitMp;
        this.mpUnitId = builder.mpUnitId;
        this.isInitAdX = builder.isInitAdX;
        this.adxDevKey = builder.adxDevKey;
    }

    public static class Builder {

        //admob
        boolean isInitGad;
        String gadAppId;

        //mobvista
        boolean isInitMvt;
        String mvtAppId;
        String mvtAppKey;

        //yeahmobi
        boolean isInitYm;
        String ymUnitId;

        //applovin
        boolean isInitAl;

        //mopub
        boolean isInitMp;
        String mpUnitId;

        //adx
        boolean isInitAdX;
        String adxDevKey;


        /**
         * A flag stays false until its with method runs, and ids stay empty strings rather than
         * null unless a caller passes null, which the NonNull annotation does not prevent at
         * runtime.
         */
        public Builder() {
            isInitGad = false;
            gadAppId = "";

            isInitMvt = false;
            mvtAppId = "";
            mvtAppKey = "";

            isInitYm = false;
            ymUnitId = "";

            isInitAl = false;

            isInitMp = false;
            mpUnitId = "";

            isInitAdX = false;
            adxDevKey = "";
        }

        /**
         * Builds the CalreVelOptions.
         */
        public CalreVelOptions build() {
            return new CalreVelOptions(this);
        }

        /**
         * Enables AdMob with the given app id.
         */
        public CalreVelOptions.Builder withAdMob(@NonNull String appId) {
            this.isInitGad = true;
            this.gadAppId = appId;
            return this;
        }

        /**
         * Enables AppLovin.
         */
        public CalreVelOptions.Builder withAppLovin() {
            // Only a flag is set here; no id or key is recorded for this service.
            this.isInitAl = true;
            return this;
        }

        /**
         * Enables MoPub with the given unit id.
         */
        public CalreVelOptions.Builder withMoPub(@NonNull String unitId) {
            this.isInitMp = true;
            this.mpUnitId = unitId;
            return this;
        }

        /**
         * Enables MobVista with the given app id and app key.
         */
        public CalreVelOptions.Builder withMobVista(@NonNull String appId, @NonNull String appKey) {
            // Repeated calls overwrite earlier values, so the last call wins for both the id and
            // the key.
            this.isInitMvt = true;
            this.mvtAppId = appId;
            this.mvtAppKey = appKey;
            return this;
        }

        /**
         * Enables YeahMobi with the given unit id.
         */
        public CalreVelOptions.Builder withYeahMobi(@NonNull String unitId) {
            this.isInitYm = true;
            this.ymUnitId = unitId;
            return this;
        }

        /**
         * Enables AdX with the given dev key.
         */
        public CalreVelOptions.Builder withAdX(@NonNull String devKey) {
            this.isInitAdX = true;
            this.adxDevKey = devKey;
            return this;
        }
    }
}
