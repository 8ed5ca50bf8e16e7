// Stand-in for Mobvista's MVMediaView (com.mobvista.msdk.nativex.view): the media slot of a campaign; the plain
// campaigns have no media, so it stays empty.
package com.mobvista.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.mobvista.msdk.out.Campaign;

public final class MVMediaView extends FrameLayout {

    public MVMediaView(Context context) {
        super(context);
    }

    public void setNativeAd(Campaign campaign) {
        removeAllViews();
    }
}
