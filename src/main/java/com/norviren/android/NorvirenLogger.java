/*
 * Writes messages to the Android log, gated on Norviren.loggingEnabled and, for most methods, also
 * on NorvirenProperties.flowFlag being zero. A static initializer fills a seven-entry string table
 * once at class load. Every method reads its log tag from that table by fixed index, and
 * printANError also takes its message fragments from it. printANError formats a networking error's
 * code, detail and body, then hands the text to info, so it obeys the same two checks.
 */
package com.norviren.android;

import android.util.Log;

import com.androidnetworking.error.ANError;

/**
 * A simple logger.
 */
public final class NorvirenLogger {
    public static boolean loggingEnabled;
    public static boolean enabled;
    public static boolean flag;
    public static boolean debugFlag;
    public static boolean countUpgrades;
    /**
     * Seven slots filled by the static block. Slot 0 tags error(String), slot 5 tags the other log
     * calls, and the remaining slots are fragments joined by printANError.
     */
    private static final String[] strings;

    // Decodes the XOR-obfuscated string table.
    static {
        String[] decoded = new String[7];
        int count = 0;
        String encoded = "";
        int encodedLength = ""
                .length();
        // The first chunk's length is this initial value; each later chunk's length is the
        // character stored just after the previous chunk.
        char chunkLength = '\f';
        int position = -1;
        // With no encoded input the table is left as the freshly allocated seven-slot array.
        if (encoded.isEmpty()) strings = decoded; else
        outer:
        while (true) {
            int start = position + 1;
            // position marks the length character that precedes the chunk, so the chunk begins one
            // past it.
            String chunk = encoded.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int ready;
                if (charCount <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                while (true) {
                    if (ready != 0) {
                        if (charCount <= index) {
                            // A chunk is complete once every one of its characters has been
                            // transformed; it is then interned and stored in the next slot in
                            // order.
                            String value = new String(chars).intern();
                            int nextCount;
                            int nextPosition;
                            switch (pass) {
                                case 0:
                                    nextCount = count + 1;
                                    decoded[count] = value;
                                    nextPosition = start + chunkLength;
                                    if (nextPosition < encodedLength) {
                                        chunkLength = encoded.charAt(nextPosition);
                                        break;
                                    }
                                    strings = decoded;
                                    break outer;
                                default:
                                    nextCount = count + 1;
                                    decoded[count] = value;
                                    position = start + chunkLength;
                                    // While encoded input remains, the next length is read and the
                                    // outer loop restarts. Otherwise the code switches to a second
                                    // input and continues with pass 0, whose branch assigns the
                                    // table and ends the loop once that input is used up.
                                    if (position < encodedLength) {
                                        chunkLength = encoded.charAt(position);
                                        count = nextCount;
                                        continue outer;
                                    }
                                    encoded = "";
                                    encodedLength = "".length();
                                    chunkLength = '\f';
                                    nextPosition = -1;
                                    break;
                            }
                            start = nextPosition + 1;
                            chunk = encoded.substring(start, start + chunkLength);
                            count = nextCount;
                            pass = 0;
                            break;
                        }
                        ready = 0;
                        continue;
                    }
                    int keyIndex = index;
                    char[] buffer = chars;
                    while (true) {
                        char original = buffer[index];
                        int key;
                        // The key is picked by the character's index modulo 7, so the same seven
                        // keys repeat every seven characters; XORing with the key replaces the
                        // character in place.
                        switch (keyIndex % 7) {
                            case 0:
                                key = 115;
                                break;
                            case 1:
                                key = 12;
                                break;
                            case 2:
                                key = 83;
                                break;
                            case 3:
                                key = 84;
                                break;
                            case 4:
                                key = 77;
                                break;
                            case 5:
                                key = 109;
                                break;
                            default:
                                key = 51;
                                break;
                        }
                        buffer[index] = (char) (key ^ original);
                        index = keyIndex + 1;
                        // After one character is transformed, ready is set so the check above
                        // either stores the finished chunk or transforms the next index.
                        if (charCount != 0) {
                            ready = 1;
                            break;
                        }
                        buffer = chars;
                        keyIndex = index;
                        index = charCount;
                    }
                }
            }
        }
    }

    /**
     * Only Norviren.loggingEnabled is checked here, unlike the other methods, and the tag comes
     * from slot 0 rather than slot 5.
     */
    public static void error(String message) {
        if (Norviren.loggingEnabled) {
            Log.e(NorvirenLogger.strings[0], message);
        }
    }

    public static void error(String message, Throwable throwable) {
        if (NorvirenProperties.flowFlag == 0 && Norviren.loggingEnabled) {
            Log.e(NorvirenLogger.strings[5], message, throwable);
        }
    }

    public static void info(String message) {
        if (NorvirenProperties.flowFlag == 0 && Norviren.loggingEnabled) {
            Log.i(NorvirenLogger.strings[5], message);
        }
    }

    /**
     * Returns early when logging is off. The text is routed through info, so nothing is written
     * unless flowFlag is also zero.
     */
    public static void printANError(ANError error) {
        if (!Norviren.loggingEnabled) return;
        // Slots 4 and 2 precede the code, 6 precedes the detail, 3 precedes the body, and 1 closes
        // the message.
        String message = NorvirenLogger.strings[4] + NorvirenLogger.strings[2] + error.getErrorCode() + NorvirenLogger.strings[6] + error.getErrorDetail() + NorvirenLogger.strings[3] + error.getErrorBody() + NorvirenLogger.strings[1];
        NorvirenLogger.info(message);
    }

    /**
     * Uses the same gating and tag as info, at warning level.
     */
    public static void warn(String message) {
        if (NorvirenProperties.flowFlag == 0 && Norviren.loggingEnabled) {
            Log.w(NorvirenLogger.strings[5], message);
        }
    }
}
