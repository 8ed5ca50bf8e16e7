/*
 * Sets up process-wide state when the application starts. onCreate publishes the instance, applies
 * the saved language and resets the toolbar ad-click flag, then initialises the ad SDK, Firebase
 * with Norviren analytics, native ad options and the media cache, in that order. MultiDex is
 * installed in attachBaseContext, which the platform calls before onCreate, and the saved locale
 * is reapplied on every configuration change.
 */
package com.caldelix.visualizer.volumebooster;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.calrevel.CalreVel;
import com.calrevel.channel.admob.AdMobNativeOptions;
import com.calrevel.channel.yeahmobi.YeahMobiNativeOptions;
import com.calrevel.options.CalreVelOptions;
import com.google.firebase.FirebaseApp;
import com.norviren.android.Norviren;
import com.norviren.android.NorvirenOptions;
import com.norviren.android.NorvirenPolicyEncryptor;
import com.norviren.android.NorvirenProperties;

import unnamed.LanguageManager;
import unnamed.AppLogEvent;
import unnamed.KeyPreferences;
import unnamed.SettingsStore;
import unnamed.CacheConfigBuilder;
import unnamed.StorageHelper;
import unnamed.MediaConfigBuilder;
import unnamed.MediaManager;
import unnamed.NotificationConfigBuilder;
import unnamed.AdManager;
import unnamed.TestDeviceIds;

public class MyApp extends MultiDexApplication {

	/**
	 * Assigned at the start of onCreate and null before then.
	 */
	public static MyApp instance;
	private SettingsStore preferences;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		preferences = SettingsStore.getInstance(this);
		AppLogEvent.init(this);
		initLocale();
		// is_clicked_ad_on_toolbar starts as false on every process start.
		SettingsStore.getInstance(this).putBoolean("is_clicked_ad_on_toolbar", false);
		initCalreVel();
		initAnalytics();
		setupNativeAds();
		initCache();
	}



	private void initAnalytics() {
		// Firebase is initialised before Norviren, whose options attach the Firebase app;
		// identifyUser is called only after initialize.
		FirebaseApp.initializeApp(this);
		Norviren.initialize(this, new NorvirenOptions.Builder(this)
				.withDevKey("YOUR_DEV_KEY")
				.attachFirebaseApp()
				.enableRetrieveDeviceId()
				.enablePolicyData()
				.withPolicyEncryptor(NorvirenPolicyEncryptor.AES)
				.build());
		Norviren.getInstance().identifyUser();
	}

	private void setupNativeAds() {

		// When isTT is true, neither set of native ad options is built.
		if(NorvirenProperties.with(this).isTT()){
			return;
		}
		//Native ad
		AdManager admobLiveManager = AdManager.getInstance(this);
		// The AdMob and YeahMobi options share the live-flag key nt_wifi_booster_home_live, read
		// with isGadEnabled for AdMob and with getCustomBoolean, default true, for YeahMobi.
		new AdMobNativeOptions.Builder()
				.setEnabled(admobLiveManager.isGadEnabled("nt_wifi_booster_home_live"))
				.setAdUnitId(admobLiveManager.getGadString("nt_wifi_booster_home"))
				.setEnabledAppInstall(admobLiveManager.isGadEnabledWithDefault("app_install_live", true))
				.setEnabledContent(admobLiveManager.isGadEnabledWithDefault("content_live", true))
				.setDeviceList(TestDeviceIds.getTestDeviceIds())
				.build();

		new YeahMobiNativeOptions.Builder()
				.setEnabled(admobLiveManager.getCustomBoolean("nt_wifi_booster_home_live", true))
				.setAdUnitId(admobLiveManager.getNativeId())
				.build();
	}

	private void initCalreVel() {
		CalreVel.initialize(this, new CalreVelOptions.Builder()
				.withAdX("YOUR_DEV_KEY")
				.withYeahMobi("YOUR_YEAHMOBI_APP_ID")
				.build());
	}

	private void initCache() {
		// The path is relative to StorageHelper's root, and the folder is created before the cache
		// config points at it.
		String cachePath = "/VolumeBooster/Cache/";
		StorageHelper.createFolder(cachePath);
		// Minimum cache is 512*1024*1024 = 536,870,912 bytes and maximum is 1024*1024*1024 =
		// 1,073,741,824 bytes; both fit in an int. Media notifications open VisualizerActivity.
		new MediaConfigBuilder(this).setEnabled(true).setCacheConfig(new CacheConfigBuilder()
				.setCacheEnabled(true)
				.setMinCacheSize(512 * 1024 * 1024)
				.setMaxCacheSize(1024 * 1024 * 1024)
				.setCacheDir(StorageHelper.getRootPath() + cachePath)
				.build()).setNotificationConfig(new NotificationConfigBuilder()
				.setTargetActivity(VisualizerActivity.class.getName())
				.setEnabled(true).build())
				.build()
				.init();

		// These extras, with open_from_notification true, are registered for launches of
		// VisualizerActivity.
		Bundle loggingData = new Bundle();
		loggingData.putBoolean("open_from_notification", true);
		MediaManager.getInstance().setLaunchExtras(loggingData, VisualizerActivity.class.getName());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A configuration change can reset the resources' locale, so the saved language is applied
		// again.
		LanguageManager.updateResourcesLocale(getResources(), LanguageManager.loadLanguage().getLocale());
	}

	private void initLocale() {
		// KeyPreferences is initialised ahead of loading the saved language.
		KeyPreferences.INSTANCE.init(this);
		LanguageManager.updateResourcesLocale(getResources(), LanguageManager.loadLanguage().getLocale());
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installing MultiDex here, before onCreate, lets classes in secondary dex files load on
		// devices without native multidex support.
		MultiDex.install(this);
	}


}
