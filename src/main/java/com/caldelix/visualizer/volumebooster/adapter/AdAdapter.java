/*
 * Adapts the base ad adapter to rows of NativeAd. Each hook the base class calls casts the generic
 * holder and item to AdAdapter$AdViewHolder and NativeAd and forwards them. populateAdHolder fills
 * a row's views from the ad and registers them for clicks, while onAdViewBound and
 * onAdViewPrepared are empty points for subclasses. The only state is a screen size computed on
 * first use and reused for later rows.
 */
package com.caldelix.visualizer.volumebooster.adapter;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;

import java.util.Arrays;

import unnamed.BaseAdAdapter;

public class AdAdapter extends BaseAdAdapter {
    /**
     * Screen width and height in pixels, filled lazily by populateAdHolder; null until a row at
     * position 0 or 5 is first bound.
     */
    private Point screenSize;

    @Override
    public int getLayoutId() {
        return 2130968687;
    }

    protected AdAdapter$AdViewHolder createAdViewHolder(View adView) {
        return new AdAdapter$AdViewHolder(this, adView);
    }

    @Override
    protected void bindHolderWithView(RecyclerView.ViewHolder holder, View adView, Object obj) {
        onAdViewBound((AdAdapter$AdViewHolder)holder, adView, (NativeAd)obj);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(View adView) {
        return createAdViewHolder(adView);
    }

    @Override
    protected void onBindHolderWithView(RecyclerView.ViewHolder holder, View adView, Object obj) {
        onAdViewPrepared((AdAdapter$AdViewHolder)holder, adView, (NativeAd)obj);
    }

    protected void onAdViewBound(AdAdapter$AdViewHolder holder, View adView, NativeAd ad) {

    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, Object obj, int position) {
        populateAdHolder((AdAdapter$AdViewHolder)holder, (NativeAd)obj, position);
    }

    protected void onAdViewPrepared(AdAdapter$AdViewHolder holder, View adView, NativeAd ad) {

    }

    @SuppressWarnings("ConstantConditions")
    protected void populateAdHolder(AdAdapter$AdViewHolder holder, NativeAd ad, int pos) {
        // Only positions 0 and 5 show the media view; every other row sets it to GONE, so it takes
        // no space there.
        if (pos == 0 || pos == 5) {
            holder.mMediaView.setVisibility(View.VISIBLE);
            holder.mMediaView.setNativeAd(ad);
            if (screenSize == null) screenSize = new Point(getContext().getResources().getDisplayMetrics().widthPixels, getContext().getResources().getDisplayMetrics().heightPixels);
            // Media height is two sevenths of the screen height in integer math: for 1920 pixels,
            // 1920 * 2 = 3840, and 3840 / 7 = 548.
            holder.mMediaView.getLayoutParams().height = screenSize.y * 2 / 7;
        } else {
            holder.mMediaView.setVisibility(View.GONE);
        }
        NativeAd.downloadAndDisplayImage(ad.getAdIcon(), holder.mIcon);
        holder.mTitle.setSelected(true);
        holder.mTitle.setText(ad.getAdTitle());
        holder.mBody.setText(ad.getAdBody());
        holder.mButton.setText(ad.getAdCallToAction());
        // Every listed view, as well as the row itself, is handed to the ad so that taps on any of
        // them count as ad clicks.
        ad.registerViewForInteraction(holder.itemView, Arrays.asList(holder.mMediaView, holder.mIcon, holder.mTitle, holder.mBody,
                holder.mButton));
        // A recycled holder keeps the AdChoicesView added on an earlier bind, so one is added only
        // while the container is still empty.
        if (holder.nativeAdChoice.getChildCount() == 0) {
            AdChoicesView adChoicesView = new AdChoicesView(getContext(), ad, true);
            holder.nativeAdChoice.addView(adChoicesView);
        }
    }
}
