/*
 * Runs the app's main screen, where a bottom menu's volume, mode and equalizer tabs swap fragments
 * into R.id.container_fragment and recolour their icons and indicator bars, while the settings and
 * realtime buttons open other screens. onCreate records launch data in SettingsStore, creates
 * notification channels, schedules background work and builds the screen. It then either forwards
 * a boost request to BoostActivity or counts toward the rate dialog. onNewIntent and onResume
 * handle later requests from notifications, and these steps share SettingsStore keys such as
 * is_first_mode for the "new" badges and is_equalizer for a pending equalizer request. The view
 * fields and @OnClick handlers are wired by MainActivity_ViewBinding.
 */
package com.caldelix.visualizer.volumebooster;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.caldelix.visualizer.volumebooster.fragment.FragmentAutoBooster;
import com.caldelix.visualizer.volumebooster.fragment.FragmentEqualizer;
import com.caldelix.visualizer.volumebooster.fragment.FragmentMode;
import com.caldelix.visualizer.volumebooster.service.BoostAlarmReceiver;
import com.caldelix.visualizer.volumebooster.service.EqualizerService;
import com.caldelix.visualizer.volumebooster.service.RegisterBroadcastService;
import com.norviren.android.Norviren;
import com.norvarix.market.CustomAppUpdater;

import unnamed.RateAppDialog;
import unnamed.ResultDialog;
import unnamed.SystemUtils;
import unnamed.Logger;
import unnamed.AppLogEvent;
import unnamed.SettingsStore;
import unnamed.ShortcutHelper;
import com.firebase.jobdispatcher.JobDriver;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import unnamed.SettingsClickListener;
import unnamed.AppUpdateListener;
import unnamed.BackPressResetRunnable;
import unnamed.MainPermissionHelper;
import unnamed.AdManager;

public class MainActivity extends BaseActivity {

    /**
     * Intent extra asking this activity to forward its extras to BoostActivity; it is read in
     * onCreate and onNewIntent and set back to false on the intent once handled.
     */
    public static final String IS_BOOST_VOLUME = "is_boost_volume";
    @BindView(R.id.volume_indicator)
    View mVolumeIndicator;
    @BindView(R.id.mode_indicator)
    View mModeIndicator;
    @BindView(R.id.equalizer_indicator)
    View mEqualizerIndicator;

    @BindView(R.id.title_image)
    ImageView mTitleImageView;

    /**
     * True from onPause until the next onResume; other code reads it through isPaused.
     */
    private boolean paused = false;
    private SettingsStore preferences;
    /**
     * Set by the first back press and checked by the next one; it is public, and the runnable
     * posted in onBackPressed is given this activity.
     */
    public boolean backPressedOnce = false;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.debug_container)
    LinearLayout debugInfoContainer;

    @BindView(R.id.icon_menu_volume)
    ImageView mVolumeImage;

    @BindView(R.id.icon_menu_mode)
    ImageView mModeIcon;

    @BindView(R.id.icon_menu_equalizer)
    ImageView mEqualizerImage;

    @BindView(R.id.content_main)
    View mContentMain;

    @BindView(R.id.tvMenuTitle)
    TextView mTitle;

    /**
     * This badge and mIconRed below are both shown while is_first_mode is true; onResume refreshes
     * both, openModeSelect only this one.
     */
    @BindView(R.id.imgLogoRed)
    ImageView mIconNewMenu;
    @BindView(R.id.imgLogoRedDebug)
    ImageView mIconRed;

    public static boolean isPaused(MainActivity mainActivity) {
        return mainActivity.paused;
    }

    @OnClick(R.id.realtime)
    public void doShowDialogGame() {
        AppLogEvent.getInstance().logEvent("game_fragement");
        new ResultDialog(this).showDialog(false);
    }

    @OnClick(R.id.menu_volume)
    public void openVolumeBooster() {
        showBoosterFragment(false);
    }

    /**
     * Selects the volume tab: the text title is swapped for the title image, the volume icon and
     * bar are highlighted and the other two tabs are greyed. A fresh FragmentAutoBooster gets
     * from_notify in its arguments, true only when reached from the booster extra in onNewIntent;
     * the one added at startup by initMainScreen has no arguments.
     */
    private void showBoosterFragment(boolean fromNotify) {
        Logger.log("Open Volume booster");
        mTitle.setVisibility(View.GONE);
        mTitleImageView.setVisibility(View.VISIBLE);
        mVolumeImage.setImageResource(R.drawable.ic_volume_menu_highlight);
        mVolumeIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorSelected));

        mEqualizerImage.setImageResource(R.drawable.ic_equalizor_menu);
        mEqualizerIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGray));

        mModeIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGray));
        mModeIcon.setImageResource(R.drawable.ic_mode_menu);

        FragmentAutoBooster fragmentAutoBooster = new FragmentAutoBooster();
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_notify", fromNotify);
        fragmentAutoBooster.setArguments(bundle);
        // replace removes whatever tab fragment is already in the container, so one tab fragment
        // is hosted at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, fragmentAutoBooster).commit();

    }

    /**
     * Selects the equalizer tab in the same way as showBoosterFragment but with a text title; it
     * is also reached from openEqualizerIfRequested and onNewIntent.
     */
    @OnClick(R.id.menu_equalizer)
    public void openEqualizer() {
        mTitle.setVisibility(View.VISIBLE);
        mTitleImageView.setVisibility(View.GONE);
        mTitle.setText(getString(R.string.title_equalizer));
        mVolumeImage.setImageResource(R.drawable.ic_volume_menu);
        mEqualizerIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorSelected));
        mEqualizerImage.setImageResource(R.drawable.ic_equalizor_menu_highlight);
        mVolumeIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGray));
        mModeIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGray));
        mModeIcon.setImageResource(R.drawable.ic_mode_menu);
        FragmentEqualizer fragmentEqualizer = new FragmentEqualizer();
        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, fragmentEqualizer).commit();
    }

    public void openVisualizer() {
        openActivity(VisualizerActivity.class);
    }

    @OnClick(R.id.menu_mode)
    public void openModeSelect() {
        mTitle.setVisibility(View.VISIBLE);
        mTitleImageView.setVisibility(View.GONE);
        mTitle.setText(getString(R.string.tab_mode_selct));
        mVolumeImage.setImageResource(R.drawable.ic_volume_menu);
        mEqualizerImage.setImageResource(R.drawable.ic_equalizor_menu);
        mModeIcon.setImageResource(R.drawable.ic_mode_menu_highlight);
        mEqualizerIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGray));
        mVolumeIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGray));
        mModeIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorSelected));
        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, new FragmentMode()).commit();

        // The first-run flag is cleared before the badge is refreshed, so the read below finds it
        // cleared and hides mIconNewMenu; mIconRed changes only at the next onResume.
        preferences.putBoolean("is_first_mode", false);
        mIconNewMenu.setVisibility(preferences.getBoolean("is_first_mode", true) ? View.VISIBLE : View.GONE);

        eventLogger.logEvent("USER_CLICK_PAGE_MODE");

    }

    @OnClick(R.id.menu_setting)
    public void openSetting() {
        openActivity(SettingActivity.class);
        // Opening settings also clears the badge flag, so both badges hide when onResume runs on
        // return.
        preferences.putBoolean("is_first_mode", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        System.out.println("============== onActivityResult");

        // Only a result for request code 12341 with RESULT_OK and finish_main true closes this
        // screen as well; any other result is ignored.
        if (requestCode == 12341 && resultCode == RESULT_OK && data.getBooleanExtra("finish_main", false)) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackAppInstall();
        preferences = SettingsStore.getInstance(this);
        // Pairs with time_out_app, written in onDestroy.
        preferences.putLong("time_in_app", System.currentTimeMillis());
        SystemUtils.createNotificationChannel3(this, "main_feature", "Main Feature", "Main Feature notification channel");
        SystemUtils.createNotificationChannel2(this, "volume_booster", "Volume Booster", "Volume Booster notification channel", true);
        SystemUtils.createNotificationChannel3(this, "music_player", "Music Player", "Music Player notification channel");

        // Thiết lập tính năng bật tắt wifi booster
        if (AdManager.getInstance(this).getExtraBoolean("enable_wifi_booster", true)) {
            // app_open_count_new counts launches only while the remote flag enable_wifi_booster
            // (default true) is on; when it reads 0, on the first counted launch,
            // wifi_booster_setting is turned off, and from count 1 onward it is left unchanged.
            int appOpenCountNew = preferences.getInt("app_open_count_new", 0);
            if (appOpenCountNew == 0) {
                preferences.putBoolean("wifi_booster_setting", false);
            }
            preferences.putInt("app_open_count_new", appOpenCountNew + 1);
        }

        // Runs RegisterBroadcastService once right away under the tag register_broadcast, retried
        // with exponential backoff if it fails.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new JobDriver(this));
        dispatcher.schedule(dispatcher.newJobBuilder()
                .setService(RegisterBroadcastService.class)
                .setTag("register_broadcast")
                .setLifetime(2)
                .setTrigger(Trigger.NOW)
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                .build());
        BoostAlarmReceiver.scheduleAlarm(this, "action_notification");
        // The settings view gets its own listener here, apart from the @OnClick handler bound to
        // menu_setting.
        findViewById(R.id.settings).setOnClickListener(new SettingsClickListener(this));
        initMainScreen();
        startEqualizerServiceIfEnabled();
        // Ignore the boost extra when the activity is relaunched from the recents list
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0 && getIntent().getBooleanExtra(IS_BOOST_VOLUME, false)) {
            // BoostActivity gets a copy of all launch extras, with is_boost_volume still true,
            // because the flag is cleared on this activity's intent only afterwards; later reads
            // of getIntent() then no longer see it.
            startBoostActivity(getIntent());
            getIntent().putExtra(IS_BOOST_VOLUME, false);
        } else {
            // The rate counter advances only on launches that did not forward a boost.
            showRateDialogIfNeeded();
        }
    }

    public void showMicrophoneNeeded() {
        SystemUtils.showMicrophoneNeededDialog(this);
    }

    public void showMicrophoneSettings() {
        SystemUtils.showMicrophoneSettingsDialog(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onAfterBind() {
    }

    private void trackAppInstall() {
        Norviren.getInstance().trackAppInstallation(this);
    }

    /**
     * Returns whether the dialog was shown. While is_rate_app is false, rate_main_show goes
     * 0→1→2→3 over three launches; on the fourth it reads 3, is reset to 0 and the dialog opens,
     * so the dialog comes on every fourth counted launch.
     */
    private boolean showRateDialogIfNeeded() {
        if (this.preferences.getBoolean("is_rate_app", false)) {
            return false;
        } else if (this.preferences.getInt("rate_main_show", 0) == 3) {
            this.preferences.putInt("rate_main_show", 0);
            new RateAppDialog(this).showDialog(false);
            return true;
        } else {
            this.preferences.putInt("rate_main_show", this.preferences.getInt("rate_main_show", 0) + 1);
            return false;
        }
    }

    /**
     * Adds the startup booster fragment, runs first-run setup once, then clears is_equalizer and
     * is_visualizer on every creation, so onResume reacts only to an equalizer request stored
     * after this activity was created.
     */
    private void initMainScreen() {
        mContentMain.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, new FragmentAutoBooster()).commit();
        if (!preferences.getBoolean("is_first_run", false)) {
            setupFirstRun(this);
            initFirstRun(this);
            // The flag is stored only after both first-run steps, so the tips screen and the badge
            // flag are set up once while the store keeps it.
            preferences.putBoolean("is_first_run", true);
        }
        preferences.putBoolean("is_equalizer", false);
        preferences.putBoolean("is_visualizer", false);
        Norviren.getInstance().syncSubcribedMessageTopics(false);
        checkForUpdates();
    }

    /**
     * First run: the tips pager opens over this screen in its first-launch mode, whose start
     * button comes back here.
     */
    private static void setupFirstRun(MainActivity activity) {
        activity.startActivity(new Intent(activity, UserTipActivity.class).putExtra("first", true));
    }

    /**
     * First run: the mode tab shows its "new" badge until it is opened.
     */
    private static void initFirstRun(MainActivity activity) {
        activity.preferences.putBoolean("is_first_mode", true);
    }

    private void checkForUpdates() {
        new CustomAppUpdater(MainActivity.this)
                .withDevKey("YOUR_DEV_KEY")
                .withListener(new AppUpdateListener(this)).update();
    }

    /**
     * Opens the equalizer when the launch intent carries is_call_notifi_equa or the stored
     * is_equalizer is true. Only the stored flag is cleared, so a launch intent with that extra
     * reopens the equalizer on each resume.
     */
    public void openEqualizerIfRequested() {
        if ((getIntent() != null && getIntent().getBooleanExtra("is_call_notifi_equa", false)) || preferences.getBoolean("is_equalizer", false)) {
            openEqualizer();
            preferences.putBoolean("is_equalizer", false);
        }
    }

    /**
     * Extras are checked in order (equalizer, then booster, then is_boost_volume) and only the
     * first present is acted on. The intent is not passed to setIntent, so getIntent() elsewhere
     * still returns the launch intent. Exceptions are caught and printed rather than ending the
     * activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            try {
                if (intent.getBooleanExtra("is_call_notifi_equa", false)) {
                    openEqualizer();
                } else if (intent.getBooleanExtra("booster", false)) {
                    Logger.log("Boost from notification on MainActivity");
                    showBoosterFragment(true);
                    // Removing the extra keeps this intent object from triggering the booster
                    // again.
                    intent.removeExtra("booster");
                } else if (intent.getBooleanExtra(IS_BOOST_VOLUME, false)) {
                    startBoostActivity(intent);
                    intent.putExtra(IS_BOOST_VOLUME, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startBoostActivity(Intent intent) {
        final Intent boostActivityIntent = new Intent(this, BoostActivity.class);
        // With no extras, BoostActivity is started with none.
        if (intent.getExtras() != null) {
            boostActivityIntent.putExtras(intent.getExtras());
        }
        startActivity(boostActivityIntent);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        // The equalizer request is handled before super.onResume and before paused is cleared.
        openEqualizerIfRequested();
        super.onResume();

        AdManager manager = AdManager.getInstance(this);
        paused = false;
        mIconNewMenu.setVisibility(preferences.getBoolean("is_first_mode", true) ? View.VISIBLE : View.GONE);
        mIconRed.setVisibility(preferences.getBoolean("is_first_mode", true) ? View.VISIBLE : View.GONE);

        // Both the remote flag widget_notification_live and the user setting
        // widget_notification_enabled default to true. From Android O a service started this way
        // must go through startForegroundService.
        if (manager.getExtraBoolean("widget_notification_live", true) && preferences.getBoolean("widget_notification_enabled", true)) {
            Intent intent = new Intent(getApplicationContext(), MyHandlerService.class).setAction("com.caldelix.visualizer.volumebooster.service.ACTION_ENABLE_MODE_NOTIFY");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A press within the 2000 ms before the posted runnable runs leaves the screen; the first
        // press only shows a toast.
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, getString(R.string.exit_by_back_key), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new BackPressResetRunnable(this), 2000);
        }
    }

    private void startEqualizerServiceIfEnabled() {
        // equalizer_service defaults to false, so the service starts only after it has been turned
        // on.
        if (preferences.getBoolean("equalizer_service", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, EqualizerService.class));
            } else {
                startService(new Intent(this, EqualizerService.class));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Exit time is stored before the shortcut cleanup, whose failures are caught so
        // super.onDestroy always runs.
        this.preferences.putLong("time_out_app", System.currentTimeMillis());
        try {
            ShortcutHelper.removeShortcutCount(getApplicationContext());
            this.preferences.putBoolean("is_remove_count_shortcut", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
