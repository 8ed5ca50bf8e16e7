/*
 * Runs as the app's splash screen on top of JSplashActivity, supplying its layout, ad
 * configuration and policy text. getSplashActivityConfig reads ad unit ids, enable flags, network
 * priority and splash type from the AdManager singleton. It combines AdMob and YeahMobi native and
 * interstitial options into a SplashAd.Builder. It wraps that in a SplashActivityConfigs, which
 * also maps the logo, slogan, policy button, container and call-to-action view ids and names
 * MainActivity as the next screen. doShowPolicy opens PolicyActivity when the policy is to be
 * shown.
 */
package com.caldelix.visualizer.volumebooster;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.calrevel.channel.admob.AdMobInterstitialOptions;
import com.calrevel.channel.admob.AdMobNativeOptions;
import com.calrevel.channel.yeahmobi.YeahMobiInterstitialOptions;
import com.calrevel.channel.yeahmobi.YeahMobiNativeOptions;
import com.calrevel.interstitial.MatrixInterstitialAd;
import com.calrevel.nativead.MatrixNativeAd;
import com.calrevel.splashad.JSplashActivity;
import com.calrevel.splashad.SplashActivityConfigs;
import com.calrevel.splashad.SplashAd;

import unnamed.AdManager;
import unnamed.PicassoAdImageLoader;
import unnamed.TestDeviceIds;

public class SplashActivity extends JSplashActivity {

    private String logTag = "SplashActivity";

    @Override
    protected void acceptPolicy() {
        super.acceptPolicy();
    }

    @Override
    public int onLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public SplashActivityConfigs getSplashActivityConfig() {
        AdManager AdnetworkConfig = AdManager.getInstance(this);

        // The enable key nt_splash_text_live is read twice. AdMob reads it through
        // isGadEnabledWithDefault with false, and YeahMobi through getCustomBoolean with true, so
        // the two networks' native switches come from different lookups.
        MatrixNativeAd.Builder nativeAdBuilder = new MatrixNativeAd.Builder(this)
                .setAdMobOptions(new AdMobNativeOptions.Builder()
                        .setAdUnitId(AdnetworkConfig.getGadString("nt_splash_text"))
                        .setEnabled(AdnetworkConfig.isGadEnabledWithDefault("nt_splash_text_live", false))
                        .setEnabledAppInstall(AdnetworkConfig.isGadEnabledWithDefault("app_install_live", true))
                        .setEnabledContent(AdnetworkConfig.isGadEnabledWithDefault("content_live", true))
                        .setDeviceList(TestDeviceIds.getTestDeviceIds())
                        .build())
                .setYeahMobiOptions(new YeahMobiNativeOptions.Builder()
                        .setEnabled(AdnetworkConfig.getCustomBoolean("nt_splash_text_live", true))
                        .setAdUnitId(AdnetworkConfig.getNativeId())
                        .build())
                .setAdPriority(AdnetworkConfig.getAdnPriority());

        // The interstitial settings follow the native ones and are keyed on it_splash_live and
        // it_splash. The AdMob flag here uses isGadEnabled, which takes no second argument.
        AdMobInterstitialOptions adMobInterstitialOptions = new AdMobInterstitialOptions.Builder()
                .setEnabled(AdnetworkConfig.isGadEnabled("it_splash_live"))
                .setAdUnitId(AdnetworkConfig.getGadString("it_splash"))
                .setDeviceList(TestDeviceIds.getTestDeviceIds())
                .build();

        YeahMobiInterstitialOptions yeahMobiInterstitialOptions = new YeahMobiInterstitialOptions.Builder()
                .setEnabled(AdnetworkConfig.getCustomBoolean("it_splash_live", true))
                .setAdUnitId(AdnetworkConfig.getInterstitialId())
                .build();

        // The native and interstitial builders both take their priority from getAdnPriority, so
        // both ad types receive the same network priority value.
        MatrixInterstitialAd.Builder mIAOptionBuilder = new MatrixInterstitialAd.Builder(this)
                .setAdMobOptions(adMobInterstitialOptions)
                .setYeahMobiOptions(yeahMobiInterstitialOptions)
                .setAdPriority(AdnetworkConfig.getAdnPriority());

        // The native and interstitial builders are passed in unbuilt. The splash type comes from
        // AdManager, like the ad settings above.
        SplashAd.Builder adConfig = new SplashAd.Builder(this)
                .setNativeAdOptions(nativeAdBuilder)
                .setInterstitialAdOptions(mIAOptionBuilder)
                .setImageLoader(new PicassoAdImageLoader(this))
                .setSplashTypeShow(AdnetworkConfig.getSplashType())
                .setAppNameColor(R.color.current_color)
                .setAppName(getString(R.string.app_name_splash))
                .setAppIconResourceId(R.mipmap.ic_launcher);

        // findViewById returns the view only if the layout containing txt_show_policy is already
        // set on this activity when this method runs. Otherwise the setText call below throws
        // NullPointerException. The policy string is parsed as HTML so that its markup renders as
        // styled text.
        TextView mTextPolicy = (TextView) findViewById(R.id.txt_show_policy);
        mTextPolicy.setText(Html.fromHtml(getString(R.string.content_policy)));

        // Every other argument is a view id from the layout. The one exception is the policy
        // TextView, which is passed as the object prepared above.
        return new SplashActivityConfigs(this)
                .setAppLogo(R.id.img_logo)
                .setAppSlogan(R.id.text_app_name)
                .setBtnAcceptPolicy(R.id.btn_accept_policy)
                .setContainer(R.id.layout_content_slide)
                .setCtaView(R.id.txt_cta)
                .setViewShowPolicy(mTextPolicy)
                .setEnableDefaultAnimation(true)
                .setEnableAd(true)
                .setNextActivityClass(MainActivity.class)
                .useTemplatePolicyContent(true)
                .setDefaultAnimationDuration(5000)
                .setAdConfigs(adConfig);
    }

    @Override
    public boolean useTemplateLayout() {
        return false;
    }

    @Override
    public void doShowPolicy() {
        // Opens PolicyActivity on top of the splash without finishing it, so the splash stays in
        // the back stack.
        startActivity(new Intent(this, PolicyActivity.class));
    }

    @Override
    public void initMobvistaSDK() {

    }
}
