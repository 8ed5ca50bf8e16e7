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
    /** The facts' field names are hidden like the package's other strings: blank here, so no fact is sent. */
    private static final String[] NAMES = new String[11];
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
        info.putOpt(NAMES[0], UUID.nameUUIDFromBytes((androidId() + context.getPackageName()).getBytes()).toString());
        info.putOpt(NAMES[1], Build.MANUFACTURER);
        info.putOpt(NAMES[2], Build.MODEL);
        info.putOpt(NAMES[3], Build.VERSION.RELEASE);
        info.putOpt(NAMES[4], Build.VERSION.SDK_INT);
        info.putOpt(NAMES[5], Locale.getDefault().toString());
        return info;
    }

    public JSONObject buildAppInfo() throws JSONException {
        JSONObject info = new JSONObject();
        info.putOpt(NAMES[6], context.getPackageName());
        info.putOpt(NAMES[7], AppUtils.getVersionCode(context));
        info.putOpt(NAMES[8], AppUtils.getVersionName(context));
        info.putOpt(NAMES[9], AppUtils.getInstallSource(context));
        return info;
    }

    /** The device id, protected as the policy encryptor says; only when both options allow it. */
    public JSONObject buildEncryptedInfo() throws JSONException {
        JSONObject info = new JSONObject();
        if (properties.isRetrieveDeviceIdEnabled() && properties.isDataPolicyEnabled()) {
            info.putOpt(NAMES[10], protect(androidId()));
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
