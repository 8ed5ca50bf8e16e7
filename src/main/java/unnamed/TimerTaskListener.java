/*
 * Binder-capable callback with a single timer tick method that may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface TimerTaskListener extends IInterface {
    void onTimerTask() throws RemoteException;
}
