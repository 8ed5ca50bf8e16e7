/*
 * Supplies package-wide constants: three string fields are set once, at class load, by the static
 * block, which unpacks a string table; the rest are compile-time constants.
 */
package com.norviren.android;

public final class StringTable {

    public static final String EMPTY = "";

    public static final String valueOne;

    public static final String valueTwo;

    public static final boolean debug = false;

    public static final int versionCode = 101;

    public static final String valueThree;

    static {
        // Unpacks the string table; the character after each segment holds the next segment's length.
        String[] decoded = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // Only the first segment's length is fixed in code; later lengths come from the packed
        // text itself.
        char segmentLength = '\u0013';
        int end = -1;
        while (true) {
            int start = end + 1;
            // Stops when a segment would run past the packed text, so substring never goes out of
            // range.
            if (start + segmentLength > packed.length()) break;
            char[] cs = packed.substring(start, start + segmentLength).toCharArray();
            int k = 0;
            do {
                int mask;
                // The mask is chosen by position modulo 7, so the pattern repeats every seven
                // characters; for example, k = 7 reuses the mask for k = 0.
                switch (k % 7) {
                    case 0:
                        mask = 112;
                        break;
                    case 1:
                        mask = 8;
                        break;
                    case 2:
                        mask = 84;
                        break;
                    case 3:
                        mask = 60;
                        break;
                    case 4:
                        mask = 42;
                        break;
                    case 5:
                        mask = 60;
                        break;
                    default:
                        mask = 56;
                        break;
                }
                cs[k] = (char) (mask ^ cs[k]);
            } while (++k < cs.length);
            decoded[count++] = new String(cs).intern();
            end = start + segmentLength;
            // Only one packed string is read here, so reaching its end ends decoding.
            if (end >= packedLength) {
                break;
            }
            segmentLength = packed.charAt(end);
        }
        valueOne = decoded[0];
        valueTwo = decoded[1];
        valueThree = decoded[2];
    }
}
