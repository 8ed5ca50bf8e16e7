package com.caldelix.visualizer.volumebooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelix.visualizer.volumebooster.view.sm.ShimmerTextView;

public class LockScreenActivity_ViewBinding implements Unbinder {
    private LockScreenActivity target;

    @UiThread
    public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The quoted field
        // name is used only in that error message.
        target.mTVTimeOfDay = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTVTimeOfDay'", TextView.class);
        target.mTVDay = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTVDay'", TextView.class);
        target.mImageWeather = Utils.findRequiredViewAsType(source, R.id.img_7day, "field 'mImageWeather'", ImageView.class);
        target.mShimmerTextView = Utils.findRequiredViewAsType(source, R.id.stv_lock_screen_recharged, "field 'mShimmerTextView'", ShimmerTextView.class);
        target.mLayoutAd = Utils.findRequiredView(source, R.id.layout_ad, "field 'mLayoutAd'");
        target.mAdContent = Utils.findRequiredView(source, R.id.ad_content, "field 'mAdContent'");
        target.mAdLogo = Utils.findRequiredViewAsType(source, R.id.native_logo, "field 'mAdLogo'", LinearLayout.class);
        target.mNativeBanner = Utils.findRequiredViewAsType(source, R.id.native_banner, "field 'mNativeBanner'", ImageView.class);
        target.mNativeIcon = Utils.findRequiredViewAsType(source, R.id.native_icon, "field 'mNativeIcon'", ImageView.class);
        target.mNativeCTA = Utils.findRequiredViewAsType(source, R.id.native_cta, "field 'mNativeCTA'", Button.class);
        target.mNativeAdTitle = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'mNativeAdTitle'", TextView.class);
        target.mTextMon = Utils.findRequiredViewAsType(source, R.id.tv_week_mon, "field 'mTextMon'", TextView.class);
        target.mTextTue = Utils.findRequiredViewAsType(source, R.id.tv_week_tue, "field 'mTextTue'", TextView.class);
        target.mTextWed = Utils.findRequiredViewAsType(source, R.id.tv_week_wed, "field 'mTextWed'", TextView.class);
        target.mTextThu = Utils.findRequiredViewAsType(source, R.id.tv_week_thu, "field 'mTextThu'", TextView.class);
        target.mTextFri = Utils.findRequiredViewAsType(source, R.id.tv_week_fri, "field 'mTextFri'", TextView.class);
        target.mTextSat = Utils.findRequiredViewAsType(source, R.id.tv_week_sat, "field 'mTextSat'", TextView.class);
        target.mTextSun = Utils.findRequiredViewAsType(source, R.id.tv_week_sun, "field 'mTextSun'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LockScreenActivity target = this.target;
        // Unbinding twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTVTimeOfDay = null;
        target.mTVDay = null;
        target.mImageWeather = null;
        target.mShimmerTextView = null;
        target.mLayoutAd = null;
        target.mAdContent = null;
        target.mAdLogo = null;
        target.mNativeBanner = null;
        target.mNativeIcon = null;
        target.mNativeCTA = null;
        target.mNativeAdTitle = null;
        target.mTextMon = null;
        target.mTextTue = null;
        target.mTextWed = null;
        target.mTextThu = null;
        target.mTextFri = null;
        target.mTextSat = null;
        target.mTextSun = null;
    }
}
