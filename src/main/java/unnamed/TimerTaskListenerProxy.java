/*
 * Client-side proxy that turns onTimerTask into a Binder transaction. It writes the
 * "IOnTimerTaskListener" token, sends code 1 as a blocking call with flags 0, and rethrows any
 * exception the far side reported.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class TimerTaskListenerProxy implements TimerTaskListener {
    private IBinder remote;

    TimerTaskListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onTimerTask() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("IOnTimerTaskListener");
            this.remote.transact(1, _data, _reply, 0);
            _reply.readException();
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            _reply.recycle();
            _data.recycle();
        }

    }
}
