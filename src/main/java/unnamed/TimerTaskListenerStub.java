/*
 * Receiving side of TimerTaskListener. The constructor attaches this object under
 * "IOnTimerTaskListener". asInterface returns the local object when present, otherwise it wraps a
 * remote binder in TimerTaskListenerProxy. onTransact turns code 1 into an onTimerTask call after
 * checking the descriptor.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TimerTaskListenerStub extends Binder implements TimerTaskListener {

    public TimerTaskListenerStub() {
        this.attachInterface(this, "IOnTimerTaskListener");
    }

    public static TimerTaskListener asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            IInterface iin = obj.queryLocalInterface("IOnTimerTaskListener");
            return (iin != null && iin instanceof TimerTaskListener) ? (TimerTaskListener) iin : new TimerTaskListenerProxy(obj);
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(code) {
            case 1598968902:
                reply.writeString("IOnTimerTaskListener");
                return true;
            case 1:
                // enforceInterface rejects a parcel whose token differs from the descriptor, so
                // the proxy and stub must use the same string.
                data.enforceInterface("IOnTimerTaskListener");
                this.onTimerTask();
                reply.writeNoException();
                return true;
            // Other codes go to Binder's default handling.
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
