package lib.visualizer;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

/**
 * Captures the FFT of the music that plays into mFFTBytes, which the visuals read each frame.
 * The capture listens to the output mix (session 0), where the playing song is heard; the player
 * handed in is not the one that plays. One capture runs at a time: a new handler releases the
 * previous one.
 */
public class MusicHandlerRadio {
	/**
	 * 1024 bytes give the 512 bins that ColorVisualizerCosmos reads up to byte 969.
	 */
	static final int CAPTURE_SIZE = 1024;
	public static volatile byte[] mFFTBytes;
	static Visualizer visualizer;

	public MusicHandlerRadio(MediaPlayer player) {
		try {
			if (visualizer != null) {
				visualizer.release();
			}
			visualizer = new Visualizer(0);
			visualizer.setCaptureSize(CAPTURE_SIZE);
			visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
				@Override
				public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
				}

				@Override
				public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
					mFFTBytes = fft;
				}
			}, Visualizer.getMaxCaptureRate() / 2, false, true);
			visualizer.setEnabled(true);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
