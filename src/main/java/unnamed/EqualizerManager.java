/*
 * Process-wide holder of equalizer, bass boost and virtualizer state, persisted in the EQ_SETTINGS
 * shared preferences. Setters store per-band slider progress, where 15 is flat and each step away
 * is one decibel. attachToSession creates the audio effects, then applyBassBoost and
 * applyEqualizer push the stored values into them. loadPresets seeds the preset database once from
 * resource arrays and pairs each preset with an image name by position. The apply methods do
 * nothing until effects are attached.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

import com.caldelix.visualizer.volumebooster.R;

import java.util.ArrayList;
import java.util.List;

public class EqualizerManager {

    private final String prefsName = "EQ_SETTINGS";
    private final String bassBoostKey = "bboost_enable";
    private final String equalizerEnableKey = "equalizer_enable";
    private final String bassBoostProgressKey = "bboost_progress";
    private final String equalizerProgressKey = "equalizer_progress";
    private final String presetKey = "eq_preset";
    private final String leftVolumeKey = "left_volume";
    private final String rightVolumeKey = "right_volume";
    private final String balanceKey = "balance_effect";
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private PresetDatabaseHelper presetStore;
    private Context context;

    /**
     * Matches the five stored-band getters below; the live equalizer may report a different band
     * count.
     */
    public final int bandCount = 5;
    /**
     * Sixteen drawable entry names. loadPresets gives preset i the name at index i, so this order
     * must match the level arrays and presets_name.
     */
    private String[] bandNames;

    private BassBoost bassBoost = null;
    private Equalizer equalizer = null;
    private Virtualizer virtualizer;

    private static EqualizerManager instance;
    private MediaPlayer mediaPlayer = null;

    /**
     * Frees the equalizer and bass boost but leaves the virtualizer. applyEqualizer calls this
     * when applying fails.
     */
    public void releaseBassAndEq() {
        if (equalizer != null) {
            equalizer.release();
        }

        if (bassBoost != null) {
            bassBoost.release();
        }
    }

    private EqualizerManager(Context context) {
        this.context = context;
        // A single editor is created here and reused by every setter.
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
        presetStore = PresetDatabaseHelper.getInstance(context);
        bandNames = new String[]{
            context.getResources().getResourceEntryName(R.drawable.img_am),
                context.getResources().getResourceEntryName(R.drawable.img_2),
                context.getResources().getResourceEntryName(R.drawable.img_bo),
                context.getResources().getResourceEntryName(R.drawable.img_an),
                context.getResources().getResourceEntryName(R.drawable.img_4),
                context.getResources().getResourceEntryName(R.drawable.img_5),
                context.getResources().getResourceEntryName(R.drawable.img_ba),
                context.getResources().getResourceEntryName(R.drawable.img_26),
                context.getResources().getResourceEntryName(R.drawable.img_7),
                context.getResources().getResourceEntryName(R.drawable.img_8),
                context.getResources().getResourceEntryName(R.drawable.img_bu),
                context.getResources().getResourceEntryName(R.drawable.img_24),
                context.getResources().getResourceEntryName(R.drawable.img_ro),
                context.getResources().getResourceEntryName(R.drawable.img_19),
                context.getResources().getResourceEntryName(R.drawable.img_1),
                context.getResources().getResourceEntryName(R.drawable.img_21)
        };
    }

    /**
     * Only the context from the first call is kept; later arguments are ignored.
     */
    public static EqualizerManager getInstance(Context context) {
        if (instance == null) {
            instance = new EqualizerManager(context);
        }
        return instance;
    }

    public void attachToSession(Integer sessionId) {
        try {
            // A null session falls back to session 0.
            if (sessionId == null) {
                sessionId = 0;
            }

            int priority = 0;
            // The effects are created before the apply calls, which skip any effect that is still
            // null. If a constructor throws, the effects built before it stay assigned and the
            // rest are skipped. The virtualizer gets no settings here.
            equalizer = new Equalizer(priority, sessionId);
            bassBoost = new BassBoost(priority, sessionId);
            virtualizer =  new Virtualizer(priority, sessionId);
            applyBassBoost();
            applyEqualizer();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void release() {
        try {
            // Releases each effect that exists.
            if (equalizer != null) {
                equalizer.release();
            }
            if (bassBoost != null) {
                bassBoost.release();
            }
            if (virtualizer != null) {
                virtualizer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When nothing is stored, the enabled flag defaults to off and the strength to 0; the stored
     * value is cast to short.
     */
    public void applyBassBoost() {
        try {
            if (bassBoost != null) {
                bassBoost.setEnabled(prefs.getBoolean(bassBoostKey, false));
                bassBoost.setStrength((short) prefs.getInt(bassBoostProgressKey, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the level to (progress - 15) * 100 millibels: progress 0 gives -1500, 10 gives -500 and
     * 25 gives 1000. The band argument is resolved through Equalizer.getBand first. Any failure,
     * including a null equalizer before attaching, is swallowed.
     */
    public void setBandFromProgress(int band, int progress) {
        try {
            short bd = equalizer.getBand(band);
            if (progress == 15) {
                equalizer.setBandLevel(bd, (short) 0);
            } else if (progress < 15) {
                if (progress == 0) {
                    equalizer.setBandLevel(bd, (short) (-15 * 100));
                } else {
                    equalizer.setBandLevel(bd, (short) -((15 - progress) * 100));
                }
            } else {
                equalizer.setBandLevel(bd, (short) ((progress - 15) * 100));
            }
        } catch (Exception e) {
        }
    }

    public void applyEqualizer() {
        try {
            if (equalizer != null) {
                equalizer.setEnabled(prefs.getBoolean(equalizerEnableKey, false));
                Logger.log("Number of bands: " + (int) equalizer.getNumberOfBands());
                for (int i = 0; i < equalizer.getNumberOfBands(); i++) {
                    // A band with no stored key reads as progress 15, which is level 0. Progress
                    // 20 becomes level 5 and is sent as 500 millibels.
                    int progress = prefs.getInt(equalizerProgressKey + String.valueOf(i), 15);
                    int bandLevel = progressToBandLevel(progress);
                    equalizer.setBandLevel((short) i, (short) (bandLevel * 100));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, both the equalizer and the bass boost are released.
            releaseBassAndEq();
        }
    }

    /**
     * load presets and store to database
     * if presets has stored, return;
     * otherwise, create default presets and store to database
     */
    public void loadPresets() {

        // Seeding runs only when the store returns null or an empty list, so existing presets are
        // left alone.
        List<EqualizerPreset> presets = presetStore.loadPresets();
        if (presets != null && !presets.isEmpty()) {
            return;
        }
        /**
         * create default presets
         */
        List<int[]> lPresets = new ArrayList<>();
        // Sixteen level arrays, in the same order as bandNames. presets_name must not be longer
        // than this list, or get(i) throws.
        lPresets.add(context.getResources().getIntArray(R.array.am));
        lPresets.add(context.getResources().getIntArray(R.array.acoustic));
        lPresets.add(context.getResources().getIntArray(R.array.blues));
        lPresets.add(context.getResources().getIntArray(R.array.bass));
        lPresets.add(context.getResources().getIntArray(R.array.bb_core));
        lPresets.add(context.getResources().getIntArray(R.array.bb_delta));
        lPresets.add(context.getResources().getIntArray(R.array.bright));
        lPresets.add(context.getResources().getIntArray(R.array.classical));
        lPresets.add(context.getResources().getIntArray(R.array.dance));
        lPresets.add(context.getResources().getIntArray(R.array.deep));
        lPresets.add(context.getResources().getIntArray(R.array.hiphop));
        lPresets.add(context.getResources().getIntArray(R.array.feel));
        lPresets.add(context.getResources().getIntArray(R.array.jazz));
        lPresets.add(context.getResources().getIntArray(R.array.metal));
        lPresets.add(context.getResources().getIntArray(R.array.pop));
        lPresets.add(context.getResources().getIntArray(R.array.soft));
        String[] sPresets = context.getResources().getStringArray(R.array.presets_name);

        // Ids follow array position starting at 0, and each preset is saved inside fillPreset.
        for (int i = 0; i < sPresets.length; i++) {
            EqualizerPreset preset = new EqualizerPreset();
            preset.setPresetId(i);
            preset.setName(sPresets[i]);
            preset.setImageName(bandNames[i]);
            preset.setSelected(0);

            fillPreset(lPresets.get(i), preset);
        }
    }

    private void fillPreset(int[] levels, EqualizerPreset preset) {
        // An array with fewer than five values returns early, so that preset is never saved.
        // Levels are shifted by 15 onto the progress scale, so -3 becomes 12.
        if (levels == null || levels.length < 5) {
            return;
        }

        preset.setBand0Level(levels[0] + 15);
        preset.setBand1Level(levels[1] + 15);
        preset.setBand2Level(levels[2] + 15);
        preset.setBand3Level(levels[3] + 15);
        preset.setBand4Level(levels[4] + 15);

        presetStore.savePreset(preset);
    }

    public void setEqualizerEnabled(boolean isEnable) {
        editor.putBoolean(equalizerEnableKey, isEnable);
        EditorCompat.apply(editor);
    }

    /**
     * Each band setter writes the key equalizer_progress plus the band index. Nothing reaches the
     * live equalizer until applyEqualizer runs.
     */
    public void setBand0Progress(int progress) {
        editor.putInt(equalizerProgressKey + String.valueOf(0), progress);
        EditorCompat.apply(editor);
    }

    public int getBand0Progress() {
        return prefs.getInt(equalizerProgressKey + String.valueOf(0), 15);
    }

    public void setBand1Progress(int progress) {
        editor.putInt(equalizerProgressKey + String.valueOf(1), progress);
        EditorCompat.apply(editor);
    }

    public int getBand1Progress() {
        return prefs.getInt(equalizerProgressKey + String.valueOf(1), 15);
    }

    public void setBand2Progress(int progress) {
        editor.putInt(equalizerProgressKey + String.valueOf(2), progress);
        EditorCompat.apply(editor);
    }

    public int getBand2Progress() {
        return prefs.getInt(equalizerProgressKey + String.valueOf(2), 15);
    }

    public void setBand3Progress(int progress) {
        editor.putInt(equalizerProgressKey + String.valueOf(3), progress);
        EditorCompat.apply(editor);
    }

    public int getBand3Progress() {
        return prefs.getInt(equalizerProgressKey + String.valueOf(3), 15);
    }

    public void setBand4Progress(int progress) {
        editor.putInt(equalizerProgressKey + String.valueOf(4), progress);
        EditorCompat.apply(editor);
    }

    public int getBand4Progress() {
        return prefs.getInt(equalizerProgressKey + String.valueOf(4), 15);
    }

    /**
     * Bands 5 and 6 have no getters here. applyEqualizer reads them only when the equalizer
     * reports more than five bands.
     */
    public void setBand5Progress(int progress) {
        editor.putInt(equalizerProgressKey + String.valueOf(5), progress);
        EditorCompat.apply(editor);
    }

    public void setBand6Progress(int progress) {
        editor.putInt(equalizerProgressKey + String.valueOf(6), progress);
        EditorCompat.apply(editor);
    }

    public void setPreset(String name) {
        editor.putString(presetKey, name).apply();
    }

    public String getPreset() {
        // Falls back to the localized default label when no preset name is stored.
        return prefs.getString(presetKey, context.getString(R.string.action_lbl_default));
    }

    /**
     * Scales the array in place and returns that same array: progress 30 maps to 100 and 15 to 50.
     */
    public float[] normalizeLevels(float[] levels) {
        for (int i = 0; i < levels.length; i++) {
            levels[i] = (levels[i] * 100) / 30.0f;
        }
        return levels;
    }

    public float[] getNormalizedLevels() {
        float[] levels = new float[]{getBand0Progress(),
                getBand1Progress(),
                getBand2Progress(),
                getBand3Progress(),
                getBand4Progress()};
        return normalizeLevels(levels);
    }

    /**
     * Static form of the same mapping: 0 gives -15, 7 gives -8, 15 gives 0 and 22 gives 7. A
     * negative progress matches no branch and stays 0.
     */
    public static int progressToBandLevel(int progress) {
        int bandLevel = 0;
        if (progress == 0) {
            bandLevel = -15;
        } else if (progress > 0 && progress < 15) {
            bandLevel = -(15 - progress);
        } else if (progress == 15) {
            // level stays 0
        } else if (progress > 15) {
            bandLevel = progress - 15;
        }
        return bandLevel;
    }
}
