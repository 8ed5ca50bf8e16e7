/*
 * Handles an ad image download: failure sends MSG_ID_RENDER_FAIL through the RequestHolder, while
 * success posts the bytes to the holder's handler to be set on the CTImageView and then sends
 * MSG_ID_RENDER_SUCCESSFUL.
 */
package unnamed;

import com.pridefen.ads.core.RequestHolder;
import com.pridefen.ads.enums.CTMsgEnum;
import com.pridefen.ads.utils.HttpRequester;
import com.pridefen.ads.view.CTImageView;

public final class ImageRequestListener implements HttpRequester.Listener {
    final CTImageView imageView;
    RequestHolder requestHolder;

    public ImageRequestListener(CTImageView imageView, RequestHolder requestHolder) {
        this.imageView = imageView;
        this.requestHolder = requestHolder;
    }

    @Override
    public final void onGetDataFailed(String error) {
        requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_RENDER_FAIL);
    }

    @Override
    public final void onGetDataSucceed(byte[] imageData) {
        requestHolder.getRequestHandler().post(new ImageViewBitmapSetter(this, imageData));
        // Success is reported as soon as the update is posted, before the posted task has set the
        // image.
        requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_RENDER_SUCCESSFUL);
    }
}
