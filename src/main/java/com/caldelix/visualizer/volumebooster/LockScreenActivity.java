package com.caldelix.visualizer.volumebooster;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridefen.ads.core.CTAdvanceNative;
import com.duapps.ad.DuNativeAd;
import com.caldelix.visualizer.volumebooster.view.sm.ShimmerTextView;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import unnamed.AdManager;
import unnamed.AdRequestBuilder;
import unnamed.LockScreenAdListener;
import unnamed.LockScreenClockTimer;
import unnamed.LockScreenWeekRunnable;
import unnamed.ScreenStateReceiver;
import unnamed.ShimmerStarter;

/**
 * Lock screen that shows a clock, a weekday row, shimmering text and one native ad. It ignores
 * Back and starts its content only once per instance.
 */
public class LockScreenActivity extends BaseSlidingActivity {

    @BindView(R.id.tv_time) public TextView mTVTimeOfDay;
    @BindView(R.id.tv_type) public TextView mTVDay;
    @BindView(R.id.img_7day) public ImageView mImageWeather;
    @BindView(R.id.stv_lock_screen_recharged) ShimmerTextView mShimmerTextView;
    @BindView(R.id.layout_ad) public View mLayoutAd;
    @BindView(R.id.ad_content) View mAdContent;
    @BindView(R.id.native_logo) LinearLayout mAdLogo;
    @BindView(R.id.native_banner) ImageView mNativeBanner;
    @BindView(R.id.native_icon) ImageView mNativeIcon;
    @BindView(R.id.native_cta) Button mNativeCTA;
    @BindView(R.id.native_ad_title) TextView mNativeAdTitle;

    @BindView(R.id.tv_week_mon) public TextView mTextMon;
    @BindView(R.id.tv_week_tue) public TextView mTextTue;
    @BindView(R.id.tv_week_wed) public TextView mTextWed;
    @BindView(R.id.tv_week_thu) public TextView mTextThu;
    @BindView(R.id.tv_week_fri) public TextView mTextFri;
    @BindView(R.id.tv_week_sat) public TextView mTextSat;
    @BindView(R.id.tv_week_sun) public TextView mTextSun;

    private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
    private Handler handler = new Handler();
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
    private DateFormat dateFormat = new DateFormat();
    private CountDownTimer countDownTimer;
    private int savedIndex;

    private Runnable clockRunnable = new LockScreenWeekRunnable(this);

    // Accessors used by the helper classes in other packages
    public static int setSavedIndex(LockScreenActivity activity, int savedIndex) {
        activity.savedIndex = savedIndex;
        return savedIndex;
    }

    public static int getSavedIndex(LockScreenActivity activity) {
        return activity.savedIndex;
    }

    public static DateFormat getDateFormat(LockScreenActivity activity) {
        return activity.dateFormat;
    }

    public static SimpleDateFormat getMonthFormat(LockScreenActivity activity) {
        return activity.monthFormat;
    }

    public static SimpleDateFormat getYearFormat(LockScreenActivity activity) {
        return activity.yearFormat;
    }

    public static Handler getClockHandler(LockScreenActivity activity) {
        return activity.handler;
    }

    public static void highlightDayOf(LockScreenActivity activity, TextView textView) {
        activity.highlightDay(textView);
    }

    public static void unhighlightDayOf(LockScreenActivity activity, TextView textView) {
        activity.unhighlightDay(textView);
    }

    public static void bindCtaAdOf(LockScreenActivity activity, CTAdvanceNative ctan) {
        activity.bindCtaAd(ctan);
    }

    public static void bindDuAdOf(LockScreenActivity activity, DuNativeAd ad) {
        activity.bindDuAd(ad);
    }

    public static void bindMvAdOf(LockScreenActivity activity, MvNativeHandler handler, Campaign campaign) {
        activity.bindMvAd(handler, campaign);
    }

    public static void startLockScreenOf(LockScreenActivity activity) {
        activity.startLockScreen();
    }

    /**
     * Registered once in onCreate and unregistered in onDestroy. Keep the two paired: a second
     * registration leaks, and unregistering a receiver that was never registered throws.
     */
    private void registerScreenReceiver() {
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
    }

    private void highlightDay(final TextView textView) {
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_5));
        textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_weekday_selected));
    }

    /**
     * setBackgroundColor replaces the drawable set by highlightDay, so no selected background is
     * left behind.
     */
    private void unhighlightDay(final TextView textView) {
        textView.setTextColor(ContextCompat.getColor(this, 2131558564));
        textView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    /**
     * Back is swallowed so this screen cannot be left with the Back key. Removing the override
     * restores the default finish().
     */
    @Override
    public void onBackPressed() {
        // no-op
    }

    /**
     * Empty image URLs leave whatever the banner or icon already shows. The AdChoices icon
     * replaces every child of mAdLogo, and only when a URL is present.
     */
    private void bindCtaAd(CTAdvanceNative ctan) {
        mLayoutAd.setVisibility(View.VISIBLE);
        mNativeAdTitle.setText(ctan.getTitle());
        mNativeAdTitle.setSelected(true);
        mNativeCTA.setText(ctan.getButtonStr());

        String nativeBannerUrl = ctan.getImageUrl();
        String nativeIconUrl = ctan.getIconUrl();
        if (!TextUtils.isEmpty(nativeBannerUrl)) {
            Picasso.with(this).load(nativeBannerUrl).fit().placeholder(R.drawable.img_ad).into(mNativeBanner);
        }

        if (!TextUtils.isEmpty(nativeIconUrl)) {
            Picasso.with(this).load(nativeIconUrl).fit().placeholder(R.drawable.img_icon_ad).into(mNativeIcon);
        }
        String adChoiceIconUrl = ctan.getAdChoiceIconUrl();
        if (!TextUtils.isEmpty(adChoiceIconUrl)) {
            final ImageView imgAdChoice = new ImageView(this);
            final int adChoiceSize = getResources().getDimensionPixelSize(R.dimen.ad_choice_size);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(adChoiceSize, adChoiceSize);
            imgAdChoice.setLayoutParams(layoutParams);
            Picasso.with(this).load(adChoiceIconUrl).into(imgAdChoice);
            mAdLogo.removeAllViews();
            mAdLogo.addView(imgAdChoice);
        }
        // Runs after the views are filled, so the whole ad content area is clickable.
        ctan.registeADClickArea(mAdContent);
    }

    /**
     * Only the title, CTA, banner and icon are registered as clickable. mAdLogo is left unchanged.
     */
    private void bindDuAd(final DuNativeAd ad) {
        mLayoutAd.setVisibility(View.VISIBLE);
        mNativeAdTitle.setText(ad.getTitle());
        mNativeAdTitle.setSelected(true);
        mNativeCTA.setText(ad.getCallToAction());

        String nativeBannerUrl = ad.getImageUrl();
        String nativeIconUrl = ad.getIconUrl();
        if (!TextUtils.isEmpty(nativeBannerUrl)) {
            Picasso.with(this).load(nativeBannerUrl).fit().placeholder(R.drawable.img_ad).into(mNativeBanner);
        }

        if (!TextUtils.isEmpty(nativeIconUrl)) {
            Picasso.with(this).load(nativeIconUrl).fit().placeholder(R.drawable.img_icon_ad).into(mNativeIcon);
        }

        ad.registerViewForInteraction(mAdContent, Arrays.asList(new View[]{mNativeAdTitle, mNativeCTA, mNativeBanner, mNativeIcon}));
    }

    /**
     * Same layout as the other ad binders. The campaign is passed back with the views so clicks
     * are matched to it.
     */
    private void bindMvAd(final MvNativeHandler handler, final Campaign campaign) {
        mLayoutAd.setVisibility(View.VISIBLE);
        mNativeAdTitle.setText(campaign.getAppName());
        mNativeAdTitle.setSelected(true);
        mNativeCTA.setText(campaign.getAdCall());

        String nativeBannerUrl = campaign.getImageUrl();
        String nativeIconUrl = campaign.getIconUrl();
        if (!TextUtils.isEmpty(nativeBannerUrl)) {
            Picasso.with(this).load(nativeBannerUrl).fit().placeholder(R.drawable.img_ad).into(mNativeBanner);
        }

        if (!TextUtils.isEmpty(nativeIconUrl)) {
            Picasso.with(this).load(nativeIconUrl).fit().placeholder(R.drawable.img_icon_ad).into(mNativeIcon);
        }

        handler.registerView(mAdContent, Arrays.asList(new View[]{mNativeAdTitle, mNativeCTA, mNativeBanner, mNativeIcon}), campaign);
    }

    /**
     * setContentView must come before ButterKnife.bind, and binding must come before
     * startLockScreen, because that method uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_lock_screen);

        ButterKnife.bind(this);

        registerScreenReceiver();

        final PowerManager powermanager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        // While the screen is off, nothing starts here. A later startLockScreen call, for example
        // through startLockScreenOf, starts it instead.
        if (powermanager.isScreenOn() && !started) {
            startLockScreen();
        }
    }

    /**
     * Guards against running startLockScreen twice, which would load a second ad and start a
     * second timer and runnable.
     */
    private boolean started = false;

    @SuppressLint("SimpleDateFormat")
    private void startClock() {
        // 1,000,000,000 ms total is about 11.6 days, with a tick every 1000 ms, so the timer in
        // effect never finishes.
        countDownTimer = new LockScreenClockTimer(this, 1000000000L, 1000L);
        countDownTimer.start();
        // Posted once, one second from now, on the same handler that getClockHandler exposes.
        handler.postDelayed(clockRunnable, 1000L);
    }

    private void startLockScreen() {
        if (!started) {
            started = true;

            new ShimmerStarter().start(mShimmerTextView);

            loadNativeAd();
            startClock();
        }
    }

    /**
     * Nothing is preloaded or shown automatically. The listener gets the loaded ad and places it,
     * and the network order comes from the shared AdManager.
     */
    private void loadNativeAd() {
        final AdManager adHelper = AdManager.getInstance(this);
        new AdRequestBuilder(this)
                .setPreload(false)
                .setAutoShow(false)
                .setSlotId("3688")
                .setPlacementId("142528")
                .setUnitId("14227")
                .setAdOrder(adHelper.getAdnPriority())
                .setListener(new LockScreenAdListener(LockScreenActivity.this, this, "lock_screen"))
                .build()
                .load();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with registerScreenReceiver in onCreate.
        unregisterReceiver(screenReceiver);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacks(clockRunnable);
        super.onDestroy();
    }
}
