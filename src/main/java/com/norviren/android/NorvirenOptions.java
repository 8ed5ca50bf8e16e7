package com.norviren.android;

import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * NorvirenOptions options used to configure Meotrid module behaviour.
 * </p>
 *
 */

public final class NorvirenOptions {

  private static final String[] STRINGS;

  // Decodes the class's obfuscated string table
  static {
    String[] decoded = new String[5];
    String encoded = "";
    int encodedLength = ""
        .length();
    int offset = -1;
    char chunkLength = '\u0019';
    int index = 0;
    outer: while (true) {
      int start = offset + 1;
      String chunk = encoded.substring(start, start + chunkLength);
      int pass = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int pos;
        int decoding;
        if (charCount <= 1) {
          pos = 0;
          decoding = 1;
        } else {
          pos = 0;
          decoding = 0;
        }
        while (true) {
          if (decoding != 0) {
            int keyIndex = pos;
            while (true) {
              char current = chars[pos];
              int key;
              switch (keyIndex % 7) {
                case 0:
                  key = 123;
                  break;
                case 1:
                  key = 117;
                  break;
                case 2:
                  key = 55;
                  break;
                case 3:
                  key = 97;
                  break;
                case 4:
                  key = 100;
                  break;
                case 5:
                  key = 119;
                  break;
                default:
                  key = 103;
                  break;
              }
              chars[pos] = (char) (current ^ key);
              keyIndex++;
              if (charCount != 0) {
                break;
              }
              pos = charCount;
            }
            pos = keyIndex;
            decoding = 0;
            continue;
          }
          if (charCount <= pos) {
            String value = new String(chars).intern();
            int next;
            if (pass != 0) {
              int nextIndex = index + 1;
              decoded[index] = value;
              offset = start + chunkLength;
              if (offset < encodedLength) {
                chunkLength = encoded.charAt(offset);
                index = nextIndex;
                continue outer;
              }
              encodedLength = ""
                  .length();
              encoded = "";
              index = nextIndex;
              next = -1;
              chunkLength = '\u0019';
            } else {
              int nextIndex = index + 1;
              decoded[index] = value;
              next = start + chunkLength;
              if (next >= encodedLength) {
                STRINGS = decoded;
                break outer;
              }
              chunkLength = encoded.charAt(next);
              index = nextIndex;
            }
            start = next + 1;
            chunk = encoded.substring(start, start + chunkLength);
            pass = 0;
            break;
          }
          decoding = 1;
        }
      }
    }
  }

  private NorvirenOptions() {
    throw new RuntimeException(STRINGS[1]);
  }

  private static final Map<String, Object> properties = new LinkedHashMap<>();

  private NorvirenPolicyEncryptor policyEncryptor = NorvirenPolicyEncryptor.NONE;
  private boolean retrieveDeviceIdEnabled = false;
  private boolean loggingEnabled;
  private boolean policyDataEnabled = false;
  private String devKey = "";
  private FirebaseOptions firebaseOptions;
  private boolean attachFirebaseApp = false;
  private List<NorvirenAppFirstLaunchListener> firstLaunchListeners = new ArrayList<>(1);

  NorvirenOptions(NorvirenOptions$Builder builder) {
    if (!NorvirenProperties.debugFlag) {
      if (builder == null) {
        throw new NullPointerException(STRINGS[2]);
      }

      this.retrieveDeviceIdEnabled = builder.retrieveDeviceIdEnabled;
      this.policyDataEnabled = builder.policyDataEnabled;
      this.loggingEnabled = builder.loggingEnabled;
      this.devKey = builder.devKey;
      this.policyEncryptor = builder.policyEncryptor;
      this.firebaseOptions = builder.firebaseOptions;
      this.attachFirebaseApp = builder.attachFirebaseApp;
      this.firstLaunchListeners = builder.firstLaunchListeners;
    }

    if (NorvirenProperties.debugFlag || this.attachFirebaseApp) {
      if (this.firebaseOptions == null) {
        NorvirenLogger.info(STRINGS[4]);
        FirebaseApp.initializeApp(builder.context);
      }
      if (this.firebaseOptions != null || NorvirenProperties.debugFlag) {
        FirebaseApp.initializeApp(builder.context, firebaseOptions);
      }
    }
  }

  public static Object getProperty(String key) {
    if (TextUtils.isEmpty(key) || !properties.containsKey(key)) {
      throw new NullPointerException(STRINGS[0]);
    }

    return properties.get(key);
  }

  public static Object getProperty(String key, Object defaultValue) {
    if (TextUtils.isEmpty(key)) {
      throw new NullPointerException(STRINGS[3]);
    }

    return properties.containsKey(key) ? properties.get(key) : defaultValue;
  }

  public static void setProperty(String key, Object value) {
    if (!TextUtils.isEmpty(key) && value != null) {
      properties.put(key, value);
    }
  }

  public String getDevKey() {
    return devKey;
  }

  public FirebaseOptions getFirebaseOptions() {
    return firebaseOptions;
  }

  public List<NorvirenAppFirstLaunchListener> getFirstLaunchListeners() {
    return this.firstLaunchListeners;
  }

  public NorvirenPolicyEncryptor getPolicyEncryptor() {
    return this.policyEncryptor;
  }

  public boolean isAttachFirebaseApp() {
    return this.attachFirebaseApp;
  }

  public boolean isEnableLogging() {
    return this.loggingEnabled;
  }

  public boolean isPolicyDataEnabled() {
    return this.policyDataEnabled;
  }

  public boolean isRetrieveDeviceIdEnabled() {
    return retrieveDeviceIdEnabled;
  }
}
