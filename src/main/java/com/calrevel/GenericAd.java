/*
 * Base for a single ad from one channel: it holds the context, unit id, enabled flag and a
 * listener of the caller's chosen type, and leaves load to subclasses.
 */
package com.calrevel;

import android.content.Context;

abstract public class GenericAd<T> {
    /**
     * Set by MatrixAd.setChannel right after createAd returns this ad.
     */
    public Channel channel;

    protected String adUnitId;

    protected boolean isEnabled;

    protected Context context;

    protected T listener;

    protected GenericAd(Context context, String adUnitId, T listener) {
        // Ads built without an explicit flag start enabled.
        this(context, adUnitId, true, listener);
    }

    protected GenericAd(Context context, String adUnitId, boolean isEnabled, T listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.isEnabled = isEnabled;
        this.listener = listener;
    }

    abstract public void load();

    protected String getAdUnitId() {
        return adUnitId;
    }

    public Channel getChannel() {
        return channel;
    }

    public Context getContext() {
        return context;
    }

    public T getListener() {
        return listener;
    }

    /**
     * MatrixAd.validateAd moves on to the next channel while this returns false.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setListener(T listener) {
        this.listener = listener;
    }
}
