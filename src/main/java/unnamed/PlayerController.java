package unnamed;

import com.platform.musiclibrary.aidl.model.SongInfo;

/**
 * Contract a playback engine offers callers: playing songs or raw paths, seeking, reading state
 * and timing, setting volume, play mode and shuffle, and registering a PlayerListener. The queue
 * comes back as a PlayMode2, while play mode is set as an int.
 */
public interface PlayerController {

    public int getPlayMode();

    public PlayMode2 getQueue();

    public void seekTo(final long ms);

    public boolean isPlaying();

    public boolean isPrepared();

    public long getPosition();

    public long getDuration();

    public void playSong(SongInfo song);

    public void setDataSource(String path);

    public String getDataSource();

    public int getState();

    public void setVolume(float vol);

    public void setStereoVolume(float lvol, float rvol);

    public void setPlayerListener(PlayerListener listener);

    public void setPlayMode(int playMode);

    public void release();

    public void setNotificationEnabled(boolean b);

    public void setShuffleEnabled(boolean b);
}
