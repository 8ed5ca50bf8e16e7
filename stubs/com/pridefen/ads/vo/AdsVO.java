// Stand-in for the CloudTech/YeahMobi ad SDK's AdsVO (com.pridefen.ads.vo): an ad's data; the code names only its
// landing types.
package com.pridefen.ads.vo;

public class AdsVO {

    public enum LANDING_TYPE {
        GOOGLE_PLAY, OUT_BROWSER_OPEN, INNER_WEBVIEW_OPEN, SUB, DEEP_LINK
    }
}
