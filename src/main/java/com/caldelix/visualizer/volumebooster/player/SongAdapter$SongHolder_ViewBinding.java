/*
 * Binds the four views of a SongHolder row and later releases them. The constructor looks up each
 * view by id in the row's root view and stores it in the holder's fields. unbind nulls those
 * fields and the stored target, so it can run only once for each binding.
 */
package com.caldelix.visualizer.volumebooster.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelix.visualizer.volumebooster.R;

public class SongAdapter$SongHolder_ViewBinding implements Unbinder {
    private SongAdapter.SongHolder target;

    @UiThread
    public SongAdapter$SongHolder_ViewBinding(SongAdapter.SongHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, and the quoted field name goes
        // into that error message.
        target.mCoverSong = Utils.findRequiredViewAsType(source, R.id.box_cover_music, "field 'mCoverSong'", ImageView.class);
        target.mTextNameSong = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'mTextNameSong'", TextView.class);
        target.mTextSinger = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'mTextSinger'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'mTextTime'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SongAdapter.SongHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverSong = null;
        target.mTextNameSong = null;
        target.mTextSinger = null;
        target.mTextTime = null;
    }
}
