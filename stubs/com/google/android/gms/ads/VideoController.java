// Stand-in for Google Mobile Ads' VideoController (com.google.android.gms.ads): the plain ads carry no video.
package com.google.android.gms.ads;

public final class VideoController {

    public boolean hasVideoContent() {
        return false;
    }
}
