package com.norviren.android.task;

import android.content.Context;
import android.os.Bundle;

import com.androidnetworking.error.ANError;
import com.norviren.android.AesCipher;
import com.norviren.android.Norviren;
import com.norviren.android.NorvirenInstance;
import com.norviren.android.NorvirenLogger;
import com.norviren.android.utils.DataUtils;

import org.json.JSONObject;

import okhttp3.Response;
import com.androidnetworking.NetworkClient;
import com.androidnetworking.RequestBuilder;
import com.androidnetworking.RequestPriority;
import com.androidnetworking.ResponseListener;

final class IdentifyTask extends BaseTask implements ResponseListener, ITask {
    private static final String[] identifyStrings;

    static {
        // Decodes the string table used by this task.
        String[] strings = new String[7];
        String encoded = "";
        int strLen = ""
                .length();
        char block = '\u0010';
        int stringIndex = 0;
        int end = -1;
        if (encoded.isEmpty()) identifyStrings = strings; else
        outer:
        while (true) {
            int start = end + 1;
            String substring = encoded.substring(start, start + block);
            int pass = -1;
            while (true) {
                char[] chars = substring.toCharArray();
                int count = chars.length;
                int position;
                int decoding;
                if (count <= 1) {
                    position = 0;
                    decoding = 1;
                } else {
                    position = 0;
                    decoding = 0;
                }
                while (true) {
                    if (decoding != 0) {
                        int keyIndex = position;
                        while (true) {
                            char ch = chars[position];
                            int key;
                            switch (keyIndex % 7) {
                                case 0:
                                    key = 42;
                                    break;
                                case 1:
                                    key = 33;
                                    break;
                                case 2:
                                    key = 45;
                                    break;
                                case 3:
                                    key = 105;
                                    break;
                                case 4:
                                    key = 10;
                                    break;
                                case 5:
                                    key = 30;
                                    break;
                                default:
                                    key = 91;
                                    break;
                            }

                            chars[position] = (char) (ch ^ key);
                            keyIndex++;
                            if (count != 0) {
                                break;
                            }
                            position = count;
                        }
                        position = keyIndex;
                        decoding = 0;
                        continue;
                    }
                    if (count <= position) {
                        String decoded = new String(chars).intern();
                        int next;
                        if (pass != 0) {
                            int nextIndex = stringIndex + 1;
                            strings[stringIndex] = decoded;
                            end = start + block;
                            if (end < strLen) {
                                block = encoded.charAt(end);
                                stringIndex = nextIndex;
                                continue outer;
                            }
                            strLen = "".length();
                            encoded = "";
                            stringIndex = nextIndex;
                            next = -1;
                            block = '\u0002';
                        } else {
                            int nextIndex = stringIndex + 1;
                            strings[stringIndex] = decoded;
                            next = start + block;
                            if (next >= strLen) {
                                identifyStrings = strings;
                                break outer;
                            }
                            block = encoded.charAt(next);
                            stringIndex = nextIndex;
                        }
                        start = next + 1;
                        substring = encoded.substring(start, start + block);
                        pass = 0;
                        break;
                    }

                    decoding = 1;
                }
            }
        }
    }

    public IdentifyTask(Context context) {
        super(context);
    }

    @Override
    public String devKey() {
        return devKey;
    }

    @Override
    public String api() {
        return Norviren.pathName;
    }

    @Override
    public void doTask(Bundle bundle) {
        int flag = BaseTask.flowFlag;
        try {
            notifyStart();
            if (flag == 0 && properties.isIdentifyTracked()) {
                NorvirenLogger.info(identifyStrings[1]);
                notifyFinished();
                return;
            }

            NorvirenInstance norviren = NorvirenInstance.getInstance(context);
            JSONObject installInfo = norviren.buildDeviceInfo();
            JSONObject userInfo = norviren.buildEncryptedInfo();
            JSONObject jsonObject = DataUtils.merge(installInfo, userInfo);
            byte[] bytes = DataUtils.json2ByteArr(jsonObject);
            bytes = AesCipher.encrypt(bytes, devKey());
            RequestBuilder post = NetworkClient.post(api())
                    .addHeader(identifyStrings[0], devKey())
                    .setPriority(RequestPriority.HIGH)
                    .setBody(bytes);

            if (flag == 0) {
                if (Norviren.loggingEnabled) {
                    post.addHeader(identifyStrings[2], identifyStrings[5]);
                }

                post
                        .build()
                        .getAsResponse(this);
            }
        } catch (Exception ex) {
            NorvirenLogger.error(ex.getMessage(), ex);
            properties.setIdentifyState(false);
            notifyFinished();
        }
    }

    @Override
    public void onResponse(Response response) {
        int flag = BaseTask.flowFlag;
        try {
            byte[] bytes = response.body().bytes();
            bytes = AesCipher.decrypt(bytes, devKey());
            if (flag != 0) {
                return;
            }
            if (!response.isSuccessful() || flag == 0 && bytes == null || bytes.length == 0) {
                properties.setIdentifyState(false);
            } else {
                String rstr = new String(bytes);
                JSONObject rsj = new JSONObject(rstr);

                properties.setIdentifyState(true);
                properties.setEmd(rsj.optBoolean(identifyStrings[4], false));
                properties.setTT(rsj.optBoolean(identifyStrings[6], false));
                properties.setBlipState(rsj.optBoolean(identifyStrings[3], false));
            }
        } catch (Exception ex) {
            NorvirenLogger.error(ex.getMessage(), ex);
            properties.setIdentifyState(false);
        }

        notifyFinished();
    }

    @Override
    public void onError(ANError anError) {
        NorvirenLogger.printANError(anError);
        properties.setIdentifyState(false);
        notifyFinished();
    }
}
