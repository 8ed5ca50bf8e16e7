/*
 * Shows a result headline chosen from the launch intent and shows or hides the notification and
 * rating prompts from SettingsStore flags. Its buttons set flags and open the equalizer, the
 * visualizer or the app store. Native ads load on three paths: a mediated ad at once, a delayed
 * one posted on mHandler, and an AdX manager asking for two ads when remote settings and location
 * allow it. Listener classes receive this activity and reach its private ad steps through the
 * static wrappers, which add inflated ad items to mItems at the top or the end.
 */
package com.caldelix.visualizer.volumebooster;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrevel.channel.admob.AdMobNativeOptions;
import com.calrevel.channel.adx.AdXNativeManagerOptions;
import com.calrevel.channel.yeahmobi.YeahMobiNativeOptions;
import com.calrevel.nativead.MatrixNativeAd;
import com.calrevel.nativead.MatrixNativeAdManager;
import com.calrevel.nativead.MatrixNativeAdMediaView;
import com.calrevel.nativead.MatrixNativeAdView;
import com.norviren.android.NorvirenProperties;

import java.util.Random;

import unnamed.AdLoadRunnable;
import unnamed.AdManager;
import unnamed.AdMobListener;
import unnamed.AdXListener;
import unnamed.AppLogEvent;
import unnamed.SecondAdListener;
import unnamed.SettingsStore;
import unnamed.SystemUtils;
import unnamed.TestDeviceIds;
import unnamed.VisualizerHelper;

public class ResultActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.item_back_up_setting)
    LinearLayout mItems;
    @BindView(R.id.ll_enable_equalizer)
    LinearLayout mLayoutEqualizer;
    @BindView(R.id.title_result)
    TextView mTittleResult;
    @BindView(R.id.rate_app_title)
    TextView mSumRateApp;
    @BindView(R.id.ll_page_laout)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ll_notify_layout)
    LinearLayout mLayoutNotify;
    @BindView(R.id.ll_enable_visualizer)
    LinearLayout mLayoutVisualizer;
    @BindView(R.id.ll_rate_layout)
    LinearLayout mLayoutRate;
    /**
     * Both views are public and are hidden in onCreate, and no code in this class shows them
     * again.
     */
    @BindView(R.id.layout_recommend_app1)
    public MatrixNativeAdView mLayoutRecommendApp1;
    @BindView(R.id.layout_recommend_app2)
    public MatrixNativeAdView mLayoutRecommendApp2;

    /**
     * These fields point to the views of the most recently inflated ad item. Each
     * inflateAdItemView call overwrites all eight, so views of earlier items are no longer
     * referenced here.
     */
    public MatrixNativeAdView nativeAdView;
    public ViewGroup adContainer;
    public ViewGroup adChoicesContainer;
    public MatrixNativeAdMediaView mediaView;
    public TextView titleText;
    public TextView descText;
    public TextView actionText;

    public ImageView icon;

    private SettingsStore prefs;
    /**
     * Only loadAdxAd assigns this, and it stays null when AdX is not allowed. The AdManager locals
     * with the same name in other methods are unrelated.
     */
    private MatrixNativeAdManager adManager;
    /**
     * The Handler is created with the activity on the main thread, so posted runnables run there.
     * onDestroy removes all of its pending work.
     */
    private final Handler mHandler = new Handler();

    /**
     * Static so the delayed loader and the ad listeners can run the private ad steps.
     */
    public static void loadSecondAd(ResultActivity activity) {
        activity.loadSecondAd();
    }

    /**
     * Adds one ad item above the existing rows of mItems.
     */
    public static void insertItemAtTop(ResultActivity activity) {
        activity.insertItemAtTop();
    }

    /**
     * Adds one ad item after the last row of mItems.
     */
    public static void appendItem(ResultActivity activity) {
        activity.appendItem();
    }

    @Override
    protected void setupToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.vo_ic_back);
        }

    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_result;
    }

    @OnClick(R.id.tv_enable_notify)
    public void doEnableNotify() {
        // With notification_alert true, later onResume calls also keep this prompt hidden.
        prefs.putBoolean("notification_alert", true);
        mLayoutNotify.setVisibility(View.GONE);
        Toast.makeText(this, getResources().getString(R.string.enable_notify_success), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.tv_enable_equlizer)
    public void doEnableEqualizer() {
        AppLogEvent.getInstance().logEvent("result_ff_2eq_click");
        // Only the flag is stored. MainActivity starts without extras, and this screen then
        // closes.
        prefs.putBoolean("is_equalizer", true);
        startActivity(new Intent(this, MainActivity.class));
        finish();

    }

    @OnClick(R.id.tv_enable_visualizer)
    public void doEnableVisualizer() {
        VisualizerHelper.enableVisualizerWithPermissionCheck(this);
    }

    public void enableVisualizer() {
        AppLogEvent.getInstance().logEvent("result_pm_2vs_click");
        prefs.putBoolean("is_visualizer", true);
        openActivity(VisualizerActivity.class);
        finish();
    }

    public void showMicrophoneNeeded() {
        SystemUtils.showMicrophoneNeededDialog(this);
    }

    public void showMicrophoneSettings() {
        SystemUtils.showMicrophoneSettingsDialog(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results also go to VisualizerHelper, which handles the permission request made
        // in doEnableVisualizer.
        VisualizerHelper.onRequestPermissionsResult(this, requestCode, grantResults);

    }

    @OnClick(R.id.tv_rate_app)
    public void doRateApp() {
        // The flag is set before the store opens, so when the user returns, onResume hides the
        // rate layout and shows the title.
        prefs.putBoolean("is_rate_app", true);
        SystemUtils.openAppStore(this, getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutRecommendApp1.setVisibility(View.GONE);
        mLayoutRecommendApp2.setVisibility(View.GONE);
        // prefs is assigned here, ahead of onResume, which reads it.
        prefs = SettingsStore.getInstance(this);
        showResult(getIntent());
        // The first mediated ad and the delayed second one start here; the AdX request follows on
        // its own.
        startAdLoading();
        loadAdxAd();
    }

    private void showResult(Intent intent) {
        if (intent != null) {

            // is_boost takes precedence over any mode extra.
            if (intent.getBooleanExtra("is_boost", false)) {
                Random random = new Random();
                // nextInt(36) returns 0 to 35, and the loop draws again until the value is at
                // least 30, so the shown figure is 30 to 35. Example: draws 12, then 33 show 33.
                int a = random.nextInt(36);
                while (a < 30) {
                    a = random.nextInt(36);
                }
                mTittleResult.setText(Html.fromHtml(getString(R.string.you_boost, String.valueOf(a))));
                mSumRateApp.setText(Html.fromHtml(getString(R.string.you_boost, String.valueOf(a))));
                return;
            }
            String mode = intent.getStringExtra("mode");
            // A missing or empty mode and MAX both show you_out unchanged, not uppercased.
            if (TextUtils.isEmpty(mode) || mode.equals("MAX")) {
                mTittleResult.setText(getString(R.string.you_out));
                mSumRateApp.setText(getString(R.string.you_out));
                return;
            }
            Spanned sp;
            switch (mode) {
                case "MUSIC":
                    // The raw resource string is uppercased before Html.fromHtml parses it.
                    sp = Html.fromHtml(getString(R.string.you_active_music).toUpperCase());
                    break;
                case "GAME":
                    sp = Html.fromHtml(getString(R.string.you_active_game).toUpperCase());
                    break;
                case "MESSAGE":
                    sp = Html.fromHtml(getString(R.string.you_active_message).toUpperCase());
                    break;
                case "MEETING":
                    sp = Html.fromHtml(getString(R.string.you_active_meeting).toUpperCase());
                    break;
                case "SLEEP":
                    sp = Html.fromHtml(getString(R.string.you_active_sleep).toUpperCase());
                    break;
                // Unrecognised modes fall back to you_out but uppercased, unlike the empty and MAX
                // branch above.
                default:
                    sp = Html.fromHtml(getString(R.string.you_out).toUpperCase());
                    break;
            }
            mTittleResult.setText(sp);
            mSumRateApp.setText(sp);
        } else {
            mTittleResult.setText(getString(R.string.you_out));
            mSumRateApp.setText(getString(R.string.you_out));
        }
    }

    private void startAdLoading() {
        loadFirstAd();
        // The runnable waits 2000 ms on mHandler, and onDestroy removes it if the activity closes
        // first.
        mHandler.postDelayed(new AdLoadRunnable(this), 2000);
    }

    private void loadAdxAd() {
        AdManager adManager = AdManager.getInstance(this);
        final NorvirenProperties norvirenProperties = NorvirenProperties.with(this);
        final String loca = norvirenProperties.getLocation();

        // AdX loads only when nt_adx_result_live is enabled, isTT() is false, and the location is
        // non-empty and not VN in any case; otherwise the method returns before anything is built.
        if (!adManager.isExtraEnabled("nt_adx_result_live") || norvirenProperties.isTT() || TextUtils.isEmpty(loca) || loca.equalsIgnoreCase("VN")) {
            return;
        }
        // Requests two AdX ads for placement result, and the results go to an AdXListener holding
        // this activity.
        this.adManager = new MatrixNativeAdManager
                .Builder(this)
                .setAdXOptions(new AdXNativeManagerOptions.Builder()
                        .setAdNum(2)
                        .setEnabled(true)
                        .build())
                .setAdPriority("adx")
                .setAdPlacementName("result")
                .setListener(new AdXListener(this))
                .build();
        this.adManager.load();
    }

    private void loadFirstAd() {
        AdManager adManager = AdManager.getInstance(this);
        // Both mediated loads are gated by the same nt_result_live extra. The YeahMobi switch
        // passes true as the default to getCustomBoolean.
        if (!adManager.isExtraEnabled("nt_result_live")) return;
        final AdMobNativeOptions gad = new AdMobNativeOptions.Builder()
                .setEnabled(adManager.isGadEnabled("nt_result_live"))
                .setAdUnitId(adManager.getGadString("nt_result"))
                .setEnabledAppInstall(adManager.isGadEnabledWithDefault("app_install_live", true))
                .setEnabledContent(adManager.isGadEnabledWithDefault("content_live", true))
                .setDeviceList(TestDeviceIds.getTestDeviceIds())
                .build();
        final YeahMobiNativeOptions yeah = new YeahMobiNativeOptions.Builder()
                .setEnabled(adManager.getCustomBoolean("nt_result_live", true))
                .setAdUnitId(adManager.getNativeId())
                .build();
        // Mediates between AdMob and YeahMobi in the order from getAdnPriority, under placement
        // result_1, with results going to AdMobListener.
        new MatrixNativeAd
                .Builder(this)
                .setAdPriority(adManager.getAdnPriority())
                .setAdMobOptions(gad)
                .setYeahMobiOptions(yeah)
                .setAdPlacementName("result_1")
                .setListener(new AdMobListener(this))
                .build()
                .load();
    }

    /**
     * Uses the same options as loadFirstAd; only placement result_2 and SecondAdListener differ,
     * so the two requests are reported separately.
     */
    private void loadSecondAd() {
        AdManager adManager = AdManager.getInstance(this);
        if (!adManager.isExtraEnabled("nt_result_live")) return;
        final AdMobNativeOptions gad = new AdMobNativeOptions.Builder()
                .setEnabled(adManager.isGadEnabled("nt_result_live"))
                .setAdUnitId(adManager.getGadString("nt_result"))
                .setEnabledAppInstall(adManager.isGadEnabledWithDefault("app_install_live", true))
                .setEnabledContent(adManager.isGadEnabledWithDefault("content_live", true))
                .setDeviceList(TestDeviceIds.getTestDeviceIds())
                .build();
        final YeahMobiNativeOptions yeah = new YeahMobiNativeOptions.Builder()
                .setEnabled(adManager.getCustomBoolean("nt_result_live", true))
                .setAdUnitId(adManager.getNativeId())
                .build();
        new MatrixNativeAd
                .Builder(this)
                .setAdPriority(adManager.getAdnPriority())
                .setAdMobOptions(gad)
                .setYeahMobiOptions(yeah)
                .setAdPlacementName("result_2")
                .setListener(new SecondAdListener(this))
                .build()
                .load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // notification_alert defaults to true, so the prompt appears only when the flag was
        // explicitly stored as false.
        mLayoutNotify.setVisibility(prefs.getBoolean("notification_alert", true) ? View.GONE : View.VISIBLE);
        mLayoutRate.setVisibility(prefs.getBoolean("is_rate_app", false) ? View.GONE : View.VISIBLE);
        // The title and the rate layout are shown in turn: the title appears only once is_rate_app
        // is true.
        mTittleResult.setVisibility(prefs.getBoolean("is_rate_app", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a new intent reaches the existing activity, only the headline is refreshed;
        // visibility and ads stay as they are.
        showResult(intent);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable and message, including the delayed ad load.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private View inflateAdItemView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // The view is inflated without a parent, so the layout parameters that apply are the ones
        // passed to addView.
        View view = inflater.inflate(R.layout.item_native_ad, null, false);

        // Icon
        this.icon = view.findViewById(R.id.native_ad_icon);

        this.nativeAdView = view.findViewById(R.id.native_ad_internal);
        this.adContainer = view.findViewById(R.id.layout_ad_container);
        this.titleText = view.findViewById(R.id.native_ad_title);

        // Short Description
        this.descText = view.findViewById(R.id.native_ad_body);

        // Install Button
        this.actionText = view.findViewById(R.id.native_ad_call_to_action);

        // AdChoices Container
        this.adChoicesContainer = view.findViewById(R.id.ad_choices_container);

        this.mediaView = view.findViewById(R.id.native_ad_media);


        return view;
    }

    private void insertItemAtTop() {
        try {
            View view = inflateAdItemView();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A bottom margin of dimension m8 separates each ad item from the next row.
            layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.m8));
            // Index 0 places the ad above all existing rows, and any failure is printed with no
            // item added.
            mItems.addView(view, 0, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void appendItem() {
        try {
            final View view = inflateAdItemView();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.m8));
            // Using getChildCount as the index appends the item after the last row.
            mItems.addView(view, mItems.getChildCount(), layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
