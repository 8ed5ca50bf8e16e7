package com.calrevel.options;

/**
 * Each ad network has an enable flag plus its ids. An id keeps the builder's empty string when its
 * with... method was not called. Fields stay public and writable after build.
 */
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

    CalreVelOptions(CalreVelOptions$Builder builder) {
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
}
