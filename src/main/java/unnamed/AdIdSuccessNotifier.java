/*
 * Task posted to GpsHelper's main handler after the reflective Play Services lookup succeeds; it
 * calls the fetcher's callback only if one was given.
 */
package unnamed;

final class AdIdSuccessNotifier implements Runnable {
    final AdvertisingIdFetcher fetcher;

    AdIdSuccessNotifier(AdvertisingIdFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void run() {
        if(fetcher.gpsCallback != null) {
            fetcher.gpsCallback.onAdInfoReady();
        }
    }
}
