/*
 * Binds the splash screen's views into a SplashActivity's fields and attaches click listeners to
 * the policy text and the start button. The constructor looks up each view by id under the given
 * root and stores it on the target. It keeps its own references to the two clickable views so
 * unbind can detach their listeners later. unbind must run at most once after construction: it
 * clears every field it set and drops the target.
 */
package com.caldelix.visualizer.volumebooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.SplashPolicyClickListener;
import unnamed.SplashStartClickListener;

public class SplashActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private SplashActivity target;

    private View agreementView;
    private View startView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the quoted field when the id is missing
        // from the layout, so every id below must exist under source.
        target.viewStart = Utils.findRequiredView(source, R.id.view_splash_start, "field 'viewStart'");
        target.appName = Utils.findRequiredView(source, R.id.tv_app_name, "field 'appName'");
        target.appLogo = Utils.findRequiredView(source, R.id.img_app, "field 'appLogo'");
        // One lookup serves both the field and the click handler, so the same view is cast, stored
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_splash_policy, "field 'splashAgreementText' and method 'onPolicy'");
        target.splashAgreementText = Utils.castView(view, R.id.tv_splash_policy, "field 'splashAgreementText'", TextView.class);
        // Kept only so unbind can remove the listener, because the target's field is cleared
        // first.
        agreementView = view;
        view.setOnClickListener(new SplashPolicyClickListener(this, target));

        target.adView = Utils.findRequiredViewAsType(source, R.id.stv_ad, "field 'adView'", ViewStub.class);
        target.mViewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'mViewRoot'");
        target.splashView = Utils.findRequiredView(source, R.id.view_splash_content, "field 'splashView'");

        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onStartButton'");
        startView = view;
        view.setOnClickListener(new SplashStartClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind call fails here rather than dereferencing the already-nulled views
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStart = null;
        target.appName = null;
        target.appLogo = null;
        target.splashAgreementText = null;
        target.adView = null;
        target.mViewRoot = null;
        target.splashView = null;

        agreementView.setOnClickListener(null);
        agreementView = null;
        startView.setOnClickListener(null);
        startView = null;
    }
}
