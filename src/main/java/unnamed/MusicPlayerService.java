/*
 * Control contract for a playback service that may run in another process. It extends IInterface,
 * and every method except clearPlayList declares RemoteException. Callers manage a SongInfo play
 * list and index, drive playback and volume, and read position and duration as longs. They also
 * register PlayerEventListener and TimerTaskListener callbacks, which are Binder interfaces
 * themselves, so events can cross processes too.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.platform.musiclibrary.aidl.model.SongInfo;
import com.platform.musiclibrary.notification.NotificationCreater;

import java.util.List;

/**
 * 音乐播放服务
 */
public interface MusicPlayerService extends IInterface {

    void pause() throws RemoteException;

    void stop() throws RemoteException;

    void setShuffle(boolean b) throws RemoteException;

    void clearPlayList();

    void previous() throws RemoteException;

    void setLoop(boolean b) throws RemoteException;

    void seekTo(long l) throws RemoteException;

    void setPlayListAt(List<SongInfo> list, int i) throws RemoteException;

    int getPlayIndex() throws RemoteException;

    /**
     * setPlayMode takes a PlayMode2, and getPlayMode and getPlaybackQueue both return one.
     */
    void setPlayMode(PlayMode2 PlayMode) throws RemoteException;

    void setMute(boolean volume) throws RemoteException;

    long getPosition() throws RemoteException;

    /**
     * playAt, playSong, addToQueue and setPlayListAtAndPlay all take a forcePlay flag next to
     * their target.
     */
    void playAt(int index, boolean forcePlay) throws RemoteException;

    SongInfo getPreviousSong() throws RemoteException;

    List<SongInfo> getPlayList() throws RemoteException;

    PlayMode2 getPlaybackQueue() throws RemoteException;

    void setNotificationEnabled(boolean enable) throws RemoteException;

    void registerTimerListener(TimerTaskListener listener) throws RemoteException;

    void resume() throws RemoteException;

    void setPlayListAtAndPlay(List<SongInfo> songInfos, int index, boolean forcePlay) throws RemoteException;

    void next() throws RemoteException;

    void setPlayList(List<SongInfo> songInfos) throws RemoteException;

    void sendCommand(Bundle extras, String command) throws RemoteException;

    int getAudioSessionId() throws RemoteException;

    void setVolume(float volume) throws RemoteException;

    /**
     * setRepeatMode takes an int, while setLoop and setShuffle take booleans; nothing in this
     * interface ties them together.
     */
    void setRepeatMode(int repeatMode) throws RemoteException;

    void setNotificationCreator(NotificationCreater notificationCreator) throws RemoteException;

    void playSong(SongInfo songInfo, boolean forcePlay) throws RemoteException;

    boolean isPrepared() throws RemoteException;

    long getDuration() throws RemoteException;

    /**
     * Paired with unregisterListener, which takes the same PlayerEventListener type; the timer
     * listener has its own register and unregister pair.
     */
    void registerListener(PlayerEventListener listener) throws RemoteException;

    int getState() throws RemoteException;

    boolean isShuffle() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void unregisterListener(PlayerEventListener listener) throws RemoteException;

    SongInfo getCurrentSong() throws RemoteException;

    PlayMode2 getPlayMode() throws RemoteException;

    void setStereoVolume(float leftVolume, float rightVolume) throws RemoteException;

    void addToQueue(SongInfo songInfo, boolean forcePlay) throws RemoteException;

    SongInfo getNextSong() throws RemoteException;

    void unregisterTimerListener(TimerTaskListener listener) throws RemoteException;

    void skipTo(int i) throws RemoteException;
}
