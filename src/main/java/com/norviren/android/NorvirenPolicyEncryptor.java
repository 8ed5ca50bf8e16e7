package com.norviren.android;

/**
 * How identifiers are protected before they are sent: not at all, hashed (MD5, SHA-1, SHA-256)
 * or AES-encrypted with the dev key. The value is what the properties store.
 */
public enum NorvirenPolicyEncryptor {
    NONE, MD5, SHA1, SHA256, AES;

    public int getValue() {
        return ordinal();
    }

    public static NorvirenPolicyEncryptor valueOf(int value) {
        return value > 0 && value < values().length ? values()[value] : NONE;
    }
}
