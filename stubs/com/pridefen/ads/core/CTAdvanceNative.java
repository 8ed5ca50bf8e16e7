// Stand-in for the CloudTech/YeahMobi ad SDK's CTAdvanceNative (com.pridefen.ads.core): a native ad's texts and
// image urls; its click area goes to the other network's loader when one filled it, else clicks reach the client.
package com.pridefen.ads.core;

import android.view.View;

import com.pridefen.ads.external.ExternalAdLoader;

public class CTAdvanceNative extends CTNative {

    private ExternalAdLoader externalAdLoader;
    private String title;
    private String desc;
    private String iconUrl;
    private String imageUrl;
    private String buttonStr;
    private String adChoiceLinkUrl;
    private String adChoiceIconUrl;

    CTAdvanceNative(RequestHolder requestHolder) {
        super(requestHolder);
    }

    public void setNativeAdSourceType(AdTemplateConfig.AdSourceType nativeAdSourceType) {
    }

    public void setExternalAdLoader(ExternalAdLoader externalAdLoader) {
        this.externalAdLoader = externalAdLoader;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getButtonStr() {
        return buttonStr;
    }

    public void setButtonStr(String buttonStr) {
        this.buttonStr = buttonStr;
    }

    public void setRate(String rate) {
    }

    public String getAdChoiceLinkUrl() {
        return adChoiceLinkUrl;
    }

    public void setAdChoiceLinkUrl(String adChoiceLinkUrl) {
        this.adChoiceLinkUrl = adChoiceLinkUrl;
    }

    public String getAdChoiceIconUrl() {
        return adChoiceIconUrl;
    }

    public void setAdChoiceIconUrl(String adChoiceIconUrl) {
        this.adChoiceIconUrl = adChoiceIconUrl;
    }

    public void registeADClickArea(View view) {
        if (externalAdLoader != null) {
            externalAdLoader.registerView(view);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requestHolder.getClientEventListener() != null) {
                    requestHolder.getClientEventListener().onAdviewClicked(CTAdvanceNative.this);
                }
            }
        });
    }
}
