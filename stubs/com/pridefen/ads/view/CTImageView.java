// Stand-in for the CloudTech/YeahMobi ad SDK's CTImageView (com.pridefen.ads.view): an ImageView that shows
// downloaded image bytes.
package com.pridefen.ads.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public final class CTImageView extends ImageView {

    public CTImageView(Context context) {
        super(context);
    }

    public static void setImageData(CTImageView view, byte[] data) {
        view.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
    }
}
