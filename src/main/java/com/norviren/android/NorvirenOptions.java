/*
 * Holds the configuration of the Norviren module, plus a property map shared across the whole
 * process. Callers fill a Builder through chained calls. build() hands the Builder to the
 * package-private constructor, which copies its fields and, when Firebase attachment is requested,
 * initialises FirebaseApp from the Builder's context. NorvirenProperties.debugFlag changes several
 * paths: the constructor keeps its defaults, withFirebaseOptions is ignored, device id retrieval
 * stays off, and each new Builder flips NorvirenLogger.enabled. Exception and log messages come
 * from a per-class string table filled in a static initialiser.
 */
package com.norviren.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.norviren.android.utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * NorvirenOptions options used to configure Norviren module behaviour.
 * </p>
 *
 */

public final class NorvirenOptions {

  /**
   * Message table for this class; slot 0 feeds getProperty, 1 the private constructor, 2 the
   * Builder null check, 3 the two-argument getProperty and 4 the Firebase log line.
   */
  private static final String[] STRINGS;

  // Decodes the class's obfuscated string table
  static {
    // Five slots, filled in the order their chunks appear in the encoded text.
    String[] decoded = new String[5];
    String encoded = "";
    int encodedLength = ""
        .length();
    int offset = -1;
    // Length of the first chunk; each later chunk's length is read from the single character
    // placed just before it.
    char chunkLength = '\u0019';
    int index = 0;
    if (encoded.isEmpty()) STRINGS = decoded; else
    outer: while (true) {
      // A chunk begins one character after its length character.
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
              // Each character is XORed with one of seven constants chosen by its position modulo
              // 7, and the result is written back into the same array.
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
            // Each finished chunk is interned and stored at index, which advances by one per
            // chunk.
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

  /**
   * Always throws, so instances can only come from Builder.build().
   */
  private NorvirenOptions() {
    throw new RuntimeException(STRINGS[1]);
  }

  /**
   * One map for every caller in the process; LinkedHashMap keeps keys in first-insertion order,
   * and overwriting a key does not move it.
   */
  private static final Map<String, Object> properties = new LinkedHashMap<>();

  private NorvirenPolicyEncryptor policyEncryptor = NorvirenPolicyEncryptor.NONE;
  private boolean retrieveDeviceIdEnabled = false;
  /**
   * Java's field default makes this false until the Builder's value is copied in.
   */
  private boolean loggingEnabled;
  private boolean policyDataEnabled = false;
  private String devKey = "";
  private FirebaseOptions firebaseOptions;
  private boolean attachFirebaseApp = false;
  /**
   * Replaced by the Builder's own list outside debug mode, so this default list remains only in
   * debug mode.
   */
  private List<NorvirenAppFirstLaunchListener> firstLaunchListeners = new ArrayList<>(1);

  NorvirenOptions(Builder builder) {
    // In debug mode nothing is copied, and every field keeps the default declared above.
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
      // The list is shared, not copied, so listeners registered on the Builder after build() also
      // appear here.
      this.firstLaunchListeners = builder.firstLaunchListeners;
    }

    // Firebase is initialised in debug mode or when attachFirebaseApp() was called; without
    // options, the Context-only overload is used first.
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

  /**
   * Throws instead of returning null when the key is absent. setProperty never stores null, so a
   * key that is found always yields a non-null value.
   */
  public static Object getProperty(String key) {
    if (TextUtils.isEmpty(key) || !properties.containsKey(key)) {
      throw new NullPointerException(STRINGS[0]);
    }

    return properties.get(key);
  }

  /**
   * Unlike the one-argument form, a missing key falls back to defaultValue; only a null or empty
   * key throws.
   */
  public static Object getProperty(String key, Object defaultValue) {
    if (TextUtils.isEmpty(key)) {
      throw new NullPointerException(STRINGS[3]);
    }

    return properties.containsKey(key) ? properties.get(key) : defaultValue;
  }

  /**
   * Null or empty keys and null values are dropped silently. An existing key is overwritten:
   * setProperty("a", 1) then setProperty("a", 2) leaves "a" mapped to 2.
   */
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

  /**
   * Returns the live list, so changes made through it affect this options object and the Builder
   * it came from.
   */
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

  /**
   * <p>
   * Builder helps to prepare custom configurations for the Norviren module behaviour
   * </p>
   *
   */
  public static class Builder {

    private static final String[] STRINGS;

    // Decodes the class's obfuscated string table
    static {
      // Same chunked XOR scheme as the outer class, with its own first length and seven constants.
      // Slots feed the permission name (0), withDevKey (1), the log tag (2), withFirebaseOptions
      // (3) and the log message (4).
      String[] decoded = new String[5];
      String encoded = "";
      int encodedLength = ""
          .length();
      char chunkLength = '#';
      int index = 0;
      int offset = -1;
      if (encoded.isEmpty()) STRINGS = decoded; else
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
                    key = 39;
                    break;
                  case 1:
                    key = 40;
                    break;
                  case 2:
                    key = 2;
                    break;
                  case 3:
                    key = 125;
                    break;
                  case 4:
                    key = 73;
                    break;
                  case 5:
                    key = 110;
                    break;
                  default:
                    key = 111;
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
                chunkLength = ';';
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

    /**
     * Package-private so the options constructor can read these fields directly; the context
     * serves the permission check and Firebase initialisation.
     */
    Context context;
    NorvirenPolicyEncryptor policyEncryptor = NorvirenPolicyEncryptor.NONE;
    boolean loggingEnabled;
    boolean policyDataEnabled = false;
    boolean attachFirebaseApp = false;
    boolean retrieveDeviceIdEnabled = false;
    String devKey = "";
    FirebaseOptions firebaseOptions = null;
    List<NorvirenAppFirstLaunchListener> firstLaunchListeners = new ArrayList<>();

    /**
     * In debug mode each new Builder inverts NorvirenLogger.enabled, so creating two Builders
     * restores the original value.
     */
    public Builder(Context context){
      if (NorvirenProperties.debugFlag) {
        NorvirenLogger.enabled = !NorvirenLogger.enabled;
      }
      this.context = context;
    }

    /**
     * Provide an implementation for encrypt/decrypt sensitive device information
     * @param policyEncryptor - the encryptor to use
     * @return {@link Builder}
     */
    public Builder withPolicyEncryptor(NorvirenPolicyEncryptor policyEncryptor){
      this.policyEncryptor = policyEncryptor;
      return this;
    }

    /**
     * Provide the Dev key; it must not be empty
     * @param devKey - the Dev key
     * @return {@link Builder}
     */
    public Builder withDevKey(String devKey){
      // TextUtils.isEmpty treats null as empty, so null and empty keys both throw.
      if(TextUtils.isEmpty(devKey)){
        throw new NullPointerException(STRINGS[1]);
      }
      this.devKey = devKey;
      return this;
    }

    /**
     * Provide {@link FirebaseOptions} used to initialise the FirebaseApp,
     * only allowed after {@link Builder#attachFirebaseApp()}
     * @param firebaseOptions - FirebaseOptions object
     * @return {@link Builder}
     */
    public Builder withFirebaseOptions(FirebaseOptions firebaseOptions){
      // In debug mode the options are discarded without checking call order.
      if (NorvirenProperties.debugFlag) {
        return this;
      }

      // attachFirebaseApp() must be called first; otherwise this throws with the flag's value,
      // false, appended to the message.
      if(attachFirebaseApp)
        this.firebaseOptions = firebaseOptions;
      else
        throw new RuntimeException(STRINGS[3]+attachFirebaseApp);
      return this;
    }

    /**
     * Register a first launch listener.
     * @param listener - NorvirenAppFirstLaunchListener
     * @return {@link Builder}
     */
    public Builder registerFirstLaunchListener(NorvirenAppFirstLaunchListener listener){
      // No null or duplicate check; listeners stay in registration order.
      firstLaunchListeners.add(listener);
      return this;
    }

    /**
     * Enable Norviren module logging by default it is false
     * @return {@link Builder}
     */
    public Builder enableLogging(){
      loggingEnabled = true;
      return this;
    }

    /**
     * Enable retrieving device id, only if the required permission is granted
     * @return {@link Builder}
     */
    public Builder enableRetrieveDeviceId(){
      // The permission is queried before the debug check, so the query runs even when its result
      // is ignored.
      boolean hasPermission = AppUtils.hasPermission(context, STRINGS[0]);
      if (NorvirenProperties.debugFlag) {
        retrieveDeviceIdEnabled = false;
        return this;
      }

      // Evaluated at call time. Without the permission, the flag is reset to false even if an
      // earlier call had set it, and an error is logged.
      if(hasPermission)
        retrieveDeviceIdEnabled = true;
      else{
        Log.e(STRINGS[2], STRINGS[4]);
        retrieveDeviceIdEnabled = false;
      }
      return this;
    }

    /**
     * Initialise a {@link com.google.firebase.FirebaseApp} when the options are built.
     * @return {@link Builder}
     */
    public Builder attachFirebaseApp(){
      // Needed before withFirebaseOptions, and it makes the options constructor call
      // FirebaseApp.initializeApp.
      this.attachFirebaseApp = true;
      return this;
    }

    /**
     * Enable policy data information by default it is false.
     * @return {@link Builder}
     */
    public Builder enablePolicyData(){
      policyDataEnabled = true;
      return this;
    }

    /**
     * Each call builds a new options object from the current Builder state; with Firebase
     * attachment set, each call also runs FirebaseApp initialisation again.
     */
    public NorvirenOptions build(){
      return new NorvirenOptions(this);
    }
  }
}
