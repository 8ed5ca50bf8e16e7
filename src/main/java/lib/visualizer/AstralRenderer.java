package lib.visualizer;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders a ThreeDVisual in a GLSurfaceView. The sprites' alpha adds their light up.
 */
public class AstralRenderer implements GLSurfaceView.Renderer {
	private final ThreeDVisual visual;

	public AstralRenderer(ThreeDVisual visual) {
		this.visual = visual;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		visual.surfaceCreated(gl, config);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		visual.surfaceChanged(gl, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		visual.drawVisual(gl);
	}
}
