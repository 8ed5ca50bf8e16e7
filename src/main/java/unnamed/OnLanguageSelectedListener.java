/*
 * Callback interface through which a picked AppLanguage is delivered.
 */
package unnamed;

public interface OnLanguageSelectedListener {
    void onLanguageSelected(AppLanguage language);
}
