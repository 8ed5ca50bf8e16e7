/*
 * Serves the server side of a Binder interface under the descriptor string "IPlayControl", turning
 * incoming transaction codes into calls on an abstract MusicPlayerService implementation.
 * asInterface picks a direct in-process reference when the binder was registered locally and
 * otherwise wraps it in PlayControlProxy. onTransact checks the descriptor, reads each argument
 * from the request parcel in a fixed order, calls the matching method and writes a no-exception
 * marker followed by any result. The proxy on the other side must write and read values in exactly
 * the same order and encoding for each code, or fields will be misread.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.platform.musiclibrary.aidl.model.SongInfo;
import com.platform.musiclibrary.notification.NotificationCreater;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply every MusicPlayerService method; this class only adds Binder registration,
 * interface lookup and the mapping from codes to method calls.
 */
public abstract class PlayControlStub extends Binder implements MusicPlayerService {
    public PlayControlStub() {
        // Registering this object under the descriptor is what lets queryLocalInterface in
        // asInterface return it directly to callers in the same process.
        this.attachInterface(this, "IPlayControl");
    }

    /**
     * Returns null for a null binder, the local object when the binder lives in this process, and
     * a new PlayControlProxy for a remote binder, so callers can treat both cases the same.
     */
    public static MusicPlayerService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            IInterface iin = obj.queryLocalInterface("IPlayControl");
            // The instanceof check guards against a local interface that was registered under the
            // same descriptor but does not implement MusicPlayerService; in that case the binder
            // is wrapped in a proxy instead.
            return (MusicPlayerService)(iin != null && iin instanceof MusicPlayerService ? (MusicPlayerService)iin : new PlayControlProxy(obj));
        }
    }

    public IBinder asBinder() {
        return this;
    }

    /**
     * Returns true for each code handled here; any other code goes to Binder's default handling.
     * Arguments must be read in the same order the proxy wrote them.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Bundle _arg0;
        String _arg1;
        switch(code) {
            case 13:
                // Every case starts by checking that the request carries the "IPlayControl"
                // descriptor; a parcel written for another interface is rejected before any
                // argument is read.
                data.enforceInterface("IPlayControl");
                PlayMode2 _result11 = this.getPlaybackQueue();
                // The no-exception marker is written before any result, so the reader can check it
                // first and then read the result values in order.
                reply.writeNoException();
                // Modes cross the boundary as their int value from getValue; case 23 turns the int
                // back with PlayMode2.fromValue. The returned mode must not be null, since
                // getValue is called on it.
                reply.writeInt(_result11.getValue());
                return true;
            case 14:
                data.enforceInterface("IPlayControl");
                int playIndex = this.getPlayIndex();
                reply.writeNoException();
                reply.writeInt(playIndex);
                return true;
            case 15:
                data.enforceInterface("IPlayControl");
                this.next();
                reply.writeNoException();
                return true;
            case 16:
                data.enforceInterface("IPlayControl");
                this.previous();
                reply.writeNoException();
                return true;
            case 17:
                data.enforceInterface("IPlayControl");
                boolean _result10 = this.isPlaying();
                reply.writeNoException();
                // Booleans on these codes travel as an int, 1 for true and 0 for false.
                reply.writeInt(_result10?1:0);
                return true;
            case 18:
                data.enforceInterface("IPlayControl");
                boolean _result9 = this.isPrepared();
                reply.writeNoException();
                reply.writeInt(_result9?1:0);
                return true;
            case 19:
                data.enforceInterface("IPlayControl");
                SongInfo _result8 = this.getCurrentSong();
                reply.writeNoException();
                // Nullable song results are sent as a presence flag, 1 then the song's fields or 0
                // alone, so the reader knows whether to unparcel a SongInfo.
                if(_result8 != null) {
                    reply.writeInt(1);
                    // Flag 1 marks the parcelable as being written as a return value.
                    _result8.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case 20:
                data.enforceInterface("IPlayControl");
                SongInfo _result7 = this.getNextSong();
                reply.writeNoException();
                if(_result7 != null) {
                    reply.writeInt(1);
                    _result7.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case 21:
                data.enforceInterface("IPlayControl");
                SongInfo _result6 = this.getPreviousSong();
                reply.writeNoException();
                if(_result6 != null) {
                    reply.writeInt(1);
                    _result6.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case 22:
                data.enforceInterface("IPlayControl");
                // The repeat mode is passed on as a raw int without being converted or checked
                // here.
                int repeatMode = data.readInt();
                this.setRepeatMode(repeatMode);
                reply.writeNoException();
                return true;
            case 23:
                data.enforceInterface("IPlayControl");
                int playModeValue = data.readInt();
                // For example, an int written from a mode's getValue on the proxy side is mapped
                // back to the same PlayMode2 here before setPlayMode is called.
                this.setPlayMode(PlayMode2.fromValue(playModeValue));
                reply.writeNoException();
                return true;
            case 24:
                data.enforceInterface("IPlayControl");
                PlayMode2 _result5 = this.getPlayMode();
                reply.writeNoException();
                reply.writeInt(_result5.getValue());
                return true;
            case 25:
                data.enforceInterface("IPlayControl");
                long duration = this.getDuration();
                reply.writeNoException();
                // Duration and position are written as 64-bit longs, so the reader must use
                // readLong for these codes.
                reply.writeLong(duration);
                return true;
            case 26:
                data.enforceInterface("IPlayControl");
                int skipIndex = data.readInt();
                this.skipTo(skipIndex);
                reply.writeNoException();
                return true;
            case 27:
                data.enforceInterface("IPlayControl");
                this.clearPlayList();
                reply.writeNoException();
                return true;
            case 28:
                data.enforceInterface("IPlayControl");
                this.clearPlayList();
                reply.writeNoException();
                return true;
            case 29:
                data.enforceInterface("IPlayControl");
                boolean _result4 = false;
                // Any nonzero int reads as true, so a caller sending 2 still sets looping on.
                if(data.readInt() != 0) {
                    _result4 = true;
                }

                this.setLoop(_result4);
                reply.writeNoException();
                return true;
            case 30:
                data.enforceInterface("IPlayControl");
                float _result3 = data.readFloat();
                // The two floats are passed to setStereoVolume in the order they were written;
                // swapping them on the sending side swaps the arguments.
                float _arg21 = data.readFloat();
                this.setStereoVolume(_result3, _arg21);
                reply.writeNoException();
                return true;
            case 31:
                data.enforceInterface("IPlayControl");
                long _result2 = this.getPosition();
                reply.writeNoException();
                reply.writeLong(_result2);
                return true;
            case 32:
                data.enforceInterface("IPlayControl");
                float _arg0_1 = data.readFloat();
                this.setVolume(_arg0_1);
                reply.writeNoException();
                return true;
            case 33:
                data.enforceInterface("IPlayControl");
                NotificationCreater _arg0_0;
                // A presence flag of 0 passes null to setNotificationCreator; otherwise the
                // creator is rebuilt from the following parcel data.
                if(data.readInt() != 0) {
                    _arg0_0 = NotificationCreater.CREATOR.createFromParcel(data);
                } else {
                    _arg0_0 = null;
                }

                this.setNotificationCreator(_arg0_0);
                reply.writeNoException();
                return true;
            case 34:
                data.enforceInterface("IPlayControl");
                boolean notificationEnabled = false;
                if(data.readInt() != 0) {
                    notificationEnabled = true;
                }

                this.setNotificationEnabled(notificationEnabled);
                reply.writeNoException();
                return true;
            case 35:
                data.enforceInterface("IPlayControl");
                boolean _arg0_2 = false;
                if(data.readInt() != 0) {
                    _arg0_2 = true;
                }

                this.setMute(_arg0_2);
                reply.writeNoException();
                return true;
            case 36:
                data.enforceInterface("IPlayControl");
                // The Bundle is optional and follows its presence flag; the command string is
                // always read after it, even when the Bundle is null.
                if(data.readInt() != 0) {
                    _arg0 = Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }

                _arg1 = data.readString();
                this.sendCommand(_arg0, _arg1);
                reply.writeNoException();
                return true;
            case 37:
                data.enforceInterface("IPlayControl");
                // The listener arrives as a binder and is wrapped as a PlayerEventListener, so
                // callbacks from this service reach the caller's process through that wrapper.
                PlayerEventListener _result1 = PlayerEventListenerStub.asInterface(data.readStrongBinder());
                this.registerListener(_result1);
                reply.writeNoException();
                return true;
            case 38:
                data.enforceInterface("IPlayControl");
                PlayerEventListener _arg0_3 = PlayerEventListenerStub.asInterface(data.readStrongBinder());
                this.unregisterListener(_arg0_3);
                reply.writeNoException();
                return true;
            case 39:
                data.enforceInterface("IPlayControl");
                // Timer listeners are wrapped the same way as player listeners, but through
                // TimerTaskListenerStub.
                TimerTaskListener timerListener = TimerTaskListenerStub.asInterface(data.readStrongBinder());
                this.registerTimerListener(timerListener);
                reply.writeNoException();
                return true;
            case 40:
                data.enforceInterface("IPlayControl");
                TimerTaskListener _arg0_4 = TimerTaskListenerStub.asInterface(data.readStrongBinder());
                this.unregisterTimerListener(_arg0_4);
                reply.writeNoException();
                return true;
            case 41:
                data.enforceInterface("IPlayControl");
                int audioSessionId = this.getAudioSessionId();
                reply.writeNoException();
                reply.writeInt(audioSessionId);
                return true;
            case 42:
                data.enforceInterface("IPlayControl");
                boolean shuffle = false;
                // Unlike the other boolean codes, shuffle is read as a single byte, so the sender
                // must use writeByte here and not writeInt.
                if(data.readByte() != 0) {
                    shuffle = true;
                }

                this.setShuffle(shuffle);
                reply.writeNoException();
                return true;
            case 43:
                data.enforceInterface("IPlayControl");
                boolean isShuffle = this.isShuffle();
                reply.writeNoException();
                // The shuffle state is answered as a byte as well, 1 for true and 0 for false,
                // matching how case 42 reads it.
                reply.writeByte((byte)(isShuffle?1:0));
                return true;
            case 1598968902:
                // INTERFACE_TRANSACTION: answer with the interface descriptor
                reply.writeString("IPlayControl");
                return true;
            case 1:
                data.enforceInterface("IPlayControl");
                // The song list is read first; a length of -1 on the wire gives a null list
                // instead of an empty one.
                ArrayList _arg2 = data.createTypedArrayList(SongInfo.CREATOR);
                // The index comes after the list and before the boolean flag; the same three
                // values are passed on to setPlayListAtAndPlay in that order.
                int _arg5 = data.readInt();
                boolean _arg3 = false;
                if(data.readInt() != 0) {
                    _arg3 = true;
                }

                this.setPlayListAtAndPlay(_arg2, _arg5, _arg3);
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface("IPlayControl");
                SongInfo _arg0_5;
                // The song is optional and guarded by its own flag; the boolean flag after it is
                // read either way, so both ints must always be present.
                if(data.readInt() != 0) {
                    _arg0_5 = SongInfo.CREATOR.createFromParcel(data);
                } else {
                    _arg0_5 = null;
                }

                boolean _arg1_1 = false;
                if(data.readInt() != 0) {
                    _arg1_1 = true;
                }

                this.playSong(_arg0_5, _arg1_1);
                reply.writeNoException();
                return true;
            case 3:
                data.enforceInterface("IPlayControl");
                int _arg0_6 = data.readInt();
                boolean _arg5_1 = false;
                if(data.readInt() != 0) {
                    _arg5_1 = true;
                }

                this.playAt(_arg0_6, _arg5_1);
                reply.writeNoException();
                return true;
            case 4:
                data.enforceInterface("IPlayControl");
                // The seek target is a long, in the same type as getPosition and getDuration
                // return.
                long _arg0_7 = data.readLong();
                this.seekTo(_arg0_7);
                reply.writeNoException();
                return true;
            case 5:
                data.enforceInterface("IPlayControl");
                // The state is sent as a plain int with no enum conversion, unlike the play mode
                // codes.
                int _result = this.getState();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            case 6:
                data.enforceInterface("IPlayControl");
                this.resume();
                reply.writeNoException();
                return true;
            case 7:
                data.enforceInterface("IPlayControl");
                this.pause();
                reply.writeNoException();
                return true;
            case 8:
                data.enforceInterface("IPlayControl");
                this.stop();
                reply.writeNoException();
                return true;
            case 9:
                data.enforceInterface("IPlayControl");
                // A null list from a -1 length is passed on to setPlayList unchanged.
                ArrayList _arg0_8 = data.createTypedArrayList(SongInfo.CREATOR);
                this.setPlayList(_arg0_8);
                reply.writeNoException();
                return true;
            case 10:
                data.enforceInterface("IPlayControl");
                ArrayList _arg0_9 = data.createTypedArrayList(SongInfo.CREATOR);
                int _arg1_0 = data.readInt();
                this.setPlayListAt(_arg0_9, _arg1_0);
                reply.writeNoException();
                return true;
            case 11:
                data.enforceInterface("IPlayControl");
                List<SongInfo> _result12 = this.getPlayList();
                reply.writeNoException();
                // writeTypedList writes -1 for a null list, which the reader's
                // createTypedArrayList turns back into null.
                reply.writeTypedList(_result12);
                return true;
            case 12:
                data.enforceInterface("IPlayControl");
                SongInfo _arg0_10;
                // Adding to the queue uses the same layout as playSong: a flag for the optional
                // song, then an int read as a boolean.
                if(data.readInt() != 0) {
                    _arg0_10 = SongInfo.CREATOR.createFromParcel(data);
                } else {
                    _arg0_10 = null;
                }

                boolean _arg1_2 = false;
                if(data.readInt() != 0) {
                    _arg1_2 = true;
                }

                this.addToQueue(_arg0_10, _arg1_2);
                reply.writeNoException();
                return true;
            default:
                // Codes not listed above, including unknown ones, fall through to Binder's own
                // handling, which does not run any player method.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
