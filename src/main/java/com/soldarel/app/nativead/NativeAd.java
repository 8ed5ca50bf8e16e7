package com.soldarel.app.nativead;

import android.content.Context;
import android.view.View;

import com.soldarel.app.Ad;
import com.soldarel.app.AdListener;
import com.soldarel.app.AdResponse;
import com.soldarel.app.AdUtil;

import java.util.List;

/**
 * One house native ad of a server answer. The views given to registerViewForInteraction open the
 * ad's store page and report the click.
 */
public class NativeAd extends Ad {

    private final Context context;
    private final AdResponse.Message message;
    private AdListener listener;

    public NativeAd(Context context, AdResponse.Message message) {
        this.context = context;
        this.message = message;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The ad holds its answer already, so it is loaded at once.
     */
    @Override
    public void loadAd() {
        isAdLoaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public String getAdTitle() {
        return message.title;
    }

    public String getAdBody() {
        return message.description;
    }

    public String getAdIconUrl() {
        return message.icon;
    }

    public String getAdMediaUrl() {
        return message.media;
    }

    public String getAdCta() {
        return message.cta;
    }

    public String getAdRating() {
        return message.rating;
    }

    public void registerViewForInteraction(View adView, List<View> clickableViews) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
                AdUtil.openMarket(context, AdUtil.getAdTarget(context, message));
            }
        };
        for (View view : clickableViews) {
            view.setOnClickListener(clickListener);
        }
    }
}
