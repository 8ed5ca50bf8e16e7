// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads): a banner view type; the code only holds one.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }
}
