package lib.visualizer;

import java.util.Random;

/**
 * Random helpers for the visuals.
 */
public final class RandomLibrary {

	/**
	 * A random int from lo up to, but not including, hi. Callers divide the result, so
	 * Intervall(r, 0, 180) / 10 gives 0 to 17.
	 */
	public static int Intervall(Random rand, int lo, int hi) {
		return lo + rand.nextInt(hi - lo);
	}
}
