package com.caldelix.visualizer.volumebooster.player;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldelix.visualizer.volumebooster.R;
import com.platform.musiclibrary.aidl.model.SongInfo;

import unnamed.ImageLoader;

/**
 * View holder for item_song. Its view fields are filled by ButterKnife in the constructor.
 */
class SongAdapter$SongHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.box_cover_music)
    ImageView mCoverSong;
    @BindView(R.id.text_1)
    TextView mTextNameSong;
    @BindView(R.id.text_2)
    TextView mTextSinger;
    @BindView(R.id.text_3)
    TextView mTextTime;

    final SongAdapter adapter;

    public SongAdapter$SongHolder(SongAdapter songadapter, View itemView) {
        super(itemView);
        adapter = songadapter;
        // Must follow super(itemView). Once it returns, the four view fields are set.
        ButterKnife.bind(this, itemView);
    }

    public void bind(SongInfo mSong) {
        // The value from f() is narrowed to int before it is formatted as mm:ss.
        mTextTime.setText(adapter.formatDuration((int) mSong.f()));
        mTextNameSong.setText(mSong.b());
        // Being selected is what lets a marquee-ellipsized TextView scroll.
        mTextNameSong.setSelected(true);
        mTextSinger.setText(mSong.g());
        // The logo placeholder shows until the image from c() has loaded.
        ImageLoader.with(adapter.context).load(mSong.c()).centerCrop().placeholder(R.drawable.logo).dontAnimate().into(mCoverSong);
    }
}
