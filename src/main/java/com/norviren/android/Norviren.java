/*
 * Sets up and runs an Android SDK singleton that tracks installs, app starts and campaign
 * referrers, manages Firebase Cloud Messaging topic subscriptions, and shows Google Mobile Ads
 * interstitials by placement. initialize builds the one instance from an Application context and
 * options, storing configuration in NorvirenProperties and starting AlarmScheduler, which then
 * receives each event as a name plus an optional Bundle. The host must call initialize first:
 * getInstance returns null until then, and the instance methods read the properties and options
 * set in the constructor. Event and key names come from the static strings table, filled once at
 * class load.
 */
package com.norviren.android;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.androidnetworking.NetworkClient;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norviren.android.broadcast.AlarmScheduler;
import com.norviren.android.storage.FileStore;
import com.norviren.android.utils.AppUtils;

import java.net.URLDecoder;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;

import org.json.JSONArray;

public final class Norviren {
    public static String tokenName;
    public static String prefsName;
    public static final String sdkTag;
    public static String hostUrl;
    public static final String sdkVersion;
    private static final String[] strings;
    /**
     * Volatile so that the double-checked locking in initialize publishes a fully constructed
     * instance to other threads.
     */
    private static volatile Norviren instance;
    public static String pathName;
    private ActivityTracker lifecycleTracker;
    /**
     * Shared across threads as a static; set from the options in the constructor and again on each
     * onAppStarted, and read there to decide whether to show the toast.
     */
    public static Boolean loggingEnabled;
    private Context context;
    private NorvirenOptions options;
    private NorvirenProperties properties;
    int counter = 0;

    static {
        // Decodes the string table: two encoded parts split into length-prefixed chunks,
        // each chunk XOR-ed with a repeating 7-value key
        String[] decoded = new String[27];
        String encoded = "";
        int encodedLength = "".length();
        int chunkLength = 15;
        int count = 0;
        int position = -1;
        boolean secondPart = false;
        // Each pass decodes one chunk; after a chunk, the char at the next position gives the
        // following chunk's length, and when the first part runs out the loop switches once to the
        // second part before stopping.
        while (true) {
            int start = position + 1;
            if (start + chunkLength > encoded.length()) break;
            char[] toCharArray = encoded.substring(start, start + chunkLength).toCharArray();
            int index = 0;
            do {
                int key;
                // The key is chosen by the char's index within its chunk, so the key cycle
                // restarts at every chunk.
                switch (index % 7) {
                    case 0:
                        key = 35;
                        break;
                    case 1:
                        key = 44;
                        break;
                    case 2:
                        key = 41;
                        break;
                    case 3:
                        key = 39;
                        break;
                    case 4:
                        key = 106;
                        break;
                    case 5:
                        key = 103;
                        break;
                    default:
                        key = 42;
                        break;
                }
                toCharArray[index] = (char) (toCharArray[index] ^ key);
                index++;
            } while (index < toCharArray.length);
            // Interned so that identical decoded names share one String instance.
            decoded[count++] = new String(toCharArray).intern();
            position = start + chunkLength;
            if (position < encodedLength) {
                chunkLength = encoded.charAt(position);
            } else if (!secondPart) {
                encoded = "";
                encodedLength = "".length();
                position = -1;
                chunkLength = 12;
                secondPart = true;
            } else {
                break;
            }
        }
        strings = decoded;
        sdkTag = strings[9];
        sdkVersion = strings[26];
        tokenName = strings[8];
        loggingEnabled = Boolean.valueOf(false);
        prefsName = strings[19];
        hostUrl = strings[16];
        pathName = strings[11];
    }

    /**
     * Only an Application context is accepted, so the stored context and the lifecycle callbacks
     * outlive single activities; any other context type throws. The steps run in order: topics and
     * properties are saved before the scheduler starts, and the init event is queued only after
     * the network client is ready.
     */
    private Norviren(Context context, NorvirenOptions norvirenOptions) {
        if (context instanceof Application) {
            this.context = context;
            this.options = norvirenOptions;
            this.properties = NorvirenProperties.with(this.context);
            loggingEnabled = Boolean.valueOf(this.options.isEnableLogging());
            initTopics();
            configureProperties();
            initNetwork();
            NetworkClient.init(this.context);
            sendSdkInitEvent();
            registerLifecycleCallbacks();
            return;
        }
        throw new RuntimeException(strings[23]);
    }

    /**
     * If a tracker already exists, it is unregistered before being registered again, so the
     * Application never holds it twice and each lifecycle callback fires once.
     */
    private void registerLifecycleCallbacks() {
        Application application = (Application) this.context;
        if (application != null) {
            if (this.lifecycleTracker == null) {
                this.lifecycleTracker = new ActivityTracker(this, null);
            } else {
                application.unregisterActivityLifecycleCallbacks(this.lifecycleTracker);
            }
            application.registerActivityLifecycleCallbacks(this.lifecycleTracker);
        }
    }

    /**
     * URL-decodes the referrer, scans its tokens for one starting with a given prefix, and stores
     * the second split piece as the incent user. A failure on one token is logged and scanning
     * continues, while a decoding failure is ignored and nothing is stored.
     */
    private void parseIncentUser(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                StringTokenizer stringTokenizer = new StringTokenizer(URLDecoder.decode(str, strings[5]), "");
                while (stringTokenizer.hasMoreTokens()) {
                    try {
                        String nextToken = stringTokenizer.nextToken();
                        if (nextToken.startsWith(strings[14])) {
                            String[] split = nextToken.split("");
                            if (split.length < 2) {
                                continue;
                            } else {
                                String str2 = split[1];
                                this.properties.setIncentUser(str2);
                            }
                        } else {
                            continue;
                        }
                    } catch (Exception e) {
                        NorvirenLogger.error(e.getMessage(), e);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Each listener runs inside its own try, so one that throws does not stop the rest; null
     * entries are skipped.
     */
    private void notifyFirstLaunchListeners(List<NorvirenAppFirstLaunchListener> list) {
        for (NorvirenAppFirstLaunchListener norvirenAppFirstLaunchListener : list) {
            if (norvirenAppFirstLaunchListener != null) {
                try {
                    norvirenAppFirstLaunchListener.onFirstLaunch();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void sendSdkInitEvent() {
        AlarmScheduler.sendEvent(strings[25], null);
    }

    /**
     * isFirstLaunch is read once, before setInstallTimeStamp, so the branches below see the state
     * as it was on entry. On a later launch, the install event is sent only if installation was
     * never tracked.
     */
    private void handleFirstLaunch() {
        boolean isFirstLaunch = this.properties.isFirstLaunch();
        if (isFirstLaunch) {
            this.properties.setInstallTimeStamp();
            List<NorvirenAppFirstLaunchListener> firstLaunchListeners = this.options.getFirstLaunchListeners();
            if (!(firstLaunchListeners == null || firstLaunchListeners.isEmpty())) {
                notifyFirstLaunchListeners(firstLaunchListeners);
            }
        }
        // True only when this is not the first launch and installation is not yet tracked.
        if (!(isFirstLaunch || this.properties.isAppInstallationTracked())) {
            trackAppInstallation(this.context);
        }
    }

    /**
     * Writes the value 1 under the app's package name in the FileStore singleton.
     */
    private void reportAppOpen() {
        FileStore.getInstance().put(this.context.getPackageName(), Integer.valueOf(1));
    }

    private void initNetwork() {
        AlarmScheduler.start(this.context);
    }

    private void sendAppStartEvent() {
        AlarmScheduler.sendEvent(strings[4], new Bundle());
    }

    /**
     * If reading the option throws, logging falls back to off rather than leaving the earlier
     * value.
     */
    private void refreshLoggingFlag() {
        try {
            loggingEnabled = Boolean.valueOf(this.options.isEnableLogging());
        } catch (Exception ignored) {
            loggingEnabled = Boolean.valueOf(false);
        }
    }

    /**
     * Sends the referrer event once, with the stored referrer, while it is untracked and
     * non-empty, resetting the last-tracked time to 0 first. Otherwise, on a non-first launch with
     * the availability flag set, a different event with an empty Bundle is sent.
     */
    private void trackInstallReferrer() {
        if (!this.properties.isIRTracked() && !TextUtils.isEmpty(this.properties.getInstallReferrer())) {
            this.properties.setRRLastTT(0L);
            Bundle bundle = new Bundle(1);
            bundle.putString(strings[22], this.properties.getInstallReferrer());
            AlarmScheduler.sendEvent(strings[21], bundle);
        } else if (!this.properties.isFirstLaunch() && this.properties.isAvaiTrackRR()) {
            AlarmScheduler.sendEvent(strings[12], new Bundle());
        }
    }

    /**
     * Builds a default topic set only when none is stored, so topics saved later are never
     * overwritten at startup. For example, it holds the package name, the package name combined
     * with the version code, the install source alone and combined with the package name, and the
     * default locale such as en_US.
     */
    private void initTopics() {
        String packageName;
        NorvirenProperties with = NorvirenProperties.with(this.context);
        Set<String> subcribeTopics = with.getSubcribeTopics();
        if (subcribeTopics == null || subcribeTopics.isEmpty()) {
            Set<String> hashSet = new HashSet<>();
            hashSet.add(strings[10]);
            packageName = this.context.getPackageName();
            hashSet.add(packageName);
            hashSet.add(packageName + "" + AppUtils.getVersionCode(this.context));
            String str = AppUtils.getInstallSource(this.context);
            hashSet.add(str);
            hashSet.add(packageName + "" + str);
            hashSet.add(Locale.getDefault().toString());
            with.saveSubscribeTopics(hashSet);
        }
    }

    /**
     * The dev key is checked first, so an empty key throws before any property is written.
     */
    private void configureProperties() {
        if (TextUtils.isEmpty(this.options.getDevKey())) {
            throw new NullPointerException(strings[2]);
        }
        NorvirenProperties with = NorvirenProperties.with(this.context);
        with.saveToken(this.options.getDevKey());
        with.saveRetrieveDeviceId(this.options.isRetrieveDeviceIdEnabled());
        with.setDataPolicyEnabled(this.options.isPolicyDataEnabled());
        with.saveInt(this.options.getPolicyEncryptor().getValue());
    }

    public static Norviren getInstance() {
        return instance;
    }

    /**
     * Null options throw even when an instance already exists. Later calls with different options
     * are ignored once the instance is set.
     */
    public static void initialize(Context context, NorvirenOptions norvirenOptions) {
        if (norvirenOptions == null) {
            throw new NullPointerException(strings[18]);
        }
        if (instance == null) {
            synchronized (Norviren.class) {
                if (instance == null) {
                    instance = new Norviren(context, norvirenOptions);
                }
            }
        }
    }

    /**
     * True when any one of the three stored flags is set.
     */
    public boolean checkContextPermissions() {
        return this.properties.isEmd() || this.properties.isTT() || this.properties.isBlip();
    }

    public NorvirenOptions getOptions() {
        return this.options;
    }

    public void identifyUser() {
        AlarmScheduler.sendEvent(strings[0], null);
    }

    /**
     * Order matters: the logging flag is refreshed before the toast check, and
     * trackInstallReferrer reads isFirstLaunch before handleFirstLaunch records the install
     * timestamp.
     */
    public void onAppStarted() {
        refreshLoggingFlag();
        if (loggingEnabled.booleanValue()) {
            String configMode = this.properties.getConfigMode();
            if (TextUtils.isEmpty(configMode)) {
                configMode = strings[20];
            }
            // The duration argument 1 equals Toast.LENGTH_LONG.
            Toast.makeText(this.context, strings[17] + configMode.toUpperCase() + strings[3], 1).show();
        }
        trackInstallReferrer();
        handleFirstLaunch();
        reportAppOpen();
        sendAppStartEvent();
    }

    /**
     * The placement key is looked up in the GAD preferences to get an ad unit id; with no id
     * stored, nothing is created. Each call builds a new InterstitialAd and hands it to its
     * listener, which is the only reference kept.
     */
    public void showPlacementInterstitial(Context context, String str) {
        String string = this.properties.getGADPreferences().getString(str, "");
        if (!TextUtils.isEmpty(string)) {
            InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(string);
            interstitialAd.setAdListener(new AdShowOnLoadListener(this, interstitialAd));
            if (!(interstitialAd.isLoading() || interstitialAd.isLoaded())) {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Same as the two-argument overload, except that the caller's AdListener is passed to the
     * wrapping listener along with the ad.
     */
    public void showPlacementInterstitial(Context context, String str, AdListener adListener) {
        String string = this.properties.getGADPreferences().getString(str, "");
        if (!TextUtils.isEmpty(string)) {
            InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(string);
            interstitialAd.setAdListener(new ForwardingAdListener(this, interstitialAd, adListener));
            if (!(interstitialAd.isLoading() || interstitialAd.isLoaded())) {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * In debug mode, each loop stops after its first subscribe call.
     */
    public void subcribeMessageTopics(List<String> list) {
        boolean debugMode = NorvirenProperties.debugFlag;
        try {
            Set<String> subcribeTopics = this.properties.getSubcribeTopics();
            FirebaseMessaging instance = FirebaseMessaging.getInstance();
            if (!(!debugMode && (list == null || list.isEmpty()))) {
                // Subscribe the given topics and remember them along with the stored ones
                for (String str : list) {
                    try {
                        instance.subscribeToTopic(str);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (debugMode) {
                        break;
                    }
                }
                // The saved set is the union of the stored and given topics, so duplicates
                // collapse and no stored topic is dropped.
                Set<String> hashSet = new HashSet<>();
                hashSet.addAll(subcribeTopics);
                hashSet.addAll(list);
                this.properties.saveSubscribeTopics(hashSet);
            } else {
                // No topics given: resubscribe all stored topics
                for (String str : subcribeTopics) {
                    try {
                        instance.subscribeToTopic(str);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    if (debugMode) {
                        break;
                    }
                }
                // Clears the pending-update flag after a full resubscribe.
                this.properties.setSubcribedTopicsUpdate(false);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * A pending topic update triggers a full resubscribe through the null-list path and forces a
     * report. When forced, the stored topics are sent as a JSON array string together with the
     * force flag.
     */
    public void syncSubcribedMessageTopics(boolean force) {
        if (this.properties.isSubcribeTopicsUpdated()) {
            subcribeMessageTopics(null);
            this.properties.setSubcribedTopicsUpdate(false);
            force = true;
        }
        if (force) {
            Set<String> subcribeTopics = this.properties.getSubcribeTopics();
            Bundle bundle = new Bundle(1);
            bundle.putString(strings[6], new JSONArray(subcribeTopics).toString());
            bundle.putBoolean(strings[1], force);
            AlarmScheduler.sendEvent(strings[15], bundle);
        }
    }

    public void trackAppInstallation(Context context) {
        AlarmScheduler.sendEvent(strings[7], null);
    }

    /**
     * An empty referrer is ignored. Otherwise the referrer is stored before parsing, so a later
     * trackInstallReferrer can find it, and then an event carrying it is sent.
     */
    public void trackCampaignInstall(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            NorvirenProperties.with(context).setInstallReferrer(str);
            parseIncentUser(context, str);
            Bundle bundle = new Bundle(1);
            bundle.putString(strings[13], str);
            AlarmScheduler.sendEvent(strings[24], bundle);
        }
    }

    /**
     * An empty or null list unsubscribes from every stored topic but leaves the stored set as it
     * is. A non-empty list is removed from the stored set first, then each topic is unsubscribed,
     * so an exception midway leaves the rest subscribed while already removed from storage.
     */
    public void unSubcribeMessageTopics(List<String> list) {
        try {
            FirebaseMessaging instance = FirebaseMessaging.getInstance();
            Set<String> subcribeTopics = this.properties.getSubcribeTopics();
            if (list == null || list.isEmpty()) {
                for (String str : subcribeTopics) {
                    try {
                        instance.unsubscribeFromTopic(str);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            try {
                Set<String> hashSet = new HashSet<>();
                hashSet.addAll(subcribeTopics);
                hashSet.removeAll(list);
                this.properties.saveSubscribeTopics(hashSet);
                for (String str : list) {
                    instance.unsubscribeFromTopic(str);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
