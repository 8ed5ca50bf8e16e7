/*
 * Binder-capable callback interface for player events. Every method may throw RemoteException
 * because calls can cross processes through PlayerEventListenerStub and the proxy class it uses.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.platform.musiclibrary.aidl.model.SongInfo;

public interface PlayerEventListener extends IInterface {
    void onSongChanged(SongInfo songInfo) throws RemoteException;

    void onPlayStateChanged(boolean isPlaying) throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onCompletion() throws RemoteException;

    void onError(String message) throws RemoteException;

    void onPrepared() throws RemoteException;
}
