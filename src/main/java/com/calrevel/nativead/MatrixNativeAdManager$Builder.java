package com.calrevel.nativead;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calrevel.MatrixAd$Builder;

/**
 *
 * MatrixNativeAdManager builder
 */
public class MatrixNativeAdManager$Builder extends MatrixAd$Builder<MatrixNativeAdManager, MatrixNativeAdManager$Builder, MatrixNativeAdManagerListener> {

    public MatrixNativeAdManager$Builder(@NonNull Context context) {
        super(context);
    }

    /**
     * Each call returns a new manager that takes its settings from this builder.
     */
    @Override
    public MatrixNativeAdManager build() {
        return new MatrixNativeAdManager(this);
    }
}
