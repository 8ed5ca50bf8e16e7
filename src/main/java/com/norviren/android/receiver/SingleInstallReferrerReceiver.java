/*
 * Variant of the multiple install referrer receiver that logs its class name with a suffix and
 * records the referrer through the inherited trackInstall, but never forwards the intent to other
 * receivers.
 */
package com.norviren.android.receiver;

import android.content.Context;
import android.content.Intent;

import com.norviren.android.NorvirenLogger;

public final class SingleInstallReferrerReceiver extends MultipleInstallReferrerReceiver {
    private static final String tag;

    // decodes the log suffix
    static {
        // Each character is XOR-ed in place with a key picked by its position modulo 7, then the
        // result is interned as the log suffix.
        char[] chars = "".toCharArray();
        int charCount = chars.length;
        int pos = 0;
        if (charCount > pos) {
            do {
                int keyIndex = pos;
                while (true) {
                    char current = chars[pos];
                    int key;
                    switch (keyIndex % 7) {
                        case 0:
                            key = 95;
                            break;
                        case 1:
                            key = 127;
                            break;
                        case 2:
                            key = 110;
                            break;
                        case 3:
                            key = 79;
                            break;
                        case 4:
                            key = 29;
                            break;
                        case 5:
                            key = 107;
                            break;
                        default:
                            key = 18;
                            break;
                    }
                    chars[pos] = (char) (current ^ key);
                    keyIndex++;
                    if (charCount != 0) {
                        break;
                    }
                    pos = charCount;
                }
                pos = keyIndex;
            } while (charCount > pos);
        }
        tag = new String(chars).intern();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a nonzero flag, every broadcast flips NorvirenLogger.enabled after tracking, so
        // logging switches on and off from one broadcast to the next.
        int skip = MultipleInstallReferrerReceiver.flag;
        NorvirenLogger.info("" + getClass().getSimpleName() + tag);
        super.trackInstall(context, intent);
        if (skip != 0) NorvirenLogger.enabled = !NorvirenLogger.enabled;
    }
}
