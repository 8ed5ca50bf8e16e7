/*
 * Turns FFT byte data into per-band magnitudes and uses them to color OpenGL point sprites, one
 * slice of stars per band. renderBaseMidTreble fills rms for 5 or 25 bands and sets the shared
 * change flag when a band exceeds changeLimit more than 100 calls after the last switch.
 * paintStarCluster splits the stars into equal slices, runs a color scheme per slice that writes
 * the red, green and blue fields, then draws that slice with glColor4f and glDrawArrays. A scheme
 * is chosen by a fixed code, by a random chooser redrawn whenever change is set, or by index for
 * uniform clusters; paintNoMusic instead drifts five independent RGB triples. The schemes read rms
 * as last filled, and several read the previous red, so each slice's color depends on the slice
 * before it.
 */
package lib.visualizer;

import java.util.Random;

import javax.microedition.khronos.opengles.GL11;

public class ColorVisualizerCosmos {

	private double aB;
	private double aM;
	private double aT;
	private float rmsAlfa;
	private float spriteCorrection;
	private double totalB;
	private double totalM;
	private double totalT;
	private int oldmusicChooser;
	private double times = 0.0;
	
	/**
	 * Output color of the last scheme call, read by paintStarCluster right after each scheme;
	 * lots, lots2 and yellowToRed also read the old red, so values carry over between slices and
	 * frames.
	 */
	private float red = 0.0F;
	private float green = 0.0F;
	private float blue = 0.0F;
	private float oldrms1;
	private float oldrms2;
	
	/**
	 * Counts renderBaseMidTreble calls since the last scheme switch; checkForChange resets it.
	 */
	private int rcounter = 0;
	/**
	 * When true, the next chooser call draws a new scheme index and clears the flag.
	 */
	public boolean change = true;
	
	private int numberOfColors;
	
	private Random rand;
	private int changeLimit;
	/**
	 * Band count, taken from the constructor's numberOfColors; 5 selects the 5-band layout, and
	 * any other value must be at least 25 because indices 0 to 24 are written.
	 */
	private int equalizerSteps;

	/**
	 * Per-band magnitude; each scheme multiplies rms[i] by normalizers[i] to get its level for
	 * slice i.
	 */
	private float[] rms;
	private float[] top;
	private float[] normalizers;
	
	/**
	 * The 25-band table repeats each 5-band scale five times, so bands 0-4 share the first scale,
	 * 5-9 the second, and so on.
	 */
	private void initnormalizers25(){
		normalizers = new float[equalizerSteps];
		normalizers[0] = 0.012464F;
		normalizers[1] = 0.012464F;
		normalizers[2] = 0.012464F;
		normalizers[3] = 0.012464F;
		normalizers[4] = 0.012464F;
		normalizers[5] = 0.0100960005F;
		normalizers[6] = 0.0100960005F;
		normalizers[7] = 0.0100960005F;
		normalizers[8] = 0.0100960005F;
		normalizers[9] = 0.0100960005F;
		normalizers[10] = 0.014928001F;
		normalizers[11] = 0.014928001F;
		normalizers[12] = 0.014928001F;
		normalizers[13] = 0.014928001F;
		normalizers[14] = 0.014928001F;
		normalizers[15] = 0.041824F;
		normalizers[16] = 0.041824F;
		normalizers[17] = 0.041824F;
		normalizers[18] = 0.041824F;
		normalizers[19] = 0.041824F;
		normalizers[20] = 0.03584F;
		normalizers[21] = 0.03584F;
		normalizers[22] = 0.03584F;
		normalizers[23] = 0.03584F;
		normalizers[24] = 0.03584F;
	}
	
	private void initnormalizers5(){
		normalizers = new float[equalizerSteps];
		normalizers[0] = 0.012464F;
		normalizers[1] = 0.0100960005F;
		normalizers[2] = 0.014928001F;
		normalizers[3] = 0.041824F;
		normalizers[4] = 0.03584F;
	}

	/**
	 * Allocates the band arrays and the five no-music RGB triples, then picks the scale table by
	 * band count.
	 */
	public ColorVisualizerCosmos(Random rand, int limit, int numberOfColors) {
		this.rand = rand;
		this.changeLimit = limit;
		this.equalizerSteps = numberOfColors;
		rms = new float[this.equalizerSteps];
		top = new float[this.equalizerSteps];
		deepBass = new float[3];
		lightBass = new float[3];
		lightTreble = new float[3];
		hiTreble = new float[3];
		mid = new float[3];
		if(this.equalizerSteps == 5){
			initnormalizers5();
		}
		else{
			initnormalizers25();
		}
	}

	/**
	 * Clamps each channel to [0,1]; needed because changeColorsSlowly lets factors reach about 2,
	 * e.g. a red of 1.6 becomes 1.
	 */
	private void adjust() {

		if (blue < 0) {
			blue = 0;
		}
		if (red < 0) {
			red = 0;
		}
		if (green < 0) {
			green = 0;
		}
		if (blue > 1) {
			blue = 1;
		}
		if (red > 1) {
			red = 1;
		}
		if (green > 1) {
			green = 1;
		}

	}

	/**
	 * Draws a new index in place of the previous one when change is set, then dispatches; indices
	 * 5 and 6 both run lots2, and any other index leaves the color unchanged.
	 */
	private void bestOf(int i) {
		if (change) {
			musicChooser = getMusicChooser7(oldmusicChooser);
			change = false;
		}
		oldmusicChooser = musicChooser;

		switch (musicChooser) {
		case 0:
			slowlyBlueYellowAndGreen(i);
			break;
		case 1:
			orangeBlueAndCyan(i);
			break;
		case 2:
			yellowToBlue(i);
			break;
		case 3:
			redToBlue(i);
			break;
		case 4:
			yellowToRed(i);
			break;
		case 5:
			lots2(i);
			break;
		case 6:
			lots2(i);
			break;
		default:
			break;
		}

	}

	/**
	 * The rcounter guard means a switch needs more than 100 render calls since the last one;
	 * because the reset happens at once, later bands in the same frame cannot trigger a second
	 * switch.
	 */
	private void checkForChange(float rms) {
		if (rms > changeLimit && rcounter > 100) {
			change = true;
			rcounter = 0;
		}
	}

	/**
	 * Steps each deepBass channel by colIncrBase times its multiplier in the direction of its
	 * flag; when the next step would pass 1 or fall to 0 the flag flips and the value stays put
	 * for that call, keeping it within [0,1]. Example: inc = 0.018 * 0.5 = 0.009; at 0.995, 0.995
	 * < 0.991 fails, so dirR11 turns false.
	 */
	private void changeColorsNoMusicDB(float rmul, float gmul, float bmul) {
		float inc = colIncrBase * rmul;
		float incg = colIncrBase * gmul;
		float incb = colIncrBase * bmul;
		if (dirR11)
			if (deepBass[0] < 1 - inc)
				deepBass[0] += inc;
			else
				dirR11 = false;
		else if (deepBass[0] > inc)
			deepBass[0] -= inc;
		else
			dirR11 = true;
		if (dirG11)
			if (deepBass[1] < 1 - incg)
				deepBass[1] += incg;
			else
				dirG11 = false;
		else if (deepBass[1] > incg)
			deepBass[1] -= incg;
		else
			dirG11 = true;
		if (dirB11)
			if (deepBass[2] < 1 - incb)
				deepBass[2] += incb;
			else
				dirB11 = false;
		else if (deepBass[2] > incb)
			deepBass[2] -= incb;
		else
			dirB11 = true;
	}

	/**
	 * Same bounded back-and-forth stepping as the deep-bass version, applied to the hiTreble
	 * triple with the dirR5, dirG5 and dirB5 flags.
	 */
	private void changeColorsNoMusicHT(float rmul, float gmul, float bmul) {
		float inc = colIncrBase * rmul;
		float incg = colIncrBase * gmul;
		float incb = colIncrBase * bmul;
		if (dirR5)
			if (hiTreble[0] < 1 - inc)
				hiTreble[0] += inc;
			else
				dirR5 = false;
		else if (hiTreble[0] > inc)
			hiTreble[0] -= inc;
		else
			dirR5 = true;
		if (dirG5)
			if (hiTreble[1] < 1 - incg)
				hiTreble[1] += incg;
			else
				dirG5 = false;
		else if (hiTreble[1] > incg)
			hiTreble[1] -= incg;
		else
			dirG5 = true;
		if (dirB5)
			if (hiTreble[2] < 1 - incb)
				hiTreble[2] += incb;
			else
				dirB5 = false;
		else if (hiTreble[2] > incb)
			hiTreble[2] -= incb;
		else
			dirB5 = true;
	}

	/**
	 * Same bounded stepping applied to the lightBass triple with the dirR2, dirG2 and dirB2 flags.
	 */
	private void changeColorsNoMusicLB(float rmul, float gmul, float bmul) {

		float inc = colIncrBase * rmul;
		float incg = colIncrBase * gmul;
		float incb = colIncrBase * bmul;
		if (dirR2)
			if (lightBass[0] < 1 - inc)
				lightBass[0] += inc;
			else
				dirR2 = false;
		else if (lightBass[0] > inc)
			lightBass[0] -= inc;
		else
			dirR2 = true;
		if (dirG2)
			if (lightBass[1] < 1 - incg)
				lightBass[1] += incg;
			else
				dirG2 = false;
		else if (lightBass[1] > incg)
			lightBass[1] -= incg;
		else
			dirG2 = true;
		if (dirB2)
			if (lightBass[2] < 1 - incb)
				lightBass[2] += incb;
			else
				dirB2 = false;
		else if (lightBass[2] > incb)
			lightBass[2] -= incb;
		else
			dirB2 = true;

	}

	/**
	 * Same bounded stepping applied to the lightTreble triple with the dirR4, dirG4 and dirB4
	 * flags.
	 */
	private void changeColorsNoMusicLT(float rmul, float gmul, float bmul) {

		float inc = colIncrBase * rmul;
		float incg = colIncrBase * gmul;
		float incb = colIncrBase * bmul;
		if (dirR4)
			if (lightTreble[0] < 1 - inc)
				lightTreble[0] += inc;
			else
				dirR4 = false;
		else if (lightTreble[0] > inc)
			lightTreble[0] -= inc;
		else
			dirR4 = true;
		if (dirG4)
			if (lightTreble[1] < 1 - incg)
				lightTreble[1] += incg;
			else
				dirG4 = false;
		else if (lightTreble[1] > incg)
			lightTreble[1] -= incg;
		else
			dirG4 = true;
		if (dirB4)
			if (lightTreble[2] < 1 - incb)
				lightTreble[2] += incb;
			else
				dirB4 = false;
		else if (lightTreble[2] > incb)
			lightTreble[2] -= incb;
		else
			dirB4 = true;

	}

	/**
	 * Same bounded stepping applied to the mid triple with the dirR3, dirG3 and dirB3 flags.
	 */
	private void changeColorsNoMusicM(float rmul, float gmul, float bmul) {
		float inc = colIncrBase * rmul;
		float incg = colIncrBase * gmul;
		float incb = colIncrBase * bmul;
		if (dirR3)
			if (mid[0] < 1 - inc)
				mid[0] += inc;
			else
				dirR3 = false;
		else if (mid[0] > inc)
			mid[0] -= inc;
		else
			dirR3 = true;
		if (dirG3)
			if (mid[1] < 1 - incg)
				mid[1] += incg;
			else
				dirG3 = false;
		else if (mid[1] > incg)
			mid[1] -= incg;
		else
			dirG3 = true;
		if (dirB3)
			if (mid[2] < 1 - incb)
				mid[2] += incb;
			else
				dirB3 = false;
		else if (mid[2] > incb)
			mid[2] -= incb;
		else
			dirB3 = true;
	}

	/**
	 * Moves redFactor, greenFactor and blueFactor up or down by 0.018 times the given multiplier
	 * and reverses at the bounds; the locals red, gre and blu shadow the color fields, so this
	 * touches only the factors. A call that reverses does not move the factor.
	 */
	private void changeColorsSlowly(float mr, float mg, float mb, float maxr,
			float minr, float maxg, float ming, float maxb, float minb) {

		float incs = 0.018F;
		float red = mr * incs;
		float gre = mg * incs;
		float blu = mb * incs;

		// Each factor can pass its max or min by one step, for example 0.49 * 0.018 = 0.00882.
		if (dirR1)
			if (redFactor < maxr)
				redFactor += red;
			else
				dirR1 = false;
		else if (redFactor > minr)
			redFactor -= red;
		else
			dirR1 = true;
		if (dirG1)
			if (greenFactor < maxg)
				greenFactor += gre;
			else
				dirG1 = false;
		else if (greenFactor > ming)
			greenFactor -= gre;
		else
			dirG1 = true;
		if (dirB1)
			if (blueFactor < maxb)
				blueFactor += blu;
			else
				dirB1 = false;
		else if (blueFactor > minb)
			blueFactor -= blu;
		else
			dirB1 = true;

	}

	/**
	 * Divides the drawn value by 10 to get a scheme index and retries recursively until it differs
	 * from old, so two switches in a row never repeat a scheme.
	 */
	private int getMusicChooser4(int old) {
		int ret = RandomLibrary.Intervall(rand, 0, 40) / 10;
		if (ret != old) {
			return ret;
		} else {
			return getMusicChooser4(old);
		}
	}

	private int getMusicChooser6(int old) {
		int ret = RandomLibrary.Intervall(rand, 0, 60) / 10;
		if (ret != old) {
			return ret;
		} else {
			return getMusicChooser6(old);
		}
	}

	private int getMusicChooser7(int old) {
		int ret = RandomLibrary.Intervall(rand, 0, 70) / 10;
		if (ret != old) {
			return ret;
		} else {
			return getMusicChooser7(old);
		}
	}

	/**
	 * Blue follows the band level while red flips to 1 minus the previous red, so red alternates
	 * across calls. Example: red 0.2 gives green 0.2 * 0.67 + 0.33 = 0.464, then red 0.8.
	 */
	private void lots(int i) {
		this.blue = normalizers[i] * rms[i];
		this.green = this.red * 0.67F + 0.33F;
		this.red = 1.0F - this.red;
	}

	/**
	 * Green uses red from the previous call before red is replaced by 1 minus the new blue.
	 */
	private void lots2(int i) {
		this.blue = normalizers[i] * rms[i];
		this.green = this.red * 0.67F + 0.33F;
		this.red = 1.0F - this.blue;
	}

	/**
	 * Bytes are read as interleaved real and imaginary pairs per bin; squared magnitudes of bins
	 * startb to endb inclusive are summed and the square root is returned. Example: one bin with
	 * bytes 3 and 4 gives sqrt(25) = 5. Null bytes give 0, and the array must hold at least 2 *
	 * endb + 2 bytes.
	 */
	private float magnitudeInPartOfSpectrum(FFTData data, int startb, int endb) {
		int i;
		byte rfk, ifk;
		int dbval;
		float mag = 0;

		if (data.bytes == null)
			return 0;

		for (i = startb; i <= endb; i++) {
			rfk = data.bytes[i * 2];
			ifk = data.bytes[i * 2 + 1];
			dbval = rfk * rfk + ifk * ifk;

			mag += dbval;
		}
		return (float) Math.sqrt(mag);
	}

	/**
	 * Base step for the no-music drift, scaled per channel by each caller's multiplier.
	 */
	float colIncrBase = 0.018F;

	public float[] getRms() {
		return rms;
	}

	float[] mid;
	private float staticColor = 0;
	/**
	 * Starting points of the slow factors; with different start values and directions the three
	 * channels move out of phase.
	 */
	float redFactor = 0.5F;
	float greenFactor = 0.8F;
	float blueFactor = 0.1F;
	/**
	 * Starting directions of the no-music triples, mixed per channel so the bands do not move in
	 * step.
	 */
	boolean dirR11 = true;
	boolean dirG11 = false;
	boolean dirB11 = true;
	float[] deepBass;
	boolean dirR1 = false;
	boolean dirG1 = true;
	boolean dirB1 = true;
	float[] lightBass;
	boolean dirR2 = true;
	boolean dirG2 = false;
	boolean dirB2 = true;
	float[] lightTreble;
	boolean dirR4 = true;
	boolean dirG4 = false;
	boolean dirB4 = true;
	float[] hiTreble;
	boolean dirR5 = false;
	boolean dirG5 = true;
	boolean dirB5 = true;
	boolean dirR3 = true;
	boolean dirG3 = true;
	boolean dirB3 = false;
	private boolean silent = false;

	/**
	 * Advances all five triples by one step each, with different multipliers per band so each band
	 * drifts at its own speed.
	 */
	private void noMusic() {
		changeColorsNoMusicDB(0.5F, 0.7F, 0.35F);
		changeColorsNoMusicLB(0.7F, 0.35F, 0.5F);
		changeColorsNoMusicM(0.35F, 0.5F, 0.7F);
		changeColorsNoMusicLT(0.42F, 0.59F, 0.48F);
		changeColorsNoMusicHT(0.32F, 0.49F, 0.38F);

	}

	/**
	 * With level L = normalizers[i] * rms[i] and staticColor 0 (no code here assigns it), red =
	 * redFactor * (1 - L) and blue = blueFactor * L. Example: redFactor 1.2 and L 0.25 give red
	 * 0.9. Because paintStarCluster calls a scheme per slice, the factors advance once per slice.
	 */
	private void orangeBlueAndCyan(int i) {
		changeColorsSlowly(0.49F, 0.63F, 0.43F, 2, 0, 2, 0, 2, 0);
		// (r*(1-MAVG[n]*levels[n])) (g*0.5F) (b*MAVG[n]*levels[n])

		red = staticColor + (1 - staticColor) * redFactor
				* (1 - normalizers[i] * rms[i]);
		blue = staticColor + (1 - staticColor) * blueFactor * normalizers[i]
				* rms[i];
		green = staticColor + (1 - staticColor) * 0.5F;

		adjust();
	}

	/**
	 * Same formulas as orangeBlueAndCyan with channels rotated: red takes blueFactor * L, blue is
	 * fixed at 0.5, green takes redFactor * (1 - L).
	 */
	private void pulsingRed(int i) {
		changeColorsSlowly(0.49F, 0.63F, 0.43F, 2, 0, 2, 0, 2, 0);

		red = staticColor + (1 - staticColor) * blueFactor * normalizers[i]
				* rms[i];
		blue = staticColor + (1 - staticColor) * 0.5F;
		green = staticColor + (1 - staticColor) * redFactor
				* (1 - normalizers[i] * rms[i]);

		adjust();
	}

	/**
	 * Red is fixed at 0.5, blue rises with the level and green falls with it.
	 */
	private void purpleAndGreen(int i) {
		changeColorsSlowly(0.49F, 0.63F, 0.43F, 2, 0, 2, 0, 2, 0);
		red = staticColor + (1 - staticColor) * 0.5F;
		blue = staticColor + (1 - staticColor) * blueFactor * normalizers[i]
				* rms[i];
		green = staticColor + (1 - staticColor) * redFactor
				* (1 - normalizers[i] * rms[i]);
		adjust();
	}

	/**
	 * Green is 1 - L without a factor, so loud bands lose green and yellow fades toward blue.
	 */
	private void slowlyBlueYellowAndGreen(int i) {
		changeColorsSlowly(0.59F, 0.43F, 0.33F, 2, 0, 2, 0, 2, 0);
		// (r*(1-MAVG[n]*levels[n])) (g*(1-MAVG[n]*levels[n])) (b*MAVG[n]*levels[n])
		blue = staticColor + (1 - staticColor) * blueFactor * normalizers[i]
				* rms[i];
		green = staticColor + (1 - staticColor) * (1 - normalizers[i] * rms[i]);
		red = staticColor + (1 - staticColor) * redFactor
				* (1 - normalizers[i] * rms[i]);
		adjust();

	}

	/**
	 * Blue falls as the level rises, and green is scaled by blueFactor times the level.
	 */
	private void slowlyGreenAndRed(int i) {
		changeColorsSlowly(0.49F, 0.63F, 0.43F, 2, 0, 2, 0, 2, 0);
		green = staticColor + (1 - staticColor) * blueFactor * normalizers[i]
				* rms[i];
		blue = staticColor + (1 - staticColor) * (1 - normalizers[i] * rms[i]);
		red = staticColor + (1 - staticColor) * redFactor
				* (1 - normalizers[i] * rms[i]);
		adjust();
	}

	private void slowlyLightGreenAndRed(int i) {
		changeColorsSlowly(0.49F, 0.63F, 0.43F, 2, 0, 2, 0, 2, 0);
		// (r*MAVG[n]*levels[n]) (g*(1-MAVG[n]*levels[n])) (b*(1-MAVG[n]*levels[n]))
		red = staticColor + (1 - staticColor) * blueFactor * normalizers[i]
				* rms[i];
		blue = staticColor + (1 - staticColor) * (1 - normalizers[i] * rms[i]);
		green = staticColor + (1 - staticColor) * redFactor
				* (1 - normalizers[i] * rms[i]);
		adjust();
	}

	/**
	 * Works like bestOf, but draws from the six slowly changing schemes, and an index outside 0 to
	 * 5 leaves the color unchanged.
	 */
	private void slowlyRandoms(int i) {
		if (change) {
			musicChooser = getMusicChooser6(oldmusicChooser);
			change = false;
		}
		oldmusicChooser = musicChooser;
		switch (musicChooser) {
		case 0:
			slowlyBlueYellowAndGreen(i);
			break;
		case 1:
			slowlyGreenAndRed(i);
			break;
		case 2:
			slowlyLightGreenAndRed(i);
			break;
		case 3:
			pulsingRed(i);
			break;
		case 4:
			purpleAndGreen(i);
			break;
		case 5:
			orangeBlueAndCyan(i);
			break;
		default:
			break;
		}
	}

	/**
	 * Starts at 4, so the first frames use scheme 4 until a change is triggered.
	 */
	private int musicChooser = 4;

	/**
	 * Style 4 draws from chooser4, 6 and 66 from chooser6, 7 and 68 from chooser7; any other style
	 * keeps the current index but still clears change. Style 68 reuses the table in
	 * sameMusicColorsForEachCluster, and an unknown style runs no scheme, leaving the previous
	 * color.
	 */
	public void changingMusicColors(int i, int visualizationStyle) {
		if (change) {
			// the style decides from how many color schemes the next one is picked
			if (visualizationStyle == 4) {
				musicChooser = getMusicChooser4(oldmusicChooser);
			} else if (visualizationStyle == 6 || visualizationStyle == 66) {
				musicChooser = getMusicChooser6(oldmusicChooser);
			} else if (visualizationStyle == 7 || visualizationStyle == 68) {
				musicChooser = getMusicChooser7(oldmusicChooser);
			}
			change = false;
			// Storing the new index here lets the next draw avoid repeating it.
			oldmusicChooser = musicChooser;
		}
		if (visualizationStyle == 6 || visualizationStyle == 7) {
			switch (musicChooser) {
			case 0:
				yellowToBlue(i);
				break;
			case 1:
				greenToPurple(i);
				break;
			case 2:
				lots(i);
				break;
			case 3:
				yellowToRed(i);
				break;
			case 4:
				redToBlue(i);
				break;
			case 5:
				greenToRed(i);
				break;
			case 6:
				lots2(i);
				break;
			default:
				break;
			}
		}
		 else if (visualizationStyle == 4) {
			switch (musicChooser) {
			case 0:
				lots(i);
				break;
			case 1:
				yellowToRed(i);
				break;
			case 2:
				redToBlue(i);
				break;
			case 3:
				greenToRed(i);
				break;
			case 4:
				lots2(i);
				break;
			default:
				break;
			}

		} else if (visualizationStyle == 66) {
			switch (musicChooser) {
			case 0:
				yellowToBlue(i);
				break;
			case 1:
				lots2(i);
				break;
			case 2:
				lots2(i);
				break;
			case 3:
				yellowToRed(i);
				break;
			case 4:
				redToBlue(i);
				break;
			case 5:
				lots2(i);
				break;
			default:
				break;
			}
		} else if (visualizationStyle == 68) {
			sameMusicColorsForEachCluster(i, musicChooser, visualizationStyle);
		}
	}

	/**
	 * Advances all five triples on every call, then which picks the one to draw (0 deepBass to 4
	 * hiTreble); any other value draws count points with whatever color GL already has.
	 */
	public void paintNoMusic(GL11 gl, float alpha, int count, int which) {

		this.noMusic();

		if (which == 0) {
			gl.glColor4f(deepBass[0], deepBass[1], deepBass[2], alpha);
		}
		if (which == 1) {
			gl.glColor4f(lightBass[0], lightBass[1], lightBass[2], alpha);
		}
		if (which == 2) {
			gl.glColor4f(mid[0], mid[1], mid[2], alpha);
		}
		if (which == 3) {
			gl.glColor4f(lightTreble[0], lightTreble[1], lightTreble[2], alpha);
		}
		if (which == 4) {
			gl.glColor4f(hiTreble[0], hiTreble[1], hiTreble[2], alpha);
		}
		gl.glDrawArrays(GL11.GL_POINTS, 0, count);

	}

	public void paintStarCluster(GL11 gl, float alpha, int numberOfPaintedStars, int color, int visualizationStyle, boolean allHaveSameColor) {

		// Integer division: 103 stars over 5 bands gives 20 per slice starting at 0, 20, 40, 60
		// and 80, and the break after the fifth slice leaves stars 100 to 102 undrawn. With fewer
		// stars than bands the step is 0, but the break on x still ends the loop.
		int partToPaint = numberOfPaintedStars / equalizerSteps;
		
		for (int j = 0, x = 0; j < numberOfPaintedStars; j += partToPaint) {

			if(allHaveSameColor){
				// Here color is used as a scheme index for the given style rather than as a fixed
				// code.
				sameMusicColorsForEachCluster(x, color, visualizationStyle);
			}
			else{
				// -1 means the random per-style chooser; codes 55 to 99 pick one scheme for every
				// slice, and an unlisted code leaves the previous color.
				if(color != -1){
					// fixed color scheme codes
					switch (color) {
					case 55:
						yellowToBlue(x);
						break;
					case 56:
						greenToPurple(x);
						break;
					case 57:
						lots(x);
						break;
					case 58:
						yellowToRed(x);
						break;
					case 61:
						redToBlue(x);
						break;
					case 63:
						greenToRed(x);
						break;
					case 64:
						lots2(x);
						break;
					case 93:
						slowlyBlueYellowAndGreen(x);
						break;
					case 94:
						slowlyGreenAndRed(x);
						break;
					case 95:
						slowlyLightGreenAndRed(x);
						break;
					case 96:
						bestOf(x);
						break;
					case 97:
						purpleAndGreen(x);
						break;
					case 98:
						orangeBlueAndCyan(x);
						break;
					case 99:
						slowlyRandoms(x);
						break;
					default:
						break;
					}
				}
				else {
					changingMusicColors(x, visualizationStyle);
				}
				
			}

			// Draws slice x with the color the scheme just wrote, or with the previous one if no
			// scheme ran.
			gl.glColor4f(red, green, blue, alpha);
			gl.glDrawArrays(GL11.GL_POINTS, j, partToPaint);
			x++;
			if (x == equalizerSteps) {
				break;
			}
		}

	}

	/**
	 * rcounter rises once per call, so changeLimit is tested against a count of frames. In the
	 * 25-band layout bands 0 to 4 all copy bins 1-2, and neighboring ranges such as 2-3 and 3-4
	 * share their end bin, so those bins count in two bands.
	 */
	public void renderBaseMidTreble(FFTData data) {
		rcounter++;
		if (equalizerSteps == 5) {
			rms[0] = magnitudeInPartOfSpectrum(data, 1, 2);
			checkForChange(rms[0]);
			rms[1] = magnitudeInPartOfSpectrum(data, 3, 9);
			checkForChange(rms[1]);
			rms[2] = magnitudeInPartOfSpectrum(data, 10, 49);
			checkForChange(rms[2]);
			rms[3] = magnitudeInPartOfSpectrum(data, 50, 119);
			checkForChange(rms[3]);
			rms[4] = magnitudeInPartOfSpectrum(data, 120, 484);
			checkForChange(rms[4]);
			return;
		}
		rms[0] = magnitudeInPartOfSpectrum(data, 1, 2);
		rms[1] = rms[0];
		rms[2] = rms[0];
		rms[3] = rms[0];
		rms[4] = rms[0];
		rms[5] = magnitudeInPartOfSpectrum(data, 2, 3);
		rms[6] = magnitudeInPartOfSpectrum(data, 3, 4);
		rms[7] = magnitudeInPartOfSpectrum(data, 4, 5);
		rms[8] = magnitudeInPartOfSpectrum(data, 5, 7);
		rms[9] = magnitudeInPartOfSpectrum(data, 7, 9);
		rms[10] = magnitudeInPartOfSpectrum(data, 10, 17);
		rms[11] = magnitudeInPartOfSpectrum(data, 17, 24);
		rms[12] = magnitudeInPartOfSpectrum(data, 24, 31);
		rms[13] = magnitudeInPartOfSpectrum(data, 31, 39);
		rms[14] = magnitudeInPartOfSpectrum(data, 39, 49);
		rms[15] = magnitudeInPartOfSpectrum(data, 49, 59);
		rms[16] = magnitudeInPartOfSpectrum(data, 59, 71);
		rms[17] = magnitudeInPartOfSpectrum(data, 71, 85);
		rms[18] = magnitudeInPartOfSpectrum(data, 85, 100);
		rms[19] = magnitudeInPartOfSpectrum(data, 100, 120);
		rms[20] = magnitudeInPartOfSpectrum(data, 120, 160);
		rms[21] = magnitudeInPartOfSpectrum(data, 160, 210);
		rms[22] = magnitudeInPartOfSpectrum(data, 210, 290);
		rms[23] = magnitudeInPartOfSpectrum(data, 290, 380);
		rms[24] = magnitudeInPartOfSpectrum(data, 380, 484);
		for (int i = 0; i < 25; i++) {
			checkForChange(rms[i]);
		}
	}

	/**
	 * Example with L = 0.5: red 0.35, green 0.35 * 0.67 + 0.33 = 0.5645, blue 0.65.
	 */
	public void yellowToBlue(int i) {
		this.red = normalizers[i] * rms[i] * 0.7F;
		this.green = this.red * 0.67F + 0.33F;
		this.blue = 1.0F - this.red;
	}

	/**
	 * Blue stays full while red rises with the level and green falls by the same amount.
	 */
	public void greenToPurple(int i) {
		this.red = normalizers[i] * rms[i] * 0.7F;
		this.green = 1 - this.red;
		this.blue = 1;
	}

	/**
	 * Red depends only on the previous red and moves toward 1, since 1 is the fixed point of r =
	 * 0.67r + 0.33; from 0 it goes to 0.33, then 0.5511.
	 */
	private void yellowToRed(int i) {
		red = red * 0.67F + 0.33F;
		this.green = normalizers[i] * rms[i];
		this.blue = 1.0F - this.green;
	}

	/**
	 * Green is zeroed, and red and blue always sum to 1, with blue at 0.85 times the level.
	 */
	public void redToBlue(int i) {
		this.blue = normalizers[i] * rms[i] * 0.85F;
		this.green = 0;
		this.red = 1.0F - this.blue;
	}

	/**
	 * Blue is zeroed, and red and green always sum to 1, with green at 0.7 times the level.
	 */
	public void greenToRed(int i) {
		this.blue = 0;
		this.green = normalizers[i] * rms[i] * 0.7F;
		this.red = 1.0F - this.green;
	}

	/**
	 * Maps a style and index to a scheme: style 67 always runs lots2 whatever the index, style 77
	 * uses the slowly changing schemes, and an unknown style or index leaves the color unchanged.
	 */
	public void sameMusicColorsForEachCluster(int i, int color, int visualizationStyle) {
		if (visualizationStyle == 6 || visualizationStyle == 7) {
			switch (color) {
			case 0:
				yellowToBlue(i);
				break;
			case 1:
				greenToPurple(i);
				break;
			case 2:
				lots(i);
				break;
			case 3:
				yellowToRed(i);
				break;
			case 4:
				redToBlue(i);
				break;
			case 5:
				greenToRed(i);
				break;
			case 6:
				lots2(i);
				break;
			default:
				break;
			}
		}
		 else if (visualizationStyle == 66) {
			switch (color) {
			case 0:
				yellowToBlue(i);
				break;
			case 1:
				lots2(i);
				break;
			case 2:
				lots2(i);
				break;
			case 3:
				yellowToRed(i);
				break;
			case 4:
				redToBlue(i);
				break;
			case 5:
				lots2(i);
				break;
			default:
				break;
			}
		} else if (visualizationStyle == 68) {
			switch (color) {
			case 0:
				yellowToBlue(i);
				break;
			case 1:
				lots(i);
				break;
			case 2:
				yellowToRed(i);
				break;
			case 3:
				redToBlue(i);
				break;
			case 4:
				greenToRed(i);
				break;
			case 5:
				lots2(i);
				break;
			case 6:
				yellowToRed(i);
				break;
			default:
				break;
			}
		} else if (visualizationStyle == 67) {
			lots2(i);
		} else if (visualizationStyle == 4) {
			switch (color) {
			case 0:
				lots(i);
				break;
			case 1:
				yellowToRed(i);
				break;
			case 2:
				redToBlue(i);
				break;
			case 3:
				greenToRed(i);
				break;
			case 4:
				lots2(i);
				break;
			default:
				break;
			}
		} else if (visualizationStyle == 77) {
			switch (color) {
			case 0:
				slowlyBlueYellowAndGreen(i);
				break;
			case 1:
				slowlyGreenAndRed(i);
				break;
			case 2:
				orangeBlueAndCyan(i);
				break;
			case 3:
				pulsingRed(i);
				break;
			case 4:
				orangeBlueAndCyan(i);
				break;
			case 5:
				purpleAndGreen(i);
				break;
			case 6:
				lots2(i);
				break;
			default:
				break;
			}

		}

	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

}
