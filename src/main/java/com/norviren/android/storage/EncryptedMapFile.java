/*
 * Stores a String map on disk as one AES-encrypted, URL-safe Base64 text, whose plaintext holds
 * one key/value entry per line joined by newlines. writeMap builds that text, encrypts it, encodes
 * it and writes it while holding a file lock; readMap reverses the steps. Both methods catch every
 * exception, so callers never see a failure. An empty or unreadable file reads as an empty map.
 * The cipher keys come from DECODED_STRINGS, which the static initializer fills when the class is
 * loaded, before either method can run.
 */
package com.norviren.android.storage;

import android.text.TextUtils;
import android.util.Base64;

import com.norviren.android.AesCipher;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Encrypted Map read/write.
 */
final class EncryptedMapFile {

    static Map<String, String> readMap(File mapFile) {
        try {
            FileReader fr = new FileReader(mapFile);
            BufferedReader bfr = new BufferedReader(fr);
            final StringBuffer sb = new StringBuffer();
            String readLine;
            // Android's Base64 wraps its output with line breaks unless NO_WRAP is set, and
            // readLine strips them, so the lines are appended with no separator to rebuild the
            // continuous encoded text.
            while ((readLine = bfr.readLine()) != null) {
                sb.append(readLine);
            }
            fr.close();
            bfr.close();
            // An empty file returns at once, without attempting a decode or decrypt.
            if (TextUtils.isEmpty(sb)) {
                return new HashMap<String, String>();
            }
            // URL_SAFE must match the flag used in writeMap, or the decode fails and the catch
            // returns an empty map.
            byte[] decryptedStrB = AesCipher.decrypt(Base64.decode(sb.toString().getBytes(), Base64.URL_SAFE), DECODED_STRINGS[0]);
            final String decryptedStr = new String(decryptedStrB);
            final String[] parsedContent = decryptedStr.split("\n");
            if (parsedContent.length > 0) {
                final Map<String, String> attributesMap = new HashMap<>();
                for (String str : parsedContent) {
                    String[] array = str.split("");
                    // A line without a value is skipped instead of failing the whole map.
                    if (array.length > 1) {
                        String key = array[0];
                        String value = array[1];
                        attributesMap.put(key, value);
                    }
                }
                return attributesMap;
            }
            return new HashMap<>();
        } catch (Exception e) {
            // an unreadable or undecryptable file yields an empty map
        }
        return new HashMap<>();
    }


    static void writeMap(File mapFile, Map<String, String> map) {
        // A null or empty map leaves the file untouched, so its old contents survive.
        if (map == null || map.isEmpty()) {
            return;
        }
        try {
            // Opening the stream truncates the file, and the lock on its channel is held until the
            // new text is written.
            FileOutputStream fop = new FileOutputStream(mapFile);
            FileLock fLock = fop.getChannel().lock();
            StringBuffer sb = new StringBuffer();
            Set<String> key = map.keySet();
            int i = 0;
            for (String k : key) {
                sb.append(k + "" + map.get(k));
                i++;
                // The newline goes only between entries, so three keys give two newlines and no
                // trailing empty line.
                if (i < key.size()) {
                    sb.append("\n");
                }
            }
            String encrypted = Base64.encodeToString(AesCipher.encrypt(sb.toString().getBytes(), DECODED_STRINGS[1]), Base64.URL_SAFE);
            FileWriter fiw = new FileWriter(mapFile);
            BufferedWriter bfw = new BufferedWriter(fiw);
            bfw.write(encrypted);
            bfw.flush();
            bfw.close();
            fiw.close();
            // The lock is released only after the writer has flushed and closed.
            fLock.release();
            fop.close();
        } catch (Exception e) {
            // write failures are ignored
        }
    }

    private static final String[] DECODED_STRINGS;

    // decodes the obfuscated string table
    static {
        // Index 0 is the decryption key for readMap and index 1 the encryption key for writeMap.
        String[] decodeStrings = new String[2];
        int sourceLength = "".length();
        char chunkLength = '\u0018';
        int position = -1;
        int count = 0;
        while (true) {
            int start = position + 1;
            // Decoding stops when the next chunk would run past the end of the source.
            if (start + chunkLength > "".length()) break;
            char[] array = "".substring(start, start + chunkLength).toCharArray();
            int j = 0;
            do {
                int mask;
                // The mask cycles through seven values by position within the chunk, restarting at
                // zero for each chunk.
                switch (j % 7) {
                    case 0:
                        mask = 98;
                        break;
                    case 1:
                        mask = 19;
                        break;
                    case 2:
                        mask = 88;
                        break;
                    case 3:
                        mask = 5;
                        break;
                    case 4:
                        mask = 57;
                        break;
                    case 5:
                        mask = 15;
                        break;
                    default:
                        mask = 62;
                        break;
                }
                array[j] = (char) (array[j] ^ mask);
                j++;
            } while (j < array.length);
            decodeStrings[count++] = new String(array).intern();
            // The character after a chunk gives the next chunk's length. For example, a 24-char
            // chunk starting at 0 ends at 23, position becomes 24, charAt(24) is the new length,
            // and the next chunk starts at 25.
            position = start + chunkLength;
            if (position >= sourceLength) {
                break;
            }
            chunkLength = "".charAt(position);
        }
        DECODED_STRINGS = decodeStrings;
    }
}
