// Stand-in for Google Mobile Ads' formats.MediaView: the video slot of a native ad (the plain ads have no video).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
