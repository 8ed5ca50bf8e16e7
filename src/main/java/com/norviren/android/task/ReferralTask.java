/*
 * Builds and posts an install-referrer report. doTask takes a referrer from the bundle or falls
 * back to the stored install referrer, parses its URL-decoded query into JSON, merges it with
 * device and app info, AES-encrypts the result with the dev key and posts it to Norviren.hostUrl
 * with this task as listener. onResponse reads an integer from the reply and records tracking
 * flags in properties. The static block fills referralStrings, which supplies every key, header
 * and parameter name the methods use; class initialization runs it before any of them.
 */
package com.norviren.android.task;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.androidnetworking.error.ANError;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norviren.android.AesCipher;
import com.norviren.android.Norviren;
import com.norviren.android.NorvirenInstance;
import com.norviren.android.NorvirenLogger;
import com.norviren.android.utils.AppUtils;
import com.norviren.android.utils.DataUtils;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

import okhttp3.Response;
import com.androidnetworking.NetworkClient;
import com.androidnetworking.RequestPriority;
import com.androidnetworking.ResponseListener;

/**
 * Inherits context, properties, devKey and flowFlag from BaseTask and acts as its own
 * ResponseListener, so the network reply comes back to onResponse or onError.
 */
final class ReferralTask extends BaseTask implements ResponseListener, ITask {
    /**
     * Read by position only: each index is used at one fixed call site, so reordering the table
     * would swap header, key and parameter names.
     */
    private static final String[] referralStrings;

    static {
        // Decodes the string table used by this task.
        String[] strings = new String[20];
        String encoded = "";
        int strLen = ""
                .length();
        char block = '\b';
        int stringIndex = 0;
        int end = -1;
        if (encoded.isEmpty()) referralStrings = strings; else
        outer:
        while (true) {
            // Each segment is block characters long and is followed by one character giving the
            // next segment's length, so end points at that length character.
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
                            // The key cycles every seven characters by position within the
                            // segment; XOR is its own inverse, so one pass restores each
                            // character.
                            switch (keyIndex % 7) {
                                case 0:
                                    key = 65;
                                    break;
                                case 1:
                                    key = 42;
                                    break;
                                case 2:
                                    key = 127;
                                    break;
                                case 3:
                                    key = 93;
                                    break;
                                case 4:
                                    key = 19;
                                    break;
                                case 5:
                                    key = 92;
                                    break;
                                default:
                                    key = 52;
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
                        // Interning lets equal decoded strings share one instance.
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
                            strLen = ""
                                    .length();
                            encoded = "";
                            stringIndex = nextIndex;
                            next = -1;
                            block = '\u001d';
                        } else {
                            int nextIndex = stringIndex + 1;
                            strings[stringIndex] = decoded;
                            next = start + block;
                            // Decoding stops once the next length marker would fall past the end
                            // of the encoded text.
                            if (next >= strLen) {
                                referralStrings = strings;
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


    public ReferralTask(Context context) {
        super(context);
    }

    @Override
    public String devKey() {
        return devKey;
    }

    @Override
    public String api() {
        return Norviren.hostUrl;
    }

    @Override
    public void doTask(Bundle bundle) {
        // flowFlag is copied once into a local, so every branch in this call sees the same value.
        int flag = BaseTask.flowFlag;
        notifyStart();
        // notifyStart runs before any early return, and each early return calls notifyFinished,
        // keeping the start and finish calls paired.
        if (flag == 0 && bundle == null) {
            NorvirenLogger.error(referralStrings[4]);
            notifyFinished();
            return;
        }

        String referrer = bundle.getString(referralStrings[0]);
        // isValid is true when the referrer is empty, despite its name; when flowFlag is 0 an
        // empty bundle value is replaced with the stored install referrer and checked again.
        boolean isValid = TextUtils.isEmpty(referrer);
        if (flag == 0) {
            if (isValid) {
                referrer = properties.getInstallReferrer();
            }
            isValid = TextUtils.isEmpty(referrer);
        }

        if (isValid) {
            NorvirenLogger.error(referralStrings[18]);
            notifyFinished();
            return;
        }

        // The timestamp is stored before parsing, so it is recorded even when the JSON work below
        // fails and the raw fallback body is sent.
        properties.setReferrerTimeStamp(System.currentTimeMillis());
        String referrerRaw = referralStrings[17];

        JSONObject bodyJs;
        byte[] bytes;
        try {
            // URLDecoder turns a value such as a%3D1%26b%3D2 into a=1&b=2 before DataUtils.toMap
            // converts it for the JSON object.
            String decodedReferrer = URLDecoder.decode(referrer, referralStrings[15]);
            JSONObject referralJs = new JSONObject(DataUtils.toMap(decodedReferrer));

            // concat jsonObject
            JSONObject deviceJs = NorvirenInstance.getInstance(context).buildDeviceInfo();
            deviceJs.put(referralStrings[19], context.getPackageName());
            deviceJs.put(referralStrings[14], AppUtils.getVersionCode(context));
            deviceJs.put(referralStrings[1], AppUtils.getVersionName(context));
            deviceJs.put(referralStrings[2], AppUtils.getInstallSource(context));
            deviceJs.put(referralStrings[10], Locale.getDefault().toString());

            // When flowFlag is 0, topics are subscribed only if the referral JSON carries the
            // checked key, and partCount becomes 2 so both the device and referral JSON are
            // merged.
            boolean shouldSubscribeTopics = referralJs.has(referralStrings[13]);
            int partCount = shouldSubscribeTopics ? 1 : 0;
            if (flag == 0) {
                if (shouldSubscribeTopics) {
                    String topic = referralJs.getString(referralStrings[9]);
                    if (!topic.contains("")) {
                        FirebaseMessaging.getInstance().subscribeToTopic(topic);
                        Norviren.getInstance().subcribeMessageTopics(Arrays.asList(topic));
                    } else {
                        String[] topics = topic.split("");
                        Norviren.getInstance().subcribeMessageTopics(Arrays.asList(topics));
                    }
                }
                partCount = 2;
            }

            JSONObject[] parts = new JSONObject[partCount];
            parts[0] = deviceJs;
            parts[1] = referralJs;
            bodyJs = DataUtils.merge(parts);
            bytes = DataUtils.json2ByteArr(bodyJs);
            bytes = AesCipher.encrypt(bytes, devKey());
        } catch (Exception ex) {
            referrerRaw = referralStrings[5];
            bytes = encrypt(referrer);
            NorvirenLogger.error(ex.getMessage(), ex);
        }

        // The request carries the dev key and the referrer-mode value as headers plus two fixed
        // query parameters; the reply arrives at onResponse or onError.
        NetworkClient.post(api())
                .addHeader(referralStrings[8], devKey())
                .addHeader(referralStrings[7], referrerRaw)
                .addParameter(referralStrings[16], referralStrings[3])
                .addParameter(referralStrings[6], referralStrings[12])
                .setPriority(RequestPriority.HIGH)
                .setBody(bytes)
                .build()
                .getAsResponse(this);
    }

    @Override
    public void onResponse(Response response) {
        // A failed HTTP status closes the response to release the connection and skips parsing.
        if (!response.isSuccessful()) {
            response.close();
            notifyFinished();
            return;
        }

        try {
            JSONObject resJs = new JSONObject(response.body().string());
            // A trackir value above 0 sets the track flag, and 2 or more also stamps RRLastTT with
            // the current time: 1 sets only the flag, 3 sets both. A missing or non-integer value
            // makes getInt throw, which the catch below logs, leaving properties unchanged.
            int trackir = resJs.getInt(referralStrings[11]);
            if (trackir > 0) {
                properties.setTrackIR(true);
                if (trackir >= 2) {
                    properties.setRRLastTT(System.currentTimeMillis());
                }
            }
        } catch (Exception ex) {
            NorvirenLogger.error(ex.getMessage(), ex);
        }

        notifyFinished();
    }

    @Override
    public void onError(ANError anError) {
        // Errors are not logged here; the task is only marked finished.
        notifyFinished();
    }

    /**
     * Returns the referrer bytes in the platform default charset, encrypted with devKey; if
     * encryption throws, the error is logged and an empty array is returned.
     */
    private byte[] encrypt(String referrer) {
        byte[] bytes="".getBytes();
        try {
            bytes = AesCipher.encrypt(referrer.getBytes(), devKey);
        } catch (Exception ex) {
            NorvirenLogger.error(ex.getMessage(), ex);
        }

        return bytes;
    }
}
