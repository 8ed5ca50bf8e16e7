package unnamed;

import android.view.View;

/**
 * Told when a view's shimmer starts.
 */
public interface ShimmerListener {
    void onStart(View view);
}
