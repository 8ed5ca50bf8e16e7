/*
 * Delivers an HTTP result carried in an android Message to the listener stored inside it. The
 * message's obj must be a HashMap holding a callback listener and either data bytes or an error
 * string; the what field picks success (0) or failure (1 to 3, or any other value with a fixed
 * text).
 */
package unnamed;

import android.os.Message;

import com.pridefen.ads.utils.HttpRequester;

import java.util.HashMap;

final class HttpResultDispatcher implements Runnable {
    private Message message = null;

    public HttpResultDispatcher(Message msg) {
        this.message = msg;
    }

    @Override
    public final void run() {
        try {
            HashMap params = (HashMap) this.message.obj;
            HttpRequester.Listener listener = (HttpRequester.Listener) params.get("callback");
            switch (this.message.what) {
                case 0:
                    byte[] data = (byte[]) params.get("data");
                    listener.onGetDataSucceed(data);
                    break;
                // Codes 1, 2 and 3 share one path: with what set to 2 and error set to timeout,
                // the listener gets onGetDataFailed("timeout").
                case 1:
                case 2:
                case 3:
                    String error = (String) params.get("error");
                    listener.onGetDataFailed(error);
                    break;
                default:
                    listener.onGetDataFailed("unkown error");
            }
        } catch (Exception e) {
            HashMap params = (HashMap) this.message.obj;
            if (params == null) {
                // With no payload there is no listener to tell, so the error is dropped.
                return;
            }

            HttpRequester.Listener listener = (HttpRequester.Listener) params.get("callback");
            if (listener != null) {
                // A listener whose success callback threw can receive this failure right after it.
                listener.onGetDataFailed("HttpRequester get data error:" + e.getMessage());
            }
        }

    }
}
