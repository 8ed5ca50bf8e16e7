/*
 * Lists the languages the app offers, pairing each with a Locale and the name shown to users.
 * LanguageManager stores a constant by its enum name and matches the device language against
 * getLocale. toString returns the display name, so any widget that renders items through toString
 * shows that name.
 */
package unnamed;

import java.util.Locale;

public enum AppLanguage {
    ENGLISH(Locale.ENGLISH, "English"),
    GERMAN(Locale.GERMAN, "Deutsch"),
    SPANISH(new Locale("es"), "Espa\u00f1ol"),
    FRENCH(Locale.FRENCH, "Fran\u00e7ais"),
    INDONESIA(new Locale("id"), "Indonesia"),
    ITALIAN(Locale.ITALIAN, "Italiano"),
    MALAY(new Locale("ms"), "Bahasa Maleayu"),
    POLISH(new Locale("pl"), "Polski"),
    PORTUGUESE(new Locale("pt"), "Portugu\u00eas"),
    RUSSIAN(new Locale("ru"), "P\u0443\u0441\u0441\u043a\u0438\u0439"),
    THAI(new Locale("th"), "\u0e44\u0e17\u0e22"),
    TURKISH(new Locale("tr"), "T\u00fcrk\u00e7e"),
    VIETNAM(new Locale("vi"), "Ti\u1ebfng Vi\u1ec7t");
    
    private final String displayName;
    private final Locale locale;
    
    /**
     * A null Locale throws while the enum class initializes, so no constant can exist without one.
     */
    AppLanguage(Locale locale, String displayName) {
        if (locale == null) {
            throw new IllegalStateException("locale == null");
        }
        this.locale = locale;
        this.displayName = displayName;
    }
    
    public Locale getLocale() {
        return locale;
    }
    
    @Override
    public String toString() {
        return displayName;
    }
}
