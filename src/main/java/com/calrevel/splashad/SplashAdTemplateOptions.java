package com.calrevel.splashad;

import android.content.Context;
import android.text.TextUtils;

import com.calrevel.R;

/**
 * Chained options for the splash template. Setters return this; some getters fall back to a
 * default when the value is unset.
 */
public class SplashAdTemplateOptions {

    private int iconResourceId;
    private int appNameResourceId;
    /**
     * These two default to library resources. The policy text color has no default and stays 0
     * unless it is set.
     */
    private int appNameColorResourceId = R.color.sa_template_color;
    private int acceptButtonBackground = R.drawable.sa_template_background;

    private String acceptButtonContent;

    private int policyTextColorResourceId;

    private final Context context;

    public SplashAdTemplateOptions(Context context) {
        this.context = context;
    }

    /**
     * Sets icon drawable resource id
     * @param iconResourceId drawable resource id
     */
    public SplashAdTemplateOptions setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
        return this;
    }

    /**
     * Sets app name string resource id
     * @param appNameResourceId app name resource id
     */
    public SplashAdTemplateOptions setAppNameResourceId(int appNameResourceId) {
        this.appNameResourceId = appNameResourceId;
        return this;
    }

    /**
     * Sets app name text color
     * @param colorResourceId color resource id
     */
    public SplashAdTemplateOptions setAppNameColorResourceId(int colorResourceId) {
        this.appNameColorResourceId = colorResourceId;
        return this;
    }

    /**
     * Sets accept button background
     * @param drawableResourceId drawable resource id
     */
    public SplashAdTemplateOptions setAcceptButtonBackground(int drawableResourceId) {
        this.acceptButtonBackground = drawableResourceId;
        return this;
    }

    public int getIconResourceId() {
        // Any id of 0 or below counts as unset. It then looks up a drawable named ic_launcher in
        // the host package by name, and getIdentifier returns 0 if there is none.
        if (iconResourceId <= 0) {
            return context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName());
        }
        return iconResourceId;
    }

    /**
     * No fallback here: this is 0 if it was never set.
     */
    public int getAppNameResourceId() {
        return appNameResourceId;
    }

    public int getAppNameColorResourceId() {
        return appNameColorResourceId;
    }

    public int getAcceptButtonBackground() {
        return acceptButtonBackground;
    }

    public String getAcceptButtonContent() {
        // Null or "" falls back to the sa_cta string, so setting "" restores the default text.
        if (TextUtils.isEmpty(acceptButtonContent)) {
            return context.getString(R.string.sa_cta);
        }
        return acceptButtonContent;
    }

    /**
     * Sets accept button text
     * @param acceptButtonContent button's text
     */
    public SplashAdTemplateOptions setAcceptButtonContent(String acceptButtonContent) {
        this.acceptButtonContent = acceptButtonContent;
        return this;
    }

    public int getPolicyTextColorResourceId() {
        return policyTextColorResourceId;
    }

    /**
     * Sets privacy policy text color
     * @param policyTextColorResourceId color resource id
     */
    public SplashAdTemplateOptions setPolicyTextColorResourceId(int policyTextColorResourceId) {
        this.policyTextColorResourceId = policyTextColorResourceId;
        return this;
    }
}
