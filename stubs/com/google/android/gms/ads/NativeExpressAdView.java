// Stand-in for Google Mobile Ads' NativeExpressAdView (com.google.android.gms.ads): a view type; the code only holds one.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class NativeExpressAdView extends FrameLayout {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
