/*
 * One-tap boost screen opened from a pinned launcher shortcut. It centres an animation layout over
 * the tapped icon using the intent's source bounds and closes at once if there are none. On each
 * resume that passes the ringer check, it posts a ShortcutAnimationRunnable half a second later.
 * playBoostSound, reachable through a static accessor, writes a first-run flag, reschedules a
 * reset alarm, applies an audio preset and plays a sound. On creation it also requests a native
 * ad; while the ringer is silent and Do Not Disturb access is missing, it prompts for access,
 * skips the animation and finishes on a later resume.
 */
package com.caldelix.visualizer.volumebooster;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrevel.channel.admob.AdMobNativeOptions;
import com.calrevel.channel.yeahmobi.YeahMobiNativeOptions;
import com.calrevel.nativead.MatrixNativeAd;
import com.calrevel.nativead.MatrixNativeAdMediaView;
import com.calrevel.nativead.MatrixNativeAdView;
import com.audiofx.engine.AudioFX;
import com.caldelix.visualizer.volumebooster.service.BoostAlarmReceiver;

import java.lang.reflect.Field;
import java.util.Timer;

import unnamed.SystemUtils;
import unnamed.SettingsStore;
import unnamed.SystemBarTint;
import unnamed.ShortcutFinishTimerTask;
import unnamed.ShortcutAnimationRunnable;
import unnamed.ShortcutActiveProfileListener;
import unnamed.ShortcutNativeAdListener;
import unnamed.AdManager;
import unnamed.TestDeviceIds;

public class ShortcutActivity extends BaseActivity {
  @BindView(R.id.undo)
  public ImageView mBoost;
  @BindView(R.id.layoutAnim)
  public RelativeLayout layoutAnim;
  @BindView(R.id.boost_light)
  public ImageView mBoostLight;
  @BindView(R.id.border)
  public ImageView mViewBorder;
  @BindView(R.id.textNoBoost)
  public TextView mTextNoBoost;
  @BindView(R.id.textBoostSuccess)
  public View mTextBoostSuccess;
  @BindView(R.id.layoutRoot)
  public View mLayoutRoot;
  @BindView(R.id.layout_relative)
  RelativeLayout mRelativeLayout;
  @BindView(R.id.layoutAd)
  public ViewGroup layoutAd;
  @BindView(R.id.layoutAdChoice)
  public ViewGroup layoutAdChoice;
  @BindView(R.id.layoutAdContainer)
  public MatrixNativeAdView layoutAdContainer;
  @BindView(R.id.nativeAdTitle)
  public TextView nativeAdTitle;
  @BindView(R.id.nativeAdBody)
  public TextView nativeAdBody;
  @BindView(R.id.nativeAdCta)
  public TextView nativeAdCta;
  @BindView(R.id.nativeAdIcon)
  public ImageView nativeAdIcon;
  @BindView(R.id.nativeAdMedia)
  public MatrixNativeAdMediaView nativeAdMedia;
  /**
   * Assigned in startAnimation, not onCreate; playBoostSound writes to it, so it must not run
   * before startAnimation.
   */
  private SettingsStore preferences;

  /**
   * Set by onPause and never reset; onResume uses it to tell a return to the screen apart from the
   * first resume.
   */
  private boolean paused = false;
  private MediaPlayer mediaPlayer;
  private Rect sourceBounds;
  private Handler handler;
  private AnimatorSet boostAnimator;
  private AudioManager audioManager;

  /**
   * Static accessors that let outside classes call the private playBoostSound and read
   * boostAnimator.
   */
  public static void startBoostSound(ShortcutActivity activity) {
    activity.playBoostSound();
  }

  public static AnimatorSet getBoostAnimator(ShortcutActivity activity) {
    return activity.boostAnimator;
  }

  /**
   * Pins a launcher shortcut that opens this screen, through the platform's shortcut manager or,
   * before Android O, the launcher's install-shortcut broadcast.
   */
  public static void addShortcut(Activity activity) {
    // ShortcutManager rejects shortcut intents with no action, so ACTION_MAIN is set. The fixed id
    // one_tap_boost makes repeat requests refer to the same shortcut, and with a null callback no
    // result is delivered.
    Intent intent = new Intent(activity, ShortcutActivity.class).setAction(Intent.ACTION_MAIN);
    ShortcutManagerCompat.requestPinShortcut(activity, new ShortcutInfoCompat.Builder(activity, "one_tap_boost")
        .setShortLabel(activity.getString(R.string.shortcut_boost))
        .setIcon(IconCompat.createWithResource(activity, R.mipmap.ic_launcher))
        .setIntent(intent)
        .build(), null);
  }

  /**
   * Three views share this handler: the open button and both result texts.
   */
  @OnClick({R.id.open_app, R.id.textNoBoost, R.id.textBoostSuccess})
  public void openApp() {
    startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  @OnClick(R.id.close)
  public void doClose() {
    // The task runs on the Timer's own background thread after 100 ms and receives both this
    // activity and the timer.
    Timer timer = new Timer();
    timer.schedule(new ShortcutFinishTimerTask(this, timer), 100);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Zero for both animation ids turns off the window transition, so the screen appears without a
    // slide.
    super.overridePendingTransition(0, 0);
    // Created on the main thread, so runnables posted through it run there.
    handler = new Handler();
    loadNativeAds();

    // Prompts only when the ringer is silent and DND access is missing; the same check in onResume
    // holds back the animation meanwhile.
    if (SystemUtils.isRingerSilent(this)) {
      if (!SystemUtils.hasDndPermission(this)) {
        SystemUtils.showDndPermissionDialog(this);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Trace: the first resume without access returns with no animation while the dialog shows.
    // After any pause, such as leaving for the permission screen, a resume still without access
    // finishes the activity. Once access is granted, the check falls through and the animation
    // runs.
    if (SystemUtils.isRingerSilent(this)) {
      if (!SystemUtils.hasDndPermission(this)) {
        if (paused) {
          finish();
        }

        return;
      }
    }

    // Runs on every resume that passes the check, so each return replays the animation with a new
    // AnimatorSet.
    startAnimation();
  }

  /**
   * Empty override: the back key does nothing here, so the close button is the way out.
   */
  @Override
  public void onBackPressed() {
  }

  @Override
  protected void onPause() {
    paused = true;
    // The player is released as soon as the screen leaves the foreground.
    if (mediaPlayer != null) {
      mediaPlayer.release();
    }
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
    }
    super.onDestroy();
  }

  @Override
  protected Integer getLayoutId() {
    return R.layout.activity_shortcut;
  }

  /**
   * Empty: this screen has no toolbar to set up.
   */
  @Override
  protected void setupToolbar() {

  }

  private void startAnimation() {
    preferences = SettingsStore.getInstance(this);
    audioManager = (AudioManager) ShortcutActivity.this.getSystemService(AUDIO_SERVICE);

    positionAnimLayout();
    boostAnimator = new AnimatorSet();
    // ShortcutAnimationRunnable gets this activity and runs 500 ms later on the main thread.
    handler.postDelayed(new ShortcutAnimationRunnable(this), 500);
  }

  private void positionAnimLayout() {
    // A launcher sets source bounds to the tapped icon's screen rectangle; without them there is
    // nothing to centre on, so the screen closes.
    sourceBounds = getIntent().getSourceBounds();
    if (sourceBounds == null) {
      finish();
      return;
    }

    if (sourceBounds != null) {
      // Stays 0 if any reflection step fails; it is only used on releases before KitKat.
      int statusBarHeight = 0;
      try {
        // status bar height from the platform's internal dimen resource
        Class<?> c = Class.forName("com.android.internal.R$dimen");
        Object obj = c.newInstance();
        Field field = c.getField("status_bar_height");
        int x = Integer.parseInt(field.get(obj).toString());
        statusBarHeight = getResources().getDimensionPixelSize(x);
      } catch (Exception e1) {
        e1.printStackTrace();
      }

      layoutAnim.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      int height = layoutAnim.getMeasuredHeight();
      int width = layoutAnim.getMeasuredWidth();
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutAnim.getLayoutParams();
      // Centres the layout horizontally on the icon: left 100 and width 200 give centre 200, so a
      // 120-wide layout gets leftMargin 200 - 60 = 140.
      params.leftMargin = (sourceBounds.left + sourceBounds.width() / 2) - (width / 2);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        // From KitKat the status bar is made translucent, so the window starts at the screen top
        // and matches the bounds' screen coordinates; SystemBarTint is given colorAccent for the
        // bar area.
        setStatusBarTranslucent(true);
        SystemBarTint tint = new SystemBarTint(this);
        tint.setVisible(true);
        tint.setTintResource(R.color.colorAccent);
        // Vertical centre: top 300 and height 100 give 350, so an 80-high layout gets topMargin
        // 310.
        params.topMargin = (sourceBounds.top + sourceBounds.height() / 2) - (height / 2);
      } else {
        // Before KitKat the window begins below the status bar, so its height is subtracted; with
        // a 50 px bar, the 310 above becomes 260.
        params.topMargin = (sourceBounds.top + sourceBounds.height() / 2) - (height / 2) - statusBarHeight;
      }
      // Applies the new margins to layoutAnim inside its RelativeLayout parent.
      mRelativeLayout.updateViewLayout(layoutAnim, params);
    }
  }

  @TargetApi(19)
  private void setStatusBarTranslucent(boolean enabled) {
    Window window = getWindow();
    WindowManager.LayoutParams attr = window.getAttributes();
    // Only the translucent-status bit is set or cleared; other window flags are kept.
    if (enabled) {
      attr.flags = (attr.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    } else {
      attr.flags = (attr.flags & (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
    }
    window.setAttributes(attr);
  }

  private void playBoostSound() {
    // Writes false to KEY_IS_FIRTS each time the boost sound plays.
    preferences.putBoolean("KEY_IS_FIRTS", false);

    // The action_reset alarm is cancelled on every boost and rescheduled only when
    // volume_reset_live is true, which defaults to false.
    BoostAlarmReceiver.cancelAlarm(this, "action_reset");
    AdManager adManager = AdManager.getInstance(this);

    if (adManager.getExtraBoolean("volume_reset_live", false)) {
      BoostAlarmReceiver.scheduleAlarm(this, "action_reset");
    }

    // Preset 5 is applied through AudioFX, with ShortcutActiveProfileListener receiving the
    // outcome.
    AudioFX.activePresetSoundProfile(5, new ShortcutActiveProfileListener(this));

    // A new player is created on each call and stored in the field that onPause and onDestroy
    // release.
    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sound1);
    mediaPlayer.start();
  }

  private void loadNativeAds() {
    AdManager adManager = AdManager.getInstance(this);

    // No ad is requested unless nt_shortcut_live is enabled in AdManager.
    if (!adManager.isExtraEnabled("nt_shortcut_live")) {
      return;
    }

    // Each network's options read their own switches and unit id from AdManager; the app-install
    // and content formats default to enabled.
    AdMobNativeOptions adMobOptions = new AdMobNativeOptions.Builder()
        .setEnabled(adManager.isGadEnabled("nt_shortcut_live"))
        .setAdUnitId(adManager.getGadString("nt_shortcut"))
        .setEnabledAppInstall(adManager.isGadEnabledWithDefault("app_install_live", true))
        .setEnabledContent(adManager.isGadEnabledWithDefault("content_live", true))
        .setDeviceList(TestDeviceIds.getTestDeviceIds())
        .build();
    YeahMobiNativeOptions yeahMobiOptions = new YeahMobiNativeOptions.Builder()
        .setEnabled(adManager.getCustomBoolean("nt_shortcut_live", true))
        .setAdUnitId(adManager.getNativeId())
        .build();

    // Combines both option sets under the priority from AdManager and the placement name shortcut,
    // reporting to ShortcutNativeAdListener, which is given this activity.
    new MatrixNativeAd.Builder(this)
        .setAdPriority(adManager.getAdnPriority())
        .setAdMobOptions(adMobOptions)
        .setYeahMobiOptions(yeahMobiOptions)
        .setAdPlacementName("shortcut")
        .setListener(new ShortcutNativeAdListener(this))
        .build()
        .load();
  }
}
