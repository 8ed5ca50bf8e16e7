/*
 * Plays the tapped song and switches the visualizer screen from the song list to the visualizer
 * view and the song name.
 */
package unnamed;

import android.view.View;

import com.caldelix.visualizer.volumebooster.R;
import com.caldelix.visualizer.volumebooster.VisualizerActivity;
import com.platform.musiclibrary.aidl.model.SongInfo;

public class VisualizerSongClickListener implements SongItemClickListener {
    final VisualizerActivity activity;

    public VisualizerSongClickListener(VisualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, SongInfo item, int position) {
        // The adapter position is used as the playlist index. VisualizerLoadSongsTask gives both
        // the same list, so the indexes match.
        VisualizerActivity.getPlayer(this.activity).playAt(position);
        this.activity.recyclerView.setVisibility(View.GONE);
        this.activity.visualizerView.setVisibility(View.VISIBLE);
        this.activity.mLayoutNameSong.setVisibility(View.VISIBLE);
        this.activity.mImageListSong.setImageResource(R.drawable.ic_less);
    }
}
