/*
 * Runnable that passes downloaded bytes to CTImageView.setImageData for the listener's view,
 * running on whatever handler it is posted to.
 */
package unnamed;

import com.pridefen.ads.view.CTImageView;

final class ImageViewBitmapSetter implements Runnable {
    final ImageRequestListener listener;
    final byte[] data;

    ImageViewBitmapSetter(ImageRequestListener listener, byte[] data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public final void run() {
        CTImageView.setImageData(listener.imageView, data);
    }
}
