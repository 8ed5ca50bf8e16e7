/*
 * Shows a splash ad, either a full-screen interstitial or a native ad drawn into an inflated
 * layout, then opens the next screen and finishes the current activity. The constructor copies the
 * builder, attaches listeners to both the native and interstitial builders, and inflates the view
 * tree that the native listener later fills. The host calls loadAd, then showAd, which skips
 * straight to the next screen if nothing has loaded yet. The host also forwards onResume, onPause,
 * onBackPressed and onDestroy. The flags isLoaded, isUserClickAd and isAllowShowAd are set by ad
 * callbacks and those lifecycle calls, and together they decide when doNextAction runs.
 */
package com.calrevel.splashad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrevel.R;
import com.calrevel.Channel;
import com.calrevel.interstitial.GenericInterstitialAd;
import com.calrevel.interstitial.MatrixInterstitialAd;
import com.calrevel.interstitial.MatrixInterstitialAdListener;
import com.calrevel.nativead.GenericNativeAd;
import com.calrevel.nativead.MatrixNativeAd;
import com.calrevel.nativead.MatrixNativeAdListener;
import com.calrevel.nativead.MatrixNativeAdMediaView;
import com.calrevel.nativead.MatrixNativeAdView;
import com.calrevel.nativead.MatrixNativeAdViewListener;

public class SplashAd {

    public static final String TAG = "AdManager";
    private final String adPlacementName;
    /**
     * False between onPause and onResume, so an interstitial is not shown while the host is
     * paused.
     */
    private boolean isAllowShowAd = true;
    /**
     * Set when the user clicks either ad type; onResume clears it and moves on, so returning from
     * the ad leaves the splash.
     */
    boolean isUserClickAd = false;
    /**
     * Set by onAdViewLoaded from either ad type's load callback; onBackPressed clears it.
     */
    private boolean isLoaded = false;
    /**
     * Set only after the native ad was bound to the layout without an exception.
     */
    boolean isNativeAdShowed = false;
    private Context mContext;
    private MatrixNativeAd nativeAdPlacement;
    private MatrixInterstitialAd interstitialAdManager;
    private SplashAdAdViewListener adViewListener;
    private MatrixNativeAdViewListener imageLoader;
    private String splashTypeShow;
    private MatrixNativeAd.Builder nativeAdOption;

    private RelativeLayout rootAdView;
    ViewGroup layoutAd;
    MatrixNativeAdView layoutAdContainer;
    TextView tvCta;
    MatrixNativeAdMediaView nativeMediaView;
    ImageView ivIcon;
    TextView tvBody;
    TextView tvTitle;
    ViewGroup layoutAdChoice;

    private FrameLayout addonLayout;

    // start next main intent
    private Class nextActivityClass;
    private String buttonState;
    private Intent nextActivityIntent;
    private String appName;
    private int appIconResourceId;
    /**
     * Parsed with Color.parseColor, and only when appNameColorResourceId is not positive.
     */
    private final String appNameColor;
    private final int appNameColorResourceId;


    SplashAd(Builder builder) {
        this.mContext = builder.context;

        this.adViewListener = builder.adViewListener;
        this.imageLoader = builder.imageLoader;
        this.splashTypeShow = builder.splashTypeShow;
        this.buttonState = builder.buttonState;
        this.nativeAdOption = builder.nativeAdOption;
        this.appName = builder.appName;
        this.appNameColor = builder.appNameColor;
        this.appIconResourceId = builder.appIconResourceId;
        this.appNameColorResourceId = builder.appNameColorResourceId;

        this.adPlacementName = builder.adPlacementName;

        // Both builders are wired whatever the splash type, so each must be non-null.
        // configNativeAd can run before initView because its listener reads the view fields only
        // when an ad loads later.
        configInterstitialAd(builder.interstitialAdOption);
        configNativeAd(builder.nativeAdOption);
        initView(mContext);

        // Must follow initView, which assigns addonLayout. The feature layout fills the width, and
        // the addon area is made visible only when a feature layout was given.
        if (builder.featureLayout != null) {
            addonLayout.addView(builder.featureLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addonLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setNextActivityClass(Class nextActivityClass) {
        this.nextActivityClass = nextActivityClass;
    }

    public void setNextActivityIntent(Intent nextActivityIntent) {
        this.nextActivityIntent = nextActivityIntent;
    }

    final MatrixNativeAdViewListener getImageLoader() {
        return imageLoader;
    }

    /**
     * Opens nextActivityClass if set, otherwise nextActivityIntent, otherwise nothing. A context
     * that is an Activity is then finished in every case, so the splash closes even without a
     * target.
     */
    final void doNextAction() {
        if (mContext == null) {
            return;
        }

        // start next main activity and finish this activity
        if (nextActivityClass != null) {
            mContext.startActivity(new Intent(mContext, nextActivityClass));
        } else if (nextActivityIntent != null) {
            mContext.startActivity(nextActivityIntent);
        }

        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * Passes false to SplashAdLogger.enableLogMode and always returns true.
     */
    public boolean disableLogMode() {
        SplashAdLogger.enableLogMode(false);
        return true;
    }

    /**
     * Sets the placement name and a listener on the native builder; the listener binds the loaded
     * ad into the views that initView found.
     */
    private void configNativeAd(MatrixNativeAd.Builder option) {
        option.setAdPlacementName(adPlacementName);
        option.setListener(new MatrixNativeAdListener() {
            @Override
            public void onAdLoaded(GenericNativeAd ad) {
                // Runs before binding, so isLoaded is already true and the listener has already
                // had onAdLoaded even if binding then throws and reports onAdError.
                onAdViewLoaded();
                try {
                    layoutAdContainer.setVisibility(View.VISIBLE);
                    layoutAdContainer.setLayoutAd(layoutAd);
                    layoutAdContainer.setAdIcon(ivIcon, false);
                    layoutAdContainer.setAdTitle(tvTitle, false);
                    layoutAdContainer.setAdBody(tvBody, false);
                    layoutAdContainer.setAdCallToAction(tvCta, true);
                    layoutAdContainer.setMediaView(nativeMediaView, true, false);
                    layoutAdContainer.setLayoutAdChoice(layoutAdChoice, true);

                    layoutAdContainer.setAdViewListener(new MatrixNativeAdViewListener() {

                        @Override
                        public void loadIcon(String urlPath, ImageView villageIcon) {
                            getImageLoader().loadIcon(urlPath, villageIcon);
                        }

                        @Override
                        public void loadAdChoice(String urlPath, ImageView imgAdChoice) {
                            // A null or empty ad-choice URL hides its layout instead of calling
                            // the image loader.
                            if (TextUtils.isEmpty(urlPath)) {
                                layoutAdChoice.setVisibility(View.GONE);
                                return;
                            }
                            getImageLoader().loadAdChoice(urlPath, imgAdChoice);
                        }

                        @Override
                        public void loadBanner(String urlPath, ImageView imgBanner) {
                            getImageLoader().loadBanner(urlPath, imgBanner);
                        }
                    });

                    layoutAdContainer.setAdView(ad);
                    isNativeAdShowed = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    onAdViewLoadError(e.getMessage());
                }
            }

            @Override
            public void onAdFailedToLoad(GenericNativeAd ad, Channel adChannel, String message, int errorCode) {
                try {
                    // The message holds the ad's runtime class name and the error code, so code 3
                    // gives "<class name>, Error=3"; adChannel and message are not included. If ad
                    // is null, the exception is caught and only printed, so no error reaches
                    // adViewListener.
                    String channel = ad.getClass().getName();
                    onAdViewLoadError(channel + ", Error=" + errorCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdImpression(GenericNativeAd ad) {

            }

            @Override
            public void onAdClicked(GenericNativeAd ad) {
                // The flag is set first so that onResume moves on to the next screen when the user
                // comes back from the ad's target.
                isUserClickAd = true;
                onAdViewClicked();
            }
        });
        this.nativeAdOption = option;
    }

    final void onAdViewLoaded() {
        isLoaded = true;
        if (adViewListener != null) {
            adViewListener.onAdLoaded();
        }
    }

    final void onAdViewLoadError(String message) {
        if (adViewListener != null) {
            adViewListener.onAdError(message);
        }
    }

    final void onAdViewClicked() {
        if (adViewListener != null) {
            adViewListener.onAdClicked();
        }
    }

    private void initView(Context context) {
        // The root fills its parent; showAd attaches this root, not the inflated view, to the
        // caller's container.
        rootAdView = new RelativeLayout(context);
        rootAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View adView = View.inflate(context, R.layout.smatrix_view_splash_ad, null);

        View btnCloseAction = adView.findViewById(R.id.sa_layout_action_close);
        // The close action is always shown and goes straight to the next screen.
        btnCloseAction.setVisibility(View.VISIBLE);
        btnCloseAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doNextAction();
            }
        });

        this.nativeMediaView = adView.findViewById(R.id.sa_native_media_view);
        this.nativeMediaView.setListener(new SplashAdNativeMediaViewImp(this));

        this.ivIcon = adView.findViewById(R.id.sa_native_ad_icon);
        this.tvTitle = adView.findViewById(R.id.sa_native_ad_title);
        this.tvBody = adView.findViewById(R.id.sa_native_ad_body);

        this.layoutAd = adView.findViewById(R.id.sa_layout_ad);
        this.tvCta = adView.findViewById(R.id.sa_tv_native_cta);
        this.layoutAdContainer = adView.findViewById(R.id.sa_layout_ad_container);

        this.layoutAdChoice = adView.findViewById(R.id.sa_layout_ad_choice);
        // Ad choice starts hidden.
        this.layoutAdChoice.setVisibility(View.GONE);

        this.addonLayout = adView.findViewById(R.id.sa_addon_layout);

        ((ImageView) adView.findViewById(R.id.sa_tv_app_icon)).setImageResource(appIconResourceId);
        TextView tvAppName = adView.findViewById(R.id.sa_tv_app_name);
        tvAppName.setText(appName);

        try {
            // A positive color resource id wins over the string, and both default to unset (-1 and
            // null). A malformed color string makes parseColor throw, which is caught and leaves
            // the layout's text color.
            if (appNameColorResourceId > 0) {
                tvAppName.setTextColor(ContextCompat.getColor(context, appNameColorResourceId));
            } else if (!TextUtils.isEmpty(appNameColor)) {
                tvAppName.setTextColor(Color.parseColor(appNameColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // display button
        displayButton(adView);

        rootAdView.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * INVISIBLE hides both buttons and returns. Otherwise the CLOSE type shows the close button
     * and any other type shows the skip button, leaving the other one as the layout sets it.
     */
    private void displayButton(View adView) {
        View btnClose = adView.findViewById(R.id.sa_btn_close);
        View btnSkipAd = adView.findViewById(R.id.sa_btn_skip_ad);

        if (ButtonState.INVISIBLE.equals(getButtonState())) {
            btnSkipAd.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);

            return;
        }

        if (SplashType.getType(splashTypeShow) == SplashType.CLOSE) {
            btnClose.setVisibility(View.VISIBLE);
        } else {
            btnSkipAd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matches by enum name after upper-casing, so "invisible" and "Invisible" both give INVISIBLE.
     * A null or unknown name throws, is caught, and falls back to VISIBLE.
     */
    private ButtonState getButtonState() {
        try {
            return ButtonState.valueOf(buttonState.toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
            return ButtonState.VISIBLE;
        }
    }

    /**
     * Reports an error and stops when there is no active network or no image loader, even for
     * interstitials. Only INTERSTITIAL loads the interstitial; every other type, including the
     * default SKIP_AD, loads a native ad.
     */
    public void loadAd() {
        if (!isConnected(mContext)) {
            onAdViewLoadError("No connect to Internet!");
            return;
        }

        if (imageLoader == null) {
            onAdViewLoadError("Image loader is require!");
            return;
        }

        Log.d(TAG, "loadAd: " + splashTypeShow);
        SplashType splashType = SplashType.getType(splashTypeShow);
        switch (splashType) {
            case INTERSTITIAL:
                initInterstitialAd();
                break;
            default:
                loadNativeAd();
                break;
        }
    }

    private void loadNativeAd() {
        // Builds a fresh placement from the configured builder on each call, replacing the
        // reference that onDestroy resets.
        this.nativeAdPlacement = this.nativeAdOption.build();
        this.nativeAdPlacement.load();
    }

    private void configInterstitialAd(MatrixInterstitialAd.Builder builder) {
        Log.d(TAG, "configInterstitialAd: ");
        builder.setAdPlacementName(adPlacementName);
        this.interstitialAdManager = builder
                .setListener(new MatrixInterstitialAdListener() {
                    @Override
                    public void onAdLoaded(GenericInterstitialAd ad) {
                        onAdViewLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(GenericInterstitialAd ad, Channel adChannel, String message, int errorCode) {
                        String channel = ad.getClass().getName();
                        onAdViewLoadError(channel + ", Error=" + errorCode);
                    }

                    @Override
                    public void onAdImpression(GenericInterstitialAd ad) {
                    }

                    @Override
                    public void onAdClicked(GenericInterstitialAd ad) {
                        isUserClickAd = true;
                        onAdViewClicked();
                    }

                    @Override
                    public void onAdDismissed(GenericInterstitialAd ad) {
                    }
                }).build();
    }

    private void initInterstitialAd() {
        if (this.interstitialAdManager == null) {
            return;
        }

        this.interstitialAdManager.load();
    }

    public void showAd() {
        showAd(null);
    }

    /**
     * With nothing loaded yet, the splash is skipped. The container is emptied first, which also
     * detaches a rootAdView added to the same container by an earlier call, so adding it again
     * does not fail because it already has a parent. An interstitial is shown only when its
     * manager reports it loaded and the host is not paused. For any other type the native root is
     * added, but with a null container, as from showAd(), nothing is displayed.
     */
    public void showAd(ViewGroup layoutAdsShow) {
        if (!this.isLoaded) {
            SplashAdLogger.logi(TAG, "showAd: Ad loading..! show main activity");
            doNextAction();

            return;
        }

        if (layoutAdsShow != null) {
            layoutAdsShow.removeAllViews();
        }

        if (SplashType.INTERSTITIAL.getValue().equals(splashTypeShow)) {
            if (this.interstitialAdManager == null) {
                return;
            }

            if (this.interstitialAdManager.isAdLoaded() && isAllowShowAd) {
                SplashAdLogger.logi(TAG, "showAd: " + splashTypeShow);
                this.interstitialAdManager.show();
            }
        } else {
            if (layoutAdsShow != null) {
                SplashAdLogger.logi(TAG, "showAd: " + splashTypeShow);
                layoutAdsShow.addView(rootAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * A missing ConnectivityManager or no active network counts as disconnected.
     */
    private boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Re-enables showing, then leaves the splash if the user clicked an ad or an interstitial has
     * been shown, which covers returning from either. The click flag is cleared first so it only
     * triggers once.
     */
    public void onResume() {
        isAllowShowAd = true;

        if (isUserClickAd) {
            isUserClickAd = false;
            doNextAction();

            return;
        }

        if (interstitialAdManager != null && interstitialAdManager.isAdShowed()) {
            doNextAction();
        }
    }

    public void onPause() {
        isAllowShowAd = false;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    /**
     * Acts once per load: isLoaded is cleared before moving on, so later presses do nothing and a
     * later showAd goes straight to doNextAction.
     */
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed: " + isLoaded);
        if (isLoaded) {
            isLoaded = false;
            doNextAction();
        }
    }

    /**
     * True if the interstitial manager reports it was shown or the native ad was bound.
     */
    public boolean isAdShowed() {
        return this.interstitialAdManager.isAdShowed() || isNativeAdShowed;
    }

    public void onDestroy() {
        // Null until loadNativeAd has built a placement.
        if (nativeAdPlacement != null) {
            nativeAdPlacement.reset();
        }
        if (interstitialAdManager != null) {
            interstitialAdManager.reset();
        }
    }

    /**
     * Builder for {@link SplashAd}.
     */
    public static class Builder {
        Context context;
        String splashTypeShow;
        MatrixInterstitialAd.Builder interstitialAdOption;
        MatrixNativeAd.Builder nativeAdOption;
        MatrixNativeAdViewListener imageLoader;
        SplashAdAdViewListener adViewListener;
        String buttonState;
        String appName;
        String appNameColor;

        /**
         * Defaults to "splash" and is set on both ad builders.
         */
        String adPlacementName = "splash";

        int appIconResourceId;
        int appNameColorResourceId;

        ViewGroup featureLayout;

        /**
         * Defaults are the SKIP_AD type, new native and interstitial builders, -1 for the icon and
         * color resources, an empty app name and VISIBLE buttons. The image loader and listener
         * start null, and loadAd refuses to run without the loader.
         */
        public Builder(Context context) {
            this.context = context;

            this.splashTypeShow = SplashType.SKIP_AD.getValue();
            this.nativeAdOption = new MatrixNativeAd.Builder(context);
            this.interstitialAdOption = new MatrixInterstitialAd.Builder(context);
            this.appIconResourceId = -1;
            this.appName = "";
            this.appNameColorResourceId = -1;
            this.buttonState = ButtonState.VISIBLE.name();
        }

        /**
         * @param state name of a {@link ButtonState}
         */
        public Builder setButtonState(String state) {
            this.buttonState = state;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppIconResourceId(int appIconResourceId) {
            this.appIconResourceId = appIconResourceId;
            return this;
        }

        public Builder setImageLoader(MatrixNativeAdViewListener imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        /**
         * {@link SplashAdAdViewListener}
         */
        public Builder setAdViewListener(SplashAdAdViewListener adViewListener) {
            this.adViewListener = adViewListener;
            return this;
        }

        public Builder setInterstitialAdOptions(MatrixInterstitialAd.Builder option) {
            this.interstitialAdOption = option;
            return this;
        }

        public Builder setNativeAdOptions(MatrixNativeAd.Builder option) {
            this.nativeAdOption = option;
            return this;
        }

        /**
         * {@link SplashType}
         */
        public Builder setSplashTypeShow(String splashType) {
            this.splashTypeShow = splashType;
            return this;
        }

        public Builder setFeatureLayout(ViewGroup featureLayout) {
            this.featureLayout = featureLayout;
            return this;
        }

        /**
         * Creates an {@link SplashAd} with the options that were set for this builder.
         */
        public SplashAd build() {
            return new SplashAd(this);
        }

        public Builder setAppNameColor(String color) {
            this.appNameColor = color;
            return this;
        }

        /**
         * When positive, this overrides any string color because initView checks the resource id
         * first.
         */
        public Builder setAppNameColor(int colorResourceId) {
            this.appNameColorResourceId = colorResourceId;
            return this;
        }
    }

    /**
     * The values are lowercase, but getButtonState matches by enum name, not by getValue.
     */
    public enum ButtonState {

        VISIBLE("visible"),
        INVISIBLE("invisible");

        private final String value;

        ButtonState(String s) {
            value = s;
        }

        public String getValue() {
            return value;
        }
    }
}
