/*
 * Single callback that receives one SongInfo.
 */
package unnamed;

import com.platform.musiclibrary.aidl.model.SongInfo;

public interface SongInfoListener {
    void onSongInfo(SongInfo songInfo);
}
