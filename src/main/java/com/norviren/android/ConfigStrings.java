/*
 * Holds constant configuration values; three of them are text labels decoded once, at class load,
 * from a packed string table.
 */
package com.norviren.android;

public final class ConfigStrings {
    public static final String EMPTY_TEXT = "";
    public static final String PRIMARY_LABEL;
    public static final String SECONDARY_LABEL;
    public static final String TERTIARY_LABEL;
    public static final boolean DEBUG_ENABLED = false;
    public static final int DEFAULT_TIMEOUT = 120;

    // Decodes the packed string table; every segment after the first is preceded by its length.
    static {
        // The table is split into length-prefixed segments: the first segment's length is fixed
        // here, and each later segment's length is the char right after the previous segment.
        String[] decoded = new String[3];
        String packed = "";
        int segmentLength = '\u0013';
        int start = 0;
        int count = 0;
        while (true) {
            // Decoding stops when the next segment would run past the end of the table, so a
            // truncated tail is dropped rather than read out of bounds.
            if (start + segmentLength > packed.length()) break;
            decoded[count++] = unmask(packed.substring(start, start + segmentLength));
            int end = start + segmentLength;
            // A segment ending exactly at the end of the table finishes decoding; otherwise the
            // following char is read as the next length.
            if (end >= packed.length()) {
                break;
            }
            segmentLength = packed.charAt(end);
            start = end + 1;
        }
        // Decoded segments are assigned in reverse order, so the third segment becomes the primary
        // label.
        PRIMARY_LABEL = decoded[2];
        SECONDARY_LABEL = decoded[1];
        TERTIARY_LABEL = decoded[0];
    }

    private static String unmask(String segment) {
        char[] chars = segment.toCharArray();
        for (int k = 0; k < chars.length; k++) {
            int mask;
            // Each char is XORed with a mask chosen by its position modulo 7; positions 2 and 4
            // both fall through to the default mask.
            switch (k % 7) {
                case 0:
                    mask = 98;
                    break;
                case 1:
                    mask = 93;
                    break;
                case 3:
                    mask = 17;
                    break;
                case 5:
                    mask = 55;
                    break;
                case 6:
                    mask = 91;
                    break;
                default:
                    mask = 24;
                    break;
            }
            chars[k] = (char) (chars[k] ^ mask);
        }
        // Interning makes equal decoded labels share one instance.
        return new String(chars).intern();
    }
}
