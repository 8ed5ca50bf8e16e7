package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * GLSurfaceView base of the booster's curve view.
 */
public abstract class BaseGLSurfaceView extends GLSurfaceView {

    public BaseGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void chooseEglConfig(int red, int green, int blue, int alpha, int depth, int stencil) {
        setEGLConfigChooser(red, green, blue, alpha, depth, stencil);
    }

    protected void requestRedraw() {
        requestRender();
    }

    public abstract void stopScanning();
}
