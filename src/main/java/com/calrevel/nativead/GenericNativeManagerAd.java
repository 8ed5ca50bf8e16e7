/*
 * Base for channel ads that load several native ads under one placement. Loaded ads collect in the
 * public nativeAdList, and adNum, which is one unless a subclass changes it, holds how many to
 * request. The three-argument constructor defaults softLoad to true.
 */
package com.calrevel.nativead;

import android.content.Context;

import com.calrevel.GenericAd;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericNativeManagerAd<C extends GenericNativeAd> extends GenericAd<MatrixNativeAdManagerListener> {

    public List<C> nativeAdList = new ArrayList<>();
    protected int adNum = 1;

    public GenericNativeManagerAd(Context context, String adPlacementName, MatrixNativeAdManagerListener listener) {
        this(context, adPlacementName, true, listener);
    }

    public GenericNativeManagerAd(Context context, String adPlacementName, boolean softLoad, MatrixNativeAdManagerListener listener) {
        super(context, adPlacementName, softLoad, listener);
    }

    public List<C> getNativeAdList() {
        // Returns the live list rather than a copy, so callers see later additions and can change
        // it.
        return nativeAdList;
    }
}
