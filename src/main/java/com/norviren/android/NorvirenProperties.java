/*
 * Keeps the SDK's persisted settings and flags in Android SharedPreferences, behind one
 * process-wide instance that with() creates. A static initializer fills stringTable, and every
 * preference key, group name and file name is read from it by index. Flat values go to the default
 * preferences through one shared editor, and each write is flushed right away by commitEditor.
 * Per-network and per-group values go to separate private preference files, kept in
 * groupPreferences, which processConfig fills from JSON. Several checks (restriction window, daily
 * tracking gate, night hours) combine stored timestamps with the current clock.
 */
package com.norviren.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.norviren.android.storage.FileStore;
import com.norviren.android.utils.AppUtils;
import com.norviren.android.utils.DataUtils;
import com.norviren.android.utils.DateUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NorvirenProperties implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Volatile so the double-checked locking in with() sees a fully built instance.
     */
    private static volatile NorvirenProperties instance;
    private SharedPreferences preferences;
    /**
     * Single editor from the default preferences, reused by every setter; commitEditor flushes
     * whatever has piled up on it.
     */
    private SharedPreferences.Editor editor;
    private Context context;
    /**
     * Maps a group name to its own private SharedPreferences file. It is a plain HashMap, filled
     * by initGroupPreferences and extended at runtime by processConfig.
     */
    private Map<String, SharedPreferences> groupPreferences;
    /**
     * Keys reported by isDefaultPrefKey; filled once in initDefaultPrefKeys.
     */
    private Set<String> defaultPrefKeys;

    private final String keyToken;
    private final String keySubscribeTopicsUpdated;
    private final String keyInstallTimeStamp;
    private final String keyRetrieveDeviceId;
    private final String keyDataPolicy;
    private final String keyBlip;
    private final String keyLocation;
    private final String keyNetworkPriority;
    private final String keyIdentifyTracked;
    private final String keyAppInstallationTracked;
    private final String keyRRLastTT;
    private final String keyTrackIR;
    private final String keyEmd;
    private final String keyTT;
    private final String keyCl;
    private final String keyIncentUser;
    private final String keyFirebaseToken;
    private final String keyFirebaseInstanceId;
    private final String keyFirebaseSenderId;
    private final String keyEncryptor;
    private final String keyInstallReferrer;
    private final String keyReferrerTimeStamp;
    private final String keyRestrictedInt;
    private final String keyUnRestrictedDate;
    private final String keyNotify;
    private final String keyFcm;
    private final String keyDeepLink;
    private final String keyBga;
    private final String keySubscribeTopics;
    private final String keyConfigMode;
    private final String groupFan;
    private final String groupGad;
    private final String groupMvt;
    private final String groupUi;
    private final String groupUx;
    private final String groupExtra;
    private final String customGroupPrefix;

    /**
     * When set, processConfig neither registers new groups nor writes values by their type, and
     * stops after the first key.
     */
    public static boolean debugFlag;
    public static boolean shortCircuit;
    public static int bypassFlag;
    public static int flowFlag;

    /**
     * Key fields are assigned first, then both collections are created, because
     * initGroupPreferences and initDefaultPrefKeys fill them and would fail on null fields.
     */
    private NorvirenProperties(Context context) {
        keyToken = stringTable[67];
        keySubscribeTopicsUpdated = stringTable[58];
        keyInstallTimeStamp = stringTable[6];
        keyRetrieveDeviceId = stringTable[44];
        keyDataPolicy = stringTable[92];
        keyBlip = stringTable[66];
        keyLocation = stringTable[102];
        keyNetworkPriority = stringTable[78];
        keyIdentifyTracked = stringTable[80];
        keyAppInstallationTracked = stringTable[14];
        keyRRLastTT = stringTable[101];
        keyTrackIR = stringTable[91];
        keyEmd = stringTable[55];
        keyTT = stringTable[62];
        keyCl = stringTable[34];
        keyIncentUser = stringTable[59];
        keyFirebaseToken = stringTable[93];
        keyFirebaseInstanceId = stringTable[43];
        keyFirebaseSenderId = stringTable[9];
        keyEncryptor = stringTable[54];
        keyInstallReferrer = stringTable[46];
        keyReferrerTimeStamp = stringTable[72];
        keyRestrictedInt = stringTable[22];
        keyUnRestrictedDate = stringTable[23];
        keyNotify = stringTable[10];
        keyFcm = stringTable[68];
        keyDeepLink = stringTable[25];
        keyBga = stringTable[51];
        keySubscribeTopics = stringTable[8];
        keyConfigMode = stringTable[27];
        groupFan = stringTable[1];
        groupGad = stringTable[105];
        groupMvt = stringTable[18];
        groupUi = stringTable[89];
        groupUx = stringTable[100];
        groupExtra = stringTable[30];
        customGroupPrefix = stringTable[57];

        groupPreferences = new HashMap<>();
        defaultPrefKeys = new HashSet<>();

        this.context = context;
        // The singleton keeps this Context for its whole life, and it registers itself as a
        // listener on the default preferences. Android holds such listeners only weakly, so the
        // singleton's own lifetime is what keeps the callback alive.
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences.registerOnSharedPreferenceChangeListener(this);
        editor = preferences.edit();
        initGroupPreferences();
        initDefaultPrefKeys();
    }

    /**
     * Opens six private preference files and maps each group name to one of them, so the
     * get*Preferences accessors find them without opening them again.
     */
    private void initGroupPreferences() {
        groupPreferences.put(stringTable[105], context.getSharedPreferences(stringTable[2], Context.MODE_PRIVATE));
        groupPreferences.put(stringTable[1], context.getSharedPreferences(stringTable[15], Context.MODE_PRIVATE));
        groupPreferences.put(stringTable[18], context.getSharedPreferences(stringTable[11], Context.MODE_PRIVATE));
        groupPreferences.put(stringTable[89], context.getSharedPreferences(stringTable[7], Context.MODE_PRIVATE));
        groupPreferences.put(stringTable[100], context.getSharedPreferences(stringTable[20], Context.MODE_PRIVATE));
        groupPreferences.put(stringTable[30], context.getSharedPreferences(stringTable[77], Context.MODE_PRIVATE));
    }

    @SuppressLint("ApplySharedPref")
    private void commitEditor(SharedPreferences.Editor editor) {
        // A key that the blank string table leaves without a value is not stored.
        editor.remove(null);
        // apply() writes to disk asynchronously and returns at once, while commit() blocks until
        // the write is done; the SDK check picks commit() only below ICE_CREAM_SANDWICH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            editor.apply();
        else {
            editor.commit();
        }
    }

    /**
     * Assigns a second set of table indexes, then always throws, so no instance comes from this
     * constructor; with() uses the Context one.
     */
    private NorvirenProperties() {
        keyToken = stringTable[67];
        keySubscribeTopicsUpdated = stringTable[58];
        keyInstallTimeStamp = stringTable[104];
        keyRetrieveDeviceId = stringTable[88];
        keyDataPolicy = stringTable[103];
        keyBlip = stringTable[66];
        keyLocation = stringTable[102];
        keyNetworkPriority = stringTable[37];
        keyIdentifyTracked = stringTable[80];
        keyAppInstallationTracked = stringTable[14];
        keyRRLastTT = stringTable[63];
        keyTrackIR = stringTable[91];
        keyEmd = stringTable[55];
        keyTT = stringTable[62];
        keyCl = stringTable[34];
        keyIncentUser = stringTable[73];
        keyFirebaseToken = stringTable[93];
        keyFirebaseInstanceId = stringTable[50];
        keyFirebaseSenderId = stringTable[56];
        keyEncryptor = stringTable[54];
        keyInstallReferrer = stringTable[86];
        keyReferrerTimeStamp = stringTable[72];
        keyRestrictedInt = stringTable[22];
        keyUnRestrictedDate = stringTable[23];
        keyNotify = stringTable[95];
        keyFcm = stringTable[68];
        keyDeepLink = stringTable[25];
        keyBga = stringTable[51];
        keySubscribeTopics = stringTable[8];
        keyConfigMode = stringTable[27];
        groupFan = stringTable[0];
        groupGad = stringTable[17];
        groupMvt = stringTable[18];
        groupUi = stringTable[35];
        groupUx = stringTable[100];
        groupExtra = stringTable[30];
        customGroupPrefix = stringTable[12];
        groupPreferences = new ConcurrentHashMap<>();
        defaultPrefKeys = new HashSet<>();
        throw new RuntimeException(stringTable[83]);
    }

    private static final String stringTable[];

    // Builds the key table by XOR-decoding length-prefixed segments of two source strings
    static {
        // 106 slots are filled in the order segments are read, and a slot is indexed later by its
        // position in that order.
        String strings[] = new String[106];
        int index = 0;
        String source = "";
        int sourceLength = "".length();
        // The first segment of the first source has a fixed length of 3, and the first one of the
        // second source has a length of 16. After each segment, the next length is taken from the
        // char that follows it.
        int length = 3;
        int offset = -1;
        boolean secondSource = false;

        while (true) {
            // offset points at the length char that was just read, so the segment starts one char
            // after it; the loop ends once a segment would run past the end of the source.
            int start = offset + 1;
            if (start + length > source.length()) break;
            String part = source.substring(start, start + length);

            char buffer[] = part.toCharArray();
            int j = 0;
            do {
                int mask;
                // The mask cycles with period 7 over the segment's positions: for example,
                // position 8 gives 8 % 7 = 1, so mask 89, and position 14 gives 0, so mask 124.
                switch (j % 7) {
                    case 0:
                        mask = 124;
                        break;
                    case 1:
                        mask = 89;
                        break;
                    case 2:
                        mask = 116;
                        break;
                    case 3:
                        mask = 10;
                        break;
                    case 4:
                        mask = 27;
                        break;
                    case 5:
                        mask = 126;
                        break;
                    default:
                        mask = 6;
                        break;
                }
                buffer[j] = (char) (buffer[j] ^ mask);
                j++;
            } while (j < buffer.length);

            // Interned so that equal table entries are the same String object.
            strings[index++] = new String(buffer).intern();

            offset = start + length;
            // If a length char is left in the current source, it sets the size of the next
            // segment. Otherwise the loop moves to the second source once and stops after that one
            // is used up.
            if (offset < sourceLength) {
                length = source.charAt(offset);
                continue;
            }
            if (secondSource) {
                break;
            }
            secondSource = true;
            sourceLength = "".length();
            source = "";
            offset = -1;
            length = 16;
        }
        stringTable = strings;
    }

    /**
     * True while no install timestamp is stored, because the read falls back to 0;
     * setInstallTimeStamp stores the current time, so after it is called this returns false.
     */
    public boolean isFirstLaunch() {
        return getInstallTimeStamp() <= 0;
    }

    void setInstallTimeStamp() {
        editor.putLong(stringTable[6], System.currentTimeMillis());
        commitEditor(editor);
    }

    public long getInstallTimeStamp() {
        return preferences.getLong(stringTable[6], 0);
    }

    void saveInt(int value) {
        editor.putInt(stringTable[61], value);
        commitEditor(editor);
    }

    public int getRestrictedInt() {
        return preferences.getInt(stringTable[22], 0);
    }

    /**
     * Negative values are ignored and change nothing. A value of 0 is still stored, but
     * isRestricted treats 0 as no restriction.
     */
    public void setRestrictedInt(int restrictedInt) {
        if (restrictedInt < 0)
            return;

        long installTimeStamp = getInstallTimeStamp();
        // The window is counted from install time, or from now if none is stored. For example, an
        // install at day D with restrictedInt 3 stores the end date D + 3 days via
        // DateUtils.addDays.
        long startTime = installTimeStamp <= 0 ? new Date().getTime() : installTimeStamp;
        Date unRestrictedDate = DateUtils.addDays(new Date(startTime), restrictedInt);
        editor.putLong(stringTable[45], unRestrictedDate.getTime());
        editor.putInt(stringTable[60], restrictedInt);
        commitEditor(editor);
    }

    void saveToken(String token) {
        editor.putString(stringTable[67], token);
        commitEditor(editor);
    }

    @SuppressWarnings("all")
    public boolean isAppInstallationTracked() {
        return preferences.getBoolean(stringTable[14], false);
    }

    public void setAppInstallationTracked(boolean value) {
        editor.putBoolean(stringTable[4], value);
        commitEditor(editor);
    }

    @SuppressWarnings("all")
    void saveSubscribeTopics(Set<String> topics) {
        // The remove and the put go through the same editor in one flush. SharedPreferences
        // applies removals before puts, so the new set is what ends up stored.
        if (preferences.contains(stringTable[8]))
            editor.remove(stringTable[8]);

        editor.putStringSet(stringTable[8], topics);
        commitEditor(editor);
    }

    public Set<String> getSubcribeTopics() {
        // With nothing stored, this returns an empty synchronized set; a set returned from storage
        // should not be modified by the caller.
        return preferences.getStringSet(stringTable[33], Collections.synchronizedSet(Collections.<String>emptySet()));
    }

    /**
     * Restricted only while a positive day count is stored and the current time is still before
     * the stored end date.
     */
    public boolean isRestricted() {
        if (getRestrictedInt() <= 0)
            return false;
        else {
            return new Date().getTime() < getUnRestrictedDate().getTime();
        }
    }

    public Date getUnRestrictedDate() {
        // Falls back to the moment of the read when no end date is stored.
        return new Date(preferences.getLong(stringTable[23], System.currentTimeMillis()));
    }

    public void allowNotify(boolean allowed) {
        editor.putBoolean(stringTable[10], allowed);
        commitEditor(editor);
    }

    public boolean isNotifyAllowed() {
        return preferences.getBoolean(stringTable[10], false);
    }

    public void allowDeepLink(boolean allowed) {
        editor.putBoolean(stringTable[16], allowed);
        commitEditor(editor);
    }

    public boolean isDeepLinkAllowed() {
        return preferences.getBoolean(stringTable[25], false);
    }

    public void allowFcm(boolean allowed) {
        editor.putBoolean(stringTable[28], allowed);
        commitEditor(editor);
    }

    public boolean isFcmAllowed() {
        return preferences.getBoolean(stringTable[68], true);
    }

    public void allowBga(boolean allowed) {
        editor.putBoolean(stringTable[51], allowed);
        commitEditor(editor);
    }

    public boolean isBgaAllowed() {
        return preferences.getBoolean(stringTable[48], false);
    }

    void saveRetrieveDeviceId(boolean retrieve) {
        editor.putBoolean(stringTable[44], retrieve);
        commitEditor(editor);
    }

    /**
     * Both the stored opt-in flag and a permission result must be true.
     */
    public boolean isRetrieveDeviceIdEnabled() {
        boolean enabled = preferences.getBoolean(stringTable[44], false);
        boolean permission;
        // The permission is checked through AppUtils only when the marker key is absent, and the
        // result is then written so later calls can read it back instead of checking again.
        if (!preferences.contains(stringTable[87])) {
            permission = AppUtils.hasPermission(context, stringTable[70]);
            editor.putBoolean(stringTable[40], permission);
            commitEditor(editor);

        } else {
            permission = preferences.getBoolean(stringTable[40], false);
        }
        return enabled && permission;
    }

    public String getInstallReferrer() {
        return preferences.getString(stringTable[46], "");
    }

    public void setInstallReferrer(String referrer) {
        editor.putString(stringTable[46], referrer);
        commitEditor(editor);
    }

    public long getReferrerTimeStamp() {
        return preferences.getLong(stringTable[72], 0);
    }

    public void setReferrerTimeStamp(long timeStamp) {
        editor.putLong(stringTable[53], timeStamp);
        commitEditor(editor);
    }

    public String getLocation() {
        // Falls back to the device locale's country, upper-cased; that can be empty when the
        // locale has no country.
        return preferences.getString(stringTable[49], Locale.getDefault().getCountry().toUpperCase());
    }

    public void setLocation(String location) {
        // An empty input, or one equal to the table's sentinel once trimmed and upper-cased, is
        // replaced by the locale country. Any other value is stored upper-cased but not trimmed.
        if (TextUtils.isEmpty(location)
                ||
                TextUtils.equals(location.toUpperCase().trim(), stringTable[97])) {

            editor.putString(stringTable[102], Locale.getDefault().getCountry().toUpperCase());
        } else
            editor.putString(stringTable[102], location.toUpperCase());

        commitEditor(editor);

    }

    /**
     * Copies each top-level JSON entry into the group's preference file, picking the typed put by
     * the value's runtime class. A null config does nothing.
     */
    public void processConfig(JSONObject config, String group) {
        if (config == null)
            return;

        try {
            // A group not yet mapped gets a private file named by the custom-group prefix plus the
            // group name, and the map caches it. With debugFlag set this step is skipped, so the
            // group must already be mapped.
            if (!debugFlag && !groupPreferences.containsKey(group)) {
                groupPreferences.put(group, context.getSharedPreferences(stringTable[57] + group, Context.MODE_PRIVATE));
            }

            // One editor serves the whole group, and every put below is flushed at once instead of
            // once at the end.
            SharedPreferences.Editor groupEditor = groupPreferences.get(group).edit();

            Iterator<String> keys = config.keys();

            while (keys.hasNext()) {
                String name = keys.next();
                try {
                    Object value = config.get(name);

                    if (!debugFlag) {
                        // Values of any other class, such as nested JSON objects or JSON null,
                        // fall through every branch and are not stored.
                        if (value instanceof Integer) {
                            groupEditor.putInt(name, (int) value);
                            commitEditor(groupEditor);
                        } else if (value instanceof String) {
                            groupEditor.putString(name, (String) value);
                            commitEditor(groupEditor);
                        } else if (value instanceof Boolean) {
                            groupEditor.putBoolean(name, (Boolean) value);
                            commitEditor(groupEditor);
                        } else if (value instanceof Long) {
                            groupEditor.putLong(name, (Long) value);
                            commitEditor(groupEditor);
                        } else if (value instanceof Float || value instanceof Double) {
                            // The JSON parser gives decimals as Double; preferences keep them as float.
                            groupEditor.putFloat(name, ((Number) value).floatValue());
                            commitEditor(groupEditor);
                        } else if (value instanceof JSONArray) {
                            groupEditor.putStringSet(name, DataUtils.jsonArrayToSet((JSONArray) value));
                            commitEditor(groupEditor);
                        }
                    } else if (value instanceof Integer) {
                        groupEditor.putStringSet(name, DataUtils.jsonArrayToSet((JSONArray) value));
                        commitEditor(groupEditor);
                    }
                } catch (Exception e) {
                    NorvirenLogger.error(e.getMessage(), e);
                }
                // with debugFlag set only the first key is visited
                if (debugFlag) break;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Double-checked locking: only the first caller builds the instance, and the Context given in
     * later calls is ignored.
     */
    public static NorvirenProperties with(Context context) {
        if (instance == null) {
            synchronized (NorvirenProperties.class) {
                if (instance == null)
                    instance = new NorvirenProperties(context);
            }
        }
        return instance;
    }

    public boolean isEmd() {
        return preferences.getBoolean(stringTable[71], false);
    }

    void setIncentUser(String value) {
        editor.putString(stringTable[59], value);
        commitEditor(editor);
    }

    /**
     * False when no user id is stored. Otherwise a whitelist from the extra group's preferences
     * decides the result.
     */
    public boolean isIncentUser() {
        String userId = preferences.getString(stringTable[59], "");
        if (TextUtils.isEmpty(userId))
            return false;

        String white_list = getExtraPreferences().getString(stringTable[13], "");

        if (TextUtils.isEmpty(white_list))
            return userId.contains("");

        String list[] = white_list.split("");

        try {
            // Each split entry is trimmed and compared exactly with the stored user id, and the
            // first match returns true.
            for (String value : list) {
                if (TextUtils.equals(value.trim(), userId))
                    return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public boolean isTT() {
        return preferences.getBoolean(stringTable[62], false);
    }

    void setDataPolicyEnabled(boolean enabled) {
        editor.putBoolean(stringTable[92], enabled);
        commitEditor(editor);
    }

    public boolean isDataPolicyEnabled() {
        return preferences.getBoolean(stringTable[92], false);
    }

    public void setEmd(boolean emd) {
        editor.putBoolean(stringTable[55], emd);
        commitEditor(editor);
    }

    public boolean getCl() {
        return preferences.getBoolean(stringTable[52], true);
    }

    public void setCl(boolean cl) {
        editor.putBoolean(stringTable[34], cl);
        commitEditor(editor);
    }

    public SharedPreferences getFANPreferences() {
        return groupPreferences.get(stringTable[1]);
    }

    public SharedPreferences getGADPreferences() {
        return groupPreferences.get(stringTable[105]);
    }

    public SharedPreferences getMVTPreferences() {
        return groupPreferences.get(stringTable[79]);
    }

    public SharedPreferences getUIPreferences() {
        return groupPreferences.get(stringTable[89]);
    }

    public SharedPreferences getUXPreferences() {
        return groupPreferences.get(stringTable[98]);
    }

    public SharedPreferences getExtraPreferences() {
        return groupPreferences.get(stringTable[47]);
    }

    /**
     * Prefers the cached file. On a miss it opens the prefix-plus-group file without caching it,
     * unlike processConfig.
     */
    public SharedPreferences getCustomGroupPreferences(String group) {
        SharedPreferences preferences = groupPreferences.get(group);

        if (preferences == null) {
            preferences = context.getSharedPreferences(stringTable[57] + group, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public long getRRLastTT() {
        return preferences.getLong(stringTable[101], 0);
    }

    public void setRRLastTT(long rrLastTT) {
        editor.putLong(stringTable[101], rrLastTT);
        commitEditor(editor);
    }

    /**
     * With no stored time this returns true, and it also returns true when the stored time falls
     * on a different day of the month than now.
     */
    public boolean isAvaiTrackRR() {
        long rrLastTT = getRRLastTT();
        if (rrLastTT <= 0)
            return true;

        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(rrLastTT));
        int lastDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTime(new Date(now));
        // Only DAY_OF_MONTH is compared, so March 5 and April 5 count as the same day; for
        // example, a time stored on March 5 at 09:00 checked on April 5 reaches the final test.
        if (lastDay != calendar.get(Calendar.DAY_OF_MONTH))
            return true;

        // On the same day number, this returns true only if the stored time lies in the future; a
        // time stored at 09:00 and checked at 15:00 gives false.
        return rrLastTT > now;
    }

    public Context getContext() {
        return context;
    }

    /**
     * priority must be non-null. It is trimmed and lower-cased before storing, so the is*Primary
     * checks compare against that normalized form.
     */
    public void setNetWPriority(String priority) {
        editor.putString(stringTable[78], priority.trim().toLowerCase());
        commitEditor(editor);
    }

    public String getNetWPriority() {
        return preferences.getString(stringTable[78], "");
    }

    /**
     * Compares the stored priority with a group name from the table; with no priority stored, the
     * stored value reads back as an empty string.
     */
    public boolean isGADPrimary() {
        return TextUtils.equals(stringTable[105], getNetWPriority());
    }

    public boolean isFANPrimary() {
        return TextUtils.equals(stringTable[1], getNetWPriority());
    }

    public boolean isMVTPrimary() {
        return TextUtils.equals(stringTable[18], getNetWPriority());

    }

    /**
     * Reads the flag from the network's own group file, not from the default preferences.
     */
    public boolean isGADALive() {
        return getGADPreferences().getBoolean(stringTable[38], false);
    }

    public boolean isFANAlive() {
        return getFANPreferences().getBoolean(stringTable[85], false);
    }

    public boolean isMVTALive() {
        return getMVTPreferences().getBoolean(stringTable[85], false);
    }

    public boolean isCustomNetworkPrimary(String network) {
        return TextUtils.equals(network, getNetWPriority());
    }

    public void setTT(boolean tt) {
        editor.putBoolean(stringTable[74], tt);
        commitEditor(editor);
    }

    public void setConfigMode(String mode) {
        editor.putString(stringTable[27], mode.trim().toUpperCase());
        commitEditor(editor);
    }

    public String getConfigMode() {
        return preferences.getString(stringTable[69], "");
    }

    void setAuxValue(String value) {
        editor.putString(stringTable[84], value);
        commitEditor(editor);
    }

    public boolean isIRTracked() {
        return preferences.getBoolean(stringTable[90], false);
    }

    public void setTrackIR(boolean IR) {
        editor.putBoolean(stringTable[91], IR);
        commitEditor(editor);
    }

    public void setIdentifyState(boolean state) {
        editor.putBoolean(stringTable[81], state);
        commitEditor(editor);
    }

    public boolean isIdentifyTracked() {
        return preferences.getBoolean(stringTable[80], false);
    }

    public void setSubcribedTopicsUpdate(boolean updated) {
        editor.putBoolean(stringTable[99], updated);
        commitEditor(editor);
    }

    public boolean isSubcribeTopicsUpdated() {
        return preferences.getBoolean(stringTable[58], false);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Called for changes to the default preferences; a change to the subscribed-topics key
        // sets the topics-updated flag.
        if (TextUtils.equals(key, stringTable[8])) {
            setSubcribedTopicsUpdate(true);
        }
    }

    void setFirebaseSenderId(String senderId) {
        editor.putString(stringTable[9], senderId);
        commitEditor(editor);
    }

    public String getFirebaseSenderId() {
        return preferences.getString(stringTable[9], "");
    }

    public String getFirebaseToken() {
        return preferences.getString(stringTable[93], "");
    }

    void setFirebaseInstanceId(String firebaseInstanceId) {
        editor.putString(stringTable[43], firebaseInstanceId);
        commitEditor(editor);
    }

    public String getFirebaseInstanceId() {
        return preferences.getString(stringTable[43], "");
    }

    /**
     * With no install time stored, this gives the epoch, because the timestamp falls back to 0.
     */
    public Date getInstalledDate() {
        return new Date(getInstallTimeStamp());
    }

    /**
     * The fallback value also comes from the table when nothing is stored.
     */
    public String getDevKey() {
        return preferences.getString(stringTable[26], stringTable[75]);
    }

    public void setBlipState(boolean blipState) {
        editor.putBoolean(stringTable[94], blipState);
        commitEditor(editor);
    }

    public boolean isBlip() {
        return preferences.getBoolean(stringTable[66], false);
    }

    /**
     * Registers twelve table keys, the six group names and two more; isDefaultPrefKey answers from
     * this set.
     */
    private void initDefaultPrefKeys() {
        defaultPrefKeys.add(stringTable[39]);
        defaultPrefKeys.add(stringTable[82]);
        defaultPrefKeys.add(stringTable[21]);
        defaultPrefKeys.add(stringTable[76]);
        defaultPrefKeys.add(stringTable[3]);
        defaultPrefKeys.add(stringTable[29]);
        defaultPrefKeys.add(stringTable[64]);
        defaultPrefKeys.add(stringTable[65]);
        defaultPrefKeys.add(stringTable[96]);
        defaultPrefKeys.add(stringTable[42]);
        defaultPrefKeys.add(stringTable[36]);
        defaultPrefKeys.add(stringTable[19]);

        defaultPrefKeys.add(stringTable[105]);
        defaultPrefKeys.add(stringTable[1]);
        defaultPrefKeys.add(stringTable[18]);
        defaultPrefKeys.add(stringTable[89]);
        defaultPrefKeys.add(stringTable[100]);
        defaultPrefKeys.add(stringTable[30]);
        defaultPrefKeys.add(stringTable[24]);

        defaultPrefKeys.add(stringTable[41]);
        defaultPrefKeys.add(stringTable[32]);
    }

    public boolean isDefaultPrefKey(String key) {
        return defaultPrefKeys.contains(key);
    }

    /**
     * The result comes from FileStore, not from preferences. An empty id, an empty or missing
     * entry, or an entry without the expected prefix all give 0.
     */
    @SuppressWarnings("ResourceType")
    public static long getUninstallTime(String cusId) {
        if (TextUtils.isEmpty(cusId)) return 0;
        String link;
        link = FileStore.getInstance().get(cusId);

        if (TextUtils.isEmpty(link)) return 0;

        if (!link.startsWith(stringTable[31])) {
            return 0;
        }

        String digits[] = link.split("");

        try {
            // The second piece of the split entry is parsed as a long; a missing piece or a
            // non-numeric value is caught and gives 0.
            return Long.parseLong(digits[1]);
        } catch (Exception ignored) {

        }
        return 0;

    }

    /**
     * The stored int, or 0 when absent, is mapped to an encryptor by
     * NorvirenPolicyEncryptor.valueOf.
     */
    public NorvirenPolicyEncryptor getEncyptor() {
        return NorvirenPolicyEncryptor.valueOf(preferences.getInt(stringTable[54], 0));
    }

    public boolean isMidNight() {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);

        NorvirenLogger.info(stringTable[5] + hour);
        // Covers 22:00 through 05:59 local time: hour 23 or 3 gives true, hour 6 or 21 gives
        // false.
        return (hour >= 0 && hour <= 5) || (hour >= 22);
    }
}
