// Stand-in for the DU ad SDK's DuNativeAd (com.duapps.ad): one plain ad made from its placement id (the title)
// and a plain call to action, with no images (the stand-in fetches none); the code gives it no listener.
package com.duapps.ad;

import android.content.Context;
import android.view.View;

import java.util.List;

public final class DuNativeAd {

    private final int placementId;

    public DuNativeAd(Context context, int placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return String.valueOf(placementId);
    }

    public String getCallToAction() {
        return "Install";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }
}
