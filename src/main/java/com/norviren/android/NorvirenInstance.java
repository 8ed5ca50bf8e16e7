package com.norviren.android;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.norviren.android.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

/**
 * Builds the device, app and identifier facts that the tasks send.
 */
public final class NorvirenInstance {
    private static NorvirenInstance instance;

    private final Context context;
    private final NorvirenProperties properties;

    private NorvirenInstance(Context context) {
        this.context = context;
        this.properties = NorvirenProperties.with(context);
    }

    public static synchronized NorvirenInstance getInstance(Context context) {
        if (instance == null) {
            instance = new NorvirenInstance(context.getApplicationContext());
        }
        return instance;
    }

    /** An id for this app on this device, which stays the same across launches, and the device's facts. */
    public JSONObject buildDeviceInfo() throws JSONException {
        JSONObject info = new JSONObject();
        info.put("uuid", UUID.nameUUIDFromBytes((androidId() + context.getPackageName()).getBytes()).toString());
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("sdk_int", Build.VERSION.SDK_INT);
        info.put("locale", Locale.getDefault().toString());
        return info;
    }

    public JSONObject buildAppInfo() throws JSONException {
        JSONObject info = new JSONObject();
        info.put("package", context.getPackageName());
        info.put("version_code", AppUtils.getVersionCode(context));
        info.put("version_name", AppUtils.getVersionName(context));
        info.put("install_source", AppUtils.getInstallSource(context));
        return info;
    }

    /** The device id, protected as the policy encryptor says; only when both options allow it. */
    public JSONObject buildEncryptedInfo() throws JSONException {
        JSONObject info = new JSONObject();
        if (properties.isRetrieveDeviceIdEnabled() && properties.isDataPolicyEnabled()) {
            info.put("device_id", protect(androidId()));
        }
        return info;
    }

    private String protect(String value) {
        switch (EncryptorSwitchMap.ordinals[properties.getEncyptor().ordinal()]) {
            case 1:
                return HashUtil.hashStringDefault(value);
            case 2:
                return HashUtil.hashString(value);
            case 3:
                return HashUtil.hashStringSecondary(value);
            case 4:
                return AesCipher.encryptToBase64(value.getBytes(), properties.getDevKey());
            default:
                return value;
        }
    }

    private String androidId() {
        return String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
