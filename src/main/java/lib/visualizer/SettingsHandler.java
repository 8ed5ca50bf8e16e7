package lib.visualizer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of a visual's settings: a subclass maps its preferences into static fields once in
 * valuesOnCreate and again in valuesOnChange.
 */
public abstract class SettingsHandler {

	/**
	 * Whether the visuals follow the music; off, they draw their no-music colours.
	 */
	public static boolean musicAllowed = true;

	SharedPreferences prefs;
	SharedPreferences.OnSharedPreferenceChangeListener listener;

	public SettingsHandler(SharedPreferences.OnSharedPreferenceChangeListener listener, Context context) {
		this.listener = listener;
	}

	abstract void valuesOnCreate();

	abstract void valuesOnChange(SharedPreferences prefs);

	public abstract void setDefaultValues();
}
