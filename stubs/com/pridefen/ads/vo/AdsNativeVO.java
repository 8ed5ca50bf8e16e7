// Stand-in for the CloudTech/YeahMobi ad SDK's AdsNativeVO (com.pridefen.ads.vo): a native ad's data (a type only).
package com.pridefen.ads.vo;

public class AdsNativeVO extends AdsVO {
}
