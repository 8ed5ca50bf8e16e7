/*
 * Home screen that boosts volume for a chosen stream type. A boost tap shows a loaded interstitial
 * if there is one, and then defers the boost to onResume; otherwise the flow runs at once. The
 * flow either opens ResultActivity with is_boost false when no boost is needed, or stores the type
 * under "is_boost" and opens BoostActivity. The stored "is_boost" value drives both the label on
 * the type chooser and whether a repeat boost of the same type is skipped. A popup offers one
 * entry per type.
 */
package com.caldelix.visualizer.volumebooster.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrevel.channel.admob.AdMobInterstitialOptions;
import com.calrevel.channel.yeahmobi.YeahMobiInterstitialOptions;
import com.calrevel.interstitial.MatrixInterstitialAd;
import com.audiofx.engine.AudioFX;
import com.caldelix.visualizer.volumebooster.BoostActivity;
import com.caldelix.visualizer.volumebooster.R;
import com.caldelix.visualizer.volumebooster.ResultActivity;
import com.caldelix.visualizer.volumebooster.view.CurveView;

import unnamed.AdManager;
import unnamed.AmplitudeMode;
import unnamed.AppLogEvent;
import unnamed.AutoBoosterSelect1Listener;
import unnamed.AutoBoosterSelect2Listener;
import unnamed.AutoBoosterSelect3Listener;
import unnamed.AutoBoosterSelect4Listener;
import unnamed.AutoBoosterSelect5Listener;
import unnamed.AutoBoosterSelect10Listener;
import unnamed.Logger;
import unnamed.SettingsStore;
import unnamed.SystemUtils;
import unnamed.TestDeviceIds;

public class FragmentAutoBooster extends BaseFragment {

    @BindView(R.id.curveView)
    CurveView mCurveView;

    @BindView(R.id.boostFab)
    ImageView mBoost;

    @BindView(R.id.textMessage)
    TextView mTextMessage;

    @BindView(R.id.chooseTypeLayout)
    LinearLayout mLayoutChooseType;

    @BindView(R.id.chooseType_boost)
    public TextView mTypeChooseBoost;

    private SettingsStore preferences;
    private AudioManager audioManager;
    private Handler handler;

    private PopupWindow popupWindow;
    /**
     * Holds one of the stream constants below. initViews reads it from "is_boost", and a launch
     * from a notification replaces it with ALL.
     */
    private int boostType;

    /**
     * Static accessors let code outside the instance set boostType and read popupWindow. The
     * setter changes only the field, not the stored preference or the label.
     */
    public static int setBoostType(FragmentAutoBooster fragmentAutoBooster, int boostType) {
        fragmentAutoBooster.boostType = boostType;
        return boostType;
    }

    public static PopupWindow getPopupWindow(FragmentAutoBooster fragmentAutoBooster) {
        return fragmentAutoBooster.popupWindow;
    }

    public static Fragment newInstance() {
        return new FragmentAutoBooster();
    }

    /**
     * Codes stored under "is_boost"; values 6–9 have no constant, and ALL is 10.
     */
    public static final int SYSTEM = 1;
    public static final int PHONE = 2;
    public static final int MEDIA = 3;
    public static final int ALARM = 4;
    public static final int NOTIFICATION = 5;
    public static final int ALL = 10;

    MatrixInterstitialAd interstitialAd;
    /**
     * Set when a tap shows an interstitial instead of boosting. onResume runs the deferred flow
     * once and clears the flag.
     */
    private boolean boostPending = false;

    private void loadInterstitialAd() {
        final AdManager adManager = AdManager.getInstance(getActivity());

        // skip interstitial ad when turn-off in remote
        if (!adManager.isExtraEnabled("it_boost_volume_live")) {
            return;
        }

        // Both networks get options keyed by the same "it_boost_volume_live" remote flag. The
        // YeahMobi switch reads it with true passed as the fallback.
        AdMobInterstitialOptions adMobOptions = new AdMobInterstitialOptions.Builder()
                .setEnabled(adManager.isGadEnabled("it_boost_volume_live"))
                .setAdUnitId(adManager.getGadString("it_boost_volume"))
                .setDeviceList(TestDeviceIds.getTestDeviceIds())
                .build();

        YeahMobiInterstitialOptions yeahMobiOptions = new YeahMobiInterstitialOptions.Builder()
                .setEnabled(adManager.getCustomBoolean("it_boost_volume_live", true))
                .setAdUnitId(adManager.getInterstitialId())
                .build();

        if (getActivity() == null)
            throw new NullPointerException("Activity context might be NULL");

        interstitialAd = new MatrixInterstitialAd.Builder(getActivity())
                .setAdPriority(adManager.getAdnPriority())
                .setAdMobOptions(adMobOptions)
                .setYeahMobiOptions(yeahMobiOptions)
                .setAdPlacementName("boost_volume")
                .build();

        // Loaded in onCreate, ahead of any tap, so an ad may be ready when the boost button is
        // pressed. While the remote flag is off, interstitialAd stays null and doBoost always
        // boosts directly.
        interstitialAd.load();
    }


    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_autoboost;
    }

    @Override
    protected void initViews(View view) {
        handler = new Handler();
        preferences = SettingsStore.getInstance(getContext());
        // Falls back to ALL when nothing has been saved.
        boostType = preferences.getInt("is_boost", ALL);
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        setupBoostIcon();

        if (mCurveView != null) {
            mCurveView.setStatus(4);
            mCurveView.setAmplitudesStatus(AmplitudeMode.AMPLITUDES_GENTLY);
            mCurveView.stopScanning();
        }

        try {
            Bundle bundle = getArguments();
            // A "from_notify" argument starts an all-stream boost at once, ignoring the saved
            // type. doBoost may still show an interstitial first.
            if (bundle != null && bundle.getBoolean("from_notify")) {
                Logger.log("Boost from notification");
                boostType = ALL;
                doBoost();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInterstitialAd();

        AppLogEvent logEvent = AppLogEvent.getInstance();
        logEvent.logEvent("home_screen");
    }

    @OnClick(R.id.chooseTypeLayout)
    public void doChooseType() {
        showChooseTypePopup(getActivity(), screenSize);
    }

    @OnClick(R.id.boostFab)
    public void doBoost() {
        // With an ad ready, it is shown and the next one is requested. The boost then waits for
        // onResume, which checks boostPending.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            boostPending = true;
            interstitialAd.reload();
            return;
        }
        startBoostFlow();
    }

    private void startBoostFlow() {
        AppLogEvent logEvent = AppLogEvent.getInstance();
        logEvent.logEvent("home_boostbutton_click");
        // Blocks the type popup while the boost starts. onResume and both ResultActivity branches
        // make it clickable again.
        mLayoutChooseType.setClickable(false);

        if (boostType == ALL) {
            checkAllStreamsBoost();
        } else {
            proceedWithBoost();
        }
    }

    private void proceedWithBoost() {
        // While "KEY_IS_FIRTS" reads true (its default when unset), the type is saved first, and
        // shouldBoostType returns true in any case.
        if (preferences.getBoolean("KEY_IS_FIRTS", true)) {
            preferences.putInt("is_boost", boostType);
        }
        System.out.println("mTextMessage = processBoostType");
        // Example: the flag is false, the saved "is_boost" is 3, and boostType is MEDIA (3).
        // shouldBoostType returns false, so ResultActivity opens with is_boost false. If ALARM (4)
        // is chosen instead, it returns true and BoostActivity opens.
        if (!shouldBoostType(boostType)) {
            System.out.println("mTextMessage = ResultActivity");
            mLayoutChooseType.setClickable(true);
            Intent boostIntent = new Intent(getActivity(), ResultActivity.class);
            boostIntent.putExtra("is_boost", false);
            startActivity(boostIntent);
            return;
        }

        System.out.println("mTextMessage = gotoAnimation");
        launchBoostActivity();
    }

    private void checkAllStreamsBoost() {
        boolean isFirstLaunch = SettingsStore.getInstance(getContext()).getBoolean("KEY_IS_FIRTS", true);
        // ALL skips the saved-type comparison used for single streams. After the first launch it
        // opens ResultActivity only when AudioFX.isAllStreamMaxVolume() returns true; in every
        // other case it opens BoostActivity.
        if (!isFirstLaunch && AudioFX.isAllStreamMaxVolume()) {
            preferences.putInt("is_boost", boostType);
            mLayoutChooseType.setClickable(true);
            Intent boostIntent = new Intent(getActivity(), ResultActivity.class);
            boostIntent.putExtra("is_boost", false);
            startActivity(boostIntent);
        } else {
            launchBoostActivity();
        }
    }

    private void launchBoostActivity() {
        // The type is stored before navigating, so the next shouldBoostType call compares against
        // it and updateBoostTypeLabel shows it on return.
        preferences.putInt("is_boost", boostType);
        navigateTo(BoostActivity.class);
    }

    private boolean shouldBoostType(int type) {
        // A boost is needed when "KEY_IS_FIRTS" reads true, or when the saved type differs from
        // the requested one. An unset "is_boost" counts as ALL.
        return preferences.getBoolean("KEY_IS_FIRTS", true) || preferences.getInt("is_boost", ALL) != type;
    }

    @Override
    public void onResume() {
        // Refreshes the label and re-enables the chooser each time the screen returns, including
        // after BoostActivity or ResultActivity.
        updateBoostTypeLabel();
        mLayoutChooseType.setClickable(true);
        super.onResume();

        try {
            // Cleared before running the flow so a later resume cannot start the boost a second
            // time.
            if (interstitialAd != null && boostPending) {
                boostPending = false;
                startBoostFlow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Dismissed here so the popup is not left showing once the screen is paused.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        handler.removeCallbacks(null);
        super.onPause();
    }

    private void updateBoostTypeLabel() {
        // A missing value shows the all-volume label, as a boost then uses ALL; unknown codes show
        // the media label.
        switch (preferences.getInt("is_boost", ALL)) {
            case SYSTEM:
                mTypeChooseBoost.setText(getContext().getResources().getString(R.string.system_boost));
                break;
            case PHONE:
                mTypeChooseBoost.setText(getContext().getResources().getString(R.string.phone_boost));
                break;
            case MEDIA:
                mTypeChooseBoost.setText(getContext().getResources().getString(R.string.media));
                break;
            case ALARM:
                mTypeChooseBoost.setText(getContext().getResources().getString(R.string.alarm_boost));
                break;
            case NOTIFICATION:
                mTypeChooseBoost.setText(getContext().getResources().getString(R.string.notification_boost));
                break;
            case ALL:
                mTypeChooseBoost.setText(getContext().getResources().getString(R.string.max_all_volume));
                break;

            default:
                mTypeChooseBoost.setText(getContext().getResources().getString(R.string.media));
        }
    }

    private void setupBoostIcon() {
        SystemUtils.startBlinkAnimation(mBoost);
    }


    private void showChooseTypePopup(final Activity context, Point p) {
        // Width is getDimension truncated to int, and height is getDimensionPixelSize, which
        // rounds. The height serves only as the drop-down's vertical offset; the popup itself
        // wraps its content.
        int popupWidth = (int) getResources().getDimension(R.dimen.popup_boost_width);
        int popupHeight = getResources().getDimensionPixelSize(R.dimen.popup_boost_height);

        // Inflate the popup menu layout
        LinearLayout viewGroup = (LinearLayout) context.findViewById(R.id.popup);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.menu_popup_boost, viewGroup);

        // Creating the PopupWindow
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(layout);
        popupWindow.setWidth(popupWidth);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and having a non-null background lets a touch outside the popup or the
        // back key dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Each call builds a new PopupWindow and replaces the field, so onPause dismisses only the
        // latest one.
        popupWindow.showAsDropDown(mLayoutChooseType, 0, popupHeight);

        // The digit in each listener's name lines up with the stream constant of its entry: music
        // 3, system 1, notification 5, phone 2, alarm 4 and all volume 10.
        final View viewMusic = layout.findViewById(R.id.menu_music);
        viewMusic.setOnClickListener(new AutoBoosterSelect3Listener(this));

        final View viewSystem = layout.findViewById(R.id.menu_system);
        viewSystem.setOnClickListener(new AutoBoosterSelect1Listener(this));

        final View viewNotification = layout.findViewById(R.id.menu_notification);
        viewNotification.setOnClickListener(new AutoBoosterSelect5Listener(this));

        final View viewPhone = layout.findViewById(R.id.menu_phone);
        viewPhone.setOnClickListener(new AutoBoosterSelect2Listener(this));

        final View viewAlarm = layout.findViewById(R.id.menu_alarm);
        viewAlarm.setOnClickListener(new AutoBoosterSelect4Listener(this));

        final View viewAllVolume = layout.findViewById(R.id.menu_all_volume);
        viewAllVolume.setOnClickListener(new AutoBoosterSelect10Listener(this));
    }
}
