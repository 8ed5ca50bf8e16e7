/*
 * Binding helper that ButterKnife uses for AdAdapter$AdViewHolder. The constructor finds each
 * required child in the source view, casts it and stores it in the holder's field, and unbind
 * clears those fields again. The binding keeps a single reference to its target, so each binding
 * can be unbound only once.
 */
package com.caldelix.visualizer.volumebooster.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.MediaView;
import com.caldelix.visualizer.volumebooster.R;

public class AdAdapter$AdViewHolder_ViewBinding implements Unbinder {
    private AdAdapter$AdViewHolder target;

    @UiThread
    public AdAdapter$AdViewHolder_ViewBinding(AdAdapter$AdViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when an id is absent or its view has another type, and
        // names the field in the message, so a layout that does not match the holder fails here
        // rather than at first use.
        target.mMediaView = Utils.findRequiredViewAsType(source, 2131689654, "field \'mMediaView\'", MediaView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.native_ad_icon, "field \'mIcon\'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field \'mTitle\'", TextView.class);
        target.mBody = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field \'mBody\'", TextView.class);
        target.mButton = Utils.findRequiredViewAsType(source, 2131689658, "field \'mButton\'", TextView.class);
        target.nativeAdChoice = Utils.findRequiredViewAsType(source, R.id.nativeAdChoice, "field \'nativeAdChoice\'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdAdapter$AdViewHolder target = this.target;
        // A second unbind finds target already null, because the first call cleared it, and
        // throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mMediaView = null;
            target.mIcon = null;
            target.mTitle = null;
            target.mBody = null;
            target.mButton = null;
            target.nativeAdChoice = null;
        }
    }
}
