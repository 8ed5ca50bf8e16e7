package com.calrevel.appwall;

import android.content.Context;

import com.calrevel.GenericAd;
import com.calrevel.options.GenericAdListener;

/**
 * One channel's app wall.
 */
public abstract class GenericAppwallAd extends GenericAd<GenericAdListener<GenericAppwallAd>> {

    public GenericAppwallAd(Context context, String adUnitId, boolean isEnabled, GenericAdListener<GenericAppwallAd> listener) {
        super(context, adUnitId, isEnabled, listener);
    }
}
