package com.norviren.android.message;

import android.content.Context;
import android.text.TextUtils;

import com.norviren.android.NorvirenLogger;
import com.norviren.android.utils.AppUtils;
import com.norviren.android.utils.DataUtils;
import com.soldarel.app.AdUtil;

import org.json.JSONArray;
import org.json.JSONObject;

final class DeepLinkPayloadProcessor extends PayloadProcessor {
    private static final String[] strings;
    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[8];
        int index = 0;
        String encoded = "";
        int encodedLength = ""
                .length();
        char chunkLength = '\u0002';
        int offset = -1;
        if (encoded.isEmpty()) strings = decoded; else
        decode: while (true) {
            int start = offset + 1;
            String chunk = encoded.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int pos = 0;
                int pending;
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        if (charCount <= pos) {
                            String value = new String(chars).intern();
                            int nextIndex;
                            int end;
                            switch (pass) {
                                case 0:
                                    nextIndex = index + 1;
                                    decoded[index] = value;
                                    end = start + chunkLength;
                                    if (end < encodedLength) {
                                        chunkLength = encoded.charAt(end);
                                        break;
                                    }
                                    strings = decoded;
                                    break decode;
                                default:
                                    nextIndex = index + 1;
                                    decoded[index] = value;
                                    offset = start + chunkLength;
                                    if (offset < encodedLength) {
                                        chunkLength = encoded.charAt(offset);
                                        index = nextIndex;
                                        continue decode;
                                    }
                                    encoded = "";
                                    encodedLength = ""
                                            .length();
                                    chunkLength = ' ';
                                    end = -1;
                                    break;
                            }
                            start = end + 1;
                            chunk = encoded.substring(start, start + chunkLength);
                            index = nextIndex;
                            pass = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int keyPos = pos;
                    char[] buffer = chars;
                    while (true) {
                        char ch = buffer[pos];
                        int key;
                        switch (keyPos % 7) {
                            case 0:
                                key = 90;
                                break;
                            case 1:
                                key = 96;
                                break;
                            case 2:
                                key = 44;
                                break;
                            case 3:
                                key = 51;
                                break;
                            case 4:
                                key = 34;
                                break;
                            case 5:
                                key = 58;
                                break;
                            default:
                                key = 100;
                                break;
                        }
                        buffer[pos] = (char) (key ^ ch);
                        pos = keyPos + 1;
                        if (charCount != 0) {
                            pending = 1;
                            break;
                        }
                        buffer = chars;
                        keyPos = pos;
                        pos = charCount;
                    }
                }
            }
        }
    }

    private final String lookupKey = strings[4];

    DeepLinkPayloadProcessor(Context context, JSONObject payload) {
        super(context, payload);
    }

    // Like the notification processor's: true when the payload is blocked.
    @Override
    protected boolean shouldProcess() {
        return !this.isDeepLinkAllowed() || this.payload == null;
    }

    private boolean isDeepLinkAllowed() {
        return this.properties.isDeepLinkAllowed();
    }

    private boolean isAppMissing(String packageName) {
        try {
            return !TextUtils.isEmpty(packageName) && !AppUtils.isInstalled(this.context, packageName);
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
    }

    private JSONArray getLinkArray() {
        JSONArray links = this.payload.optJSONArray(strings[1]);
        return links == null ? new JSONArray() : links;
    }

    private void openStoreLink(String string) {
        AdUtil.openMarket(this.context, DataUtils.normalizeUrl(this.context, string));
    }

    private void scheduleIntervalTask() {
        new DeepLinkPayloadProcessor$1(this, this.context, DeepLinkPayloadProcessor.strings[3] + DeepLinkPayloadProcessor.strings[5]).doEvery(this.getInterval()).doFirst().execute();
    }

    private void scheduleDateTimeTask() {
        new DeepLinkPayloadProcessor$2(this, this.context, this.buildLocationKey()).schedule(this.getInterval(), this.getScheduleHour()).execute();
    }

    // Opens the store for the first listed link whose app is not installed.
    final void processLinks() {
        int index = 0;
        JSONArray links = this.getLinkArray();
        int n = GenericMessage.messageCount;
        int length = links.length();
        if (n == 0) {
            if (length == 0) {
                return;
            }
        } else {
            index = length;
        }
        while (index < length) {
            try {
                JSONObject link = links.getJSONObject(index);
                String packageName = link.optString(strings[0], "");
                String url = link.optString(strings[7], "");
                if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(url) && this.isAppMissing(packageName)) {
                    this.openStoreLink(url);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            index++;
        }
    }

    private String buildLocationKey() {
        String string = strings[3];
        String location = this.getLocation();
        try {
            if (!TextUtils.isEmpty(location) && TextUtils.equals(location, this.properties.getLocation())) {
                string = string + location;
            }
            return string;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
    }

    @Override
    protected void process() {
        if (!this.isDeepLinkAllowed() || this.payload == null) {
            NorvirenLogger.error(strings[6]);
            return;
        }
        String packageName = this.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (!TextUtils.isEmpty(this.getTarget()) && !this.isRestrictedPayload()) {
            NorvirenLogger.info(strings[2]);
            return;
        }
        if (!TextUtils.equals(packageName, DeepLinkPayloadProcessor.strings[3])) return;
        if (this.isPrimaryType()) {
            this.scheduleDateTimeTask();
            return;
        }
        if (this.isSecondaryType()) {
            this.scheduleIntervalTask();
            return;
        }
        this.processLinks();
    }
}
