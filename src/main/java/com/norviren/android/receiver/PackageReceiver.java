/*
 * Watches package broadcasts. For an intent whose action equals strings[0], it stores in
 * FileStore, under the package name taken from the intent's data string, a value made of
 * strings[1] followed by the current time in milliseconds. PayloadProcessor.isRecentlyInstalled
 * later looks that entry up by package name, checks that it starts with its own prefix, splits it
 * and compares the time part with the present against a 172800000 ms window. The writer here and
 * that reader must therefore agree on prefix and separator.
 */
package com.norviren.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norviren.android.storage.FileStore;

public class PackageReceiver extends BroadcastReceiver {
    private static final String[] strings;

    // decodes the string table
    static {
        // Each chunk of the source is XOR-ed with a key chosen by character position modulo 7 and
        // stored in the next slot; the character after a chunk sets the next chunk's length.
        String[] decoded = new String[2];
        int sourceLength = "".length();
        char chunkLength = '%';
        int offset = -1;
        int index = 0;
        if ("".isEmpty()) strings = decoded; else
        outer: while (true) {
            int start = offset + 1;
            char[] chars = "".substring(start, start + chunkLength)
                    .toCharArray();
            int charCount = chars.length;
            int pos;
            int decode;
            if (charCount <= 1) {
                pos = 0;
                decode = 1;
            } else {
                pos = 0;
                decode = 0;
            }
            while (true) {
                if (decode != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char current = chars[pos];
                        int key;
                        switch (keyIndex % 7) {
                            case 0:
                                key = 23;
                                break;
                            case 1:
                                key = 100;
                                break;
                            case 2:
                                key = 25;
                                break;
                            case 3:
                                key = 7;
                                break;
                            case 4:
                                key = 55;
                                break;
                            case 5:
                                key = 73;
                                break;
                            default:
                                key = 74;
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
                    decode = 0;
                    continue;
                }
                if (charCount <= pos) {
                    String value = new String(chars).intern();
                    int next = index + 1;
                    decoded[index] = value;
                    offset = start + chunkLength;
                    if (offset < sourceLength) {
                        chunkLength = "".charAt(offset);
                        index = next;
                        break;
                    }
                    strings = decoded;
                    break outer;
                }
                decode = 1;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The shared flag is read once, so the whole broadcast is handled under one setting.
        int skip = MultipleInstallReferrerReceiver.flag;
        // With flag at 0, a null intent or an empty action ends handling at once.
        if (skip != 0 || null != intent) {
            boolean check = TextUtils.isEmpty(intent.getAction());
            String action;
            if (skip == 0) {
                if (check) {
                    return;
                }
                try {
                    action = intent.getAction();
                    // Any exception while reading or comparing the action is printed and the
                    // broadcast is dropped.
                    check = action.equals(strings[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            if (!check) {
                return;
            }
            try {
                action = intent.getDataString();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                // If the separator is missing, indexOf gives -1 and substring(0) keeps the whole
                // data string as the key. A null data string throws here and is caught below, so
                // nothing is stored.
                String packageName = action.substring(action.indexOf("") + 1);
                FileStore.getInstance().put(packageName, (Object) (strings[1] + System.currentTimeMillis()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
