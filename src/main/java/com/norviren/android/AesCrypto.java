package com.norviren.android;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class AesCrypto {
    private static final String[] strings;
    static {
        // Unpacks the string table from two packed strings; the character after each segment
        // holds the next segment's length.
        String[] decoded = new String[6];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char segmentLength = '\u0005';
        boolean lastPart = false;
        int end = -1;
        while (true) {
            int start = end + 1;
            if (start + segmentLength > packed.length()) break;
            char[] cs = packed.substring(start, start + segmentLength).toCharArray();
            int k = 0;
            do {
                int mask;
                switch (k % 7) {
                    case 0:
                        mask = 63;
                        break;
                    case 1:
                        mask = 127;
                        break;
                    case 2:
                        mask = 48;
                        break;
                    case 3:
                        mask = 6;
                        break;
                    case 4:
                        mask = 49;
                        break;
                    case 5:
                        mask = 2;
                        break;
                    default:
                        mask = 69;
                        break;
                }
                cs[k] = (char) (mask ^ cs[k]);
            } while (++k < cs.length);
            decoded[count++] = new String(cs).intern();
            end = start + segmentLength;
            if (end < packedLength) {
                segmentLength = packed.charAt(end);
            } else if (lastPart) {
                break;
            } else {
                packed = "";
                packedLength = packed.length();
                segmentLength = '\u0003';
                end = -1;
                lastPart = true;
            }
        }
        strings = decoded;
    }
    private static Cipher createCipher(boolean encrypt, SecretKeySpec key)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        int AES_ENCRYPT = encrypt ? 1 : 0;
        if (NorvirenProperties.bypassFlag == 0) {
            AES_ENCRYPT = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
        }
        Cipher cipher = Cipher.getInstance(strings[5]);
        cipher.init(AES_ENCRYPT, key);
        return cipher;
    }

    private static SecretKeySpec createKey(String base64AesKey) {
        byte[] raw = Base64.decode(base64AesKey, Base64.URL_SAFE);
        return new SecretKeySpec(raw, strings[4]);
    }

    public static byte[] decrypt(byte[] encrypted, String base64AesKey) {
        try {
            SecretKeySpec key = createKey(base64AesKey);
            Cipher cipher = createCipher(false, key);
            return cipher.doFinal(encrypted);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static byte[] decryptBase64(String encryptedBase64, String base64AesKey) {
        try {
            byte[] encrypted = Base64.decode(encryptedBase64.getBytes(strings[0]), Base64.URL_SAFE);
            return decrypt(encrypted, base64AesKey);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static byte[] encrypt(byte[] decrypted, String base64AesKey) {
        try {
            SecretKeySpec key = createKey(base64AesKey);
            Cipher cipher = createCipher(true, key);
            return cipher.doFinal(decrypted);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static String encryptBase64(byte[] decrypted, String base64AesKey) {
        byte[] encryptedBytes = encrypt(decrypted, base64AesKey);
        return Base64.encodeToString(encryptedBytes, Base64.URL_SAFE);
    }

    public static String newBase64AppKey() {
        String base64aesKey;
        try {
            SecretKey key = AesCrypto.newSecretKey();
            byte[] encodedKey = key.getEncoded();
            base64aesKey = Base64.encodeToString(encodedKey, Base64.URL_SAFE);
        } catch (Exception e) {
            base64aesKey = strings[1];
        }
        return base64aesKey;
    }

    public static SecretKey newSecretKey() {
        SecretKey key;
        try {
            SecureRandom random = new SecureRandom();
            KeyGenerator generator = KeyGenerator.getInstance(strings[2]);
            generator.init(random);
            key = generator.generateKey();
        } catch (Exception e) {
            byte[] raw = Base64.decode(strings[3], Base64.URL_SAFE);
            key = new SecretKeySpec(raw, strings[2]);
        }
        return key;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
