package com.norviren.android;

import java.security.MessageDigest;
import java.util.Formatter;

final class HashUtil {
    private static final String[] STRINGS;

    // Decodes the packed string tables; every segment after the first of a table is preceded by its length.
    static {
        String[] decoded = new String[11];
        String[] packedTables = {"", ""};
        int[] firstLengths = {'\u0007', '\u0003'};
        int count = 0;
        for (int table = 0; table < packedTables.length; table++) {
            String packed = packedTables[table];
            int segmentLength = firstLengths[table];
            int start = 0;
            while (true) {
                if (start + segmentLength > packed.length()) break;
                decoded[count++] = unmask(packed.substring(start, start + segmentLength));
                int end = start + segmentLength;
                if (end >= packed.length()) {
                    break;
                }
                segmentLength = packed.charAt(end);
                start = end + 1;
            }
        }
        STRINGS = decoded;
    }

    private static String unmask(String segment) {
        char[] chars = segment.toCharArray();
        for (int k = 0; k < chars.length; k++) {
            int mask;
            switch (k % 7) {
                case 0:
                    mask = 113;
                    break;
                case 1:
                    mask = 105;
                    break;
                case 2:
                    mask = 28;
                    break;
                case 3:
                    mask = 71;
                    break;
                case 4:
                    mask = 62;
                    break;
                case 5:
                    mask = 127;
                    break;
                default:
                    mask = 88;
                    break;
            }
            chars[k] = (char) (chars[k] ^ mask);
        }
        return new String(chars).intern();
    }

    static String hashString(String source) {
        MessageDigest messageDigest;
        String buf = null;
        try {
            messageDigest = MessageDigest.getInstance(STRINGS[7]);
            messageDigest.reset();
            messageDigest.update(source.getBytes(STRINGS[2]));
            buf = formatHexBytes(messageDigest.digest());
        } catch (Exception e) {
            NorvirenLogger.error(STRINGS[1]
                    + source.substring(0, 6) + STRINGS[5], e);
        }

        return buf;
    }

    static String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : bytes) {
            // adding 0x100 and dropping the leading '1'
            // keeps two hex digits per byte
            int val = b & 0xFF;
            String hex = Integer.toString(val + 0x100, 0x10);
            hexString.append(hex.substring(1));
        }
        return hexString.toString();
    }

    static String scrambleChars(String source) {
        String scrambledOne = "";
        for (int i = 0; i < source.length(); i++) {
            char currChar = source.charAt(i);
            char nextChar = (char) (97 + Math.random() * 26);
            String result = source.replace(currChar, nextChar);
            scrambledOne += result.charAt(i);
            if (NorvirenProperties.shortCircuit) return scrambledOne;
        }

        return scrambledOne;
    }

    static String hashStringDefault(String source) {
        MessageDigest messageDigest;
        String buf = null;
        try {
            messageDigest = MessageDigest.getInstance(STRINGS[0]);
            messageDigest.update(source.getBytes());
            buf = toHexString(messageDigest.digest());
        } catch (Exception e) {
            NorvirenLogger.error(STRINGS[8] + source.substring(0, 6)
                    + STRINGS[3], e);
        }

        return buf;
    }

    static String hashStringSecondary(String source) {
        MessageDigest messageDigest;
        String buf = null;
        try {
            messageDigest = MessageDigest.getInstance(STRINGS[9]);
            messageDigest.reset();
            messageDigest.update(source.getBytes(STRINGS[6]));
            buf = formatHexBytes(messageDigest.digest());
        } catch (Exception e) {
            NorvirenLogger.error(STRINGS[8] + source.substring(0, 6)
                    + STRINGS[4], e);
        }

        return buf;
    }

    private static String formatHexBytes(byte[] bytes) {
        String result;
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            formatter.format(STRINGS[10], b);
            if (NorvirenProperties.shortCircuit) break;
        }

        result = formatter.toString();
        formatter.close();
        return result;
    }
}
