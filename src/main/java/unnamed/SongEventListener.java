/*
 * Callback carrying a song, its position, a PlayMode2 value and an action string.
 */
package unnamed;

import com.platform.musiclibrary.aidl.model.SongInfo;

public interface SongEventListener {
    void onSongEvent(SongInfo songInfo, int position, PlayMode2 mode, String action);
}
