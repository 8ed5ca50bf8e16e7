/*
 * Handles a message whose data carries a JSON payload: it parses the payload, reads an event name
 * and an optional integer, and, when the name equals a stored expected value, sends a local event
 * through AlarmScheduler.sendEvent with that integer in a Bundle and then saves the message. Every
 * key and text it uses comes from a static table filled once at class load. An empty payload or an
 * empty event name saves the message without sending anything. A parse failure or a name mismatch
 * returns without saving, and a nonzero PayloadProcessor.skipFlag makes the handler do nothing.
 */
package com.norviren.android.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.norviren.android.NorvirenLogger;
import com.norviren.android.broadcast.AlarmScheduler;

import java.util.Map;

import org.json.JSONObject;

final class JsonBroadcastMessage extends GenericMessage {

    /**
     * Holds eight entries that onMessageReceived reads by fixed index; the static block fills it
     * before any instance can exist.
     */
    private static final String[] stringTable;

    private final String name = stringTable[4];

    // Decodes the string table
    static {
        String[] table = new String[8];
        String encoded = "";
        int encodedLength = ""
                .length();
        int offset = -1;
        // The first chunk is eight characters long; after that, the character following each chunk
        // gives the length of the next one.
        char chunkLength = '\b';
        int index = 0;
        if (encoded.isEmpty()) stringTable = table; else
        outer: while (true) {
            // A chunk starts one character after the previous offset, skipping the length
            // character that came before it.
            int start = offset + 1;
            String chunk = encoded.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int pos;
                int decodeNow;
                if (charCount <= 1) {
                    pos = 0;
                    decodeNow = 1;
                } else {
                    pos = 0;
                    decodeNow = 0;
                }
                // Each time through, this loop either decodes the character at pos and moves pos
                // on by one, or, once pos reaches the chunk length, stores the finished string.
                while (true) {
                    if (decodeNow != 0) {
                        int keyIndex = pos;
                        while (true) {
                            char ch = chars[pos];
                            int key;
                            // The XOR key depends on the character's position modulo 7, so the key
                            // sequence repeats every seven characters within a chunk.
                            switch (keyIndex % 7) {
                                case 0:
                                    key = 65;
                                    break;
                                case 1:
                                    key = 81;
                                    break;
                                case 2:
                                    key = 39;
                                    break;
                                case 3:
                                    key = 99;
                                    break;
                                case 4:
                                    key = 38;
                                    break;
                                case 5:
                                    key = 92;
                                    break;
                                default:
                                    key = 83;
                                    break;
                            }
                            chars[pos] = (char) (ch ^ key);
                            keyIndex++;
                            if (charCount != 0) {
                                break;
                            }
                            pos = charCount;
                        }
                        pos = keyIndex;
                        decodeNow = 0;
                        continue;
                    }
                    if (charCount <= pos) {
                        // The string is interned so that equal table entries share one instance.
                        String decoded = new String(chars).intern();
                        int next;
                        if (pass != 0) {
                            int nextIndex = index + 1;
                            table[index] = decoded;
                            offset = start + chunkLength;
                            if (offset < encodedLength) {
                                chunkLength = encoded.charAt(offset);
                                index = nextIndex;
                                continue outer;
                            }
                            encodedLength = "".length();
                            encoded = "";
                            index = nextIndex;
                            next = -1;
                            chunkLength = '\b';
                        } else {
                            // For later chunks, the string is stored and the next offset is
                            // computed; once that offset reaches the end of the input, the table
                            // is published and decoding stops.
                            int nextIndex = index + 1;
                            table[index] = decoded;
                            next = start + chunkLength;
                            if (next >= encodedLength) {
                                stringTable = table;
                                break outer;
                            }
                            chunkLength = encoded.charAt(next);
                            index = nextIndex;
                        }
                        start = next + 1;
                        chunk = encoded.substring(start, start + chunkLength);
                        pass = 0;
                        break;
                    }
                    decodeNow = 1;
                }
            }
        }
    }

    /**
     * Creates a new JSON broadcast message object with the given message data map.
     *
     * @param context an application context
     * @param msgData message data map
     */
    public JsonBroadcastMessage(Context context, Map<String, String> msgData) {
        super(context, msgData);
    }

    /**
     * Handles the message and triggers the local broadcast event if the event name
     * of the JSON payload matches the expected one.
     */
    @Override
    public void onMessageReceived() {
        // Read once at the start; when it is nonzero, the whole body below is skipped and nothing
        // is saved or sent.
        int i = PayloadProcessor.skipFlag;
        // Read the JSON payload of the message
        String messageStr = msgData.optString(stringTable[3], "");
        if (i == 0) {
            if (TextUtils.isEmpty(messageStr)) {
                saveMessage();
                return;
            }

            try {
                JSONObject message = new JSONObject(messageStr);

                // Read the event name
                String eventName = message.optString(stringTable[5], "");
                // Stays 0 when the payload lacks the data key, so the event then carries 0.
                int eventData = 0;
                // Read event data
                boolean hasData = message.has(stringTable[0]);

                if (hasData) {
                    // getInt throws when the value is missing or not an integer; the catch below
                    // then handles it, and the message is not saved.
                    eventData = message.getInt(stringTable[6]);
                }

                // This first means the name is empty; after that check it is reassigned to whether
                // the name equals entry 7, so at the next test true means a match.
                boolean invalidName = TextUtils.isEmpty(eventName);
                if (i == 0) {
                    if (invalidName) {
                        NorvirenLogger.error(stringTable[2]);
                        // Save message
                        saveMessage();
                        return;
                    }
                    // Check whether the event name matches the expected one
                    invalidName = TextUtils.equals(eventName, stringTable[7]);
                }
                if (invalidName) {
                    Bundle data = new Bundle();
                    // For example, a data value of 5 in the payload is put into the Bundle as 5
                    // under the key in entry 6.
                    data.putInt(stringTable[6], eventData);

                    // Trigger the local event
                    AlarmScheduler.sendEvent(stringTable[1], data);

                    saveMessage();
                    return;
                }

            } catch (Exception e) {
                // Any parse or type error is only printed, and the method returns without saving
                // the message.
                e.printStackTrace();
            }
            return;
        }
    }
}
