/*
 * Connects VisualizerActivity's annotated fields and clicks to its layout with ButterKnife: the
 * constructor finds each required view under source, casts it to the field's type and stores it on
 * the activity, and for clickable views sets a listener built from this binding and the activity.
 * unbind reverses this by nulling the activity's fields and clearing those listeners, and it may
 * run only once.
 */
package com.caldelix.visualizer.volumebooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.VisualizerHideControlClickListener;
import unnamed.VisualizerPauseClickListener;
import unnamed.VisualizerOpenListClickListener;
import unnamed.VisualizerPreviousClickListener;
import unnamed.VisualizerNextClickListener;

public class VisualizerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call finds it null and throws.
   */
  private VisualizerActivity target;

  /**
   * The five views kept here are the ones given click listeners, so unbind can clear those
   * listeners later.
   */
  private View visualizerViewRef;

  private View playButtonView;

  private View listSongView;

  private View previousView;

  private View nextView;

  @UiThread
  public VisualizerActivity_ViewBinding(final VisualizerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when an id is missing from source or has
    // the wrong type; the text argument names the field or method in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The visual container is both a field and a click target, so it is looked up once as a plain
    // View, cast for the field and kept for its listener; the lookup text ties the click to
    // doHideLayoutControlMedia.
    view = Utils.findRequiredView(source, R.id.layout_visualizer_view, "field 'visualizerView' and method 'doHideLayoutControlMedia'");
    target.visualizerView = Utils.castView(view, R.id.layout_visualizer_view, "field 'visualizerView'", FrameLayout.class);
    visualizerViewRef = view;
    view.setOnClickListener(new VisualizerHideControlClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_song, "field 'recyclerView'", RecyclerView.class);
    target.mTextTimeStart = Utils.findRequiredViewAsType(source, R.id.text_current_time, "field 'mTextTimeStart'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.rotate_loading, "field 'loadingView'", ProgressBar.class);
    target.mTextTotalTime = Utils.findRequiredViewAsType(source, R.id.text_total_time, "field 'mTextTotalTime'", TextView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    target.mTextNameSong = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextNameSong'", TextView.class);
    target.mTextSinger = Utils.findRequiredViewAsType(source, R.id.text_singer_name, "field 'mTextSinger'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_play, "field 'mImagePlay' and method 'doPause'");
    target.mImagePlay = Utils.castView(view, R.id.image_play, "field 'mImagePlay'", ImageView.class);
    playButtonView = view;
    view.setOnClickListener(new VisualizerPauseClickListener(this, target));
    target.mLayoutNameSong = Utils.findRequiredView(source, R.id.layout_name_song, "field 'mLayoutNameSong'");
    target.mImageListSong = Utils.findRequiredViewAsType(source, R.id.image_list_song, "field 'mImageListSong'", ImageView.class);
    target.mTextNoContent = Utils.findRequiredView(source, R.id.text_no_content, "field 'mTextNoContent'");
    target.mLayoutControlMedia = Utils.findRequiredView(source, R.id.layout_control_media, "field 'mLayoutControlMedia'");
    // These three views have no field in the activity; they are kept only so their listeners, tied
    // in the lookup text to doOpenListSong, doPrevious and doNext, can be cleared.
    view = Utils.findRequiredView(source, R.id.layout_list_song, "method 'doOpenListSong'");
    listSongView = view;
    view.setOnClickListener(new VisualizerOpenListClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.icon_previous, "method 'doPrevious'");
    previousView = view;
    view.setOnClickListener(new VisualizerPreviousClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.icon_next, "method 'doNext'");
    nextView = view;
    view.setOnClickListener(new VisualizerNextClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VisualizerActivity target = this.target;
    // Clearing target first means a second call fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.visualizerView = null;
    target.recyclerView = null;
    target.mTextTimeStart = null;
    target.loadingView = null;
    target.mTextTotalTime = null;
    target.mSeekbar = null;
    target.mTextNameSong = null;
    target.mTextSinger = null;
    target.mImagePlay = null;
    target.mLayoutNameSong = null;
    target.mImageListSong = null;
    target.mTextNoContent = null;
    target.mLayoutControlMedia = null;

    // Removing each listener and dropping the stored view ends the binding's link to the layout.
    visualizerViewRef.setOnClickListener(null);
    visualizerViewRef = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    listSongView.setOnClickListener(null);
    listSongView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
