/*
 * Persists the chosen AppLanguage by enum name in KeyPreferences and applies a Locale to
 * Resources. When nothing valid is stored, loadLanguage falls back to the device language and
 * saves it, so later loads read it directly.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LanguageManager {
    public static void saveLanguage(AppLanguage language) {
        KeyPreferences.INSTANCE.putString("supported_language",
            language.name());
    }

    public static AppLanguage loadLanguage() {
        // valueOf throws NullPointerException for a null name and IllegalArgumentException for a
        // name that matches no constant; both branches detect and persist a default.
        try {
            return AppLanguage.valueOf(
                KeyPreferences.INSTANCE.getString("supported_language",
                    null));
        } catch (IllegalArgumentException exception) {
            AppLanguage language = detectDefaultLanguage();
            saveLanguage(language);
            return language;
        } catch (NullPointerException exception) {
            AppLanguage language = detectDefaultLanguage();
            saveLanguage(language);
            return language;
        }
    }

    private static AppLanguage detectDefaultLanguage() {
        String currentLanguage = Locale.getDefault().getLanguage();
        AppLanguage[] languages = AppLanguage.values();

        // Only the language code is compared, so a device set to es-MX yields "es" and matches
        // SPANISH; if nothing matches, ENGLISH is returned.
        for (AppLanguage language : languages) {
            if (currentLanguage.equals(language.getLocale().getLanguage())) {
                return language;
            }
        }

        return AppLanguage.ENGLISH;
    }

    public static void updateResourcesLocale(Resources resources,
        Locale locale) {
        Configuration configuration = resources.getConfiguration();
        // setLocale exists from API 17; older versions assign the public locale field instead.
        // updateConfiguration then applies the change to these Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }

        resources.updateConfiguration(configuration, null);
    }
}
