/*
 * Task posted to GpsHelper's main handler after the bundled advertising-id client succeeds; it
 * calls the fetcher's callback only if one was given.
 */
package unnamed;

final class AdIdFallbackNotifier implements Runnable {
    final AdvertisingIdFetcher fetcher;

    AdIdFallbackNotifier(AdvertisingIdFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void run() {
        if(fetcher.gpsCallback != null) {
            fetcher.gpsCallback.onAdInfoReady();
        }
    }
}
