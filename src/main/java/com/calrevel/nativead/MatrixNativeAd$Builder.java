package com.calrevel.nativead;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calrevel.MatrixAd$Builder;

/**
 * Its fields are package-private so that the MatrixNativeAd constructor can read them directly.
 * Any of them left unset stays null.
 */
public class MatrixNativeAd$Builder extends MatrixAd$Builder<MatrixNativeAd, MatrixNativeAd$Builder, MatrixNativeAdListener> {
    MatrixNativeAdView adView;
    MatrixNativeAdViewListener adViewListener;
    MatrixNativeAdViewOptions templateOptions;
    TemplateStyle templateStyle;

    public MatrixNativeAd$Builder(@NonNull Context context) {
        super(context);
    }

    @Override
    public MatrixNativeAd build() {
        // Each call makes a new MatrixNativeAd from the builder's current fields.
        return new MatrixNativeAd(this);
    }

    /**
     * The view and its listener are always set together, and both are passed on when the ad loads.
     */
    public MatrixNativeAd$Builder setAdView(@NonNull MatrixNativeAdView adView, @NonNull MatrixNativeAdViewListener adViewListener) {
        this.adView = adView;
        this.adViewListener = adViewListener;
        return this;
    }

    public MatrixNativeAd$Builder setTemplateOptions(@NonNull MatrixNativeAdViewOptions templateOptions) {
        this.templateOptions = templateOptions;
        return this;
    }

    public MatrixNativeAd$Builder setTemplateStyle(@NonNull TemplateStyle templateStyle) {
        this.templateStyle = templateStyle;
        return this;
    }
}
