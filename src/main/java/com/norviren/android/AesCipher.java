package com.norviren.android;

import android.os.Process;
import android.util.Base64;
import android.util.Log;

import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    private static final String[] STRINGS;

    // Decodes the packed string tables; every segment after the first of a table is preceded by its length.
    static {
        String[] decoded = new String[8];
        String[] packedTables = {"", ""};
        int[] firstLengths = {'\u000b', '\u000b'};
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
                    mask = 31;
                    break;
                case 1:
                    mask = 27;
                    break;
                case 2:
                    mask = 1;
                    break;
                case 3:
                    mask = 103;
                    break;
                case 4:
                    mask = 112;
                    break;
                case 5:
                    mask = 72;
                    break;
                default:
                    mask = 19;
                    break;
            }
            chars[k] = (char) (chars[k] ^ mask);
        }
        return new String(chars).intern();
    }

    private static Cipher getCipher(boolean encrypt, SecretKeySpec skeySpec) {
        Cipher cipher;
        try {
            int opmode = encrypt ? 1 : 0;
            cipher = Cipher.getInstance(STRINGS[7]);
            if (!NorvirenProperties.shortCircuit)
                opmode = encrypt ?
                        Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            cipher.init(opmode, skeySpec);
            return cipher;
        } catch (InvalidKeyException e) {
            Log.e(STRINGS[0], STRINGS[6]);
            Process.killProcess(Process.myPid());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
        return null;
    }

    private static SecretKeySpec buildKeySpec(String key) {
        byte[] raw = Base64.decode(key, 8);
        return new SecretKeySpec(raw, STRINGS[3]);
    }

    public static SecretKey generateKey() {
        try {
            SecureRandom secureRandom = new SecureRandom();
            KeyGenerator keyGen = KeyGenerator.getInstance(STRINGS[5]);
            keyGen.init(secureRandom);
            return keyGen.generateKey();
        } catch (Exception e) {
            String defaultHashKey = STRINGS[1];
            byte[] raw = Base64.decode(defaultHashKey, 8);
            return new SecretKeySpec(raw, STRINGS[5]);
        }
    }

    public static String generateKeyString() {
        try {
            return Base64.encodeToString(generateKey().getEncoded(), 8);
        } catch (Exception e) {
            return STRINGS[4];
        }
    }

    public static byte[] encrypt(byte[] clear, String key) {
        try {
            return getCipher(true, buildKeySpec(key)).doFinal(clear);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static byte[] decrypt(byte[] encrypted, String key) {
        try {
            return getCipher(false, buildKeySpec(key)).doFinal(encrypted);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static byte[] decryptFromBase64(String encrypted, String key) {
        try {
            byte[] encryptedBytes = Base64.decode(
                    encrypted.getBytes(STRINGS[2]), 8);
            return decrypt(encryptedBytes, key);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static String encryptToBase64(byte[] clear, String key) {
        byte[] encrypted = encrypt(clear, key);
        return Base64.encodeToString(encrypted, 8);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
