/*
 * Picasso fetches each URL asynchronously into the given view, using the context stored at
 * construction.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.R;
import android.content.Context;
import android.widget.ImageView;

import com.calrevel.nativead.MatrixNativeAdViewListener;
import com.squareup.picasso.Picasso;

/**
 * Loads native ad images with Picasso.
 */

public class PicassoAdImageLoader implements MatrixNativeAdViewListener {

    private Context context;

    public PicassoAdImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadIcon(String url, ImageView imageView) {
        // The circular placeholder shows until the icon arrives.
        Picasso.with(context).load(url).placeholder(R.drawable.graphic_placeholder_icon_cir).into(imageView);
    }

    @Override
    public void loadAdChoice(String url, ImageView imageView) {
        // No placeholder is set for the ad-choice image.
        Picasso.with(context).load(url).into(imageView);
    }

    @Override
    public void loadBanner(String url, ImageView imageView) {
        // The banner placeholder fills the view while the banner loads.
        Picasso.with(context).load(url).placeholder(R.drawable.graphic_placeholder_banner).into(imageView);
    }
}
