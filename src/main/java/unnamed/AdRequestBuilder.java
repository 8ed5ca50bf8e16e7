package unnamed;

import android.content.Context;

import com.duapps.ad.DuNativeAd;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.pridefen.ads.core.RequestHolder;

/**
 * One native ad request of the older ad stack: the first known network of the ad order ("ym" for
 * the CT SDK's slot, "du" for the DU placement, "mvt" for the Mobvista unit; CT when none is
 * known) loads the ad and hands it to the listener. It neither preloads nor shows by itself.
 */
public class AdRequestBuilder {
    private final Context context;
    private String slotId;
    private String placementId;
    private String unitId;
    private String adOrder = "";
    private LockScreenAdListener listener;

    public AdRequestBuilder(Context context) {
        this.context = context;
    }

    public AdRequestBuilder setPreload(boolean preload) {
        return this;
    }

    public AdRequestBuilder setAutoShow(boolean autoShow) {
        return this;
    }

    public AdRequestBuilder setSlotId(String slotId) {
        this.slotId = slotId;
        return this;
    }

    public AdRequestBuilder setPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public AdRequestBuilder setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public AdRequestBuilder setAdOrder(String adOrder) {
        this.adOrder = adOrder;
        return this;
    }

    public AdRequestBuilder setListener(LockScreenAdListener listener) {
        this.listener = listener;
        return this;
    }

    public AdRequestBuilder build() {
        return this;
    }

    public void load() {
        for (String name : adOrder.split(",")) {
            if (name.trim().equals("du")) {
                listener.onDuAdLoaded(new DuNativeAd(context, Integer.parseInt(placementId)));
                return;
            }
            if (name.trim().equals("mvt")) {
                listener.onMvAdLoaded(new MvNativeHandler(), new Campaign(unitId));
                return;
            }
            if (name.trim().equals("ym")) {
                break;
            }
        }
        new RequestHolder(context, slotId, null, null, true, listener).load();
    }
}
