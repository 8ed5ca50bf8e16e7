/*
 * Holds the views of one native ad row for AdAdapter. The constructor binds every annotated field
 * from the row's view through ButterKnife, so AdAdapter.populateAdHolder can fill them as soon as
 * the holder exists.
 */
package com.caldelix.visualizer.volumebooster.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.MediaView;

class AdAdapter$AdViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131689654)
    MediaView mMediaView;

    @BindView(2131689657)
    ImageView mIcon;

    @BindView(2131689659)
    TextView mTitle;

    @BindView(2131689741)
    TextView mBody;

    @BindView(2131689658)
    TextView mButton;

    @BindView(2131689993)
    LinearLayout nativeAdChoice;

    final AdAdapter adapter;

    /**
     * Fields stay null until ButterKnife.bind returns, so the holder is usable only after
     * construction completes.
     */
    public AdAdapter$AdViewHolder(AdAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}
