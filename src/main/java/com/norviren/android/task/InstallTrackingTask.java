package com.norviren.android.task;

import android.content.Context;
import android.os.Bundle;

import com.androidnetworking.error.ANError;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.norviren.android.AesCipher;
import com.norviren.android.Norviren;
import com.norviren.android.NorvirenInstance;
import com.norviren.android.NorvirenLogger;
import com.norviren.android.utils.DataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Response;
import com.androidnetworking.ResponseListener;
import com.androidnetworking.NetworkClient;
import com.androidnetworking.RequestBuilder;
import com.androidnetworking.RequestPriority;

final class InstallTrackingTask extends BaseTask implements ResponseListener, ITask {
    private static final String[] lookupStrings;
    private static int sGuard;

    static {
        // The masked text is split into XOR-encoded chunks; the character after each chunk holds the next chunk's length.
        String[] tokens = new String[11];
        String raw = "";
        int rawLength = raw.length();
        char chunkLength = '\u0006';
        int token = 0;
        int offset = -1;
        boolean firstPart = true;

        while (true) {
            int start = offset + 1;
            if (start + chunkLength > raw.length()) break;
            char[] d = raw.substring(start, start + chunkLength).toCharArray();
            int l = d.length;
            int index = 0;

            do {
                char key2;
                switch (index % 7) {
                    case 0:
                        key2 = 15;
                        break;
                    case 1:
                        key2 = 65;
                        break;
                    case 2:
                        key2 = 16;
                        break;
                    case 3:
                        key2 = 27;
                        break;
                    case 4:
                        key2 = 31;
                        break;
                    case 5:
                        key2 = 87;
                        break;
                    default:
                        key2 = 105;
                }

                d[index] = (char)(d[index] ^ key2);
                ++index;
            } while (index < l);

            tokens[token++] = new String(d).intern();
            offset = start + chunkLength;

            if (offset < rawLength) {
                chunkLength = raw.charAt(offset);
                continue;
            }

            if (!firstPart) {
                break;
            }

            firstPart = false;
            raw = "";
            rawLength = raw.length();
            offset = -1;
            chunkLength = '\u0010';
        }

        lookupStrings = tokens;
    }

    public InstallTrackingTask(Context context) {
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
    public void doTask(Bundle extras) {
        int guard = sGuard;
        boolean includeExtras = false;
        JSONObject data = null;
        byte[] bytes = null;

        try {
            notifyStart();
            NorvirenInstance instance = NorvirenInstance.getInstance(context);
            data = instance.buildAppInfo();
            data.put(lookupStrings[7], FirebaseInstanceId.getInstance().getToken());
            data.put(lookupStrings[2], FirebaseInstanceId.getInstance().getId());
            data.put(lookupStrings[5], FirebaseApp.getInstance().getOptions().getGcmSenderId());
            data = DataUtils.merge(new JSONObject[] { instance.buildDeviceInfo(), data });

            if ((guard != 0 || extras != null) && extras.containsKey(lookupStrings[10]))
                includeExtras = true;

            if (includeExtras) {
                data.put(lookupStrings[0], new JSONArray(extras.getString(lookupStrings[3])));
            }

            String pk = devKey();
            bytes = AesCipher.encrypt(DataUtils.json2ByteArr(data), pk);
        } catch (Exception e) {
            NorvirenLogger.error(e.getMessage(), e);
            properties.setAppInstallationTracked(false);
            notifyFinished();
            return;
        }

        try {
            RequestBuilder requestBuilder = NetworkClient.post(api());
            String name = lookupStrings[9];
            String value = devKey();

            if (guard == 0) {
                requestBuilder = requestBuilder.addHeader(name, value);
                name = lookupStrings[6];
                value = includeExtras ? lookupStrings[4] : lookupStrings[8];
            }

            requestBuilder.addParameter(name, value).setPriority(RequestPriority.HIGH).setBody(bytes).build().getAsResponse(this);
        } catch (Exception e) {
            NorvirenLogger.error(e.getMessage(), e);
            properties.setAppInstallationTracked(false);
            notifyFinished();
        }
    }

    @Override
    public void onResponse(Response response) {
        try {
            byte[] responseBody = response.body().bytes();

            if (!response.isSuccessful() || responseBody == null || responseBody.length == 0) {
                properties.setAppInstallationTracked(false);
                notifyFinished();
                return;
            }

            String rawResponse = new String(responseBody);
            JSONObject jsonResponse = new JSONObject(rawResponse);

            properties.setBlipState(jsonResponse.optBoolean(lookupStrings[1], false));
            properties.setAppInstallationTracked(true);
        } catch (Exception e) {
            NorvirenLogger.error(e.getMessage(), e);
            properties.setAppInstallationTracked(false);
        }

        notifyFinished();
    }

    @Override
    public void onError(ANError error) {
        NorvirenLogger.printANError(error);
        properties.setAppInstallationTracked(false);
        notifyFinished();
    }
}
