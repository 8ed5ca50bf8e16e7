/*
 * Connects FragmentAutoBooster's bound fields to views in its layout. Clicks on the type chooser
 * and the boost button go to listener objects built with the fragment. unbind undoes all of it.
 * The two clickable views are kept in fields only so unbind can detach their listeners.
 */
package com.caldelix.visualizer.volumebooster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelix.visualizer.volumebooster.R;
import com.caldelix.visualizer.volumebooster.view.CurveView;

import unnamed.AutoBoosterBoostClickListener;
import unnamed.AutoBoosterChooseTypeClickListener;

public class FragmentAutoBooster_ViewBinding implements Unbinder {
  private FragmentAutoBooster target;

  private View chooseTypeView;

  private View boostView;

  @UiThread
  public FragmentAutoBooster_ViewBinding(final FragmentAutoBooster target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class, and the quoted text
    // names the field in the error.
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'mTextMessage'", TextView.class);
    target.mCurveView = Utils.findRequiredViewAsType(source, R.id.curveView, "field 'mCurveView'", CurveView.class);
    // This view is both a field and a click target. It is found once, cast for the field and saved
    // for unbinding; the boost button below follows the same steps.
    view = Utils.findRequiredView(source, R.id.chooseTypeLayout, "field 'mLayoutChooseType' and method 'doChooseType'");
    target.mLayoutChooseType = Utils.castView(view, R.id.chooseTypeLayout, "field 'mLayoutChooseType'", LinearLayout.class);
    chooseTypeView = view;
    view.setOnClickListener(new AutoBoosterChooseTypeClickListener(this, target)
    );
    target.mTypeChooseBoost = Utils.findRequiredViewAsType(source, R.id.chooseType_boost, "field 'mTypeChooseBoost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boostFab, "field 'mBoost' and method 'doBoost'");
    target.mBoost = Utils.castView(view, R.id.boostFab, "field 'mBoost'", ImageView.class);
    boostView = view;
    view.setOnClickListener(new AutoBoosterBoostClickListener(this, target)
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAutoBooster target = this.target;
    // A second unbind fails fast, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields read null after unbinding, so code touching them later gets a
    // NullPointerException.
    target.mTextMessage = null;
    target.mCurveView = null;
    target.mLayoutChooseType = null;
    target.mTypeChooseBoost = null;
    target.mBoost = null;

    // Detaching both listeners stops clicks from reaching the fragment once bindings are cleared.
    chooseTypeView.setOnClickListener(null);
    chooseTypeView = null;
    boostView.setOnClickListener(null);
    boostView = null;
  }
}
