package lib.visualizer;

import android.content.Context;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Base class for 3D visualizations rendered through OpenGL ES 1.0.
 */
public abstract class ThreeDVisual {
	public final static int ROTATION_BASIC = 0;
	public final static int ROTATION_OBJECT = 1;

	/**
	 * Static, so every visual shares it. The Context constructor resets it to 0.
	 */
	public static long loopDelay = 0;
	long loopStartTime, loopEndTime;
	int loopTime;

	float loopDelayIncr = 1.3f;
	float loopDelayDec = .7f;

	protected double rms; // overall magnitude of the FFT data
	protected double rmsBase, rmsMid, rmsTreble;

	// *******************************************************
	// 3D Scene Data. These are here because most 3D scenes need them
	// *******************************************************

	float angleIncr; // For demos with rotating objects
	float mangleIncr;
	public boolean inited = false;
	Random rand;

	/**
	 * Leaves context null until setContext is called.
	 */
	public ThreeDVisual() {
		rand = new Random(System.currentTimeMillis());
	}

	protected Context context;
	private SensorHandler sensorHandler;

	public ThreeDVisual(Context context) {
		this.context = context;
		rand = new Random(System.currentTimeMillis());
		loopDelay = 0;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Sums the squares of every pair of FFT values and stores the square root of the sum in rms.
	 * 
	 * @param data
	 *            the FFTData returned by Visualizer.OnDataCaptureListener onFftDataCapture
	 */
	public void renderMagnitudeTotal(FFTData data) {
		// A null buffer leaves rms at its previous value.
		if (data.bytes != null) {
			float siPower = 0;
			// Bytes are read as interleaved (real, imaginary) pairs, and an odd trailing byte is
			// ignored. Each byte lies in -128..127, so one pair adds at most 32768.
			for (int i = 0; i < data.bytes.length / 2; i++) {
				byte real = data.bytes[i * 2];
				byte imaginary = data.bytes[i * 2 + 1];
				siPower += (float) (real * real + imaginary * imaginary);
			}

			// One pair (3, 4) gives an rms of 5.
			rms = Math.sqrt((double) siPower);
		}
	}

	/**
	 * Sets the SensorHandler
	 */
	public void setSensorHandler(SensorHandler handler) {
		sensorHandler = handler;
	}

	/**
	 * Returns the sensor handler
	 */
	public SensorHandler getSensorHandler() {
		return sensorHandler;
	}

	/**
	 * Renders the visual.
	 * 
	 * @param gl
	 *            the opengl 1.0 gl10 object
	 */
	public abstract void drawVisual(GL10 gl);

	/**
	 * Initializes the visual before any rendering is done.
	 */
	public abstract void initialize(String something);

	/**
	 * Called on creation of the GLSurfaceView
	 * 
	 * @param gl
	 *            the opengl 1.0 gl object
	 * @param config
	 *            EGL configuration of the scene
	 */
	public abstract void surfaceCreated(GL10 gl, EGLConfig config);

	/**
	 * Called if the GLSurfaceView dimensions change
	 * 
	 * @param gl
	 *            the opengl 1.0 gl object
	 * @param width
	 *            of the GLSurfaceView
	 * @param height
	 *            of the GLSurfaceView
	 */
	public abstract void surfaceChanged(GL10 gl, int width, int height);

	/**
	 * Implement to release bitmaps and other resources held by the visual.
	 */
	public abstract void garbageCollect();

	/**
	 * Speeds up the visualization.
	 */
	protected abstract void increaseSpeed();

	/**
	 * Slows down the visualization.
	 */
	protected abstract void decreaseSpeed();
}
