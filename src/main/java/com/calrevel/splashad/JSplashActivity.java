/*
 * Runs an abstract splash screen that plays a logo animation, holds the user at a
 * policy-acceptance step and then shows a splash ad or opens the next screen. Subclasses supply
 * the layout or opt into the template, return a SplashActivityConfigs that names the views, ad
 * settings and next activity, and handle the policy link. onCreate wires the views, starts loading
 * the ad and then either animates or waits the configured duration; both routes end in
 * doAnimationEnd, which checks the policy state. The enableAnimationEndAction flag is cleared on
 * accept, back and destroy, so a late animation end or delayed callback returns early instead of
 * navigating.
 */
package com.calrevel.splashad;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.calrevel.R;

public abstract class JSplashActivity extends AppCompatActivity {
    private String TAG = "JSplashActivity";

    SplashAd splashAd;
    private ViewGroup container;
    private View btnAcceptPolicy;
    private View viewShowPolicy;
    private TextView ctaView;
    private SharedPreferences sharedPreferences;
    private View appLogo;
    private View appSlogan;

    /**
     * Set once doAnimationEnd runs; onBackPressed uses it to decide whether back goes to the ad or
     * closes the screen.
     */
    private boolean isAnimationFinished = false;
    private boolean enableAnimationEndAction = true;

    /**
     * Package-private and replaced after the accept button is clicked, so settings are read again
     * from the subclass once the policy is accepted.
     */
    SplashActivityConfigs splashActivityConfigs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(useTemplateLayout() ? R.layout.smatrix_activity_splash : onLayout());
        // The hook runs here only when acceptance is already stored; on a first launch it runs
        // from acceptPolicy instead.
        if (SplashAdUtils.getInstance(this).isPolicyAccepted()) {
            initMobvistaSDK();
        }
        // Created in onCreate on the main thread, so the delayed doAnimationEnd runs on the UI
        // thread.
        Handler handler = new Handler();
        splashActivityConfigs = getSplashActivityConfig();
        if (useTemplateLayout() && splashActivityConfigs != null) {
            // Template view ids are set on the configs before initViews reads the views from it.
            splashActivityConfigs.setAppLogo(R.id.sa_splash_app_logo)
                    .setBtnAcceptPolicy(R.id.sa_btn_accept_policy)
                    .setAppSlogan(R.id.sa_splash_app_slogan)
                    .setContainer(R.id.sa_container)
                    .setViewShowPolicy(R.id.sa_view_show_policy);
        }
        if (splashActivityConfigs != null) {
            initViews();
            if (splashActivityConfigs.isEnableAd()) {
                initAd();
            }
            if (splashActivityConfigs.isEnableDefaultAnimation()) {
                setViewStartVisibility(View.GONE);
                runDefaultAnimation(splashActivityConfigs.getDefaultAnimationDuration());
            } else if (SplashAdUtils.getInstance(this).isPolicyAccepted() && !splashActivityConfigs.isEnableDefaultAnimation()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doAnimationEnd();
                    }
                }, splashActivityConfigs.getDefaultAnimationDuration());
            }
        } else {
            // With null configs openMainActivity returns at once, so this path only finishes the
            // activity and starts no other.
            openMainActivity();
            finish();
        }
    }

    public abstract int onLayout();

    public abstract SplashActivityConfigs getSplashActivityConfig();

    public abstract void doShowPolicy();

    public abstract boolean useTemplateLayout();

    protected void initMobvistaSDK() {
    }

    /**
     * Prefers the next activity class over the prepared intent; the activity finishes only when
     * one of them is started, so with both null the splash stays open.
     */
    final void openMainActivity() {
        if (splashActivityConfigs == null) {
            return;
        }
        Class activityClass = splashActivityConfigs.getNextActivityClass();
        if (activityClass != null) {
            startActivity(new Intent(this, activityClass));
            finish();
            return;
        }
        Intent intent = splashActivityConfigs.getNextActivityIntent();
        if (intent != null) {
            startActivity(intent);
            finish();
        }
    }

    /**
     * appLogo is required; without it an error is logged and no animation runs, so doAnimationEnd
     * is not reached from this path.
     */
    protected void runDefaultAnimation(int duration) {
        if (appLogo == null) {
            Log.e(this.TAG, "runDefaultAnimation: appLogo is require!");
            return;
        }
        // Slide distance in pixels is 45 dp scaled by density, e.g. 90 px at density 2.0; the
        // slogan moves from this offset back to its layout position.
        final int slideDis = (int) (getResources().getDisplayMetrics().density * 45.0f);
        this.appLogo.setAlpha(0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] anims = new Animator[(this.appSlogan == null ? 1 : 2)];
        // The logo fades in after a 100 ms delay, taking the full duration on its own or half of
        // it beside a slogan, e.g. 2000 ms gives 1000 ms to each view.
        anims[0] = SplashAnimatorUtils.getAnimatorWithDelay(SplashAnimatorUtils.of(this.appLogo, new LinearInterpolator(), SplashAnimatorUtils.ofAlpha(0.0f, 1.0f)), 100).setDuration(this.appSlogan == null ? (long) duration : (long) (duration / 2));
        if (this.appSlogan != null) {
            this.appSlogan.setAlpha(0.0f);
            this.appSlogan.setTranslationY(50.0f);
            anims[1] = SplashAnimatorUtils.getAnimatorWithDelay(SplashAnimatorUtils.together(new DecelerateInterpolator(), SplashAnimatorUtils.of(this.appSlogan, SplashAnimatorUtils.ofAlpha(0.0f, 1.0f)), SplashAnimatorUtils.of(this.appSlogan, SplashAnimatorUtils.ofTranslationY(slideDis, 0.0f))), 200).setDuration((long) (duration / 2));
        }
        animatorSet.playTogether(anims);
        // Ending and cancelling both hand over to doAnimationEnd, so the flow continues even when
        // the set is cancelled.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                doAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                doAnimationEnd();
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        animatorSet.start();
    }

    protected void doAnimationEnd() {
        SplashAdLogger.logi("AdManager", "doAnimationEnd: ");
        // Recorded before the guard, so back handling sees the animation as done even when the end
        // action is disabled.
        this.isAnimationFinished = true;
        if (!this.enableAnimationEndAction) {
            return;
        }
        // While the policy is pending, the accept and policy views that were hidden during the
        // default animation are shown, and the user must click to go on.
        if (!SplashAdUtils.getInstance(this).isPolicyAccepted()) {
            if (splashActivityConfigs.isEnableDefaultAnimation()) {
                setViewStartVisibility(View.VISIBLE);
            }
        } else if (splashActivityConfigs.isEnableAd()) {
            showAd();
        } else {
            openMainActivity();
        }
    }

    protected void acceptPolicy() {
        SplashAdUtils.getInstance(this).acceptPolicy();
        // Disabled because the click handler navigates by itself; a running animation or delayed
        // callback must not show the ad or open the next screen again.
        this.enableAnimationEndAction = false;
        initMobvistaSDK();
    }

    private void setViewStartVisibility(int visibility) {
        if (ctaView != null) {
            this.ctaView.setVisibility(visibility);
        }
        // viewShowPolicy and btnAcceptPolicy are used without null checks, so the configs must
        // supply both; the CTA view is optional.
        this.viewShowPolicy.setVisibility(visibility);
        this.btnAcceptPolicy.setVisibility(visibility);
    }

    private void initViews() {
        appLogo = splashActivityConfigs.getAppLogo();
        appSlogan = splashActivityConfigs.getAppSlogan();
        container = splashActivityConfigs.getContainer();
        ctaView = splashActivityConfigs.getCtaView();
        btnAcceptPolicy = splashActivityConfigs.getBtnAcceptPolicy();
        btnAcceptPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptPolicy();
                // The configs are read again after acceptance, and the ad's next class is updated
                // from them before the code chooses between the ad and the next screen.
                splashActivityConfigs = getSplashActivityConfig();
                if (splashAd != null) {
                    splashAd.setNextActivityClass(splashActivityConfigs.getNextActivityClass());
                }
                if (splashAd == null || splashActivityConfigs == null || !splashActivityConfigs.isEnableAd()) {
                    openMainActivity();
                } else {
                    showAd();
                }
            }
        });
        viewShowPolicy = splashActivityConfigs.getViewShowPolicy();
        viewShowPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShowPolicy();
            }
        });
        // When acceptance is already stored, the policy controls are never shown.
        if (SplashAdUtils.getInstance(this).isPolicyAccepted()) {
            setViewStartVisibility(View.GONE);
        }
        checkShowTemplateLayout();
        checkShowPolicyContent();
    }

    private void checkShowPolicyContent() {
        if (splashActivityConfigs.isUseTemplatePolicyContent()) {
            updatePolicyViewContent(viewShowPolicy);
            if (ctaView == null) return;
            ctaView.setText(getString(R.string.sa_cta));
        }
    }

    private void checkShowTemplateLayout() {
        if (useTemplateLayout()) {
            SplashAdTemplateOptions splashAdTemplateOptions = splashActivityConfigs.getSplashAdTemplateOptions();
            if (splashAdTemplateOptions == null) {
                return;
            }
            // The logo background and the policy color are applied only when their resources
            // exist, while the slogan color and button background are applied without a check; the
            // slogan, accept button and policy view must be TextViews for these casts.
            int logoResId = splashAdTemplateOptions.getIconResourceId();
            if (SplashAdUtils.getInstance(this).isResourceExist(logoResId)) {
                appLogo.setBackgroundResource(logoResId);
            }
            ((TextView) appSlogan).setTextColor(
                SplashAdUtils.getInstance(this)
                    .getColorByResourceId(splashAdTemplateOptions.getAppNameColorResourceId()));
            btnAcceptPolicy.setBackgroundResource(splashAdTemplateOptions.getAcceptButtonBackground());
            ((TextView) btnAcceptPolicy).setText(splashAdTemplateOptions.getAcceptButtonContent());
            int viewPolicyColorResId = splashAdTemplateOptions.getPolicyTextColorResourceId();
            if (SplashAdUtils.getInstance(this).isResourceExist(viewPolicyColorResId)) {
                ((TextView) viewShowPolicy).setTextColor(SplashAdUtils.getInstance(this).getColorByResourceId(viewPolicyColorResId));
            }
            updatePolicyViewContent(viewShowPolicy);
        }
    }

    private void updatePolicyViewContent(View viewShowPolicy) {
        // Policy views that are not TextViews are left untouched; TextViews get the HTML policy
        // text aligned to the start.
        if (viewShowPolicy instanceof TextView) {
            TextView view = (TextView) viewShowPolicy;
            view.setText(getViewPolicyContent(), TextView.BufferType.SPANNABLE);
            view.setGravity(Gravity.START);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so an animation end or delayed callback during teardown does nothing.
        enableAnimationEndAction = false;
        try {
            clearLogoAnimation();
            if (splashAd != null) {
                splashAd.onDestroy();
            }
            // Written as the splash closes, so isFirstOpen reads true throughout the first launch.
            logStartApp();
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
            super.onDestroy();
        }
    }

    private void clearLogoAnimation() {
        Log.d("AdManager", "clearLogoAnimation: ");
        if (appLogo != null) {
            appLogo.clearAnimation();
        }
        if (appSlogan != null) {
            appSlogan.clearAnimation();
        }
    }

    /**
     * Loading begins in onCreate, before the animation or delay ends and showAd is called; the
     * next class and intent are handed to the ad first.
     */
    private void initAd() {
        splashAd = new SplashAd(splashActivityConfigs.getAdConfigs());
        splashAd.setNextActivityClass(splashActivityConfigs.getNextActivityClass());
        splashAd.setNextActivityIntent(splashActivityConfigs.getNextActivityIntent());
        splashAd.loadAd();
    }

    /**
     * Reads true until the first splash closes and logStartApp writes false.
     */
    protected boolean isFirstOpen() {
        return sharedPreferences.getBoolean("is_first", true);
    }

    public void logStartApp() {
        // apply updates the in-memory value at once and writes to disk asynchronously.
        sharedPreferences.edit().putBoolean("is_first", false).apply();
    }

    protected void showAd() {
        if (splashAd != null) {
            // Does nothing when no ad was created, e.g. when ads are disabled in the configs.
            splashAd.showAd(container);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (splashAd != null) {
            splashAd.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        clearLogoAnimation();
        // Back closes the screen normally while the policy is pending, when there is no ad, or
        // while the animation runs and no ad is shown yet; otherwise back goes to the ad and end
        // actions stop.
        if (!SplashAdUtils.getInstance(this).isPolicyAccepted()) {
            doActivityBackPressed();
        } else if (splashAd == null || (!isAnimationFinished && !splashAd.isAdShowed())) {
            doActivityBackPressed();
        } else {
            splashAd.onBackPressed();
            enableAnimationEndAction = false;
        }
    }

    private void doActivityBackPressed() {
        enableAnimationEndAction = false;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (splashAd != null) {
            splashAd.onPause();
        }
    }

    public Spanned getViewPolicyContent() {
        // Looks up the string named sa_policy in the app package at runtime and parses it as HTML;
        // the resource must exist, because getString throws for an unknown id.
        return Html.fromHtml(getString(getResources().getIdentifier("sa_policy", "string", getPackageName())));
    }
}
