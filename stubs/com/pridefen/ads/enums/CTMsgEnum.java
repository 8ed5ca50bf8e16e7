// Stand-in for the CloudTech/YeahMobi ad SDK's CTMsgEnum (com.pridefen.ads.enums): the messages the code sends.
package com.pridefen.ads.enums;

public enum CTMsgEnum {
    MSG_ID_GAID_GOT_FINISHED,
    MSG_ID_AD_DATA_SUCCESSFUL,
    MSG_ID_AD_DATA_INVALID,
    MSG_ID_AD_CLICK_CLOSED,
    MSG_ID_INTERSTITIAL_AD_ON_OPEN,
    MSG_ID_LANDING_PAGE_SHOW,
    MSG_ID_LANDING_PAGE_CLOSED,
    MSG_ID_RENDER_SUCCESSFUL,
    MSG_ID_RENDER_FAIL
}
