package unnamed;

import android.app.Application;
import android.media.MediaPlayer;

import com.platform.musiclibrary.aidl.model.SongInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The music player: plays the songs of its play list through one MediaPlayer and tells its
 * PlayerCallbacks and the music notification what happens. Positions and durations are in ms.
 */
public class AppContext implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    private static AppContext instance;

    private Application application;
    private MediaPlayer mediaPlayer;
    private final List<PlayerCallback> callbacks = new ArrayList<>();
    private List<SongInfo> playList = new ArrayList<>();
    private int currentIndex = -1;
    private PlayMode2 playMode = PlayMode2.PLAY_IN_ORDER;
    private boolean prepared;

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public static boolean isPlaying() {
        return instance != null && instance.prepared && instance.mediaPlayer.isPlaying();
    }

    /**
     * Starts a new player in the application; the music library's init does this once.
     */
    static synchronized void start(Application application) {
        instance = new AppContext();
        instance.application = application;
    }

    public void addPlayerCallback(PlayerCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removePlayerCallback(PlayerCallback callback) {
        callbacks.remove(callback);
    }

    public void setPlayMode(PlayMode2 playMode) {
        this.playMode = playMode;
    }

    /**
     * The song that plays keeps its place: the list is expected in the same order.
     */
    public void setPlayList(List<SongInfo> songs) {
        playList = songs;
    }

    public SongInfo getCurrentSong() {
        return currentIndex >= 0 && currentIndex < playList.size() ? playList.get(currentIndex) : null;
    }

    /**
     * Loads the song at this place of the play list; it starts once prepared.
     */
    public void playAt(int index) {
        if (index < 0 || index >= playList.size()) return;
        currentIndex = index;
        SongInfo song = playList.get(index);
        prepared = false;
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaUtils.createMediaPlayer(application);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(song.getSongUrl());
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            for (PlayerCallback callback : new ArrayList<>(callbacks)) callback.onError(e.getMessage());
            return;
        }
        for (PlayerCallback callback : new ArrayList<>(callbacks)) callback.onSongChanged(song);
    }

    /**
     * Pauses a playing song, or goes on with a paused one.
     */
    public void playPause() {
        if (!prepared) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            MediaManager.getInstance().showNotification(getCurrentSong(), false);
            for (PlayerCallback callback : new ArrayList<>(callbacks)) {
                callback.onPlayStateChanged(false);
                callback.onPause2();
            }
        } else {
            start();
        }
    }

    public void skipToNext() {
        playAt(currentIndex + 1);
    }

    public void skipToPrevious() {
        playAt(currentIndex - 1);
    }

    public void seekTo(int position) {
        if (prepared) mediaPlayer.seekTo(position);
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Songs are played from local files, which are there whole.
     */
    public long getBufferedPosition() {
        return getDuration();
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        start();
    }

    private void start() {
        mediaPlayer.start();
        MediaManager.getInstance().showNotification(getCurrentSong(), true);
        for (PlayerCallback callback : new ArrayList<>(callbacks)) {
            callback.onPlayStateChanged(true);
            callback.onPlayerStart();
        }
    }

    /**
     * A finished song gives way to the next one; after the last, the player stops.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        for (PlayerCallback callback : new ArrayList<>(callbacks)) callback.onResume2();
        if (playMode == PlayMode2.PLAY_IN_ORDER && currentIndex + 1 < playList.size()) {
            skipToNext();
            return;
        }
        MediaManager.getInstance().cancelNotification();
        for (PlayerCallback callback : new ArrayList<>(callbacks)) {
            callback.onPlayStateChanged(false);
            callback.onPlayerStop();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        for (PlayerCallback callback : new ArrayList<>(callbacks)) callback.onError("MediaPlayer error " + what + "/" + extra);
        return true;
    }
}
