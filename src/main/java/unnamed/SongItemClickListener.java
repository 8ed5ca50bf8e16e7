/*
 * Callback receiving the clicked view, its SongInfo and its row position.
 */
package unnamed;

import android.view.View;

import com.platform.musiclibrary.aidl.model.SongInfo;

public interface SongItemClickListener {
    void onItemClick(View view, SongInfo song, int position);
}
