/*
 * Connects MainActivity to its inflated layout: the constructor finds each view by ID and stores
 * it in the matching activity field. It also attaches click listeners to the realtime button and
 * four menu items and keeps those views in its own fields. unbind reverses this by clearing the
 * activity fields and detaching the listeners, and it can run only once per binding. Both run on
 * the UI thread.
 */
package com.caldelix.visualizer.volumebooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.DoShowDialogGameListener;
import unnamed.OpenVolumeBoosterListener;
import unnamed.OpenEqualizerListener;
import unnamed.OpenModeSelectListener;
import unnamed.OpenSettingListener;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    private View realtimeView;
    private View menuVolumeView;
    private View menuEqualizerView;
    private View menuModeView;
    private View menuSettingView;

    /**
     * Each findRequiredView call fails with its quoted description when source lacks the ID, so a
     * layout that drops one of these views fails at bind time instead of leaving a null field. The
     * AsType variant also checks the view's class.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;


        target.mContentMain = Utils.findRequiredView(source, R.id.content_main, "field 'mContentMain'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvMenuTitle, "field 'mTitle'", TextView.class);
        target.mTitleImageView = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'mTitleImageView'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.debugInfoContainer = Utils.findRequiredViewAsType(source, R.id.debug_container, "field 'debugInfoContainer'", LinearLayout.class);
        target.mVolumeImage = Utils.findRequiredViewAsType(source, R.id.icon_menu_volume, "field 'mVolumeImage'", ImageView.class);
        target.mModeIcon = Utils.findRequiredViewAsType(source, R.id.icon_menu_mode, "field 'mModeIcon'", ImageView.class);
        target.mEqualizerImage = Utils.findRequiredViewAsType(source, R.id.icon_menu_equalizer, "field 'mEqualizerImage'", ImageView.class);
        target.mVolumeIndicator = Utils.findRequiredView(source, R.id.volume_indicator, "field 'mVolumeIndicator'");
        target.mModeIndicator = Utils.findRequiredView(source, R.id.mode_indicator, "field 'mModeIndicator'");
        target.mEqualizerIndicator = Utils.findRequiredView(source, R.id.equalizer_indicator, "field 'mEqualizerIndicator'");


        target.mIconNewMenu = Utils.findRequiredViewAsType(source, R.id.imgLogoRed, "field 'mIconNewMenu'", ImageView.class);
        target.mIconRed = Utils.findRequiredViewAsType(source, R.id.imgLogoRedDebug, "field 'mIconRed'", ImageView.class);


        // Each clickable view is kept in a field so unbind can detach its listener. The
        // description names the activity method for that view, and each listener is given this
        // binding and the activity.
        realtimeView = Utils.findRequiredView(source, R.id.realtime, "method 'doShowDialogGame'");
        realtimeView.setOnClickListener(new DoShowDialogGameListener(this, target));

        menuVolumeView = Utils.findRequiredView(source, R.id.menu_volume, "method 'openVolumeBooster'");
        menuVolumeView.setOnClickListener(new OpenVolumeBoosterListener(this, target));

        menuEqualizerView = Utils.findRequiredView(source, R.id.menu_equalizer, "method 'openEqualizer'");
        menuEqualizerView.setOnClickListener(new OpenEqualizerListener(this, target));

        menuModeView = Utils.findRequiredView(source, R.id.menu_mode, "method 'openModeSelect'");
        menuModeView.setOnClickListener(new OpenModeSelectListener(this, target));

        menuSettingView = Utils.findRequiredView(source, R.id.menu_setting, "method 'openSetting'");
        menuSettingView.setOnClickListener(new OpenSettingListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled first, so a second unbind throws IllegalStateException rather than
        // running again on cleared fields.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // All fourteen fields set in the constructor are cleared, so the activity must not use
        // them after unbind.
        target.mContentMain = null;
        target.mTitle = null;
        target.mTitleImageView = null;
        target.tvVersion = null;
        target.tvDate = null;
        target.debugInfoContainer = null;
        target.mVolumeImage = null;
        target.mModeIcon = null;
        target.mEqualizerImage = null;
        target.mVolumeIndicator = null;
        target.mModeIndicator = null;
        target.mEqualizerIndicator = null;
        target.mIconNewMenu = null;
        target.mIconRed = null;

        // Detaching the listeners stops clicks from reaching the activity after unbind.
        realtimeView.setOnClickListener(null);
        realtimeView = null;
        menuVolumeView.setOnClickListener(null);
        menuVolumeView = null;
        menuEqualizerView.setOnClickListener(null);
        menuEqualizerView = null;
        menuModeView.setOnClickListener(null);
        menuModeView = null;
        menuSettingView.setOnClickListener(null);
        menuSettingView = null;
    }
}
