// Stand-in for the CloudTech/YeahMobi ad SDK's RequestHolder (com.pridefen.ads.core): one ad request (slot id, the
// AdMob unit id and Facebook placement id it may be filled from, native or interstitial) and its client listener.
// load() runs it through AdEngine; sendAdMsg turns the loaders' messages into the listener's callbacks.
package com.pridefen.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pridefen.ads.callback.CTAdEventListener;
import com.pridefen.ads.enums.CTMsgEnum;
import com.pridefen.ads.utils.ContextHolder;

public final class RequestHolder {

    private final Context context;
    private final String slotId;
    private final String adMobUnitId;
    private final String fbId;
    private final boolean isNative;
    private final CTAdEventListener clientEventListener;
    private final CTNative ctNative;
    private final AdTemplateConfig adTemplateConfig = new AdTemplateConfig();
    private final Handler requestHandler = new Handler(Looper.getMainLooper());
    private AdTemplateConfig.AdSourceType adSourceType;

    public RequestHolder(Context context, String slotId, String adMobUnitId, String fbId, boolean isNative,
                         CTAdEventListener clientEventListener) {
        ContextHolder.setGlobalAppContext(context);
        this.context = context;
        this.slotId = slotId;
        this.adMobUnitId = adMobUnitId;
        this.fbId = fbId;
        this.isNative = isNative;
        this.clientEventListener = clientEventListener;
        this.ctNative = isNative ? new CTAdvanceNative(this) : new CTNative(this);
    }

    /** The stand-in has no advertising id to wait for, so the engine starts at once. */
    public void load() {
        new AdEngine(this).sendMsg(CTMsgEnum.MSG_ID_GAID_GOT_FINISHED);
    }

    Context getContext() {
        return context;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getAdMobUnitId() {
        return adMobUnitId;
    }

    public String getFbId() {
        return fbId;
    }

    public boolean isNative() {
        return isNative;
    }

    public CTAdEventListener getClientEventListener() {
        return clientEventListener;
    }

    public CTNative getCTNative() {
        return ctNative;
    }

    public AdTemplateConfig getAdTemplateConfig() {
        return adTemplateConfig;
    }

    public AdTemplateConfig.AdSourceType getAdSourceType() {
        return adSourceType;
    }

    public Handler getRequestHandler() {
        return requestHandler;
    }

    public void setAdView(View adView) {
        ctNative.adView = adView;
    }

    public void setH5String(String h5String) {
    }

    public void sendAdMsg(CTMsgEnum msg) {
        sendAdMsg(msg, null);
    }

    public void sendAdMsg(CTMsgEnum msg, Object obj) {
        if (clientEventListener == null) {
            return;
        }
        switch (msg) {
            case MSG_ID_AD_DATA_SUCCESSFUL:
                if (obj instanceof AdTemplateConfig.AdSourceType) {
                    adSourceType = (AdTemplateConfig.AdSourceType) obj;
                }
                clientEventListener.onAdviewGotAdSucceed(ctNative);
                break;
            case MSG_ID_AD_DATA_INVALID:
                ctNative.errorsMsg = obj == null ? null : obj.toString();
                clientEventListener.onAdviewGotAdFail(ctNative);
                break;
            case MSG_ID_AD_CLICK_CLOSED:
                clientEventListener.onAdviewClosed(ctNative);
                break;
            case MSG_ID_LANDING_PAGE_SHOW:
                clientEventListener.onAdviewIntoLandpage(ctNative);
                break;
            case MSG_ID_LANDING_PAGE_CLOSED:
                clientEventListener.onAdviewDismissedLandpage(ctNative);
                break;
            default:
                break;
        }
    }
}
