// Stand-in for Facebook Audience Network's MediaView (com.facebook.ads): shows a solid colour for the ad's cover
// image, which the stand-in does not fetch.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        removeAllViews();
        ImageView cover = new ImageView(getContext());
        NativeAd.downloadAndDisplayImage(nativeAd.getAdCoverImage(), cover);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
