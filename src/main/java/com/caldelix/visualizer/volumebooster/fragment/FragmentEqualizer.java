/*
 * Five-band equalizer screen. When views are set up, the seek bars and line chart are filled from
 * EqualizerManager. A chosen preset is pushed into the seek bars, gain labels, chart and manager.
 * The on/off button starts or stops EqualizerService, saves the state under "equalizer_service"
 * and toggles the viewClickable view, which is visible while the service is off. onResume checks
 * again whether the service is running, so the button image and that view follow the service.
 */
package com.caldelix.visualizer.volumebooster.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelix.visualizer.volumebooster.R;
import com.caldelix.visualizer.volumebooster.service.EqualizerService;
import com.caldelix.visualizer.volumebooster.view.LineChart;
import com.caldelix.visualizer.volumebooster.view.VerticalSeekBar;

import unnamed.AppLogEvent;
import unnamed.EqualizerBand130hzSeekListener;
import unnamed.EqualizerBand2khzSeekListener;
import unnamed.EqualizerBand320hzSeekListener;
import unnamed.EqualizerBand50hzSeekListener;
import unnamed.EqualizerBand800hzSeekListener;
import unnamed.EqualizerManager;
import unnamed.EqualizerPreset;
import unnamed.EqualizerPresetClickListener;
import unnamed.PresetDatabaseHelper;
import unnamed.PresetListener;
import unnamed.SettingsStore;

public class FragmentEqualizer extends BaseFragment implements PresetListener {

    /**
     * Set in onCreate; within this class only the static getter below reads it.
     */
    private PresetDatabaseHelper equalizerState;
    @BindView(R.id.chart)
    public LineChart mLineChart;
    @BindView(R.id.preset)
    LinearLayout mChoosePresetLayout;
    @BindView(R.id.eq_set_enable)
    ImageView mBtnOnOff;
    @BindView(R.id.viewClickable)
    View mViewClickable;

    @BindView(R.id.eq_seek_bar_50hz)
    VerticalSeekBar eqBand50hz;
    @BindView(R.id.eq_seek_bar_130hz)
    VerticalSeekBar eqBand130hz;
    @BindView(R.id.eq_seek_bar_320hz)
    VerticalSeekBar eqBand320hz;
    @BindView(R.id.eq_seek_bar_800hz)
    VerticalSeekBar eqBand800hz;
    @BindView(R.id.eq_seek_bar_2khz)
    VerticalSeekBar eqBand2khz;

    @BindView(R.id.eq_seekbar_gain_50hz)
    public TextView eqBand50hzGainText;
    @BindView(R.id.eq_seekbar_gain_130hz)
    public TextView eqBand130hzGainText;
    @BindView(R.id.eq_seekbar_gain_320hz)
    public TextView eqBand320hzGainText;
    @BindView(R.id.eq_seekbar_gain_800hz)
    public TextView eqBand800hzGainText;
    @BindView(R.id.eq_seekbar_gain_2khz)
    public TextView eqBand2khzGainText;
    @BindView(R.id.preset_label)
    public TextView mPresetLabel;

    private SettingsStore preferences;
    private EqualizerManager equalizerManager;

    public static FragmentEqualizer newInstance() {
        return new FragmentEqualizer();
    }

    /**
     * Static helpers expose private fields and setGainText to code outside the instance.
     */
    public static PresetDatabaseHelper getEqualizerState(FragmentEqualizer fragmentEqualizer) {
        return fragmentEqualizer.equalizerState;
    }

    public static void updateGainText(FragmentEqualizer fragmentEqualizer, TextView textView, int level) {
        fragmentEqualizer.setGainText(textView, level);
    }

    public static EqualizerManager getEqualizerManager(FragmentEqualizer fragmentEqualizer) {
        return fragmentEqualizer.equalizerManager;
    }

    @OnClick(R.id.eq_set_enable)
    public void onOffService() {
        // The running-service check, not the saved "equalizer_service" flag, decides which way
        // this toggles.
        if (isServiceRunning(EqualizerService.class, getActivity())) {
            mBtnOnOff.setImageResource(R.drawable.btn_off);
            mViewClickable.setVisibility(View.VISIBLE);

            // The manager is switched off before the service stops, and switched on before it
            // starts.
            equalizerManager.setEqualizerEnabled(false);
            getActivity().stopService(new Intent(getActivity(), EqualizerService.class));
            preferences.putBoolean("equalizer_service", false);
            showToast(getString(R.string.eq_turn_off_toast));
        } else {
            mBtnOnOff.setImageResource(R.drawable.btn_on);
            mViewClickable.setVisibility(View.GONE);


            equalizerManager.setEqualizerEnabled(true);
            // On Android O and later this uses startForegroundService, which obliges the started
            // service to call startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().startForegroundService(new Intent(getActivity(), EqualizerService.class));
            } else {
                getActivity().startService(new Intent(getActivity(), EqualizerService.class));
            }

            showToast(getString(R.string.eq_turn_on_toast));
            preferences.putBoolean("equalizer_service", true);
        }
    }

    public boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches running services by class name. On Android O and later, getRunningServices lists
        // only the caller's own services, which covers this check.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLogEvent logEvent = AppLogEvent.getInstance();
        logEvent.logEvent("equalizer_screen");

        equalizerState = PresetDatabaseHelper.getInstance(getActivity());
        preferences = SettingsStore.getInstance(getActivity());

        equalizerManager = EqualizerManager.getInstance(getActivity());
        equalizerManager.loadPresets();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_equalizer;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume, so the button and viewClickable follow the service even
        // if it stopped while this screen was away.
        if (isServiceRunning(EqualizerService.class, getActivity())) {
            mViewClickable.setVisibility(View.GONE);
            mBtnOnOff.setImageResource(R.drawable.btn_on);
        } else {
            mViewClickable.setVisibility(View.VISIBLE);
            mBtnOnOff.setImageResource(R.drawable.btn_off);
        }
        // The label is also refreshed from the manager's current preset name.
        mPresetLabel.setText(equalizerManager.getPreset());
    }

    @Override
    protected void initViews(View view) {
        // Listeners are attached before the seek bars are filled, so each setProgress in
        // syncSeekBarsFromManager also fires onProgressChanged, with fromUser false.
        bindSeekBarListeners();
        syncSeekBarsFromManager();
        mChoosePresetLayout.setOnClickListener(new EqualizerPresetClickListener(this));
        mPresetLabel.setText(equalizerManager.getPreset());
    }

    private void setGainText(TextView textView, int level) {
        try {
            // The sign test uses the raw progress, not the converted level. Example: progress 20
            // passes "+" joined with its band level as a string, while progress 10 passes the bare
            // int. Any exception is ignored, which keeps the old text.
            int bandLevel = EqualizerManager.progressToBandLevel(level);
            String gainText = getString(R.string.equalizer_eq_levels, level > 15 ? "+" + bandLevel : bandLevel);
            textView.setText(gainText);
        } catch (Exception ignored) {

        }
    }

    private void bindSeekBarListeners() {
        eqBand50hz.setOnSeekBarChangeListener(new EqualizerBand50hzSeekListener(this));
        eqBand130hz.setOnSeekBarChangeListener(new EqualizerBand130hzSeekListener(this));
        eqBand320hz.setOnSeekBarChangeListener(new EqualizerBand320hzSeekListener(this));
        eqBand800hz.setOnSeekBarChangeListener(new EqualizerBand800hzSeekListener(this));
        eqBand2khz.setOnSeekBarChangeListener(new EqualizerBand2khzSeekListener(this));
    }

    public void syncSeekBarsFromManager() {
        // A failure at any band skips the remaining bands and the chart redraw; the exception is
        // only printed.
        try {
            eqBand50hz.setProgress(equalizerManager.getBand0Progress());
            eqBand130hz.setProgress(equalizerManager.getBand1Progress());
            eqBand320hz.setProgress(equalizerManager.getBand2Progress());
            eqBand800hz.setProgress(equalizerManager.getBand3Progress());
            eqBand2khz.setProgress(equalizerManager.getBand4Progress());
            drawCurve(equalizerManager.getNormalizedLevels());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawCurve(float[] amplitudes) {
        // A null or empty array leaves the chart unchanged.
        if (amplitudes != null && amplitudes.length > 0) {
            mLineChart.setChartData(amplitudes);
        }
    }

    @Override
    public void onItemSelected(EqualizerPreset item) {
        applyPreset(item);
    }

    private void applyPreset(EqualizerPreset preset) {
        try {
            // Preset levels go straight into setProgress and the manager's progress setters, so
            // presets are stored in seek-bar progress units.
            eqBand50hz.setProgress(preset.getBand0Level());
            eqBand130hz.setProgress(preset.getBand1Level());
            eqBand320hz.setProgress(preset.getBand2Level());
            eqBand800hz.setProgress(preset.getBand3Level());
            eqBand2khz.setProgress(preset.getBand4Level());

            float[] gains = new float[]{
                    preset.getBand0Level(),
                    preset.getBand1Level(),
                    preset.getBand2Level(),
                    preset.getBand3Level(),
                    preset.getBand4Level()
            };
            // The chart gets the manager's normalized form of the raw levels, matching how
            // syncSeekBarsFromManager draws from getNormalizedLevels.
            drawCurve(equalizerManager.normalizeLevels(gains));

            setGainText(eqBand50hzGainText, preset.getBand0Level());
            setGainText(eqBand130hzGainText, preset.getBand1Level());
            setGainText(eqBand320hzGainText, preset.getBand2Level());
            setGainText(eqBand800hzGainText, preset.getBand3Level());
            setGainText(eqBand2khzGainText, preset.getBand4Level());

            // Seven band values reach the manager although only five seek bars exist; bands 5 and
            // 6 have no view here.
            equalizerManager.setBand0Progress(preset.getBand0Level());
            equalizerManager.setBand1Progress(preset.getBand1Level());
            equalizerManager.setBand2Progress(preset.getBand2Level());
            equalizerManager.setBand3Progress(preset.getBand3Level());
            equalizerManager.setBand4Progress(preset.getBand4Level());
            equalizerManager.setBand5Progress(preset.getBand5Level());
            equalizerManager.setBand6Progress(preset.getBand6Level());
            equalizerManager.setPreset(preset.getName());
            // Called after every band value and the preset name have been set.
            equalizerManager.applyEqualizer();
            // Reached only if every step above succeeded. Any exception is swallowed, so a failing
            // step leaves the seek bars, labels and manager partly updated.
            mPresetLabel.setText(preset.getName());
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onItemRemoved(EqualizerPreset item) {

    }
}
