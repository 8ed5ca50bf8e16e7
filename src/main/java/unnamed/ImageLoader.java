package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads an image into a view, handing on to Picasso.
 */
public class ImageLoader {
    private final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Picasso.with(context));
    }

    public Request load(String url) {
        return new Request(picasso.load(url));
    }

    public static class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        /**
         * Scales the image to fill the view once the view is measured, cropping the rest.
         */
        public Request centerCrop() {
            creator.fit().centerCrop();
            return this;
        }

        public Request placeholder(int resId) {
            creator.placeholder(resId);
            return this;
        }

        /**
         * Shows the image at once instead of fading it in.
         */
        public Request dontAnimate() {
            creator.noFade();
            return this;
        }

        public void into(ImageView view) {
            creator.into(view);
        }
    }
}
