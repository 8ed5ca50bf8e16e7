/*
 * Loads the "MorphingGalaxy" shared preferences into static fields that the renderer reads, and
 * reapplies them whenever a preference changes. Most values are stored as strings and go through
 * Integer.parseInt, so a non-numeric stored value throws NumberFormatException. Each setter stores
 * its value and then calls setDefaultValues, which turns the fallback sentinels (mostly 10) into
 * working defaults. The speed setter also pushes a frame delay into GLThread and MorphingGalaxy.
 * valuesOnCreate must run before change callbacks arrive, because it is the method that opens
 * prefs and registers the listener.
 */
package lib.visualizer;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsHandlerMG extends SettingsHandler {
    public final static String PREFERENCES = "MorphingGalaxy";
    public final static String PREFERENCE_SPEED = "speed";
    public final static String PREFERENCE_starColor = "starColor";
    public final static String TransparensAdjuster = "TransparensAdjuster";
    public final static String PREFERENCE_gyroscope = "gyroscope";
    public final static String PREFERENCE_pointSize = "pointSize";
    public final static String PREFERENCE_background = "background";
    public final static String PREFERENCE_backgroundSpeed = "backgroundSpeed";
    public final static String PREFERENCE_PointAttenuation = "PointAttenuation";
    public final static String PREFERENCE_enableVisualizer = "enableVisualizer";

    public final static String PREFERENCE_changeLimit = "changeLimit";
    public final static String PREFERENCE_pointSizeCore = "pointSizeCore";
    public final static String PREFERENCE_sizeAdjust = "sizeAdjust";
    public final static String PREFERENCE_star = "star";
    public final static String PREFERENCE_musiccolor = "musiccolor";

    /**
     * The fields are static even though the setters write them through this, so every instance
     * shares one set of values and the last writer wins.
     */
    public static int speedMode = 3;
    public static int starColor = 100;
    public static int ttransparensAdjuster = 10;
    public static float pointSizeAdjuster = 5000;
    public static boolean enableGyroscope = false;
    public static int background = 7;
    public static int backgroundSpeed = 10;
    public static int pointAttenuation = 0;
    public static int enableVisualizer = 1;

    public static int changeLimit = 120;
    public static int pointSizeCore = 800;
    public static int vertices = 1200;
    public static int sizeAdjust = 0;
    public static int star = 3;
    public static int musiccolor = 99;

    Context context;

    /**
     * Stores the listener again after super so that valuesOnCreate can register it on the
     * preferences it opens.
     */
    public SettingsHandlerMG(SharedPreferences.OnSharedPreferenceChangeListener listener, Context context) {
        super(listener, context);
        this.listener = listener;
        this.context = context;
    }

    @Override
    void valuesOnCreate() {
        prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Registration happens here and not in valuesOnChange, so later edits reach the listener
        // without opening the file again.
        prefs.registerOnSharedPreferenceChangeListener(listener);

        enableGyroscope = prefs.getBoolean(PREFERENCE_gyroscope, false);

        // Fallbacks are sentinels rather than real defaults. For example, a missing starColor
        // gives "200", and setDefaultValues then maps it to 26 because it is over 100.
        int tempStarColor = Integer.parseInt(prefs.getString(PREFERENCE_starColor, "200"));
        int tempSpeedRates = Integer.parseInt(prefs.getString(PREFERENCE_SPEED, "10"));
        int tempParticleSize = Integer.parseInt(prefs.getString(PREFERENCE_pointSize, "10"));
        int tTransparensAdjuster = Integer.parseInt(prefs.getString(TransparensAdjuster, "11"));
        // This boolean is inverted below: true stores 0 and false stores 1.
        boolean tPointAttenuation = prefs.getBoolean(PREFERENCE_PointAttenuation, true);
        int tBackground = Integer.parseInt(prefs.getString(PREFERENCE_background, "10"));
        int tBackgroundSpeed = Integer.parseInt(prefs.getString(PREFERENCE_backgroundSpeed, "10"));
        boolean tenableVisualizer = prefs.getBoolean(PREFERENCE_enableVisualizer, true);

        int tmpchangeLimit = Integer.parseInt(prefs.getString(PREFERENCE_changeLimit, "10"));
        int tmppointSizeCore = Integer.parseInt(prefs.getString(PREFERENCE_pointSizeCore, "10"));
        int tmpsizeAdjust = Integer.parseInt(prefs.getString(PREFERENCE_sizeAdjust, "10"));
        int tmpstar = Integer.parseInt(prefs.getString(PREFERENCE_star, "10"));
        int tmpmusiccolor = Integer.parseInt(prefs.getString(PREFERENCE_musiccolor, "10"));

        // The background is set before the colour mode, and setColorMode overwrites background
        // with 6, 3 or 7. The stored background preference therefore never survives this method,
        // and reordering these calls would change which value wins.
        setBackground(tBackground);
        setBackgroundSpeed(tBackgroundSpeed);

        setColorMode(tempStarColor);
        setSpeedMode(tempSpeedRates);
        setParticleSize(tempParticleSize);
        setTransparensAdjuster(tTransparensAdjuster);

        if (tPointAttenuation) {
            setPointAttenuation(0);
        } else {
            setPointAttenuation(1);
        }
        if(tenableVisualizer){
            setenableVisualizer(1);
        }
        else {
            setenableVisualizer(0);
        }
        setchangeLimit(tmpchangeLimit);
        setpointSizeCore(tmppointSizeCore);
        setsizeAdjust(tmpsizeAdjust);
        setstar(tmpstar);
        setmusiccolor(tmpmusiccolor);
    }

    @Override
    void valuesOnChange(SharedPreferences prefs) {
        // Repeats the reads from valuesOnCreate on the preferences the callback supplies, without
        // registering again. Point attenuation is applied last here, which does not affect the
        // result because each setter touches only its own field.
        enableGyroscope = prefs.getBoolean(PREFERENCE_gyroscope, false);

        int tempStarColor = Integer.parseInt(prefs.getString(PREFERENCE_starColor, "200"));
        int tempSpeedRates = Integer.parseInt(prefs.getString(PREFERENCE_SPEED, "10"));
        int tempParticleSize = Integer.parseInt(prefs.getString(PREFERENCE_pointSize, "10"));
        int tTransparensAdjuster = Integer.parseInt(prefs.getString(TransparensAdjuster, "11"));
        boolean tPointAttenuation = prefs.getBoolean(PREFERENCE_PointAttenuation, true);
        int tBackground = Integer.parseInt(prefs.getString(PREFERENCE_background, "10"));
        int tBackgroundSpeed = Integer.parseInt(prefs.getString(PREFERENCE_backgroundSpeed, "10"));
        boolean tenableVisualizer = prefs.getBoolean(PREFERENCE_enableVisualizer, true);

        int tmpchangeLimit = Integer.parseInt(prefs.getString(PREFERENCE_changeLimit, "10"));
        int tmppointSizeCore = Integer.parseInt(prefs.getString(PREFERENCE_pointSizeCore, "10"));
        int tmpsizeAdjust = Integer.parseInt(prefs.getString(PREFERENCE_sizeAdjust, "10"));
        int tmpstar = Integer.parseInt(prefs.getString(PREFERENCE_star, "10"));
        int tmpmusiccolor = Integer.parseInt(prefs.getString(PREFERENCE_musiccolor, "10"));

        setBackground(tBackground);
        setBackgroundSpeed(tBackgroundSpeed);

        setColorMode(tempStarColor);
        setSpeedMode(tempSpeedRates);
        setParticleSize(tempParticleSize);

        setTransparensAdjuster(tTransparensAdjuster);
        if(tenableVisualizer){
            setenableVisualizer(1);
        }
        else {
            setenableVisualizer(0);
        }
        setchangeLimit(tmpchangeLimit);
        setpointSizeCore(tmppointSizeCore);
        setsizeAdjust(tmpsizeAdjust);
        setstar(tmpstar);
        setmusiccolor(tmpmusiccolor);
        // The inversion matches valuesOnCreate, so both paths give the same pointAttenuation for
        // the same stored flag.
        if (tPointAttenuation) {
            setPointAttenuation(0);
        } else {
            setPointAttenuation(1);
        }
    }

    // The stored fallback values (mostly "10") are mapped to the real defaults here
    @Override
    public void setDefaultValues() {
        // Any colour above 100 becomes 26, not only the "200" fallback. A stored 150 also ends as
        // 26.
        if (starColor > 100) starColor = 26;
        // A speed of 7 or more falls back to 3, which later gives a 37 ms delay. A value of 6 or a
        // negative value passes through unchanged.
        if (speedMode > 6) speedMode = 3;
        if (pointSizeAdjuster == 10) pointSizeAdjuster = 5000;
        if (ttransparensAdjuster == 11) ttransparensAdjuster = 10;
        if (pointAttenuation == 10) pointAttenuation = 0;
        if (enableVisualizer == 10) enableVisualizer = 1;
        // The fallback maps to 2, although the field starts at 10 before any preferences are
        // loaded.
        if (backgroundSpeed == 10) backgroundSpeed = 2;
        // These checks compare against 10 exactly, so a user who deliberately stores 10 for one of
        // these keys gets the default instead. A stored changeLimit of 10 becomes 120.
        if (changeLimit == 10) changeLimit = 120;
        if (pointSizeCore == 10) pointSizeCore = 800;
        if (sizeAdjust == 10) sizeAdjust = 0;
        if (star == 10) star = 3;
        if (musiccolor == 10) musiccolor = 99;
    }

    public void setmusiccolor(int tmpmusiccolor) {
        this.musiccolor = tmpmusiccolor;
        setDefaultValues();
    }

    public void setstar(int tmpstar) {
        this.star = tmpstar;
        setDefaultValues();
    }

    public void setsizeAdjust(int value) {
        this.sizeAdjust = value;
        setDefaultValues();
    }

    public void setchangeLimit(int value) {
        this.changeLimit = value;
        setDefaultValues();
    }

    public void setpointSizeCore(int value) {
        this.pointSizeCore = value;
        setDefaultValues();
    }

    public void setColorMode(int tempStarColor) {
        this.starColor = tempStarColor;
        setDefaultValues();
        // The background is derived from the colour after remapping. A missing colour (200 becomes
        // 26) lands in the last branch and gives background 7.
        if (this.starColor == 45 || this.starColor == 53) {
            this.background = 6;
        } else if (this.starColor == 22) {
            this.background = 3;
        } else {
            this.background = 7;
        }
    }

    /**
     * Despite its parameter name, this receives the enable flag (1 or 0) from both load paths.
     */
    public void setenableVisualizer(int tempStarColor) {
        this.enableVisualizer = tempStarColor;
        setDefaultValues();
    }



    public void setTransparensAdjuster(int value) {
        this.ttransparensAdjuster = value;
        setDefaultValues();
    }

    public void setPointAttenuation(int value) {
        this.pointAttenuation = value;
        setDefaultValues();
    }

    public void setSpeedMode(int value) {
        this.speedMode = value;
        setDefaultValues();
        // Runs after setDefaultValues, so an out-of-range 10 has already become 3 and selects the
        // 37 ms row.
        setSpeed();
    }

    private void setSpeed() {

        // Writes the same millisecond value to both the GL thread sleep and the galaxy loop delay.
        // Values 0 through 5 each select a row, and any other speedMode leaves both delays as they
        // were.
        if (speedMode == 0) {
            GLThread.sleepTime = 0;
            MorphingGalaxy.loopDelay = 0;
        } else if (speedMode == 1) {
            GLThread.sleepTime = 10;
            MorphingGalaxy.loopDelay = 10;
        } else if (speedMode == 2) {
            GLThread.sleepTime = 25;
            MorphingGalaxy.loopDelay = 25;
        } else if (speedMode == 3) {
            GLThread.sleepTime = 37;
            MorphingGalaxy.loopDelay = 37;
        } else if (speedMode == 4) {
            GLThread.sleepTime = 60;
            MorphingGalaxy.loopDelay = 60;
        } else if (speedMode == 5) {
            GLThread.sleepTime = 90;
            MorphingGalaxy.loopDelay = 90;
        }
    }

    public void setParticleSize(int value) {
        // The int is stored in a float field, so the sentinel check in setDefaultValues compares
        // 10.0 and turns the "10" fallback into 5000.
        this.pointSizeAdjuster = value;
        setDefaultValues();
    }

    public void setBackgroundSpeed(int value) {
        this.backgroundSpeed = value;
        setDefaultValues();
    }

    public void setBackground(int value) {
        // setDefaultValues has no check for background, so this value stays as given until
        // setColorMode replaces it.
        this.background = value;
        setDefaultValues();
    }
}
