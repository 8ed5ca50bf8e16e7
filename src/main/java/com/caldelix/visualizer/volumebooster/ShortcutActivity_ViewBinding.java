/*
 * Looks up the views of a ShortcutActivity layout, stores them in the activity's fields, and
 * attaches click listeners to four of them. unbind later reverses both steps. The constructor must
 * run on the UI thread against an inflated view tree that contains every listed id. If an id is
 * missing or has the wrong type, Utils.findRequiredView and findRequiredViewAsType throw
 * IllegalStateException, and the quoted field or method description appears in the message. The
 * object is single-use: a second unbind throws.
 */
package com.caldelix.visualizer.volumebooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrevel.nativead.MatrixNativeAdMediaView;
import com.calrevel.nativead.MatrixNativeAdView;

import unnamed.ShortcutCloseClickListener;
import unnamed.ShortcutOpenAppClickListener;
import unnamed.ShortcutOpenAppLabelClickListener;
import unnamed.ShortcutOpenAppSecondClickListener;

public class ShortcutActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled here. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private ShortcutActivity target;

  /**
   * Clickable views are held here, apart from the activity, so unbind can still reach them after
   * it has nulled the activity's fields.
   */
  private View viewTextBoostSuccess;

  private View viewTextNoBoost;

  private View viewOpenApp;

  private View viewClose;

  @UiThread
  public ShortcutActivity_ViewBinding(final ShortcutActivity target, View source) {
    this.target = target;

    View view;
    target.nativeAdIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'nativeAdIcon'", ImageView.class);
    target.nativeAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'nativeAdTitle'", TextView.class);
    target.nativeAdBody = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'nativeAdBody'", TextView.class);
    target.nativeAdMedia = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'nativeAdMedia'", MatrixNativeAdMediaView.class);
    target.layoutAdChoice = Utils.findRequiredViewAsType(source, R.id.img_adchoice, "field 'layoutAdChoice'", ViewGroup.class);
    target.nativeAdCta = Utils.findRequiredViewAsType(source, R.id.tv_install, "field 'nativeAdCta'", TextView.class);
    target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'layoutAdContainer'", MatrixNativeAdView.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", ViewGroup.class);
    // mLayoutRoot is stored as a plain View, so no type check is made for it.
    target.mLayoutRoot = Utils.findRequiredView(source, R.id.layout_root_view, "field 'mLayoutRoot'");
    target.layoutAnim = Utils.findRequiredViewAsType(source, R.id.layout_boost, "field 'layoutAnim'", RelativeLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.layout_old_boost_anim, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mBoost = Utils.findRequiredViewAsType(source, R.id.img_boost, "field 'mBoost'", ImageView.class);
    target.mViewBorder = Utils.findRequiredViewAsType(source, R.id.img_view_border, "field 'mViewBorder'", ImageView.class);
    target.mBoostLight = Utils.findRequiredViewAsType(source, R.id.light, "field 'mBoostLight'", ImageView.class);
    // This view is both a field and a click target, so it is fetched once and kept under both
    // references. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.text_boost_success, "field 'mTextBoostSuccess' and method 'openApp'");
    target.mTextBoostSuccess = view;
    viewTextBoostSuccess = view;
    view.setOnClickListener(new ShortcutOpenAppClickListener(this, target));
    // The field here must be a TextView, so castView checks the view already found instead of
    // looking it up a second time.
    view = Utils.findRequiredView(source, R.id.text_no_boost, "field 'mTextNoBoost' and method 'openApp'");
    target.mTextNoBoost = Utils.castView(view, R.id.text_no_boost, "field 'mTextNoBoost'", TextView.class);
    viewTextNoBoost = view;
    view.setOnClickListener(new ShortcutOpenAppSecondClickListener(this, target));
    // This view and the back button are bound only for clicks; the activity gets no field for
    // either.
    view = Utils.findRequiredView(source, R.id.text_boosted_open_app, "method 'openApp'");
    viewOpenApp = view;
    view.setOnClickListener(new ShortcutOpenAppLabelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'doClose'");
    viewClose = view;
    view.setOnClickListener(new ShortcutCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortcutActivity target = this.target;
    // this.target is cleared first, so a second call fails here instead of calling
    // setOnClickListener on views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativeAdIcon = null;
    target.nativeAdTitle = null;
    target.nativeAdBody = null;
    target.nativeAdMedia = null;
    target.layoutAdChoice = null;
    target.nativeAdCta = null;
    target.layoutAdContainer = null;
    target.layoutAd = null;
    target.mLayoutRoot = null;
    target.layoutAnim = null;
    target.mRelativeLayout = null;
    target.mBoost = null;
    target.mViewBorder = null;
    target.mBoostLight = null;
    target.mTextBoostSuccess = null;
    target.mTextNoBoost = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that were built with the activity.
    viewTextBoostSuccess.setOnClickListener(null);
    viewTextBoostSuccess = null;
    viewTextNoBoost.setOnClickListener(null);
    viewTextNoBoost = null;
    viewOpenApp.setOnClickListener(null);
    viewOpenApp = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
