/*
 * Local, non-Binder callbacks for song changes, play state, errors, and the start, pause, resume
 * and stop transitions.
 */
package unnamed;

import com.platform.musiclibrary.aidl.model.SongInfo;

public interface PlayerCallback {

    void onSongChanged(SongInfo songInfo);

    void onPlayStateChanged(boolean isPlay);

    void onError(String errorMsg);

    void onPlayerStart();

    void onPause2();

    void onResume2();

    void onPlayerStop();
}
