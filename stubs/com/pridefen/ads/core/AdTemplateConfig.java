// Stand-in for the CloudTech/YeahMobi ad SDK's AdTemplateConfig (com.pridefen.ads.core): the server-side settings
// of a request (impression urls, H5 templates by slot); the stand-in has no server, so a new one is empty.
package com.pridefen.ads.core;

import java.util.HashMap;
import java.util.Map;

public final class AdTemplateConfig {

    public enum AdSourceType {
        ad_c, ad_d, fb
    }

    public static final class Template {
        public String tl;
    }

    public String admob_imp;
    public String fb_imp;
    public final Map<String, Template> template = new HashMap<String, Template>();
}
