package com.norviren.android.message;

import android.content.Context;

import com.norviren.android.NorvirenProperties;
import com.norviren.android.storage.RecordStore;

import java.util.Map;

import org.json.JSONObject;

public abstract class GenericMessage {

    private static final String[] strings;
    public static int messageCount;

    static {
        String[] decoded = new String[3];
        int encodedLength = "".length();
        char chunkLength = '\b';
        int offset = -1;
        int count = 0;

        while (true) {
            // break down the single string into manageable chunks
            int start = offset + 1;
            if (start + chunkLength > "".length()) break;
            char[] encrypt = "".substring(start, start + chunkLength).toCharArray();

            // use a simple XOR operator to convert each char in turn
            int keyIdx = 0;
            do {
                int key;
                switch (keyIdx % 7) {
                    case 0:
                        key = 37;
                        break;
                    case 1:
                        key = 57;
                        break;
                    case 2:
                        key = 36;
                        break;
                    case 3:
                        key = 105;
                        break;
                    case 4:
                        key = 12;
                        break;
                    case 5:
                        key = 78;
                        break;
                    default:
                        key = 77;
                        break;
                }
                encrypt[keyIdx] = (char) (encrypt[keyIdx] ^ key);
                keyIdx++;
            } while (keyIdx < encrypt.length);

            // convert back into a string and store in our static array
            decoded[count++] = new String(encrypt).intern();
            offset = start + chunkLength;
            if (offset < encodedLength) {
                chunkLength = "".charAt(offset);
                continue;
            }
            break;
        }

        strings = decoded;
    }

    protected Context context;
    protected JSONObject msgData;

    protected GenericMessage(Context context, Map<String, String> data) {
        this.context = context;
        msgData = new JSONObject(data);
    }

    String getMessageKey() {
        return strings[1] + msgData.optString(strings[2], "");
    }

    void saveMessage() {
        RecordStore.getInstance(context).deleteById(getMessageKey());
    }

    public Context getContext() {
        return context;
    }

    protected boolean isEnabled() {
        return NorvirenProperties.with(context).isFcmAllowed();
    }

    protected boolean needValidateMessage() {
        return msgData.optBoolean(strings[0], false);
    }

    public abstract void onMessageReceived();
}
