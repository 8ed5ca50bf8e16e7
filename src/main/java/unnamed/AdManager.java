/*
 * Gives the app one shared reader of ad settings kept in several SharedPreferences groups from
 * NorvirenProperties. The first getInstance call builds the instance and fetches all five groups
 * once; later calls return it and ignore their context. Getters read live values with caller or
 * fixed defaults, and GAD switches are also turned off for users who are both incent users and
 * restricted.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.norviren.android.NorvirenProperties;

public class AdManager {
    private SharedPreferences extraPreferences;
    private static AdManager instance;
    private NorvirenProperties properties;
    private SharedPreferences gadPreferences;
    private SharedPreferences customGroupPreferences;
    private SharedPreferences fanPreferences;
    private SharedPreferences mvtPreferences;

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    private AdManager(Context context) {
        this.properties = NorvirenProperties.with(context);
        this.extraPreferences = this.properties.getExtraPreferences();
        this.gadPreferences = this.properties.getGADPreferences();
        this.fanPreferences = this.properties.getFANPreferences();
        this.mvtPreferences = this.properties.getMVTPreferences();
        this.customGroupPreferences = this.properties.getCustomGroupPreferences("ym");
    }

    private void logAdPriority() {
        Log.d("AdManager", "AdManager: ad priority=" + getAdnPriority());
    }

    public String getSplashType() {
        // A missing key yields TEXT, while a stored but unknown label becomes ICON through
        // fromLabel; a stored "text" comes back as "TEXT".
        return SplashType.fromLabel(extraPreferences.getString("ad_splash_type", SplashType.TEXT.getLabel())).getLabel();
    }

    public boolean isGadEnabled(String adKey) {
        return isGadEnabledWithDefault(adKey, false);
    }

    public boolean isGadEnabledWithDefault(String adKey, boolean def) {
        // A stored true is still reported false when isIncentRestricted holds; a missing key gives
        // def, so isGadEnabled(k) with no value is false.
        return gadPreferences.getBoolean(adKey, def) && !isIncentRestricted();
    }

    public boolean getCustomBoolean(String key, boolean def) {
        return customGroupPreferences.getBoolean(key, def);
    }

    public String getGadString(String key) {
        return getGadStringWithDefault(key, "");
    }

    public String getGadStringWithDefault(String key, String def) {
        return gadPreferences.getString(key, def);
    }

    public String getNativeId() {
        return customGroupPreferences.getString("native_id", "YOUR_NATIVE_ID");
    }

    public String getInterstitialId() {
        return customGroupPreferences.getString("interstitial_id", "YOUR_INTERSTITIAL_ID");
    }

    public String getAdnPriority() {
        return extraPreferences.getString("adn_priority", "");
    }

    public boolean getExtraBoolean(String key, boolean def) {
        return extraPreferences.getBoolean(key, def);
    }

    public boolean isExtraEnabled(String adSwitch) {
        // Unlike isExtraFlagSet, a missing switch counts as enabled, and each check also logs the
        // current adn priority.
        return getExtraBooleanLogged(adSwitch, true);
    }

    public boolean getExtraBooleanLogged(String adSwitch, boolean defaultEnable) {
        logAdPriority();
        return extraPreferences.getBoolean(adSwitch, defaultEnable);
    }

    public boolean isExtraFlagSet(String flag) {
        return getExtraBoolean(flag, false);
    }

    public int getExtraInt(String key, int def) {
        return extraPreferences.getInt(key, def);
    }

    /**
     * True only when the properties report both an incent user and a restricted state; either one
     * alone leaves GAD switches as stored.
     */
    private boolean isIncentRestricted() {
        return properties.isIncentUser() && properties.isRestricted();
    }
}
