/*
 * Converts data between JSON, Bundle, Map and string forms, and tests or fills URL templates. A
 * static initializer decodes seven strings into urlTemplates: isUrl uses three of them as accepted
 * prefixes, and normalizeUrl uses four as placeholders that it swaps for the locale, install
 * source, package name and stored location. The public bypassChecks flag is shared state, read
 * here by json2Bundle and by ConnUtils.isConnectionFast. Most converters print parse failures and
 * return partial or empty results, while jsonArrayToSet and merge rethrow JSONException unchecked.
 */
package com.norviren.android.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.norviren.android.NorvirenLogger;
import com.norviren.android.NorvirenProperties;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils {
    /**
     * Mutable and unsynchronized; when true, json2Bundle copies nothing and isConnectionFast
     * judges by type parity alone.
     */
    public static boolean bypassChecks = false;
    private static final String[] urlTemplates;

    static {
        // The packed text is read as segments, where the char after each segment gives the next
        // segment's length; the first length is 9.
        String[] decoded = new String[7];
        String packed = "";
        int packedLength = "".length();
        int offset = -1;
        char segmentLength = '\t';
        int count = 0;
        boolean firstPart = true;
        while (true) {
            int start = offset + 1;
            if (start + segmentLength > packed.length()) break;
            char[] chars = packed.substring(start, start + segmentLength).toCharArray();
            int charCount = chars.length;
            int index = 0;
            // every segment is XOR-decoded with a repeating 7-value key
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 103;
                        break;
                    case 2:
                        key = 88;
                        break;
                    case 3:
                        key = 35;
                        break;
                    case 4:
                        key = 80;
                        break;
                    case 5:
                        key = 102;
                        break;
                    default:
                        key = 104;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            } while (index < charCount);
            decoded[count++] = new String(chars).intern();
            offset = start + segmentLength;
            if (offset < packedLength) {
                segmentLength = packed.charAt(offset);
                continue;
            }
            // Once the first packed string is used up, the loop restarts one time on the second
            // string with the same starting length of 9; using up the second string ends decoding.
            if (!firstPart) {
                break;
            }
            // continue with the second packed string
            packedLength = "".length();
            packed = "";
            offset = -1;
            segmentLength = '\t';
            firstPart = false;
        }
        urlTemplates = decoded;
    }

    public static JSONObject bundle2Json(Bundle bundle) {
        if (bundle == null || bundle.isEmpty()) {
            return new JSONObject();
        }
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                // Keys whose values JSONObject rejects, such as non-finite doubles, are logged and
                // skipped rather than stopping the conversion.
                json.put(key, bundle.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public static boolean isUrl(String url) {
        // Null or empty input gives false; otherwise the URL must start with one of three decoded
        // templates.
        return !TextUtils.isEmpty(url) && (url.startsWith(urlTemplates[6]) || url.startsWith(urlTemplates[1]) || url.startsWith(urlTemplates[2]));
    }

    public static Bundle json2Bundle(String jsonString) {
        Bundle bundle = new Bundle();
        boolean bypass = bypassChecks;
        if (TextUtils.isEmpty(jsonString)) {
            return bundle;
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.opt(key);
                // With bypassChecks set, the method returns the still-empty Bundle at the first
                // key, so no entries are copied.
                if (bypass) {
                    return bundle;
                }
                // org.json parses whole numbers that fit in an int as Integer and others as Long
                // or Double. Nested objects, arrays and JSON null match no branch and are dropped.
                if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(key, (Float) value);
                } else if (value instanceof Double) {
                    bundle.putDouble(key, (Double) value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    public static byte[] json2ByteArr(JSONObject json) {
        // Encodes with the platform default charset; a null object gives null, not an empty array.
        return json == null ? null : json.toString().getBytes();
    }

    public static Map json2Map(String jsonString) {
        HashMap map = new HashMap();
        if (TextUtils.isEmpty(jsonString)) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every value is stringified, so numbers, booleans and nested JSON become their
                // text, and JSON null becomes the string null.
                map.put(key, String.valueOf(json.opt(key)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static Set<String> jsonArrayToSet(JSONArray array) {
        try {
            if (array != null && array.length() > 0) {
                HashSet<String> set = new HashSet<>();
                for (int i = 0; i < array.length(); i++) {
                    // Duplicates collapse into one entry; a null or empty array gives the
                    // immutable Collections.emptySet.
                    set.add(array.getString(i));
                }
                return set;
            }
            return Collections.emptySet();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static JSONObject map2Json(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return new JSONObject();
        }
        JSONObject json = new JSONObject();
        for (String key : map.keySet()) {
            try {
                // A null value makes JSONObject.put remove the key, so such entries are absent
                // from the result.
                json.put(key, map.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public static JSONObject merge(JSONObject... objects) {
        try {
            JSONObject merged = new JSONObject();
            // Later objects win on shared keys; for example, merging {a:1} then {a:2} yields
            // {a:2}. A null element throws NullPointerException.
            for (JSONObject source : objects) {
                Iterator keys = source.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    merged.put(key, source.get(key));
                }
            }
            return merged;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static String normalizeUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String[] templates = urlTemplates;
        // Substitution runs in this order, so if an earlier replace inserts a value that contains
        // a later placeholder, that placeholder is replaced too. For example, templates[3] becomes
        // the default locale text, such as en_US.
        return url.replace(templates[3], Locale.getDefault().toString()).replace(templates[4], AppUtils.getInstallSource(context)).replace(templates[5], context.getPackageName()).replace(templates[0], NorvirenProperties.with(context).getLocation());
    }

    public static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        if (map == null) {
            return bundle;
        }
        for (String key : map.keySet()) {
            bundle.putString(key, map.get(key));
        }
        return bundle;
    }

    public static Map<String, String> toMap(Bundle bundle) {
        if (bundle == null) {
            return new HashMap();
        }
        HashMap map = new HashMap();
        for (String key : bundle.keySet()) {
            // Bundle.getString yields null for values that are not strings, so those keys map to
            // null.
            map.put(key, bundle.getString(key));
        }
        return map;
    }

    public static Map toMap(String text) {
        LinkedHashMap map = new LinkedHashMap();
        StringTokenizer tokenizer = new StringTokenizer(text, "");
        while (tokenizer.hasMoreTokens()) {
            try {
                // Each token must split into at least two parts; shorter tokens throw, are logged
                // and skipped, and any extra parts are ignored. A repeated key keeps its first
                // insertion position but takes its last value.
                String[] parts = tokenizer.nextToken().split("");
                map.put(parts[0], parts[1]);
            } catch (Exception e) {
                NorvirenLogger.error(e.getMessage(), e);
            }
        }
        return map;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the checked exception propagates unchanged;
        // callers write throw sneakyThrow(e) so the compiler sees that path end.
        throw (T) thrown;
    }
}
