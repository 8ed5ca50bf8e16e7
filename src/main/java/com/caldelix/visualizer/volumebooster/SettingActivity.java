/*
 * Settings screen. On creation it reads two stored flags, one for a widget notification and one
 * for a lock-screen function, both defaulting to on, and draws each as an on/off radio image.
 * Tapping the notification row or its switch flips that flag, redraws it and starts or stops
 * MyHandlerService to match; the lock-screen toggle changes only its image and stored value.
 * Turning either flag off logs an event. Other rows open the language, policy and tips screens,
 * show a rate dialog or pin a home-screen shortcut, while onResume refreshes the language text and
 * may hide the notification row based on an AdManager flag.
 */
package com.caldelix.visualizer.volumebooster;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelix.visualizer.volumebooster.language.LanguageActivity;

import static com.caldelix.visualizer.volumebooster.ShortcutActivity.addShortcut;

import unnamed.RateAppDialog;
import unnamed.LanguageManager;
import unnamed.AppLogEvent;
import unnamed.SettingsStore;
import unnamed.AdManager;

public class SettingActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.tvLanguage)
  TextView tvLanguage;
  @BindView(R.id.hr_func_lock_screen)
  View mHrFuncLockScreen;
  @BindView(R.id.setting_item_lock_screen_func)
  View mSettingItemLockScreenFunc;
  @BindView(R.id.view_widget_notification_container)
  View viewWidgetNotification;
  @BindView(R.id.tv_setting_widget_notification)
  TextView tvSettingWidgetNotification;
  @BindView(R.id.tv_setting_func_lockscreen_title)
  TextView tvSettingFuncLockTitle;
  @BindView(R.id.setting_widget_notification_switch)
  ImageView widgetNotificationSwitch;
  @BindView(R.id.setting_func_lockscreen_switch)
  ImageView settingFuncLockScreenSwitch;

  /**
   * Assigned in onCreate before loadSettings; both toggles read and write through it.
   */
  private SettingsStore preferences;

  @Override
  protected Integer getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  protected void setupToolbar() {
    mToolbar.setTitle(R.string.settings_title);
    setSupportActionBar(mToolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
    }
  }

  @OnClick(R.id.setting_item_language)
  public void chooseLanguage() {
    openActivity(LanguageActivity.class);
  }

  @OnClick(R.id.view_widget_notification_container)
  public void onClickWidgetNotificationContainer() {
    toggleWidgetNotification();
  }

  @OnClick(R.id.setting_item_lock_screen_func)
  public void onClickFuncLockscreenSwitch() {
    toggleLockScreenFunc();
  }

  /**
   * Shares toggleWidgetNotification with the row click, so both targets flip the same stored flag.
   */
  @OnClick(R.id.setting_widget_notification_switch)
  public void onClickWidgetNotificationSwitch() {
    toggleWidgetNotification();
  }

  @OnClick(R.id.tvPolicy)
  public void readPolicy() {
    openActivity(PolicyActivity.class);
  }

  @OnClick(R.id.setting_item_rate)
  public void doRate() {
    RateAppDialog dialog = new RateAppDialog(this);
    dialog.showDialog(false);
  }

  @OnClick(R.id.tips)
  public void viewTips() {
    startActivity(new Intent(this, UserTipActivity.class)
        .putExtra("first", false));
  }

  @OnClick(R.id.createShortcut)
  public void createShortcut() {
    addShortcut(SettingActivity.this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppLogEvent.getInstance().logEvent("settings_screen");
    // Must be set before loadSettings, which reads from it.
    preferences = SettingsStore.getInstance(this);
    loadSettings();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The language row follows a choice made in LanguageActivity.
    tvLanguage.setText(LanguageManager.loadLanguage().toString());
    AdManager adManager = AdManager.getInstance(this);

    // Defaults to true, so the row stays visible when AdManager has no value for the key; GONE
    // removes it from layout entirely.
    if (!adManager.getExtraBoolean("widget_notification_live", true)) {
      viewWidgetNotification.setVisibility(View.GONE);
    }
  }

  private void loadSettings() {
    tvLanguage.setText(LanguageManager.loadLanguage().toString());

    // Applying the stored state also starts or stops MyHandlerService, so opening this screen with
    // the flag on (the default) requests a service start.
    updateWidgetNotification(preferences.getBoolean("widget_notification_enabled", true));
    updateLockScreenSwitch(preferences.getBoolean("setting_func_lock_screen_enable", true));
    mHrFuncLockScreen.setVisibility(View.VISIBLE);
  }

  void toggleWidgetNotification() {
    AdManager.getInstance(this).isExtraFlagSet("volume_reset_live");
    // Reads, redraws and changes the service, then stores the flipped value. For example, stored
    // true gives enabled=true: updateWidgetNotification(false) stops the service, false is stored,
    // and the check below logs settings_widget_toggle_off.
    boolean enabled = preferences.getBoolean("widget_notification_enabled", true);

    updateWidgetNotification(!enabled);
    preferences.putBoolean("widget_notification_enabled", !enabled);

    // Re-reads the value just written, so the event is logged only when the flag becomes off.
    if (!preferences.getBoolean("widget_notification_enabled", true)) {
      AppLogEvent.getInstance().logEvent("settings_widget_toggle_off");
    }
  }

  void toggleLockScreenFunc() {
    // Same read, flip, store and log steps as toggleWidgetNotification, but with no service call;
    // only the switch image changes.
    boolean enabled = preferences.getBoolean("setting_func_lock_screen_enable", true);

    updateLockScreenSwitch(!enabled);
    preferences.putBoolean("setting_func_lock_screen_enable", !enabled);

    if (!preferences.getBoolean("setting_func_lock_screen_enable", true)) {
      AppLogEvent.getInstance().logEvent("settings_screensaver_toggle_off");
    }
  }

  private void updateWidgetNotification(boolean enabled) {
    // The label and the radio image both follow the same flag.
    tvSettingWidgetNotification.setText(getString(enabled ? R.string.onText : R.string.offText));
    widgetNotificationSwitch.setImageResource(enabled ? R.drawable.btn_radio_on : R.drawable.btn_radio_off);

    // Start and stop use the same explicit component, so stopService ends the service this method
    // started earlier.
    Intent intent = new Intent(getApplicationContext(), MyHandlerService.class);

    if (enabled) {
      intent.setAction("com.caldelix.visualizer.volumebooster.service.ACTION_ENABLE_MODE_NOTIFY");

      // From Android O, background start limits require startForegroundService, after which the
      // service must call startForeground within a short time limit; older releases use plain
      // startService.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        startForegroundService(intent);
      } else {
        startService(intent);
      }
    } else {
      // Stopping needs no action; the intent only identifies the service.
      stopService(intent);
    }
  }

  private void updateLockScreenSwitch(boolean enabled) {
    settingFuncLockScreenSwitch.setImageResource(enabled ? R.drawable.btn_radio_on : R.drawable.btn_radio_off);
  }
}
