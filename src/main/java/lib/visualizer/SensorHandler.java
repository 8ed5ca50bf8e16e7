package lib.visualizer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Turns the view with the device: fusedOrientation holds azimuth, pitch and roll in radians.
 */
public class SensorHandler {
	public float[] fusedOrientation;

	/**
	 * Rotates the modelview by the pitch and roll in fused; azimuth and the other arguments are
	 * left alone.
	 */
	public void handleGyroscopeRotation(GL10 gl, int screenRotation, int from, int to, float[] fused) {
		if (fused == null) return;
		gl.glRotatef((float) Math.toDegrees(fused[1]), 1f, 0f, 0f);
		gl.glRotatef((float) Math.toDegrees(fused[2]), 0f, 1f, 0f);
	}
}
