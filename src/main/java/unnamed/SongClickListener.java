/*
 * Click handler for one song row. It keeps the adapter, the SongInfo and the position captured at
 * bind time.
 */
package unnamed;

import android.view.View;

import com.caldelix.visualizer.volumebooster.player.SongAdapter;
import com.platform.musiclibrary.aidl.model.SongInfo;

public class SongClickListener implements View.OnClickListener {
    final SongAdapter adapter;
    final SongInfo song;
    final int position;

    public SongClickListener(SongAdapter adapter, SongInfo song,
        int position) {
        this.adapter = adapter;
        this.song = song;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is fetched from the adapter on every click, so one set after binding still
        // receives clicks; with no listener the click is ignored.
        if (SongAdapter.getListener(adapter) != null) {
            SongAdapter.getListener(adapter).onItemClick(view, song,
                position);
        }
    }
}
