/*
 * Turns FFT data into per-band RGB colors and draws a point cloud with OpenGL ES in 25 colored
 * slices. renderBaseMidTreble fills rms with one raw magnitude per band from fixed FFT bin ranges,
 * and raises the shared change flag when a band is loud and enough frames have passed. The paint
 * methods then walk the point array in 25 equal slices; for each slice they run a color scheme
 * that writes the shared red, green and blue fields, set the GL color and draw. A style code picks
 * the scheme: a fixed scheme, a random rotation on each change, or, in paintNoMusic, slowly
 * cycling per-band colors. Colors follow rms only as of the last renderBaseMidTreble call, so it
 * should run before painting each frame.
 */
package lib.visualizer;

import java.util.Random;

import javax.microedition.khronos.opengles.GL11;

public class ColorVisualizer3ds {
	private double aB, aM, aT;

	private double totalB, totalM, totalT;

	/**
	 * One raw, unnormalized magnitude per band, rewritten on every renderBaseMidTreble call.
	 */
	private float[] rms;

	/**
	 * Number of bands; it sizes rms, top and normalizers and sets how many slices the paint loops
	 * draw. The bin ranges in renderBaseMidTreble and the normalizer table are written out for
	 * exactly 25 entries, so changing this means updating both.
	 */
	private int equalizerSteps = 25;

	/**
	 * Output color that each scheme writes and paintStarCluster reads right after; lots, lots2 and
	 * yellowToRed also read the red left by the previous call, so results carry over from one band
	 * to the next.
	 */
	private float red = 0.0f, green = 0.0f, blue = 0.0f;

	private float[] top;

	private double times = 0;

	private int rcounter = 0;

	/**
	 * Set by checkForChange when a band exceeds changeLimit and cleared once a new scheme is
	 * picked; it is public, so callers can also force a new pick. It starts true, so the first
	 * frame picks a scheme.
	 */
	public boolean change = true;

	/**
	 * Current scheme number; what it means depends on which switch reads it, the music table or
	 * the slow-scheme table.
	 */
	private int musicChooser = 4;

	/**
	 * Previous pick; it starts at 0 and the pickers retry until they differ from it, so the first
	 * random pick is never 0.
	 */
	private int oldmusicChooser;

	private float oldrms1;

	private float oldrms2;

	private float rmsAlfa;

	private float spriteCorrection;

	/**
	 * Slowly oscillating multipliers advanced by changeColorsSlowly; they travel between about 0
	 * and 2, so products with them can leave [0, 1] and the slow schemes depend on adjust to clamp
	 * them.
	 */
	float redFactor = 0.5f, greenFactor = 0.8f, blueFactor = 0.1f;

	/**
	 * Travel direction of each factor, true meaning rising.
	 */
	boolean dirR1 = false, dirG1 = true, dirB1 = true;

	/**
	 * Floor mixed into the slow schemes as staticColor + (1 - staticColor) * x; at 0 the result is
	 * just x, while at 0.5 x would only cover the upper half of the range.
	 */
	private float staticColor = 0.0f;

	/**
	 * Direction flags of the deepBass channels; the sets below belong to lightBass (2), mid (3),
	 * lightTreble (4) and hiTreble (5).
	 */
	boolean dirR11 = true, dirG11 = false, dirB11 = true;

	boolean dirR2 = true, dirG2 = false, dirB2 = true;

	boolean dirR3 = true, dirG3 = true, dirB3 = false;

	boolean dirR4 = true, dirG4 = false, dirB4 = true;

	boolean dirR5 = false, dirG5 = true, dirB5 = true;

	/**
	 * Base step of the no-music waves; each channel multiplies it by its own scale.
	 */
	float colIncr1 = 0.018f;

	private boolean silent = false;

	private Random rand;

	/**
	 * Threshold compared against raw rms values, before normalization, in checkForChange.
	 */
	private int changeLimit;

	/**
	 * Selects the scheme table. 4, 6 and 7 drive random rotation in changingMusicColors, and
	 * sameMusicColorsForEachCluster also accepts 66, 67 and 68; with any other value those methods
	 * write no color.
	 */
	private int numberOfColors;

	/**
	 * Current RGB of the five no-music bands; they start black and the changeColorsNoMusic methods
	 * keep each component inside [0, 1].
	 */
	float[] deepBass;

	float[] lightBass;

	float[] mid;

	float[] lightTreble;

	float[] hiTreble;

	/**
	 * Per-band scale that brings a raw rms value toward the 0..1 color range; it is filled by
	 * initnormalizers.
	 */
	private float[] normalizers;

	public ColorVisualizer3ds(Random rand, int changeLimit, int numberOfColors) {
		this.rand = rand;
		this.changeLimit = changeLimit;
		this.numberOfColors = numberOfColors;

		this.rms = new float[equalizerSteps];
		this.top = new float[equalizerSteps];

		deepBass = new float[3];
		lightBass = new float[3];
		lightTreble = new float[3];
		hiTreble = new float[3];
		mid = new float[3];

		// Must run before any color scheme, because every scheme indexes normalizers.
		initnormalizers();
	}

	/**
	 * Clamps each channel into [0, 1]; the slow schemes need this because their factors reach 2
	 * and can dip slightly below 0.
	 */
	private void adjust() {
		if (blue < 0.0f)
			blue = 0.0f;
		if (red < 0.0f)
			red = 0.0f;
		if (green < 0.0f)
			green = 0.0f;

		if (blue > 1.0f)
			blue = 1.0f;
		if (red > 1.0f)
			red = 1.0f;
		if (green > 1.0f)
			green = 1.0f;
	}

	/**
	 * Moves each deepBass channel one step along a triangle wave. A rising channel steps only
	 * while it is below 1 - incr, and a falling one only while it is above incr, so values stay
	 * inside (0, 1); on the call that meets a bound the channel only flips direction. Example: the
	 * red step is 0.018 * 0.5 = 0.009, so red climbs from 0 to near 1 in about 111 calls, then
	 * returns. A channel that starts at 0 with a falling flag just flips on its first call.
	 */
	private void changeColorsNoMusicDB(float redScale, float greenScale, float blueScale) {
		float redIncr = colIncr1 * redScale;
		float greenIncr = colIncr1 * greenScale;
		float blueIncr = colIncr1 * blueScale;
		if (dirR11) {

			if (deepBass[0] < (1.0f - redIncr)) {
				deepBass[0] += redIncr;
			} else {
				dirR11 = false;
			}
		} else {

			if (deepBass[0] > redIncr) {
				deepBass[0] -= redIncr;
			} else {
				dirR11 = true;
			}
		}
		if (dirG11) {

			if (deepBass[1] < (1.0f - greenIncr)) {
				deepBass[1] += greenIncr;
			} else {
				dirG11 = false;
			}
		} else {

			if (deepBass[1] > greenIncr) {
				deepBass[1] -= greenIncr;
			} else {
				dirG11 = true;
			}
		}
		if (dirB11) {

			if (deepBass[2] < (1.0f - blueIncr)) {
				deepBass[2] += blueIncr;
			} else {
				dirB11 = false;
			}
		} else {

			if (deepBass[2] > blueIncr) {
				deepBass[2] -= blueIncr;
			} else {
				dirB11 = true;
			}
		}
	}

	/**
	 * Same triangle wave as changeColorsNoMusicDB, applied to hiTreble with the dirR5 flags.
	 */
	private void changeColorsNoMusicHT(float redScale, float greenScale, float blueScale) {
		float redIncr = colIncr1 * redScale;
		float greenIncr = colIncr1 * greenScale;
		float blueIncr = colIncr1 * blueScale;
		if (dirR5) {

			if (hiTreble[0] < (1.0f - redIncr)) {
				hiTreble[0] += redIncr;
			} else {
				dirR5 = false;
			}
		} else {

			if (hiTreble[0] > redIncr) {
				hiTreble[0] -= redIncr;
			} else {
				dirR5 = true;
			}
		}
		if (dirG5) {

			if (hiTreble[1] < (1.0f - greenIncr)) {
				hiTreble[1] += greenIncr;
			} else {
				dirG5 = false;
			}
		} else {

			if (hiTreble[1] > greenIncr) {
				hiTreble[1] -= greenIncr;
			} else {
				dirG5 = true;
			}
		}
		if (dirB5) {

			if (hiTreble[2] < (1.0f - blueIncr)) {
				hiTreble[2] += blueIncr;
			} else {
				dirB5 = false;
			}
		} else {

			if (hiTreble[2] > blueIncr) {
				hiTreble[2] -= blueIncr;
			} else {
				dirB5 = true;
			}
		}
	}

	/**
	 * Same triangle wave as changeColorsNoMusicDB, applied to lightBass with the dirR2 flags.
	 */
	private void changeColorsNoMusicLB(float redScale, float greenScale, float blueScale) {
		float redIncr = colIncr1 * redScale;
		float greenIncr = colIncr1 * greenScale;
		float blueIncr = colIncr1 * blueScale;
		if (dirR2) {

			if (lightBass[0] < (1.0f - redIncr)) {
				lightBass[0] += redIncr;
			} else {
				dirR2 = false;
			}
		} else {

			if (lightBass[0] > redIncr) {
				lightBass[0] -= redIncr;
			} else {
				dirR2 = true;
			}
		}
		if (dirG2) {

			if (lightBass[1] < (1.0f - greenIncr)) {
				lightBass[1] += greenIncr;
			} else {
				dirG2 = false;
			}
		} else {

			if (lightBass[1] > greenIncr) {
				lightBass[1] -= greenIncr;
			} else {
				dirG2 = true;
			}
		}
		if (dirB2) {

			if (lightBass[2] < (1.0f - blueIncr)) {
				lightBass[2] += blueIncr;
			} else {
				dirB2 = false;
			}
		} else {

			if (lightBass[2] > blueIncr) {
				lightBass[2] -= blueIncr;
			} else {
				dirB2 = true;
			}
		}
	}

	/**
	 * Same triangle wave as changeColorsNoMusicDB, applied to lightTreble with the dirR4 flags.
	 */
	private void changeColorsNoMusicLT(float redScale, float greenScale, float blueScale) {
		float redIncr = colIncr1 * redScale;
		float greenIncr = colIncr1 * greenScale;
		float blueIncr = colIncr1 * blueScale;
		if (dirR4) {

			if (lightTreble[0] < (1.0f - redIncr)) {
				lightTreble[0] += redIncr;
			} else {
				dirR4 = false;
			}
		} else {

			if (lightTreble[0] > redIncr) {
				lightTreble[0] -= redIncr;
			} else {
				dirR4 = true;
			}
		}
		if (dirG4) {

			if (lightTreble[1] < 1.0f - greenIncr) {
				lightTreble[1] += greenIncr;
			} else {
				dirG4 = false;
			}
		} else {

			if (lightTreble[1] > greenIncr) {
				lightTreble[1] -= greenIncr;
			} else {
				dirG4 = true;
			}
		}
		if (dirB4) {

			if (lightTreble[2] < (1.0f - blueIncr)) {
				lightTreble[2] += blueIncr;
			} else {
				dirB4 = false;
			}
		} else {

			if (lightTreble[2] > blueIncr) {
				lightTreble[2] -= blueIncr;
			} else {
				dirB4 = true;
			}
		}
	}

	/**
	 * Same triangle wave as changeColorsNoMusicDB, applied to mid with the dirR3 flags.
	 */
	private void changeColorsNoMusicM(float redScale, float greenScale, float blueScale) {
		float redIncr = colIncr1 * redScale;
		float greenIncr = colIncr1 * greenScale;
		float blueIncr = colIncr1 * blueScale;
		if (dirR3) {
			if (mid[0] < (1.0f - redIncr)) {
				mid[0] += redIncr;
			} else {
				dirR3 = false;
			}
		} else {
			if (mid[0] > redIncr) {
				mid[0] -= redIncr;
			} else {
				dirR3 = true;
			}
		}
		if (dirG3) {
			if (mid[1] < (1.0f - greenIncr)) {
				mid[1] += greenIncr;
			} else {
				dirG3 = false;
			}
		} else {
			if (mid[1] > greenIncr) {
				mid[1] -= greenIncr;
			} else {
				dirG3 = true;
			}
		}
		if (dirB3) {
			if (mid[2] < (1.0f - blueIncr)) {
				mid[2] += blueIncr;
			} else {
				dirB3 = false;
			}
		} else {
			if (mid[2] > blueIncr) {
				mid[2] -= blueIncr;
			} else {
				dirB3 = true;
			}
		}
	}

	/**
	 * Same bounce as the no-music waves, but on redFactor, greenFactor and blueFactor, with bounds
	 * from the caller and steps scaled by 0.018. The bound is checked before stepping, so a factor
	 * can pass max or min by up to one step: a red step of 0.49 * 0.018 = 0.00882 takes redFactor
	 * from 1.995 to 2.00382. Every slow scheme calls this once per band, so one paint call
	 * advances the factors 25 steps.
	 */
	private void changeColorsSlowly(float redIncr, float greenIncr, float blueIncr, float redMax, float redMin, float greenMax,
			float greenMin, float blueMax, float blueMin) {
		final float colIncr = 0.018f;
		redIncr *= colIncr;
		greenIncr *= colIncr;
		blueIncr *= colIncr;
		if (dirR1) {
			if (redFactor < redMax) {
				redFactor += redIncr;
			} else {
				dirR1 = false;
			}
		} else {
			if (redFactor > redMin) {
				redFactor -= redIncr;
			} else {
				dirR1 = true;
			}
		}
		if (dirG1) {
			if (greenFactor < greenMax) {
				greenFactor += greenIncr;
			} else {
				dirG1 = false;
			}
		} else {
			if (greenFactor > greenMin) {
				greenFactor -= greenIncr;
			} else {
				dirG1 = true;
			}
		}
		if (dirB1) {
			if (blueFactor < blueMax) {
				blueFactor += blueIncr;
			} else {
				dirB1 = false;
			}
		} else {
			if (blueFactor > blueMin) {
				blueFactor -= blueIncr;
			} else {
				dirB1 = true;
			}
		}
	}

	/**
	 * Raises change when a raw band value exceeds changeLimit, but only after more than 100
	 * renderBaseMidTreble calls since the last switch. Resetting rcounter here also keeps the
	 * later bands of the same frame from triggering again.
	 */
	private void checkForChange(float change) {
		if (change > changeLimit && rcounter > 100) {
			this.change = true;
			rcounter = 0;
		}
	}

	/**
	 * Draws from RandomLibrary.Intervall between 0 and 40 and divides by 10, so a draw of 27 gives
	 * scheme 2. It recurses until the pick differs from oldStyle, so every switch changes the
	 * scheme.
	 */
	private int getMusicChooser4(int oldStyle) {
		final int interval = 10;
		int musicChooser4 = RandomLibrary.Intervall(rand, 0, interval * 4) / interval;

		if (musicChooser4 != oldStyle)
			return musicChooser4;
		else
			return getMusicChooser4(oldStyle);
	}

	/**
	 * Same as getMusicChooser4, with an upper bound of 60.
	 */
	private int getMusicChooser6(int oldStyle) {
		final int interval = 10;
		int musicChooser6 = RandomLibrary.Intervall(rand, 0, interval * 6) / interval;

		if (musicChooser6 != oldStyle)
			return musicChooser6;
		else
			return getMusicChooser6(oldStyle);
	}

	/**
	 * Same as getMusicChooser4, with an upper bound of 70.
	 */
	private int getMusicChooser7(int oldStyle) {
		final int interval = 10;
		int musicChooser7 = RandomLibrary.Intervall(rand, 0, interval * 7) / interval;

		if (musicChooser7 != oldStyle)
			return musicChooser7;
		else
			return getMusicChooser7(oldStyle);
	}

	/**
	 * Fills the 25 scale factors in five groups of five bands. The first three groups are a base
	 * constant times a weight of 1.0, 0.8 and 1.2, the fourth is a single constant, and the fifth
	 * has a weight of 2.0. Example: a raw rms of 40 in band 0 gives 40 * 0.012464 ≈ 0.50.
	 */
	private void initnormalizers() {
		this.normalizers = new float[equalizerSteps];

		normalizers[0] = 1.0f * 0.012464f;
		normalizers[1] = 1.0f * 0.012464f;
		normalizers[2] = 1.0f * 0.012464f;
		normalizers[3] = 1.0f * 0.012464f;
		normalizers[4] = 1.0f * 0.012464f;

		normalizers[5] = 0.8f * 0.0126200f;
		normalizers[6] = 0.8f * 0.0126200f;
		normalizers[7] = 0.8f * 0.0126200f;
		normalizers[8] = 0.8f * 0.0126200f;
		normalizers[9] = 0.8f * 0.0126200f;

		normalizers[10] = 1.2f * 0.0124400f;
		normalizers[11] = 1.2f * 0.0124400f;
		normalizers[12] = 1.2f * 0.0124400f;
		normalizers[13] = 1.2f * 0.0124400f;
		normalizers[14] = 1.2f * 0.0124400f;

		normalizers[15] = 0.041824f;
		normalizers[16] = 0.041824f;
		normalizers[17] = 0.041824f;
		normalizers[18] = 0.041824f;
		normalizers[19] = 0.041824f;

		normalizers[20] = 2.0f * 0.01792f;
		normalizers[21] = 2.0f * 0.01792f;
		normalizers[22] = 2.0f * 0.01792f;
		normalizers[23] = 2.0f * 0.01792f;
		normalizers[24] = 2.0f * 0.01792f;

	}

	/**
	 * blue becomes dominant when rms - a culstered magnitude in an intervall of
	 * the specterm - approaches its maximum, which is 1. Yellow to red, if blue
	 * is cut out.
	 */
	private void lots(int index) {
		blue = normalizers[index] * rms[index];
		// Green and red both come from red as it stood before this call, so consecutive bands
		// alternate: red 0.2 gives green 0.464 and red 0.8, and the next band flips red back to
		// 0.2. Nothing clamps here, so blue passes 1 whenever the normalized rms does.
		green = 0.67f * red + 0.33f;
		red = 1.0f - red;

	}

	/**
	 * When rms approaches 1, blue becomes dominant and red fades out.
	 */
	private void lots2(int index) {
		blue = normalizers[index] * rms[index];
		// Green still uses the red left by the previous band, while red is set from the new blue.
		// Example: a normalized rms of 0.3 gives blue 0.3 and red 0.7, and the next band's green
		// becomes 0.67 * 0.7 + 0.33 = 0.799.
		green = 0.67f * red + 0.33f;
		red = 1.0f - blue;
	}

	/**
	 * Describes the magnitude of the specterm in a defined intervall.
	 */
	private float magnitudeInPartOfSpectrum(FFTData f, int fromIndex, int toIndex) {
		// A null byte array yields 0; otherwise the array must reach index 2 * toIndex + 1.
		byte[] fft = f.bytes;
		if (fft == null) {
			return 0;
		}

		float value = 0;
		// Bin i is stored as a real byte at 2i and an imaginary byte at 2i + 1; the result is the
		// square root of the summed squares over the inclusive range. Example: bins 1..2 holding
		// (3, 4) and (0, 0) give sqrt(25) = 5.
		for (int i = fromIndex; i <= toIndex; i++) {
			int reC = 2 * i;
			int imC = 2 * i + 1;
			byte reB = f.bytes[reC];
			byte imB = f.bytes[imC];
			// The bytes are signed but the products are int, so negative parts still add
			// positively and each term is at most 128 * 128 = 16384.
			value += reB * reB + imB * imB;
		}
		value = (float) Math.sqrt(value);
		return value;
	}

	/**
	 * Advances all five no-music band colors by one step; each band and channel has its own scale,
	 * so they drift at different rates.
	 */
	private void noMusic() {
		changeColorsNoMusicDB(0.5f, 0.7f, 0.35f);
		changeColorsNoMusicLB(0.7f, 0.35f, 0.5f);
		changeColorsNoMusicM(0.35f, 0.5f, 0.7f);
		changeColorsNoMusicLT(0.42f, 0.59f, 0.48f);
		changeColorsNoMusicHT(0.32f, 0.49f, 0.38f);
	}

	private void pulsingRed(int index) {
		changeColorsSlowly(0.49f, 0.63f, 0.43f, 2.0f, 0.0f, 2.0f, 0.0f, 2.0f, 0.0f);

		// With staticColor 0, red is blueFactor times the normalized band, blue is a fixed 0.5 and
		// green shrinks as the band gets louder. Example: factors of 1.0 and a normalized rms of
		// 0.4 give red 0.4, blue 0.5 and green 0.6.
		red = staticColor + (1.0f - staticColor) * blueFactor * normalizers[index] * rms[index];
		blue = staticColor + (1.0f - staticColor) * 0.5f;

		green = staticColor + (1.0f - staticColor) * redFactor * (1.0f - normalizers[index] * rms[index]);

		adjust();
	}

	private void redAndBlue(int index) {
		changeColorsSlowly(0.49f, 0.63f, 0.43f, 2.0f, 0.0f, 2.0f, 0.0f, 2.0f, 0.0f);

		// With staticColor 0, red falls and blue rises with the normalized band while green stays
		// at 0.5.
		red = staticColor + (1.0f - staticColor) * redFactor * (1.0f - normalizers[index] * rms[index]);

		blue = staticColor + (1.0f - staticColor) * blueFactor * normalizers[index] * rms[index];

		green = staticColor + (1.0f - staticColor) * 0.5f;

		adjust();
	}

	private void slowly7(int index) {
		changeColorsSlowly(0.49f, 0.63f, 0.43f, 2.0f, 0.0f, 2.0f, 0.0f, 2.0f, 0.0f);

		// Like redAndBlue, but red is held at 0.5 and green falls as the band gets louder.
		red = staticColor + (1.0f - staticColor) * 0.5f;
		blue = staticColor + (1.0f - staticColor) * blueFactor * normalizers[index] * rms[index];

		green = staticColor + (1.0f - staticColor) * redFactor * (1.0f - normalizers[index] * rms[index]);

		adjust();
	}

	private void slowlyBlue(int index) {
		// Uses its own step weights; blue rises with the band while green and red fall, and green
		// has no factor, so it stays in [0, 1] as long as the normalized rms does.
		changeColorsSlowly(0.59f, 0.43f, 0.33f, 2.0f, 0.0f, 2.0f, 0.0f, 2.0f, 0.0f);

		blue = staticColor + (1.0f - staticColor) * blueFactor * normalizers[index] * rms[index];

		green = staticColor + (1.0f - staticColor) * (1.0f - normalizers[index] * rms[index]);

		red = staticColor + (1.0f - staticColor) * redFactor * (1.0f - normalizers[index] * rms[index]);

		adjust();
	}

	private void slowlyGreen(int index) {
		changeColorsSlowly(0.49f, 0.63f, 0.43f, 2.0f, 0.0f, 2.0f, 0.0f, 2.0f, 0.0f);

		// Green rises with the band while blue and red fall.
		green = staticColor + (1.0f - staticColor) * blueFactor * normalizers[index] * rms[index];

		blue = staticColor + (1.0f - staticColor) * (1.0f - normalizers[index] * rms[index]);

		red = staticColor + (1.0f - staticColor) * redFactor * (1.0f - normalizers[index] * rms[index]);

		adjust();
	}

	private void slowlyRandoms(int index) {
		// Random rotation over the six slow schemes; it shares musicChooser and change with
		// changingMusicColors, and a pick outside 0..5 leaves the colors unchanged.
		if (change) {
			musicChooser = getMusicChooser6(oldmusicChooser);
			change = false;
		}
		oldmusicChooser = musicChooser;

		switch (musicChooser) {
		case 0:
			slowlyBlue(index);
			break;
		case 1:
			slowlyGreen(index);
			break;
		case 2:
			slowlyRed(index);
			break;
		case 3:
			pulsingRed(index);
			break;
		case 4:
			slowly7(index);
			break;
		case 5:
			redAndBlue(index);
			break;
		default:
			break;
		}
	}

	private void slowlyRed(int index) {
		changeColorsSlowly(0.49f, 0.63f, 0.43f, 2.0f, 0.0f, 2.0f, 0.0f, 2.0f, 0.0f);

		// Red rises with the band while blue and green fall.
		red = staticColor + (1.0f - staticColor) * blueFactor * normalizers[index] * rms[index];

		blue = staticColor + (1.0f - staticColor) * (1.0f - normalizers[index] * rms[index]);

		green = staticColor + (1.0f - staticColor) * redFactor * (1.0f - normalizers[index] * rms[index]);

		adjust();
	}

	/**
	 * When rms approches 1, green becomes dominant.
	 */
	private void yellowToRed(int index) {
		// Red moves a third of the way toward 1 on every call whatever the band, e.g. 0 → 0.33 →
		// 0.551, so across a frame's 25 bands it settles near 1; blue mirrors green.
		red = 0.67f * red + 0.33f;
		green = normalizers[index] * rms[index];
		blue = 1.0f - green;
	}

	public void changingMusicColors(int index) {
		// A pending change picks a new scheme only for 4, 6 or 7 colors; with any other count
		// change stays set and nothing below writes a color.
		if (change) {
			if (numberOfColors == 4) {
				musicChooser = getMusicChooser4(oldmusicChooser);
				change = false;
			} else if (numberOfColors == 6) {
				musicChooser = getMusicChooser6(oldmusicChooser);
				change = false;
			} else if (numberOfColors == 7) {

				musicChooser = getMusicChooser7(oldmusicChooser);
				// The switch request is cleared right after the pick, so the scheme holds until
				// checkForChange asks again.
				change = false;
			}
			oldmusicChooser = musicChooser;
		}

		// Six and seven colors share one table of seven schemes. The 4-color table uses a
		// different order, so number 0 means yellowToBlue here but lots there.
		if (numberOfColors == 6 || numberOfColors == 7) {
			switch (musicChooser) {
			case 0:
				yellowToBlue(index);
				break;
			case 1:
				greenToPurple(index);
				break;
			case 2:
				lots(index);
				break;
			case 3:
				yellowToRed(index);
				break;
			case 4:
				redToBlue(index);
				break;
			case 5:
				greenToRed(index);
				break;
			case 6:
				lots2(index);
				break;
			default:
				break;
			}
		} else if (numberOfColors == 4) {
			switch (musicChooser) {
			case 0:
				lots(index);
				break;
			case 1:
				yellowToRed(index);
				break;
			case 2:
				redToBlue(index);
				break;
			case 3:
				greenToRed(index);
				break;
			case 4:
				lots2(index);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Returns the live array rather than a copy, so a caller's writes change what the schemes
	 * read.
	 */
	public float[] getRms() {
		return rms;
	}

	public void greenToPurple(int index) {
		// Blue is fixed at 1, red rises with 0.7 times the normalized band, and green is its
		// complement.
		red = normalizers[index] * rms[index] * 0.7f;
		green = (1 - red);
		blue = 1.0f;
	}

	public void greenToRed(int index) {
		// Green takes 0.7 of the normalized band, red takes the rest, and blue is off.
		blue = 0;
		green = normalizers[index] * rms[index] * 0.7f;
		red = 1.0f - green;
	}

	public void paintNoMusic(GL11 gl, float alpha, int num, int style) {
		noMusic();

		int element = 0;
		// Each band gets num / 25 points; e.g. num 1000 gives 40 points per band. Points beyond 25
		// * step are not drawn, and with num below 25 step is 0, so the loop runs 25 times drawing
		// nothing until the element check ends it.
		int step = num / equalizerSteps;
		for (int index = 0; index < num; index += step) {
			if (style == 93)
				slowlyBlue(element);
			else if (style == 94)
				slowlyGreen(element);
			else if (style == 95)
				slowlyRed(element);
			else if (style == 96)
				pulsingRed(element);
			else if (style == 97)
				slowly7(element);
			else if (style == 98)
				redAndBlue(element);
			else if (style == 99) {
				slowlyRandoms(element);
			} else if (style > 0) {
				sameMusicColorsForEachCluster(element, style);
			} else
				changingMusicColors(element);

			// Only bands 0 to 4 set a color; GL keeps the last color set, so bands 5 to 24 are
			// drawn in the hiTreble color. The style call above still runs for every band and
			// moves the shared factors and scheme choice, although its red, green and blue are not
			// passed to GL here.
			switch (element) {
			case 0:
				gl.glColor4f(deepBass[0], deepBass[1], deepBass[2], alpha);
				break;
			case 1:
				gl.glColor4f(lightBass[0], lightBass[1], lightBass[2], alpha);
				break;
			case 2:
				gl.glColor4f(mid[0], mid[1], mid[2], alpha);
				break;
			case 3:
				gl.glColor4f(lightTreble[0], lightTreble[1], lightTreble[2], alpha);
				break;
			case 4:
				gl.glColor4f(hiTreble[0], hiTreble[1], hiTreble[2], alpha);
				break;
			}

			gl.glDrawArrays(GL11.GL_POINTS, index, step);

			element++;
			if (element == equalizerSteps)
				break;
		}
	}

	public void paintStarCluster(GL11 gl, float alpha, int num, int style) {
		int element = 0;
		int step = num / equalizerSteps;
		for (int index = 0; index < num; index += step) {
			// Style codes 93 to 98 fix one slow scheme, 99 rotates the slow schemes at random,
			// other positive codes index the fixed music tables, and 0 or below rotates the music
			// schemes.
			if (style == 93)
				slowlyBlue(element);
			else if (style == 94)
				slowlyGreen(element);
			else if (style == 95)
				slowlyRed(element);
			else if (style == 96)
				pulsingRed(element);
			else if (style == 97)
				slowly7(element);
			else if (style == 98)
				redAndBlue(element);
			else if (style == 99) {
				slowlyRandoms(element);
			} else if (style > 0) {
				sameMusicColorsForEachCluster(element, style);
			} else
				changingMusicColors(element);

			// The scheme has just written red, green and blue for this band, so the slice is drawn
			// in that band's color.
			gl.glColor4f(red, green, blue, alpha);
			gl.glDrawArrays(GL11.GL_POINTS, index, step);

			element++;
			if (element == equalizerSteps)
				break;
		}
	}

	public void redToBlue(int index) {

		// Blue takes 0.85 of the normalized band, red takes the rest, and green is off; e.g. a
		// normalized 0.5 gives blue 0.425 and red 0.575.
		blue = normalizers[index] * rms[index] * 0.85f;
		green = 0;
		red = 1.0f - blue;

	}

	public void renderBaseMidTreble(FFTData fftForBytes) {
		int index;
		// Counts frames since the last scheme switch, for the 100-frame gap in checkForChange.
		rcounter++;
		// Bands 0 to 4 all take bins 1 and 2, and the upper bands widen toward the top.
		// Neighbouring ranges share their end bin, so bin 17 counts in both band 10 and band 11.
		// Bin 0 is not used, and the last range reads up to byte 969, so the FFT bytes must hold
		// at least 970 entries.
		rms[0] = magnitudeInPartOfSpectrum(fftForBytes, 1, 2);
		rms[1] = rms[0];
		rms[2] = rms[0];
		rms[3] = rms[0];
		rms[4] = rms[0];
		rms[5] = magnitudeInPartOfSpectrum(fftForBytes, 2, 3);
		rms[6] = magnitudeInPartOfSpectrum(fftForBytes, 3, 4);
		rms[7] = magnitudeInPartOfSpectrum(fftForBytes, 4, 5);
		rms[8] = magnitudeInPartOfSpectrum(fftForBytes, 5, 7);
		rms[9] = magnitudeInPartOfSpectrum(fftForBytes, 7, 9);
		rms[10] = magnitudeInPartOfSpectrum(fftForBytes, 10, 17);
		rms[11] = magnitudeInPartOfSpectrum(fftForBytes, 17, 24);
		rms[12] = magnitudeInPartOfSpectrum(fftForBytes, 24, 31);
		rms[13] = magnitudeInPartOfSpectrum(fftForBytes, 31, 39);
		rms[14] = magnitudeInPartOfSpectrum(fftForBytes, 39, 49);
		rms[15] = magnitudeInPartOfSpectrum(fftForBytes, 49, 59);
		rms[16] = magnitudeInPartOfSpectrum(fftForBytes, 59, 71);
		rms[17] = magnitudeInPartOfSpectrum(fftForBytes, 71, 85);
		rms[18] = magnitudeInPartOfSpectrum(fftForBytes, 85, 100);
		rms[19] = magnitudeInPartOfSpectrum(fftForBytes, 100, 120);
		rms[20] = magnitudeInPartOfSpectrum(fftForBytes, 120, 160);
		rms[21] = magnitudeInPartOfSpectrum(fftForBytes, 160, 210);
		rms[22] = magnitudeInPartOfSpectrum(fftForBytes, 210, 290);
		rms[23] = magnitudeInPartOfSpectrum(fftForBytes, 290, 380);
		rms[24] = magnitudeInPartOfSpectrum(fftForBytes, 380, 484);

		for (index = 0; index < 25; index++) {
			checkForChange(rms[index]);
		}
	}

	public void sameMusicColorsForEachCluster(int index, int style) {
		// Fixed-scheme lookup by style, with a separate table for each numberOfColors, so one
		// style gives different colors: style 1 is greenToPurple for 6 or 7, lots2 for 66, lots
		// for 68 and yellowToRed for 4. With 67 every style maps to lots2. A style outside a
		// table's cases, or an unlisted color count, leaves the colors unchanged.
		if (numberOfColors == 6 || numberOfColors == 7) {
			switch (style) {
			case 0:
				yellowToBlue(index);
				break;
			case 1:
				greenToPurple(index);
				break;
			case 2:
				lots(index);
				break;
			case 3:
				yellowToRed(index);
				break;
			case 4:
				redToBlue(index);
				break;
			case 5:
				greenToRed(index);
				break;
			case 6:
				lots2(index);
				break;
			default:
				break;
			}

		} else if (numberOfColors == 66) {

			switch (style) {
			case 0:
				yellowToBlue(index);
				break;
			case 1:
				lots2(index);
				break;
			case 2:
				lots2(index);
				break;
			case 3:
				yellowToRed(index);
				break;
			case 4:
				redToBlue(index);
				break;
			case 5:
				lots2(index);
				break;
			default:
				break;
			}
		} else if (numberOfColors == 68) {

			switch (style) {
			case 0:
				yellowToBlue(index);
				break;
			case 1:
				lots(index);
				break;
			case 2:
				yellowToRed(index);
				break;
			case 3:
				redToBlue(index);
				break;
			case 4:
				greenToRed(index);
				break;
			case 5:
				lots2(index);
				break;
			case 6:
				yellowToRed(index);
			default:
				break;
			}

		} else if (numberOfColors == 67) {

			lots2(index);

		} else if (numberOfColors == 4) {

			switch (style) {
			case 0:
				lots(index);
				break;
			case 1:
				yellowToRed(index);
				break;
			case 2:
				redToBlue(index);
				break;
			case 3:
				greenToRed(index);
				break;
			case 4:
				lots2(index);
				break;
			default:
				break;
			}
		}
	}

	public void setSilent(boolean b) {
		this.silent = b;
	}

	/**
	 * When rms approaches 1, blue becomes dominant.
	 */
	public void yellowToBlue(int index) {
		red = normalizers[index] * rms[index] * 0.7f;
		// Green follows the new red; e.g. a normalized band of 0.5 gives red 0.35, green 0.5645
		// and blue 0.65.
		green = 0.67f * red + 0.33f;
		blue = 1.0f - red;
	}
}
