/*
 * Timeout listener that sends AdEngine MSG_ID_GAID_GOT_FINISHED both when the wait finishes and
 * when it times out.
 */
package unnamed;

import com.pridefen.ads.core.AdEngine;
import com.pridefen.ads.enums.CTMsgEnum;
import com.pridefen.ads.utils.TimeoutTimer;

public final class GaidCallbackAdapter implements TimeoutTimer.TimeoutListener {
    final AdEngine adEngine;

    public GaidCallbackAdapter(AdEngine adEngine) {
        this.adEngine = adEngine;
    }

    @Override
    public final void onFinished() {
        adEngine.sendMsg(CTMsgEnum.MSG_ID_GAID_GOT_FINISHED);
    }

    @Override
    public final void onTimeout() {
        // Sends the same message as onFinished, so the engine goes on either way and cannot tell a
        // timeout from this message.
        adEngine.sendMsg(CTMsgEnum.MSG_ID_GAID_GOT_FINISHED);
    }
}
