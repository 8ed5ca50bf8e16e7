// Stand-in for the CloudTech/YeahMobi ad SDK's FbErrorHandler (com.pridefen.ads.external): logs a Facebook error code.
package com.pridefen.ads.external;

import com.pridefen.ads.utils.YeLog;

final class FbErrorHandler {

    static void handleErrorCode(int errorCode) {
        YeLog.d("FbErrorHandler::errorCode=" + errorCode);
    }
}
