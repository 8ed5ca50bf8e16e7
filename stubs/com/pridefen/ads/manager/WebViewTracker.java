// Stand-in for the CloudTech/YeahMobi ad SDK's WebViewTracker (com.pridefen.ads.manager): a type the code's cache
// and listener classes hold; the code calls none of its members.
package com.pridefen.ads.manager;

public final class WebViewTracker {
}
