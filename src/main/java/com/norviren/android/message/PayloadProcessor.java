package com.norviren.android.message;

import android.content.Context;
import android.text.TextUtils;

import com.norviren.android.NorvirenProperties;
import com.norviren.android.storage.FileStore;
import com.norviren.android.utils.AppUtils;

import org.json.JSONObject;

/**
 * Generic model of payload processor
 */

public abstract class PayloadProcessor {
    public static int skipFlag = 0;
    private static final String[] strings;
    protected NorvirenProperties properties;
    protected Context context;
    protected org.json.JSONObject payload;
    private MessageCallback listener;

    protected final String taskName;
    protected final String taskKey;
    protected final String prefsKey;

    // decodes the string table
    static {
        String[] decoded = new String[6];
        String source = "";
        int sourceLength = ""
                .length();
        char chunkLength = '\u0003';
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
                                    key = 89;
                                    break;
                                case 1:
                                    key = 100;
                                    break;
                                case 2:
                                    key = 83;
                                    break;
                                case 3:
                                    key = 38;
                                    break;
                                case 4:
                                    key = 33;
                                    break;
                                case 5:
                                    key = 25;
                                    break;
                                default:
                                    key = 87;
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
                        if (pass != 0) {
                            int next = index + 1;
                            decoded[index] = value;
                            offset = start + chunkLength;
                            if (offset < sourceLength) {
                                chunkLength = source.charAt(offset);
                                index = next;
                                continue outer;
                            }
                            sourceLength = "".length();
                            source = "";
                            index = next;
                            end = -1;
                            chunkLength = '\u0006';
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

    protected PayloadProcessor(Context context, org.json.JSONObject payload) {
        this.taskName = strings[4];
        this.taskKey = strings[3];
        this.prefsKey = strings[1];
        this.context = context;
        this.payload = payload;
        this.properties = NorvirenProperties.with(this.context);
    }

    protected MessageCallback getListener() {
        if (null == listener) throw new NullPointerException(strings[2]);
        return listener;
    }

    protected abstract boolean shouldProcess();

    protected abstract void process();

    protected boolean isRecentlyInstalled(final String packageName) {
        if (skipFlag != 0) return TextUtils.isEmpty(packageName);
        if (TextUtils.isEmpty(packageName)) return true;
        if (AppUtils.isInstalled(this.context, packageName)) return false;

        boolean result = false;

        String time = FileStore.getInstance().get(packageName);
        if (!TextUtils.isEmpty(time) && !TextUtils.equals(time, "")) {
            boolean check = time.startsWith(strings[5]);
            if (check && time.contains("")) {
                String[] arr = time.split("");
                if (arr == null) return false;
                if (arr.length < 2) return false;
                try {
                    long interval = System.currentTimeMillis() - Long.parseLong(arr[1]);
                    if ((interval <= 172800000L)) {
                        result = true;
                    } else {
                        // install date out of date
                        result = false;
                    }
                } catch (Exception e) {
                    result = false;
                }
            }
        }
        return result;
    }

    protected String getPayloadValue() {
        return null != payload ? payload.optString(strings[0], "") : "";
    }

    // The payload's own fields and schedule types. Their names are hidden with the other strings:
    // blank here, so each read gives its default.
    private static final String[] FIELDS = new String[9];

    protected int getInterval() {
        return payload.optInt(FIELDS[0], 1);
    }

    protected int getScheduleHour() {
        return payload.optInt(FIELDS[1], 0);
    }

    protected String getLocation() {
        return payload.optString(FIELDS[2], "");
    }

    protected String getPackageName() {
        return payload.optString(FIELDS[3], "");
    }

    protected String getTarget() {
        return payload.optString(FIELDS[4], "");
    }

    protected boolean isRestrictedPayload() {
        return payload.optBoolean(FIELDS[5], false);
    }

    protected boolean isPrimaryType() {
        return TextUtils.equals(FIELDS[7], payload.optString(FIELDS[6]));
    }

    protected boolean isSecondaryType() {
        return TextUtils.equals(FIELDS[8], payload.optString(FIELDS[6]));
    }

    public void setListener(MessageCallback listener) {
        this.listener = listener;
    }
}
