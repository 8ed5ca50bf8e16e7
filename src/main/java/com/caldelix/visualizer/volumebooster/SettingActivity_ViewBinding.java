/*
 * Wires SettingActivity to its layout. The constructor looks up views by id, writes nine of them
 * into the activity's fields, and attaches click listeners to eight views, three of which are also
 * activity fields. Each clickable view is also kept here so that unbind can detach its listener.
 * Every lookup is required, so a layout missing any id fails at construction. unbind runs once: it
 * nulls the activity's nine fields and this object's view references and removes all eight
 * listeners.
 */
package com.caldelix.visualizer.volumebooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.SettingLockscreenSwitchClickListener;
import unnamed.SettingNotificationContainerClickListener;
import unnamed.SettingNotificationSwitchClickListener;
import unnamed.SettingChooseLanguageClickListener;
import unnamed.SettingReadPolicyClickListener;
import unnamed.SettingRateClickListener;
import unnamed.SettingViewTipsClickListener;
import unnamed.SettingCreateShortcutClickListener;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null means the bindings were already cleared.
   */
  private SettingActivity target;

  /**
   * Each of these eight fields holds a clickable view only until unbind removes its listener.
   */
  private View view2131296735;

  private View view2131296754;

  private View view2131296756;

  private View view2131296739;

  private View view2131296742;

  private View view2131296745;

  private View view2131296750;

  private View view2131296377;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    // Bound as a plain View, so no class check is made, matching the View-typed field.
    target.mHrFuncLockScreen = Utils.findRequiredView(source, R.id.hr_func_lock_screen, "field 'mHrFuncLockScreen'");
    // One lookup serves both the field and the click listener; the description names both, so a
    // failure message covers each use.
    view = Utils.findRequiredView(source, R.id.setting_item_lock_screen_func, "field 'mSettingItemLockScreenFunc' and method 'onClickFuncLockscreenSwitch'");
    target.mSettingItemLockScreenFunc = view;
    view2131296735 = view;
    view.setOnClickListener(new SettingLockscreenSwitchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.view_widget_notification_container, "field 'viewWidgetNotification' and method 'onClickWidgetNotificationContainer'");
    target.viewWidgetNotification = view;
    view2131296754 = view;
    view.setOnClickListener(new SettingNotificationContainerClickListener(this, target));
    target.tvSettingWidgetNotification = Utils.findRequiredViewAsType(source, R.id.tv_setting_widget_notification, "field 'tvSettingWidgetNotification'", TextView.class);
    target.tvSettingFuncLockTitle = Utils.findRequiredViewAsType(source, R.id.tv_setting_func_lockscreen_title, "field 'tvSettingFuncLockTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_widget_notification_switch, "field 'widgetNotificationSwitch' and method 'onClickWidgetNotificationSwitch'");
    // castView checks that the view already found is an ImageView and throws IllegalStateException
    // otherwise; the uncast view is still kept for listener removal.
    target.widgetNotificationSwitch = Utils.castView(view, R.id.setting_widget_notification_switch, "field 'widgetNotificationSwitch'", ImageView.class);
    view2131296756 = view;
    view.setOnClickListener(new SettingNotificationSwitchClickListener(this, target));
    target.settingFuncLockScreenSwitch = Utils.findRequiredViewAsType(source, R.id.setting_func_lockscreen_switch, "field 'settingFuncLockScreenSwitch'", ImageView.class);
    // The remaining four views carry only listeners and are never stored in the activity.
    view = Utils.findRequiredView(source, R.id.setting_item_language, "method 'chooseLanguage'");
    view2131296739 = view;
    view.setOnClickListener(new SettingChooseLanguageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvPolicy, "method 'readPolicy'");
    view2131296742 = view;
    view.setOnClickListener(new SettingReadPolicyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.setting_item_rate, "method 'doRate'");
    view2131296745 = view;
    view.setOnClickListener(new SettingRateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tips, "method 'viewTips'");
    view2131296750 = view;
    view.setOnClickListener(new SettingViewTipsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.createShortcut, "method 'createShortcut'");
    view2131296377 = view;
    view.setOnClickListener(new SettingCreateShortcutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else makes a second call throw.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvLanguage = null;
    target.mHrFuncLockScreen = null;
    target.mSettingItemLockScreenFunc = null;
    target.viewWidgetNotification = null;
    target.tvSettingWidgetNotification = null;
    target.tvSettingFuncLockTitle = null;
    target.widgetNotificationSwitch = null;
    target.settingFuncLockScreenSwitch = null;

    // Removing each listener drops its references to this binding and the activity.
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
