// Stand-in for the CloudTech/YeahMobi ad SDK's TimeoutTimer (com.pridefen.ads.utils): ends once, either timed out
// or finished, and tells its listener which.
package com.pridefen.ads.utils;

public final class TimeoutTimer {

    public interface TimeoutListener {
        void onFinished();

        void onTimeout();
    }

    private TimeoutListener listener;
    private boolean ended;

    public synchronized void finish(boolean timedOut) {
        if (ended) {
            return;
        }
        ended = true;
        if (timedOut) {
            listener.onTimeout();
        } else {
            listener.onFinished();
        }
    }
}
