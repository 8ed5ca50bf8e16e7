/*
 * Reads an install referrer from a received intent, passes it to Norviren's campaign-install
 * tracking, and then forwards the same intent to other receivers in this app that declare the
 * action held in strings[3]. The extra name, action and log text all come from the strings table,
 * which the static block fills once before any instance exists. The constructor and onReceive
 * depend on that table. Subclasses can call trackInstall on its own and leave out the forwarding.
 */
package com.norviren.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.norviren.android.Norviren;
import com.norviren.android.NorvirenLogger;

import java.util.List;

public class MultipleInstallReferrerReceiver extends android.content.BroadcastReceiver {
    /**
     * Shared switch, also read by PackageReceiver and SingleInstallReferrerReceiver; a nonzero
     * value sends each of them down different branches.
     */
    public static int flag = 0;
    private static final String[] strings;
    /**
     * Filled from the strings table in the constructor, so every instance holds the values the
     * static block produced.
     */
    protected final String extraKey;
    protected final String actionKey;

    // decodes the string table
    static {
        // Each chunk of the source is XOR-ed character by character with a key picked by position
        // modulo 7, interned and stored in the next slot. The character after a chunk gives the
        // next chunk's length.
        String[] decoded = new String[6];
        String source = "";
        int sourceLength = ""
                .length();
        char chunkLength = '\u0019';
        int index = 0;
        int offset = -1;
        if (source.isEmpty()) strings = decoded; else
        outer: while (true) {
            int start = offset + 1;
            String chunk = source.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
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
                                    key = 78;
                                    break;
                                case 1:
                                    key = 105;
                                    break;
                                case 2:
                                    key = 107;
                                    break;
                                case 3:
                                    key = 10;
                                    break;
                                case 4:
                                    key = 102;
                                    break;
                                case 5:
                                    key = 54;
                                    break;
                                default:
                                    key = 95;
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
                        int end;
                        // pass starts at -1 for the first source; when that source runs out, a
                        // second source is loaded and pass becomes 0, so the end of the second
                        // source publishes the table.
                        if (pass != 0) {
                            int next = index + 1;
                            decoded[index] = value;
                            offset = start + chunkLength;
                            if (offset < sourceLength) {
                                chunkLength = source.charAt(offset);
                                index = next;
                                continue outer;
                            }
                            sourceLength = ""
                                    .length();
                            source = "";
                            index = next;
                            end = -1;
                            chunkLength = '$';
                        } else {
                            int next = index + 1;
                            decoded[index] = value;
                            end = start + chunkLength;
                            if (end >= sourceLength) {
                                strings = decoded;
                                break outer;
                            }
                            chunkLength = source.charAt(end);
                            index = next;
                        }
                        start = end + 1;
                        chunk = source.substring(start, start + chunkLength);
                        pass = 0;
                        break;
                    }
                    decode = 1;
                }
            }
        }
    }

    public MultipleInstallReferrerReceiver() {
        extraKey = strings[2];
        actionKey = strings[4];
    }

    private void launchOtherReceivers(Context context, Intent intent) {
        int skip = flag;
        // queryBroadcastReceivers with flags 0 lists receivers in every installed package that
        // declare the action, so the loop must pick out this app's own.
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(new
                Intent(strings[3]), 0);
        for (ResolveInfo receiver : receivers) {
            String packageName = receiver.activityInfo.packageName; // package name
            String name = receiver.activityInfo.name; // class name
            boolean hasPkg = TextUtils.equals(packageName, context.getPackageName());
            boolean hasAction = TextUtils.equals(strings[3], intent.getAction());
            boolean isMe = TextUtils.equals(this.getClass().getName(), name);
            // make sure it is not this receiver
            if (skip != 0 ? !hasPkg : (hasPkg && hasAction && !isMe)) {
                NorvirenLogger.info(strings[0] + receiver.activityInfo.name);
                try {
                    // The receiver is rebuilt by reflection, which needs a public no-argument
                    // constructor; any failure, including an exception thrown from its onReceive,
                    // is logged and the loop moves on to the next entry.
                    Class<?> cls = Class.forName(receiver.activityInfo.name);
                    BroadcastReceiver r = (BroadcastReceiver) cls.newInstance();
                    r.onReceive(context, intent);
                } catch (Exception e) {
                    NorvirenLogger.error(e.getMessage(), e);
                }
            }
            // When flag is nonzero, only the first listed receiver is examined.
            if (skip != 0) {
                break;
            }
        }
    }

    /**
     * Returns without tracking for a null intent or a missing or empty referrer extra; it is final
     * so every subclass shares these checks.
     */
    protected final void trackInstall(Context context, Intent intent) {
        if (null == intent) return;

        String referrer = intent.getStringExtra(strings[1]);
        if (TextUtils.isEmpty(referrer)) {
            return;
        }

        Norviren.getInstance().trackCampaignInstall(context, referrer);
    }


    /**
     * Tracking runs first, so the referrer is recorded before any forwarded receiver gets the
     * intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        NorvirenLogger.info("" + getClass().getSimpleName() + strings[5]);
        trackInstall(context, intent);
        // launch other receivers
        launchOtherReceivers(context, intent);
    }


}
