/*
 * Drives one ad placement across several channels in priority order. A Builder collects the
 * context, per-channel options, the priority list, the starting channel and the listener. The
 * constructor copies these and calls setChannel, which asks the subclass's createAd for an ad on
 * the current channel and moves down the list whenever that returns null. load then lets
 * validateAd skip channels whose ad is disabled, loads the first usable one, or tells the listener
 * that none is left. reset and reload return to the starting channel so the walk can begin again.
 */
package com.calrevel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.calrevel.options.GenericAdListener;
import com.calrevel.options.GenericOptions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

abstract public class MatrixAd<G extends GenericAd, L extends GenericAdListener> {
    public static final String TAG = "CalreVel";

    protected Context context;

    protected boolean isEnabled;

    protected GenericOptions fanOptions;
    protected GenericOptions adMobOptions;
    protected GenericOptions mobVistaOptions;
    protected GenericOptions yeahMobiOptions;
    protected GenericOptions appLovinOptions;
    protected GenericOptions moPubOptions;
    protected GenericOptions adXOptions;

    /**
     * channel is the channel currently in use; initChannel is where reset returns to.
     */
    protected Channel initChannel;
    protected List<Channel> adPriority;
    protected L listener;
    protected G ad;
    protected Channel channel;
    /**
     * Cleared by the constructor and by reset.
     */
    protected boolean isAdLoaded;

    protected String adPlacementName;

    protected MatrixAd() {
    }

    abstract protected G createAd();

    protected MatrixAd(@NonNull Builder builder) {
        try {
            context = builder.context;
            isEnabled = builder.isEnabled;
            fanOptions = builder.fanOptions;
            adMobOptions = builder.adMobOptions;
            mobVistaOptions = builder.mobVistaOptions;
            yeahMobiOptions = builder.yeahMobiOptions;
            appLovinOptions = builder.appLovinOptions;
            moPubOptions = builder.moPubOptions;
            adXOptions = builder.adXOptions;
            initChannel = builder.initChannel;
            adPriority = builder.adPriority;
            // Unchecked cast, because the builder reaches here as a raw type and its listener's
            // type parameter is lost.
            listener = (L) builder.listener;

            // createAd runs during this call, before adPlacementName below is assigned, so it sees
            // that field as null.
            setChannel(initChannel);

            isAdLoaded = false;

            adPlacementName = builder.adPlacementName;

            // An empty placement name is only logged; construction still completes with that name.
            if (TextUtils.isEmpty(adPlacementName)) {
                Log.e(TAG, "MatrixAd: AdPlacementName must be set");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Moves to the next channel in the priority list; false when there is none
    protected boolean dispatchChannel() {
        // Example with the list [GAD, FAN, YM]: from FAN, index 1 gives YM at index 2 and returns
        // true. From YM, the next index 3 equals the size, so it returns false. A channel missing
        // from the list gives -1 and false, and the current channel stays as it is.
        int currentIndex = adPriority.indexOf(channel);

        if (currentIndex == -1) return false;

        int nextIndex = (currentIndex + 1);

        if (nextIndex >= adPriority.size()) return false;

        Channel nextChannel = adPriority.get(nextIndex);

        // setChannel calls back into dispatchChannel when createAd returns null, so one call can
        // skip several channels in a row until an ad is created or the list ends.
        setChannel(nextChannel);

        return true;
    }

    public G getAd() {
        return ad;
    }

    public String getAdPlacementName() {
        return adPlacementName;
    }

    public List<Channel> getAdPriority() {
        return adPriority;
    }

    public Channel getChannel() {
        return channel;
    }

    public Context getContext() {
        return context;
    }

    public Channel getInitChannel() {
        return initChannel;
    }

    public L getListener() {
        return listener;
    }

    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    public void load() {
        // A disabled placement returns without any listener callback.
        if (!isEnabled) return;

        try {
            if (validateAd()) {
                ad.load();
            } else if (listener != null) {
                // ad may be null here when no channel produced one, and the error code passed is
                // 0.
                listener.onAdFailedToLoad(ad, channel, "All ads are disabled/failed to load", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the listener on this object and on the current ad only; a later setChannel replaces
     * ad through createAd.
     */
    public void releaseListener() {
        listener = null;

        if (ad != null) {
            ad.setListener(null);
        }
    }

    public void reload() {
        // reset recreates the ad for the starting channel before load walks forward again.
        reset();
        load();
    }

    public void reset() {
        isAdLoaded = false;

        setChannel(initChannel);
    }

    public void setAdPlacementName(String adPlacementName) {
        this.adPlacementName = adPlacementName;
    }

    public void setChannel(@NonNull Channel channel) {
        try {
            this.channel = channel;

            // Each channel switch builds a new ad and drops the reference to the previous one.
            ad = createAd();

            if (ad != null) {
                ad.setChannel(this.channel);
            } else {
                dispatchChannel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    // Skips forward through the priority list until an enabled ad is found
    protected boolean validateAd() {
        do {
            // Checks the current ad first, then advances. It returns true at the first non-null
            // enabled ad, or false once dispatchChannel reports the end of the list.
            if (ad != null && ad.isEnabled()) return true;
        }
        while (dispatchChannel());

        return false;
    }

    /**
     * Self-typed builder: B is the concrete subclass, so each setter can return it for chaining,
     * and build is left to subclasses.
     */
    public static abstract class Builder<M extends MatrixAd, B extends Builder<M, B, L>,
            L extends GenericAdListener> {
        protected L listener;
        protected Context context;
        protected boolean isEnabled;
        protected GenericOptions fanOptions;
        protected GenericOptions adMobOptions;
        protected GenericOptions mobVistaOptions;
        protected GenericOptions yeahMobiOptions;
        protected GenericOptions appLovinOptions;
        protected GenericOptions moPubOptions;
        protected GenericOptions adXOptions;
        protected List<Channel> adPriority;
        protected Channel initChannel;
        protected String adPlacementName;

        public Builder() {
            // Always throws, so every builder must be created with a context.
            throw new RuntimeException("Can not create Builder!");
        }

        public Builder(@NonNull Context context) {
            this.context = context;
            isEnabled = true;
            fanOptions = null;
            adMobOptions = null;
            mobVistaOptions = null;
            yeahMobiOptions = null;
            appLovinOptions = null;
            moPubOptions = null;
            adXOptions = null;
            // The default order puts GAD first, so GAD is also the default starting channel.
            adPriority = new ArrayList<Channel>() {{
                add(Channel.GAD);
                add(Channel.FAN);
                add(Channel.YM);
                add(Channel.MVT);
                add(Channel.AL);
                add(Channel.MP);
                add(Channel.ADX);
            }};
            initChannel = adPriority.get(0);
            adPlacementName = "";
        }

        abstract public M build();

        public B setAdMobOptions(@NonNull GenericOptions options) {
            this.adMobOptions = options;
            return (B) this;
        }

        public B setAdPlacementName(@NonNull String s) {
            this.adPlacementName = s;
            return (B) this;
        }

        // Parses a comma-separated list of channel names; unknown names are skipped
        public B setAdPriority(@NonNull String adPriority) {
            // Example: "gad, FAN ,xyz" gives [GAD, FAN]; "xyz" throws inside fromString, is
            // printed and skipped. If no name is recognised, the existing list stays, and an empty
            // string leaves everything unchanged.
            if (!adPriority.isEmpty()) {
                List<Channel> list = new LinkedList<>();
                for (String name : adPriority.split(",")) {
                    try {
                        list.add(Channel.fromString(name.trim()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (list.size() > 0) {
                    this.adPriority = list;
                    // This overwrites any starting channel set earlier, so call setChannel after
                    // setAdPriority to choose a different start.
                    setChannel(this.adPriority.get(0));
                }
            }
            return (B) this;
        }

        public B setAdXOptions(@NonNull GenericOptions options) {
            this.adXOptions = options;
            return (B) this;
        }

        public B setAppLovinOptions(@NonNull GenericOptions options) {
            this.appLovinOptions = options;
            return (B) this;
        }

        public B setChannel(@NonNull Channel channel) {
            // The channel is not checked against the priority list; if it is absent from the list,
            // dispatchChannel cannot move past it.
            this.initChannel = channel;
            return (B) this;
        }

        public B setEnabled(boolean enabled) {
            this.isEnabled = enabled;
            return (B) this;
        }

        public B setFANOptions(@NonNull GenericOptions options) {
            this.fanOptions = options;
            return (B) this;
        }

        public B setListener(@NonNull L listener) {
            this.listener = listener;
            return (B) this;
        }

        public B setMoPubOptions(@NonNull GenericOptions options) {
            this.moPubOptions = options;
            return (B) this;
        }

        public B setMobVistaOptions(@NonNull GenericOptions options) {
            this.mobVistaOptions = options;
            return (B) this;
        }

        public B setYeahMobiOptions(@NonNull GenericOptions options) {
            this.yeahMobiOptions = options;
            return (B) this;
        }
    }
}
