package com.caldelix.visualizer.volumebooster.fragment;

import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caldelix.visualizer.volumebooster.MainActivity;
import com.caldelix.visualizer.volumebooster.R;
import com.caldelix.visualizer.volumebooster.service.EqualizerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import unnamed.EqualizerManager;
import unnamed.EqualizerPreset;
import unnamed.PresetDatabaseHelper;
import unnamed.SettingsStore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The equalizer tab as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class FragmentEqualizerTest {
    private static final int[] BANDS = {R.id.eq_band_50hz, R.id.eq_band_130hz, R.id.eq_band_320hz,
            R.id.eq_band_800hz, R.id.eq_band_2khz};

    private MainActivity main;

    @Before
    public void openTheEqualizerTab() throws Exception {
        // These singletons outlive a test's application.
        for (Class<?> type : new Class<?>[]{EqualizerManager.class, PresetDatabaseHelper.class, SettingsStore.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.menu_equalizer);
    }

    @Test
    public void switchingOnStartsTheServiceAndEnablesTheEffects() throws Exception {
        switchOn();
        assertTrue(equalizer().getEnabled());
        assertTrue(SettingsStore.getInstance(main).getBoolean("equalizer_service", false));
        assertEquals(View.GONE, main.findViewById(R.id.view_clickable).getVisibility());
    }

    @Test
    public void theServicesNotificationOpensTheEqualizerTab() {
        Notification notification = shadowOf(switchOn()).getLastForegroundNotification();
        assertEquals("main_feature", notification.getChannelId());

        MainActivity opened = Robolectric.buildActivity(MainActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(opened.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof FragmentEqualizer);
    }

    @Test
    public void movingABandSetsItsLevelAndLabel() {
        switchOn();
        ((SeekBar) main.findViewById(R.id.eq_band_800hz)).setProgress(20);

        assertEquals(20, EqualizerManager.getInstance(main).getBand3Progress());
        assertEquals(main.getString(R.string.equalizer_eq_levels, "+5"), text(R.id.eq_band_800hz_gain_text));
        assertEquals(main.getString(R.string.custom), text(R.id.preset_label));
    }

    @Test
    public void aPresetFromTheDialogSetsAllFiveBands() {
        click(R.id.choose_preset_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_preset);
        EqualizerPreset preset = (EqualizerPreset) list.getAdapter().getItem(3);
        list.getAdapter().getView(3, null, list).performClick();
        shadowOf(getMainLooper()).idle();

        int[] levels = {preset.getBand0Level(), preset.getBand1Level(), preset.getBand2Level(),
                preset.getBand3Level(), preset.getBand4Level()};
        EqualizerManager manager = EqualizerManager.getInstance(main);
        int[] stored = {manager.getBand0Progress(), manager.getBand1Progress(), manager.getBand2Progress(),
                manager.getBand3Progress(), manager.getBand4Progress()};
        for (int band = 0; band < BANDS.length; band++) {
            assertEquals(levels[band], ((SeekBar) main.findViewById(BANDS[band])).getProgress());
            assertEquals(levels[band], stored[band]);
        }
        assertEquals(preset.getName(), text(R.id.preset_label));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDeletedPresetIsGoneFromTheDatabase() {
        EqualizerPreset mine = new EqualizerPreset();
        mine.setName("Mine");
        mine.setImageName("img_am");
        mine.setSelected(1);
        PresetDatabaseHelper.getInstance(main).savePreset(mine);

        click(R.id.choose_preset_layout);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_preset);
        int count = list.getAdapter().getCount();
        int position = 0;
        while (!"Mine".equals(((EqualizerPreset) list.getAdapter().getItem(position)).getName())) {
            position++;
        }
        list.getAdapter().getView(position, null, list).findViewById(R.id.remove_icon).performClick();

        assertEquals(count - 1, list.getAdapter().getCount());
        for (EqualizerPreset preset : PresetDatabaseHelper.getInstance(main).loadPresets()) {
            assertFalse("Mine".equals(preset.getName()));
        }
    }

    /** Taps on/off, then runs the service it started as Android would. */
    private EqualizerService switchOn() {
        click(R.id.btn_on_off);
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!service.getComponent().getClassName().equals(EqualizerService.class.getName()));
        return Robolectric.buildService(EqualizerService.class, service).create().startCommand(0, 1).get();
    }

    private Equalizer equalizer() throws Exception {
        Field equalizer = EqualizerManager.class.getDeclaredField("equalizer");
        equalizer.setAccessible(true);
        return (Equalizer) equalizer.get(EqualizerManager.getInstance(main));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
