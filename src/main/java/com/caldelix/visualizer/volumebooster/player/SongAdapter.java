/*
 * Feeds a RecyclerView with song rows. The items live in a list of Object that the adapter keeps
 * by reference, so replaceSongs and clearSongs also change the caller's list. Each row is
 * inflated, wrapped in a SongHolder whose views ButterKnife binds, and then filled by bind with
 * the duration, title, artist and cover. Row clicks go to a SongClickListener that is given the
 * adapter, the song and its position; it can reach the registered listener through the static
 * getListener.
 */
package com.caldelix.visualizer.volumebooster.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldelix.visualizer.volumebooster.R;
import com.platform.musiclibrary.aidl.model.SongInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppLogEvent;
import unnamed.ImageLoader;
import unnamed.SongClickListener;
import unnamed.SongItemClickListener;

public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private List<Object> songs;
    private AppLogEvent manager;

    // Define listener member variable
    private SongItemClickListener listener;

    /**
     * Static accessor, so code that holds only the adapter can read the listener set by
     * setListener; it is null until setListener is called.
     */
    public static SongItemClickListener getListener(SongAdapter adapter) {
        return adapter.listener;
    }

    // Constructor
    public SongAdapter(Context context, List<Object> song) {
        this.context = context;
        this.songs = song;
        manager = AppLogEvent.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.item_song, parent, false);

        // Return a new holder instance
        return new SongHolder(this, contactView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any failure, such as an entry that is not a SongInfo, is swallowed, and the row keeps
        // whatever the holder showed before.
        try {
            SongHolder songHolder = (SongHolder) holder;
            final SongInfo mSong = (SongInfo) songs.get(position);
            // A null entry gets neither new content nor a new click listener.
            if (mSong != null) {
                songHolder.bind(mSong);
                songHolder.itemView.setOnClickListener(new SongClickListener(this, mSong, position));
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Copies into the list held since construction instead of replacing it, then redraws every
     * row.
     */
    public void replaceSongs(List<SongInfo> songs) {
        this.songs.clear();
        this.songs.addAll(songs);
        notifyDataSetChanged();
    }

    public void clearSongs() {
        if (songs != null) {
            songs.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public void setListener(SongItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Minutes are counted within the hour and seconds within the minute, each padded to two
     * digits: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05".
     */
    @SuppressLint("DefaultLocale")
    String formatDuration(Integer duration) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration)
                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));
        return String.format("%02d:%02d", minutes, seconds);
    }

    static class SongHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.box_cover_music)
        ImageView mCoverSong;
        @BindView(R.id.text_1)
        TextView mTextNameSong;
        @BindView(R.id.text_2)
        TextView mTextSinger;
        @BindView(R.id.text_3)
        TextView mTextTime;

        final SongAdapter adapter;

        /**
         * The BindView fields stay null until ButterKnife.bind runs, so nothing may use them
         * before this constructor finishes.
         */
        public SongHolder(SongAdapter songadapter, View itemView) {
            super(itemView);
            adapter = songadapter;
            ButterKnife.bind(this, itemView);
        }

        public void bind(SongInfo mSong) {
            // The duration is narrowed to int before it is formatted as mm:ss.
            mTextTime.setText(adapter.formatDuration((int) mSong.getDuration()));
            mTextNameSong.setText(mSong.getSongName());
            // A TextView only scrolls a marquee while it is selected, so this lets long titles
            // scroll when the layout uses marquee ellipsizing.
            mTextNameSong.setSelected(true);
            mTextSinger.setText(mSong.getArtist());
            // The logo placeholder shows until the cover has loaded.
            ImageLoader.with(adapter.context).load(mSong.getSongCover()).centerCrop().placeholder(R.drawable.logo).dontAnimate().into(mCoverSong);
        }
    }
}
