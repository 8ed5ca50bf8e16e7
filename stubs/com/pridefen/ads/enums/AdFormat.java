// Stand-in for the CloudTech/YeahMobi ad SDK's AdFormat (com.pridefen.ads.enums): the formats the code names.
package com.pridefen.ads.enums;

public enum AdFormat {
    BANNER, NATIVE
}
