/*
 * Looks up advertising-id info, stores it with GpsHelper.setAdInfo, then posts a notifier to
 * GpsHelper's main handler so the stored callback runs there. If the reflective call throws or
 * returns null, the bundled AdvertisingIdClient is tried next. If that also throws, nothing is
 * stored and the callback is never called.
 */
package unnamed;

import android.content.Context;

import com.pridefen.ads.utils.ReflectUtils;
import com.pridefen.ads.utils.Reflection;
import com.pridefen.ads.utils.YeLog;
import com.pridefen.ads.utils.gp.AdvertisingIdClient;
import com.pridefen.ads.utils.gp.GpsHelper;

public final class AdvertisingIdFetcher implements Runnable {
    /**
     * May be null; both notifiers check it before calling.
     */
    final GpsHelper.AdInfoCallback gpsCallback;
    final Context context;

    public AdvertisingIdFetcher(Context context, GpsHelper.AdInfoCallback gpsCallback) {
        this.context = context;
        this.gpsCallback = gpsCallback;
    }

    @Override
    public final void run() {
        // First try the Play Services client through reflection, then the bundled client.
        try {
            Reflection.MethodBuilder methodRequest = ReflectUtils.newMethod(null, "getAdvertisingIdInfo");
            Class adIdClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            // Marked static, so no instance is needed; the context goes in as the single Context
            // argument.
            methodRequest.isStatic = true;
            methodRequest.targetClass = adIdClass;
            Context appContext = this.context;
            methodRequest.parameterTypes.add(Context.class);
            methodRequest.parameterValues.add(appContext);
            Object adInfo =  methodRequest.execute();
            // A null result counts as failure and falls through to the bundled client.
            if(adInfo != null) {
                GpsHelper.setAdInfo(adInfo);
                GpsHelper.getMainHandler().post(new AdIdSuccessNotifier(this));
                return;
            }
        } catch (Exception e) {
            YeLog.d("Unable to obtain AdvertisingIdClient.getAdvertisingIdInfo()");
        }

        try {
            // Any exception from this second attempt is swallowed, so gpsCallback is not called at
            // all.
            GpsHelper.setAdInfo(AdvertisingIdClient.getAdvertisingIdInfo(context));
            GpsHelper.getMainHandler().post(new AdIdFallbackNotifier(this));
            return;
        } catch(Exception ignored) {
        }
    }
}
