/*
 * Loads local songs off the UI thread and shows them on the visualizer screen. onPreExecute shows
 * the loading view, and doInBackground queries MediaUtils on AsyncTask's worker thread.
 * onPostExecute runs on the UI thread and stores the list in the activity. It then gives the list
 * to the player and switches between the song list, the empty message and the playing views.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.caldelix.visualizer.volumebooster.VisualizerActivity;
import com.platform.musiclibrary.aidl.model.SongInfo;

import java.util.List;

public class VisualizerLoadSongsTask extends AsyncTask<Void, Void, List<SongInfo>> {
    final VisualizerActivity activity;
    private Context context;

    public VisualizerLoadSongsTask(VisualizerActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected List<SongInfo> doInBackground(Void... voids) {
        return loadSongs(voids);
    }

    @Override
    protected void onPostExecute(List<SongInfo> songInfos) {
        showSongs(songInfos);
    }

    protected List<SongInfo> loadSongs(Void... voids) {
        // This runs on the worker thread, so it must not touch views. The result goes on to
        // showSongs.
        return MediaUtils.queryLocalSongs(this.context);
    }

    protected void showSongs(List<SongInfo> songInfos) {
        // The list is stored before the player reads it back through getSongs. Player and adapter
        // therefore both get this run's songs.
        VisualizerActivity.setSongs(this.activity, songInfos);
        VisualizerActivity.getPlayer(this.activity).setPlayList(VisualizerActivity.getSongs(this.activity));
        this.activity.loadingView.setVisibility(View.GONE);
        // An empty result clears the adapter and hides the list and the media controls, leaving
        // only the no-content text.
        if (!songInfos.isEmpty()) {
            VisualizerActivity.getSongAdapter(this.activity).replaceSongs(songInfos);
            this.activity.mTextNoContent.setVisibility(View.GONE);
            // While something is playing, the list stays hidden in favour of the playing views
            // shown below.
            this.activity.recyclerView.setVisibility(AppContext.isPlaying() ? View.GONE : View.VISIBLE);
        } else {
            VisualizerActivity.getSongAdapter(this.activity).clearSongs();
            this.activity.recyclerView.setVisibility(View.GONE);
            this.activity.mLayoutControlMedia.setVisibility(View.GONE);
            this.activity.mTextNoContent.setVisibility(View.VISIBLE);
        }
        // This runs in both branches, so a playing track is shown even when the query found no
        // songs.
        if (AppContext.isPlaying()) {
            this.activity.showPlayingViews();
        }
    }
}
