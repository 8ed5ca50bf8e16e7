/*
 * Receiving side of the PlayerEventListener Binder interface; a subclass supplies the callbacks.
 * The constructor attaches this object under "IOnPlayerEventListener", so asInterface returns it
 * directly to callers in the same process and wraps a remote binder in PlayerEventListenerProxy
 * otherwise. onTransact reads each incoming code, checks the descriptor, and unpacks arguments in
 * the order the sender wrote them. It then calls the matching method and writes an empty exception
 * header into the reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.platform.musiclibrary.aidl.model.SongInfo;

public abstract class PlayerEventListenerStub extends Binder implements PlayerEventListener {

    public PlayerEventListenerStub() {
        this.attachInterface(this, "IOnPlayerEventListener");
    }

    public static PlayerEventListener asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            IInterface iin = obj.queryLocalInterface("IOnPlayerEventListener");
            // queryLocalInterface returns non-null only when the binder lives in this process and
            // attached this descriptor.
            return (iin != null && iin instanceof PlayerEventListener) ? (PlayerEventListener) iin : new PlayerEventListenerProxy(obj);
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code numbers must match the ones the sending proxy writes: 1 song change, 2 prepared, 3
        // pause, 4 play state, 5 stop, 6 completion, 7 error.
        switch(code) {
            // This code is answered with the descriptor string alone, without an interface check.
            case 1598968902:
                reply.writeString("IOnPlayerEventListener");
                return true;
            case 1:
                data.enforceInterface("IOnPlayerEventListener");
                SongInfo _arg0;
                // A leading int marks presence: 0 means a null SongInfo, and any other value means
                // the object's fields follow in the parcel.
                if (data.readInt() != 0) {
                    _arg0 = (SongInfo)SongInfo.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }

                this.onSongChanged(_arg0);
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface("IOnPlayerEventListener");
                this.onPrepared();
                reply.writeNoException();
                return true;
            case 3:
                data.enforceInterface("IOnPlayerEventListener");
                this.onPause();
                reply.writeNoException();
                return true;
            case 4:
                data.enforceInterface("IOnPlayerEventListener");
                // Booleans travel as ints, so any nonzero value reads as true.
                this.onPlayStateChanged(0 != data.readInt());
                reply.writeNoException();
                return true;
            case 5:
                data.enforceInterface("IOnPlayerEventListener");
                this.onStop();
                reply.writeNoException();
                return true;
            case 6:
                data.enforceInterface("IOnPlayerEventListener");
                this.onCompletion();
                reply.writeNoException();
                return true;
            case 7:
                data.enforceInterface("IOnPlayerEventListener");
                this.onError(data.readString());
                reply.writeNoException();
                return true;
            default:
                // Unrecognised codes fall through to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }


}
