/*
 * Maps the ordinal of each NorvirenPolicyEncryptor constant to a fixed case number from 1 to 4,
 * for switching on the enum; any ordinal not set here stays 0.
 */
package com.norviren.android;

class EncryptorSwitchMap {
    static final int[] ordinals = new int[NorvirenPolicyEncryptor.values().length];

    static {

        // Each entry sits in its own try, so a constant missing at runtime raises NoSuchFieldError
        // only for that entry and leaves the others set.
        try {
            EncryptorSwitchMap.ordinals[NorvirenPolicyEncryptor.MD5.ordinal()] =
                    1;
        } catch (NoSuchFieldError e) {
            // do nothing : intentional
        }

        try {
            EncryptorSwitchMap.ordinals[NorvirenPolicyEncryptor.SHA1.ordinal()] =
                    2;
        } catch (NoSuchFieldError e) {
            // do nothing : intentional
        }

        try {
            EncryptorSwitchMap.ordinals[NorvirenPolicyEncryptor.SHA256.ordinal()] =
                    3;
        } catch (NoSuchFieldError e) {
            // do nothing : intentional
        }

        try {
            EncryptorSwitchMap.ordinals[NorvirenPolicyEncryptor.AES.ordinal()] =
                    4;
        } catch (NoSuchFieldError e) {
            // do nothing : intentional
        }
    }
}
