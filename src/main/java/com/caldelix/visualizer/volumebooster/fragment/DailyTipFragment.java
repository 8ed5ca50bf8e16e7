/*
 * Shows one daily tip page. onCreateView inflates the layout and binds its views. A plain tip
 * fills them from the tip itself; an ad tip first shows a random recommended app and then starts
 * an ad request whose listener receives this fragment. The static show* methods fill the same
 * title, body, call-to-action and image views from an ad of a given network, and each bind picks
 * which one of three media views is visible. The tip comes from the arguments set by newInstance,
 * and the hosting context must implement DailyTipListener.
 */
package com.caldelix.visualizer.volumebooster.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridefen.ads.core.CTAdvanceNative;
import com.duapps.ad.DuNativeAd;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.caldelix.visualizer.volumebooster.R;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AdConfig;
import unnamed.AdHelper;
import unnamed.AdLoadListener;
import unnamed.AdRequestBuilder;
import unnamed.AppPreferences;
import unnamed.DailyTip;
import com.caldelix.visualizer.volumebooster.listener.DailyTipListener;
import unnamed.ImageLoader;
import unnamed.RecommendedApp;
import unnamed.RecommendedAppClickListener;
import unnamed.TipClickListener;

public class DailyTipFragment extends Fragment
{
    /**
     * Inflated layout returned by onCreateView; it stays null if inflation throws, and then null
     * is what gets returned.
     */
    private View rootView;
    @BindView(2131689658)
    TextView mBtnCTA;
    /**
     * Three media slots share the page: mNativeBannerView for plain images, mAmobMediaView for
     * Google video, and mFbMediaView for NativeAd media. Every bind method except bindGoogleAd's
     * content-ad branch leaves one of them visible.
     */
    @BindView(R.id.nativeAdBanner)
    ImageView mNativeBannerView;
    @BindView(2131689738)
    MediaView mAmobMediaView;
    @BindView(R.id.nativeAdMediaFb)
    com.facebook.ads.MediaView mFbMediaView;
    @BindView(R.id.native_ad_title)
    TextView mTextTitle;
    @BindView(R.id.native_ad_body)
    TextView mTextBody;
    /**
     * Container for the AdChoices marker. bindAdmobAd adds a marker only while it is empty;
     * bindCtaAd replaces its children on every call.
     */
    @BindView(R.id.adContainer)
    LinearLayout adChoice;
    /**
     * Parent that bindGoogleAd empties and then refills with a new Google native ad view.
     */
    @BindView(R.id.adViewFull)
    LinearLayout rootAdView;
    /**
     * Ad body layout. bindMobvistaAd, bindDuAd and bindCtaAd register it for clicks, and
     * bindGoogleAd adds it into the Google ad view.
     */
    @BindView(R.id.layout_AdmobBody)
    View adView;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    private DailyTip tip;
    private DailyTipListener listener;

    /**
     * The tip is stored as a Serializable under "tip"; onCreate reads it back with the same key,
     * so the two keys must stay equal.
     */
    public static DailyTipFragment newInstance(DailyTip tip)
    {
        DailyTipFragment fragment = new DailyTipFragment();
        Bundle args = new Bundle();
        args.putSerializable("tip", tip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement DailyTipListener, so
        // attaching fails at once.
        listener = (DailyTipListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments survive fragment recreation, so the tip is available again after a restore.
        tip = (DailyTip) getArguments().getSerializable("tip");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Any exception from here on is caught and dropped. rootView is returned as it stands,
        // with its views filled up to the step that failed.
        try
        {
            rootView = inflater.inflate(2130968661, container, false);
            unbinder = ButterKnife.bind(this, rootView);

            // Ad tips first show a recommended app, and that content stays on the page until a
            // show* method binds an ad over it.
            if (tip.isAd())
            {
                mFbMediaView.setVisibility(View.GONE);
                mAmobMediaView.setVisibility(View.GONE);
                mNativeBannerView.setVisibility(View.VISIBLE);

                ArrayList<RecommendedApp> apps = AppPreferences.getInstance(getContext()).getRecommendedApps();
                // Shuffling and then taking index 0 picks a random app. With an empty list, get(0)
                // throws, and the catch below skips the rest of this branch, including the ad
                // request.
                Collections.shuffle(apps);
                RecommendedApp app = apps.get(0);
                mTextTitle.setText(app.getName());
                mTextBody.setText(app.getDescription());
                ImageLoader.with(getContext()).load(app.getIconUrl()).placeholder(2130837647).into(mNativeBannerView);
                mBtnCTA.setText(getString(2131230918));
                mBtnCTA.setOnClickListener(new RecommendedAppClickListener(this, app));

                // The enabled flags are looked up under "nt_dailytip_live", while the ids use
                // "nt_dailytip".
                AdHelper adHelper = AdHelper.getInstance(getActivity());
                // The listener is given this fragment, the activity and the "daily_tip" tag.
                new AdRequestBuilder(getActivity()).
                        setPrimaryEnabled(adHelper.isPrimaryEnabled("nt_dailytip_live")).
                        setPrimaryId(adHelper.getPrimaryId("nt_dailytip")).
                        setSecondaryEnabled(adHelper.isSecondaryEnabled("nt_dailytip_live")).
                        setSecondaryId(adHelper.getSecondaryId("nt_dailytip")).
                        setAppId("YOUR_APP_ID").
                        setUnitId("YOUR_UNIT_ID").
                        setPlacementId("YOUR_PLACEMENT_ID").
                        setOrder(adHelper.getOrder()).
                        setConfig(AdConfig.getDefault()).
                        setListener(new AdLoadListener(this, getActivity(), "daily_tip")).
                        build().
                        load();
            }
            else
            {
                // Plain tips always use the banner image view, filled from the tip's drawable
                // resource, and TipClickListener handles the button.
                mFbMediaView.setVisibility(View.GONE);
                mAmobMediaView.setVisibility(View.GONE);
                mNativeBannerView.setVisibility(View.VISIBLE);
                mNativeBannerView.setImageResource(tip.getImageRes());
                mTextTitle.setText(tip.getTitle());
                mTextBody.setText(tip.getBody());
                mBtnCTA.setText(tip.getButtonText());
                mBtnCTA.setOnClickListener(new TipClickListener(this));
            }
        } catch (Exception e)
        {
        }
        return rootView;
    }

    /**
     * Fills the shared views from a Campaign and shows its image in the banner slot, then hands
     * adView to the handler along with the campaign.
     */
    private void bindMobvistaAd(MvNativeHandler mvNativeHandler, Campaign campaign)
    {
        mBtnCTA.setText(campaign.getAdCall());
        mTextTitle.setText(campaign.getAppName());
        mTextBody.setText(campaign.getAppDesc());
        // Selecting the title lets a marquee-ellipsized TextView scroll.
        mTextTitle.setSelected(true);
        mAmobMediaView.setVisibility(View.GONE);
        mNativeBannerView.setVisibility(View.VISIBLE);
        mFbMediaView.setVisibility(View.GONE);

        // fit() scales the image to the view's measured size, so Picasso waits until the banner
        // has been laid out before loading.
        Picasso.with(getActivity()).load(campaign.getImageUrl()).fit().placeholder(2130837647).into(mNativeBannerView);
        mvNativeHandler.registerView(adView, campaign);
    }

    /**
     * Same layout as bindMobvistaAd, filled from a DuNativeAd that registers adView for
     * interaction itself.
     */
    private void bindDuAd(DuNativeAd nativeAd)
    {
        mBtnCTA.setText(nativeAd.getCallToAction());
        mTextTitle.setText(nativeAd.getTitle());
        mTextTitle.setSelected(true);
        mTextBody.setText(nativeAd.getShortDesc());
        mAmobMediaView.setVisibility(View.GONE);
        mNativeBannerView.setVisibility(View.VISIBLE);
        mFbMediaView.setVisibility(View.GONE);

        Picasso.with(getActivity()).load(nativeAd.getImageUrl()).fit().placeholder(2130837647).into(mNativeBannerView);
        nativeAd.registerViewForInteraction(adView);
    }

    /**
     * Binds a com.facebook.ads.NativeAd: its media goes into mFbMediaView, and only mBtnCTA is
     * registered for interaction.
     */
    private void bindAdmobAd(final NativeAd ad)
    {
        mBtnCTA.setText(ad.getAdCallToAction());
        mTextTitle.setText(ad.getAdTitle());
        mTextTitle.setSelected(true);
        mTextBody.setText(ad.getAdBody());
        mAmobMediaView.setVisibility(View.GONE);
        mNativeBannerView.setVisibility(View.GONE);
        mFbMediaView.setVisibility(View.VISIBLE);

        // The container keeps its marker across binds, so a new AdChoicesView is created only
        // while the container is empty.
        if (adChoice.getChildCount() == 0)
        {
            AdChoicesView adChoicesView = new AdChoicesView(getActivity(), ad, true);
            adChoice.addView(adChoicesView);
        }

        mFbMediaView.setNativeAd(ad);
        ad.registerViewForInteraction(mBtnCTA);
    }

    /**
     * Fills the views from a CTAdvanceNative and builds its AdChoices marker as a plain ImageView
     * loaded from the ad's icon URL.
     */
    private void bindCtaAd(CTAdvanceNative advanceNative)
    {
        mBtnCTA.setText(advanceNative.getButtonStr());
        mTextTitle.setText(advanceNative.getTitle());
        mTextBody.setText(advanceNative.getDesc());
        mTextTitle.setSelected(true);
        mAmobMediaView.setVisibility(View.GONE);
        mNativeBannerView.setVisibility(View.VISIBLE);
        mFbMediaView.setVisibility(View.GONE);
        Picasso.with(getActivity()).load(advanceNative.getImageUrl()).placeholder(2130837647).fit().into(mNativeBannerView);

        ImageView adChoices = new ImageView(getActivity());
        adChoices.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Picasso.with(getActivity()).load(advanceNative.getAdChoiceIconUrl()).into(adChoices);
        // Removing the old children first means repeated binds leave only the newest marker in the
        // container.
        adChoice.removeAllViews();
        adChoice.addView(adChoices);

        advanceNative.registeADClickArea(adView);
    }

    /**
     * Wraps the shared views in a new Google native ad view of the matching kind, puts it into
     * rootAdView and adds adView into it. Any ad that is not a NativeAppInstallAd is cast to
     * NativeContentAd, so only these two kinds are expected.
     */
    private void bindGoogleAd(final com.google.android.gms.ads.formats.NativeAd nativeAd)
    {
        if (nativeAd instanceof NativeAppInstallAd)
        {
            NativeAppInstallAd installAd = (NativeAppInstallAd) nativeAd;
            VideoController controller = installAd.getVideoController();
            NativeAppInstallAdView adView = new NativeAppInstallAdView(getActivity());

            mTextTitle.setText(installAd.getHeadline());
            mTextTitle.setSelected(true);
            mBtnCTA.setText(installAd.getCallToAction());
            mTextBody.setText(installAd.getBody());

            // With video content, mAmobMediaView becomes the ad's media view and is the only slot
            // shown; otherwise the banner slot shows the first image, if there is one.
            if (controller.hasVideoContent())
            {
                adView.setMediaView(mAmobMediaView);
                mNativeBannerView.setVisibility(View.GONE);
                mFbMediaView.setVisibility(View.GONE);
                mAmobMediaView.setVisibility(View.VISIBLE);
            } else
            {
                mAmobMediaView.setVisibility(View.GONE);
                mNativeBannerView.setVisibility(View.VISIBLE);
                mFbMediaView.setVisibility(View.GONE);
                if (installAd.getImages() != null && !installAd.getImages().isEmpty())
                    mNativeBannerView.setImageDrawable(installAd.getImages().get(0).getDrawable());
            }

            // Emptying rootAdView first leaves exactly one Google ad view in it after repeated
            // binds.
            rootAdView.removeAllViews();
            rootAdView.addView(adView);

            // The asset views are registered before the ad is set, so their clicks count as ad clicks.
            adView.setCallToActionView(mBtnCTA);
            adView.setImageView(mNativeBannerView);
            adView.setBodyView(mTextBody);
            adView.setHeadlineView(mTextTitle);
            adView.setNativeAd(nativeAd);

            adView.addView(this.adView);
        } else
        {
            // This branch changes no slot's visibility, so the media slot shown is whichever the
            // previous bind left visible.
            NativeContentAd contentAd = (NativeContentAd) nativeAd;
            NativeContentAdView adView = new NativeContentAdView(getActivity());

            mTextTitle.setText(contentAd.getHeadline());
            mTextTitle.setSelected(true);
            mTextBody.setText(contentAd.getBody());
            mBtnCTA.setText(contentAd.getCallToAction());

            adView.setCallToActionView(mBtnCTA);
            adView.setCallToActionView(mBtnCTA);
            adView.setImageView(mNativeBannerView);
            adView.setBodyView(mTextBody);
            adView.setHeadlineView(mTextTitle);
            if (contentAd.getImages() != null && !contentAd.getImages().isEmpty())
                mNativeBannerView.setImageDrawable(contentAd.getImages().get(0).getDrawable());

            rootAdView.removeAllViews();
            rootAdView.addView(adView);
            adView.setNativeAd(nativeAd);

            adView.addView(this.adView);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound fields so the destroyed view hierarchy is no longer referenced; the
        // next onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * Static accessors let callers outside the class reach the private listener and bind methods.
     */
    public static DailyTipListener getListener(DailyTipFragment fragment)
    {
        return fragment.listener;
    }

    /**
     * Each show* method forwards to the matching private bind method. The fragment's view must
     * already exist, because every bind writes to the bound fields.
     */
    public static void showCtaAd(DailyTipFragment fragment, CTAdvanceNative advanceNative)
    {
        fragment.bindCtaAd(advanceNative);
    }

    public static void showDuAd(DailyTipFragment fragment, DuNativeAd nativeAd)
    {
        fragment.bindDuAd(nativeAd);
    }

    public static void showAdmobAd(DailyTipFragment fragment, NativeAd ad)
    {
        fragment.bindAdmobAd(ad);
    }

    public static void showGoogleAd(DailyTipFragment fragment, com.google.android.gms.ads.formats.NativeAd nativeAd)
    {
        fragment.bindGoogleAd(nativeAd);
    }

    public static void showMobvistaAd(DailyTipFragment fragment, MvNativeHandler mvNativeHandler, Campaign campaign)
    {
        fragment.bindMobvistaAd(mvNativeHandler, campaign);
    }
}
