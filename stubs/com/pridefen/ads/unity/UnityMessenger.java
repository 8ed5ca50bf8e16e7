// Stand-in for the CloudTech/YeahMobi ad SDK's Unity bridge UnityMessenger (com.pridefen.ads.unity): there is no
// Unity engine here to take the messages, so each is only logged.
package com.pridefen.ads.unity;

import com.pridefen.ads.utils.YeLog;

public enum UnityMessenger {
    INSTANCE;

    public void sendMessage(String method, String message) {
        YeLog.i("UnityMessenger::" + method + "(" + message + ")");
    }
}
