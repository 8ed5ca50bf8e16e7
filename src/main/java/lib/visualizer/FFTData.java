package lib.visualizer;

/**
 * One FFT capture in the layout of Visualizer.getFft: bin k is bytes[2k] (real) and bytes[2k+1]
 * (imaginary).
 */
public class FFTData {
	public byte[] bytes;

	public FFTData(byte[] bytes) {
		this.bytes = bytes;
	}
}
