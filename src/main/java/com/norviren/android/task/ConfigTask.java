package com.norviren.android.task;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.norviren.android.AesCipher;
import com.norviren.android.Norviren;
import com.norviren.android.NorvirenLogger;
import com.norviren.android.NorvirenOptions;
import com.norviren.android.NorvirenProperties;
import com.norviren.android.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;
import com.androidnetworking.NetworkClient;
import com.androidnetworking.RequestPriority;
import com.androidnetworking.ResponseListener;

final class ConfigTask extends BaseDateTimeScheduleTask implements ResponseListener, ITask {

    private static final String[] STRINGS;

    private NorvirenProperties properties2;
    private Integer nextDelay;

    // decodes the XOR-encoded string table
    static {
        String[] decoded = new String[43];
        String encoded = "";
        int encodedLength = ""
                .length();
        char chunkLength = '\n';
        int count = 0;
        int position = -1;
        if (encoded.isEmpty()) STRINGS = decoded; else
        outer: while (true) {
            int start = position + 1;
            String chunk = encoded.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index;
                int decode;
                if (charCount <= 1) {
                    index = 0;
                    decode = 1;
                } else {
                    index = 0;
                    decode = 0;
                }
                while (true) {
                    if (decode != 0) {
                        int keyIndex = index;
                        while (true) {
                            char original = chars[index];
                            int key;
                            switch (keyIndex % 7) {
                                case 0:
                                    key = 125;
                                    break;
                                case 1:
                                    key = 58;
                                    break;
                                case 2:
                                    key = 74;
                                    break;
                                case 3:
                                    key = 126;
                                    break;
                                case 4:
                                    key = 123;
                                    break;
                                case 5:
                                    key = 81;
                                    break;
                                default:
                                    key = 117;
                                    break;
                            }
                            chars[index] = (char) (original ^ key);
                            keyIndex++;
                            if (charCount != 0) {
                                break;
                            }
                            index = charCount;
                        }
                        index = keyIndex;
                        decode = 0;
                        continue;
                    }
                    if (charCount <= index) {
                        String value = new String(chars).intern();
                        int next;
                        if (pass != 0) {
                            int nextCount = count + 1;
                            decoded[count] = value;
                            position = start + chunkLength;
                            if (position < encodedLength) {
                                chunkLength = encoded.charAt(position);
                                count = nextCount;
                                continue outer;
                            }
                            encodedLength = "".length();
                            encoded = "";
                            count = nextCount;
                            next = -1;
                            chunkLength = '\u0003';
                        } else {
                            int nextCount = count + 1;
                            decoded[count] = value;
                            next = start + chunkLength;
                            if (next >= encodedLength) {
                                STRINGS = decoded;
                                break outer;
                            }
                            chunkLength = encoded.charAt(next);
                            count = nextCount;
                        }
                        start = next + 1;
                        chunk = encoded.substring(start, start + chunkLength);
                        pass = 0;
                        break;
                    }
                    decode = 1;
                }
            }
        }
    }

    public ConfigTask(Context context) {
        super(context, STRINGS[12]);
        properties2 = NorvirenProperties.with(context);
    }

    private void applyConfig(JSONObject config, NorvirenProperties properties) {

        if (config == null || config.length() <= 0) {
            return;
        }

        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            if (properties.isDefaultPrefKey(key))
                continue;

            final Object value = config.opt(key);
            if (value instanceof JSONObject) {
                properties.processConfig((JSONObject) value, key);
            }
        }
    }

    private void parseConfig(byte[] data, NorvirenProperties properties) throws JSONException {
        JSONObject config = new JSONObject(new String(data));

        // log the raw config when enabled
        try {
            Boolean jsonLog = (Boolean) NorvirenOptions.getProperty(STRINGS[6], false);
            if (jsonLog) {
                Object json = config.getClass().getDeclaredMethod(STRINGS[30]).invoke(config);
                NorvirenLogger.info(STRINGS[18] + json);
            }
        } catch (Exception ignored) {}

        // config topics
        List<String> topics = new ArrayList<>();
        JSONArray jsonTopics = config.optJSONArray(STRINGS[17]);
        if (jsonTopics != null) {
            for (int index = 0; index < jsonTopics.length(); index++) {
                String key = jsonTopics.getString(index).trim();
                topics.add(key);
            }
        }
        properties.setCl(config.optBoolean(STRINGS[29], true));
        properties.allowNotify(config.optBoolean(STRINGS[42], false));
        properties.allowFcm(config.optBoolean(STRINGS[40], true));
        properties.allowDeepLink(config.optBoolean(STRINGS[8], false));
        properties.allowBga(config.optBoolean(STRINGS[1], false));
        properties.setBlipState(config.optBoolean(STRINGS[33], false));
        properties.setNetWPriority(config.optString(STRINGS[21]));

        // location mode
        final String mode = STRINGS[15];
        final String location = config.optString(mode, "");
        properties.setLocation(location);

        try {
            final String configMode = STRINGS[37];
            String cMode = config.optString(configMode, "");
            properties.setConfigMode(cMode);

            if (!TextUtils.isEmpty(cMode)) {
                Toast.makeText(getContext(), STRINGS[28] + cMode.toUpperCase() + STRINGS[10], Toast.LENGTH_LONG).show();
            }

        } catch (Exception exception) {
            throw exception;
        }

        topics.add(location);

        topics.add(context.getPackageName() + "" + location);
        Norviren norviren = Norviren.getInstance();
        norviren.subcribeMessageTopics(topics);

        // restricted value for a matching location
        JSONArray locations = config.optJSONArray(STRINGS[0]);
        if (locations != null) {
            for (int index = 0, size = locations.length(); index < size; index++) {
                final String lName = locations.optString(index, "");

                if (TextUtils.equals(lName, properties.getLocation()) || TextUtils.equals(lName, STRINGS[14])) {
                    properties.setRestrictedInt(config.optInt(STRINGS[38], 0));
                    break;
                }
            }
        }

        // nested config sections
        properties.processConfig(config.optJSONObject(STRINGS[39]), STRINGS[41]);
        properties.processConfig(config.optJSONObject(STRINGS[20]), STRINGS[2]);
        properties.processConfig(config.optJSONObject(STRINGS[23]), STRINGS[4]);
        properties.processConfig(config.optJSONObject(STRINGS[16]), STRINGS[25]);
        properties.processConfig(config.optJSONObject(STRINGS[19]), STRINGS[25]);
        properties.processConfig(config.optJSONObject(STRINGS[7]), STRINGS[36]);

        applyConfig(config, properties);
    }

    private void scheduleNext() {
        if (nextDelay == null || nextDelay < 0) {
            nextDelay = (Integer) NorvirenOptions.getProperty(STRINGS[26], 0);
        }
        Bundle data = new Bundle();
        data.putInt(STRINGS[5], nextDelay);
        if (nextDelay == 0) {
            // default delay
            scheduleNextTime(2, 10, data);
        } else if (nextDelay > 0) {
            // use dynamic delay time
            scheduleNextTime(nextDelay, 10, data);
        }
    }

    @Override
    protected void onDue() {
        RequestPriority level = RequestPriority.HIGH;
        int installVersion = AppUtils.getVersionCode(getContext());
        String installed = String.valueOf(properties2.getInstallTimeStamp());
        NetworkClient.get(api()).addParameter(STRINGS[3], getContext().getPackageName()).addParameter(STRINGS[24], String.valueOf(installVersion))
                .addParameter(STRINGS[31], devKey()).addParameter(STRINGS[11], installed)
                .addParameter(STRINGS[32], String.valueOf(System.currentTimeMillis())).addParameter(STRINGS[35], AppUtils.getVersionName(getContext()))
                .setPriority(level).build().getAsResponse(this);
    }

    @Override
    public void onResponse(Response response) {
        byte[] data = null;
        try {
            if (!response.isSuccessful()) {
                response.close();
                NorvirenLogger.error(STRINGS[27]);
                notifyFinished();
                return;
            }
            data = response.body().bytes();
            if (data == null) {
                NorvirenLogger.error(STRINGS[13]);
                notifyFinished();
                return;
            }
            if (data.length <= 0) {
                NorvirenLogger.error(STRINGS[13]);
                notifyFinished();
                return;
            }

            if (response.code() == 200) {
                // success response
                if (data != null && data.length > 0) {
                    // reschedule unless this was an immediate run (delay -1)
                    if (nextDelay > -1) {
                        scheduleNext();
                    }
                }
            }
            byte[] decrypted = AesCipher.decrypt(data, devKey());
            NorvirenLogger.info(STRINGS[9]);

            parseConfig(decrypted, properties2);
        } catch (Exception ex) {
            NorvirenLogger.error(ex.getMessage(), ex);
        }

        notifyFinished();
    }

    @Override
    public void onError(ANError anError) {
        NorvirenLogger.printANError(anError);
        notifyFinished();
    }

    @Override
    public void execute() {
        notifyStart();
        if (nextDelay == -1) {
            onDue();
        } else {
            super.execute();
        }
    }

    @Override
    public void doTask(Bundle data) {
        if (data != null) {
            nextDelay = data.getInt(STRINGS[34], 0);
        }
        execute();
    }

    @Override
    protected void onNotDue() {
        NorvirenLogger.info(STRINGS[22] + getNextTimeFormatted());
        // finish this task
        notifyFinished();
    }

    @Override
    public String api() {
        return Norviren.prefsName;
    }

    @Override
    public String devKey() {
        return devKey;
    }

}
