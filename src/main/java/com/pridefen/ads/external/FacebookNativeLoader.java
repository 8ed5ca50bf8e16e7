/*
 * Loads a Facebook native ad and delivers it either as fields on a CTAdvanceNative or as an HTML
 * string built from a per-slot template. onAdLoaded accepts only the ad held in nativeAd, fills
 * the chosen output and calls notifyAdSuccess, which sends the success message and, when fb_imp is
 * set, an impression log with the placement id. Errors and mismatched ads are reported as invalid
 * data; clicks go straight to the client's event listener.
 */
package com.pridefen.ads.external;

import android.text.TextUtils;
import android.view.View;

import com.pridefen.ads.core.AdTemplateConfig;
import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.RequestHolder;
import com.pridefen.ads.enums.CTMsgEnum;
import com.pridefen.ads.utils.Utils;
import com.pridefen.ads.utils.YeLog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AdTouchListener;

public final class FacebookNativeLoader implements ExternalAdLoader, AdListener {

    public RequestHolder requestHolder;

    public AdTemplateConfig templateConfig;

    public NativeAd nativeAd;

    @Override
    public final void onAdClicked(Ad ad) {
        YeLog.d("FbNativeAdLoader:::onAdClicked");
        // The client listener receives the holder's native object, not the Facebook ad.
        requestHolder.getClientEventListener().onAdviewClicked(requestHolder.getCTNative());
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        YeLog.d("FbNativeAdLoader:::onLoggingImpression");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        YeLog.d("FbNativeAdLoader:::onAdLoaded");
        // The identity check rejects a null nativeAd, or a callback for any ad other than the one
        // stored here, as invalid data.
        if (nativeAd != null && nativeAd == ad) {
            // attach touch listener
            nativeAd.unregisterView();
            nativeAd.setOnTouchListener(new AdTouchListener(this));

            if (requestHolder.isNative()) {
                CTAdvanceNative advanceNative = (CTAdvanceNative)requestHolder.getCTNative();
                advanceNative.setNativeAdSourceType(AdTemplateConfig.AdSourceType.fb);
                advanceNative.setExternalAdLoader(this);
                // These fields are read without null checks, so the ad must carry an icon, a cover
                // image and an AdChoices icon.
                advanceNative.setIconUrl(nativeAd.getAdIcon().getUrl());
                advanceNative.setImageUrl(nativeAd.getAdCoverImage().getUrl());
                advanceNative.setButtonStr(nativeAd.getAdCallToAction());
                advanceNative.setDesc(nativeAd.getAdBody());
                advanceNative.setTitle(nativeAd.getAdTitle());

                NativeAd.Rating rating = nativeAd.getAdStarRating();
                if (rating != null) {
                    advanceNative.setRate(String.valueOf(rating.getValue()));
                }

                advanceNative.setAdChoiceLinkUrl(nativeAd.getAdChoicesLinkUrl());
                advanceNative.setAdChoiceIconUrl(nativeAd.getAdChoicesIcon().getUrl());
                notifyAdSuccess();
            } else {
                // The template is looked up by the request's slot id, and its tl string holds the
                // placeholders.
                String h5String = templateConfig.template.get(requestHolder.getSlotId()).tl;
                if (!TextUtils.isEmpty(h5String)) {
                    // replace string between {}
                    h5String = replacePlaceholder(h5String, "{$icon}", nativeAd.getAdIcon().getUrl());
                    h5String = replacePlaceholder(h5String, "{$title}", nativeAd.getAdTitle());
                    h5String = replacePlaceholder(h5String, "{$img}", nativeAd.getAdCoverImage().getUrl());
                    h5String = replacePlaceholder(h5String, "{$desc}", nativeAd.getAdBody());
                    h5String = replacePlaceholder(h5String, "{$btntext}", nativeAd.getAdCallToAction());
                    h5String = replacePlaceholder(h5String, "{$subtitle}", nativeAd.getAdSubtitle());
                    h5String = replacePlaceholder(h5String, "{$aclink}", nativeAd.getAdChoicesLinkUrl());
                    NativeAd.Rating rating = nativeAd.getAdStarRating();
                    if (rating != null) {
                        // Without a rating, {$rank} stays in the string unchanged.
                        h5String = replacePlaceholder(h5String, "{$rank}", String.valueOf(rating.getValue()));
                    }
                    nativeAd.registerViewForInteraction(requestHolder.getCTNative().getInteractionView());
                }
                // This also catches a template that becomes empty after replacement, e.g. a tl of
                // just "{$title}" with a null title.
                if (TextUtils.isEmpty(h5String)) {
                    requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_AD_DATA_INVALID, "FB Error: Empty H5 Template");
                    return;
                }
                requestHolder.setH5String(h5String);
                notifyAdSuccess();
            }
        } else {
            YeLog.d("FbNativeAdLoader:::onAdLoaded = nativeAd is null");
            requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_AD_DATA_INVALID, "FB Error: Invalid NativeAd");
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        String errMsg = "FB Error";
        if (adError != null) {
            // An error with message "No fill" gives "FB Error: No fill"; a null adError leaves
            // just "FB Error" and skips FbErrorHandler.
            errMsg += ": " + adError.getErrorMessage();
            
            FbErrorHandler.handleErrorCode( adError.getErrorCode() );
        }
        requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_AD_DATA_INVALID, errMsg);
    }


    private void notifyAdSuccess() {
        requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_AD_DATA_SUCCESSFUL, AdTemplateConfig.AdSourceType.fb);
        // send imp
        String fbImp = templateConfig.fb_imp;
        if(Utils.isNotEmpty(fbImp)) {
            HashMap<String, String> map = new HashMap<String, String>();
            // The Facebook id from the holder is logged under "placement_id".
            String appId = requestHolder.getFbId();
            map.put("placement_id", appId);
            ExternalLogger.sendLog(fbImp, map, requestHolder);
        }
    }

    @Override
    public final View wrapInAdView(View adView) {
        // Facebook ads use the view as it is
        return adView;
    }

    @Override
    public final void registerView(View view) {
        // Requires nativeAd to be set; Facebook then handles interaction on the given view.
        nativeAd.registerViewForInteraction(view);
    }

    private static String replacePlaceholder(String source, String placeholder, String replacement) {
        // Pattern.quote keeps the braces and '$' of the placeholder literal, and
        // Matcher.quoteReplacement keeps any '$' or '\' in the value from being read as a group
        // reference.
        if (replacement == null) {
            replacement = "";
        }
        return source.replaceFirst(Pattern.quote(placeholder), Matcher.quoteReplacement(replacement));
    }
}
