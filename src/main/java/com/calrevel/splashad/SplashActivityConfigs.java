/*
 * Holds the views and options for a splash screen: its container, logo, slogan, policy views,
 * call-to-action text, default animation, ad builder, template options and the screen to open
 * next. Every setter returns the same instance, so calls can be chained. Each int overload looks
 * its view up with the activity's findViewById at the moment it is called. The activity's content
 * view must therefore already be set, and an id that is not found leaves the field null. View
 * getters are package-private, while the ad, navigation and template getters are public.
 */
package com.calrevel.splashad;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashActivityConfigs {
    /**
     * Used only for the id lookups and to build the default template options.
     */
    private final Activity activityContext;
    private ViewGroup container;
    private View appLogo;
    private View appSlogan;
    private View btnAcceptPolicy;
    private View viewShowPolicy;
    /**
     * Default animation starts enabled, with 6000 as its duration, until the setters change them.
     */
    private boolean enableDefaultAnimation = true;
    private int defaultAnimationDuration = 6000;

    private SplashAd.Builder adConfigs;
    private boolean enableAd = true;
    /**
     * Stored independently of nextActivityIntent; setting one here never clears the other.
     */
    private Class nextActivityClass;

    /**
     * Non-null after construction because the constructor creates a default from the activity; it
     * becomes null only if a caller passes null to the setter.
     */
    private SplashAdTemplateOptions splashAdTemplateOptions;
    /**
     * Template policy content is off unless useTemplatePolicyContent(true) is called.
     */
    private boolean useTemplatePolicyContent = false;
    private TextView ctaView;

    private Intent nextActivityIntent;

    public SplashActivityConfigs(Activity activityContext) {
        this.activityContext = activityContext;
        this.splashAdTemplateOptions = new SplashAdTemplateOptions(activityContext);
    }

    public ViewGroup getContainer() {
        return container;
    }

    public SplashActivityConfigs setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public SplashActivityConfigs setContainer(int containerId) {
        // findViewById searches the activity's current content view, so calling this before
        // setContentView leaves container null.
        this.container = activityContext.findViewById(containerId);
        return this;
    }

    View getAppLogo() {
        return appLogo;
    }

    public SplashActivityConfigs setAppLogo(View appLogo) {
        this.appLogo = appLogo;
        return this;
    }

    public SplashActivityConfigs setAppLogo(int appLogoId) {
        this.appLogo = activityContext.findViewById(appLogoId);
        return this;
    }

    View getAppSlogan() {
        return appSlogan;
    }

    public SplashActivityConfigs setAppSlogan(View appSlogan) {
        this.appSlogan = appSlogan;
        return this;
    }

    public SplashActivityConfigs setAppSlogan(int appSloganId) {
        this.appSlogan = activityContext.findViewById(appSloganId);
        return this;
    }

    View getBtnAcceptPolicy() {
        return btnAcceptPolicy;
    }

    public SplashActivityConfigs setBtnAcceptPolicy(View btnAcceptPolicy) {
        this.btnAcceptPolicy = btnAcceptPolicy;
        return this;
    }

    public SplashActivityConfigs setBtnAcceptPolicy(int btnAcceptPolicyId) {
        this.btnAcceptPolicy = activityContext.findViewById(btnAcceptPolicyId);
        return this;
    }

    View getViewShowPolicy() {
        return viewShowPolicy;
    }

    public SplashActivityConfigs setViewShowPolicy(View viewShowPolicy) {
        this.viewShowPolicy = viewShowPolicy;
        return this;
    }

    public SplashActivityConfigs setViewShowPolicy(int viewShowPolicyId) {
        this.viewShowPolicy = activityContext.findViewById(viewShowPolicyId);
        return this;
    }

    boolean isEnableDefaultAnimation() {
        return enableDefaultAnimation;
    }

    public SplashActivityConfigs setEnableDefaultAnimation(boolean enableDefaultAnimation) {
        this.enableDefaultAnimation = enableDefaultAnimation;
        return this;
    }

    int getDefaultAnimationDuration() {
        return defaultAnimationDuration;
    }

    public SplashActivityConfigs setDefaultAnimationDuration(int defaultAnimationDuration) {
        this.defaultAnimationDuration = defaultAnimationDuration;
        return this;
    }

    public SplashAd.Builder getAdConfigs() {
        return adConfigs;
    }

    public SplashActivityConfigs setAdConfigs(SplashAd.Builder adConfigs) {
        this.adConfigs = adConfigs;
        return this;
    }

    public boolean isEnableAd() {
        return enableAd;
    }

    /**
     * Enable/disable ad
     */
    public SplashActivityConfigs setEnableAd(boolean enableAd) {
        this.enableAd = enableAd;
        return this;
    }

    public Class getNextActivityClass() {
        return nextActivityClass;
    }

    public SplashActivityConfigs setNextActivityClass(Class nextActivityClass) {
        this.nextActivityClass = nextActivityClass;
        return this;
    }

    public SplashAdTemplateOptions getSplashAdTemplateOptions() {
        return splashAdTemplateOptions;
    }

    public SplashActivityConfigs setSplashAdTemplateOptions(SplashAdTemplateOptions splashAdTemplateOptions) {
        this.splashAdTemplateOptions = splashAdTemplateOptions;
        return this;
    }

    public boolean isUseTemplatePolicyContent() {
        return useTemplatePolicyContent;
    }

    /**
     * Set whether the template policy content is used or not
     *
     * @param useTemplatePolicyContent true to use the template content
     * @return SplashActivityConfigs instance
     */
    public SplashActivityConfigs useTemplatePolicyContent(boolean useTemplatePolicyContent) {
        this.useTemplatePolicyContent = useTemplatePolicyContent;
        return this;
    }

    public TextView getCtaView() {
        return ctaView;
    }

    public SplashActivityConfigs setCtaView(TextView ctaView) {
        this.ctaView = ctaView;
        return this;
    }

    public SplashActivityConfigs setCtaView(int ctaViewId) {
        // The cast throws ClassCastException if the id belongs to a view that is not a TextView; a
        // missing id gives null, which casts without error.
        this.ctaView = (TextView) activityContext.findViewById(ctaViewId);
        return this;
    }

    public Intent getNextActivityIntent() {
        return nextActivityIntent;
    }

    public SplashActivityConfigs setNextActivityIntent(Intent nextActivityIntent) {
        this.nextActivityIntent = nextActivityIntent;
        return this;
    }
}
