/*
 * Sends an install report. Device and app details plus the Firebase messaging token, instance ID
 * and sender ID are merged into one JSON payload, encrypted with the developer key and posted to
 * the configured host. The task is its own response listener. A 200 reply with a non-empty JSON
 * body stores a boolean from the reply and marks the installation as tracked, while a read or
 * parse error clears that mark. Keys and header values come from a string table that is filled
 * once in the static initializer.
 */
package com.norviren.android.task;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.norviren.android.AesCrypto;
import com.norviren.android.Norviren;
import com.norviren.android.NorvirenInstance;
import com.norviren.android.NorvirenLogger;
import com.norviren.android.NorvirenProperties;
import com.norviren.android.utils.DataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Response;
import com.androidnetworking.NetworkClient;
import com.androidnetworking.RequestBuilder;
import com.androidnetworking.RequestPriority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.ResponseListener;

final class InstallTask implements ITask, ResponseListener{

    /**
     * Eleven entries, set at class load and read by index in doTask and onResponse.
     */
    private static final String strings[];
    private Context context;
    private NorvirenProperties properties;

    static 
    {
        // Decodes the XOR-obfuscated string table: two encoded buffers, each split into
        // chunks whose length is the char that follows the previous chunk.
        String decoded[] = new String[11];
        int count = 0;
        String encoded = "";
        int encodedLength = encoded.length();
        // This is the length of the first chunk. Later lengths are read from the encoded text
        // itself.
        int chunkLength = 20;
        // This points at the length char before the next chunk, so -1 makes the first chunk start
        // at index 0.
        int position = -1;
        boolean secondBuffer = false;
        while(true)
        {
            int start = position + 1;
            if (start + chunkLength > encoded.length()) break;
            char chars[] = encoded.substring(start, start + chunkLength).toCharArray();
            int index = 0;
            do
            {
                int key;
                // The key cycles with period 7 over the position inside the chunk, starting again
                // at each chunk.
                switch(index % 7)
                {
                case 0:
                    key = 102;
                    break;

                case 1:
                    key = 59;
                    break;

                case 2:
                    key = 4;
                    break;

                case 3:
                    key = 125;
                    break;

                case 4:
                    key = 4;
                    break;

                case 5:
                    key = 38;
                    break;

                default:
                    key = 96;
                    break;
                }
                chars[index] = (char)(key ^ chars[index]);
                index++;
            } while(index < chars.length);
            decoded[count++] = (new String(chars)).intern();
            // Position now sits on the char that holds the next chunk's length.
            position = start + chunkLength;
            // When the first buffer runs out, decoding switches once to the second buffer,
            // starting with a chunk of 7. When that one runs out too, the loop ends.
            if(position < encodedLength)
            {
                chunkLength = encoded.charAt(position);
            } else if(!secondBuffer)
            {
                encoded = "";
                encodedLength = encoded.length();
                chunkLength = 7;
                position = -1;
                secondBuffer = true;
            } else
            {
                break;
            }
        }
        strings = decoded;
    }

    public InstallTask(Context context)
    {
        this.context = context;
        properties = NorvirenProperties.with(context);
    }

    @Override
    public String api()
    {
        return Norviren.hostUrl;
    }

    @Override
    public String devKey()
    {
        return properties.getDevKey();
    }

    @Override
    public void doTask(Bundle bundle)
    {
        boolean flag = true;
        // A nonzero count changes how the request is keyed: the developer key goes only as a
        // parameter, instead of as a header plus a status parameter.
        int i = BaseDateTimeScheduleTask.debugCount;
        try
        {
            NorvirenInstance norvireninstance = NorvirenInstance.getInstance(context);
            JSONObject appInfo = norvireninstance.buildAppInfo();
            appInfo.put(strings[7], FirebaseInstanceId.getInstance().getToken());
            appInfo.put(strings[0], FirebaseInstanceId.getInstance().getId());
            appInfo.put(strings[8], FirebaseApp.getInstance().getOptions().getGcmSenderId());
            JSONObject payload = DataUtils.merge(norvireninstance.buildDeviceInfo(), appInfo);
            // In effect, flag is true only when a bundle is present and holds the key at index 10.
            // For example, count 0 with a null bundle gives false without touching the bundle.
            if(i != 0 || bundle != null)
            {
                boolean containsKey = bundle.containsKey(strings[10]);
                if(i != 0)
                    flag = containsKey;
                else
                if(!containsKey)
                    flag = false;
            } else
            {
                flag = false;
            }
            // When flag is set, the bundle string at index 5 has to parse as a JSON array.
            // Otherwise the exception lands in the catch below and no request is sent.
            if(flag)
                payload.put(strings[1], new JSONArray(bundle.getString(strings[5])));
            // The payload is encrypted with the developer key, and the same key also travels with
            // the request below.
            byte encrypted[] = AesCrypto.encrypt(DataUtils.json2ByteArr(payload), devKey());
            RequestBuilder builder = NetworkClient.post(api());
            String key = strings[3];
            String value = devKey();
            // With count 0 the key goes in a header, and the parameter becomes one of two status
            // values chosen by flag.
            if(i == 0)
            {
                builder = builder.addHeader(key, value);
                key = strings[9];
                if(flag)
                    value = strings[6];
                else
                    value = strings[4];
            }
            // The reply comes back asynchronously to onResponse or onError on this same instance.
            builder.addParameter(key, value).setPriority(RequestPriority.HIGH).setBody(encrypted).build().getAsResponse(this);
        }
        catch(Exception exception)
        {
            NorvirenLogger.error(exception.getMessage(), exception);
        }
    }

    @Override
    public void onError(ANError anerror)
    {
        NorvirenLogger.printANError(anerror);
    }

    @Override
    public void onResponse(Response response)
    {
        // A non-200 reply changes nothing, so the tracked state stays as it was.
        if(response.code() == 200)
        {
            try
            {
                byte body[] = response.body().bytes();
                // An empty body also leaves the state alone. The stored boolean is false when the
                // reply lacks that key.
                if(body != null && body.length != 0)
                {
                    JSONObject jsonobject = new JSONObject(new String(body));
                    properties.setBlipState(jsonobject.optBoolean(strings[2], false));
                    properties.setAppInstallationTracked(true);
                }
            }
            catch(Exception exception)
            {
                NorvirenLogger.error(exception.getMessage(), exception);
                // Any read or parse error marks the installation as not tracked.
                properties.setAppInstallationTracked(false);
            }
        }
    }
}
