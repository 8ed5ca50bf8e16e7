/*
 * Drives a music screen that plays songs through the shared AppContext player, draws a 3D visual
 * in a GLSurfaceView and lists songs in a RecyclerView, switching between the visual and the list
 * as playback starts, pauses or stops. onCreate sets up ads, a screen wake lock, the player, the
 * renderer and the list; onResume re-attaches the GL view, restarts the song load task and shows
 * the current song, while onPause releases the wake lock and detaches the view. Player events
 * arrive through the PlayerCallback methods, which also start and stop a ProgressTimer with
 * playback. Leaving by back or the home arrow may first show an interstitial, and the exit then
 * happens on the next onResume.
 */
package com.caldelix.visualizer.volumebooster;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrevel.channel.admob.AdMobInterstitialOptions;
import com.calrevel.channel.yeahmobi.YeahMobiInterstitialOptions;
import com.calrevel.interstitial.MatrixInterstitialAd;
import com.caldelix.visualizer.volumebooster.player.SongAdapter;
import com.platform.musiclibrary.aidl.model.SongInfo;

import java.util.ArrayList;
import java.util.List;

import lib.visualizer.AstralRenderer;
import lib.visualizer.MorphingGalaxy;
import lib.visualizer.MusicHandlerRadio;
import lib.visualizer.ThreeDVisual;

import unnamed.AppContext;
import unnamed.AppLogEvent;
import unnamed.PlayMode2;
import unnamed.PlayerCallback;
import unnamed.ProgressTimer;
import unnamed.AdManager;
import unnamed.MediaUtils;
import unnamed.TimeFormatter;
import unnamed.TestDeviceIds;
import unnamed.VisualizerSongClickListener;
import unnamed.VisualizerSeekBarListener;
import unnamed.VisualizerUpdateRunnable;
import unnamed.VisualizerLoadSongsTask;

public class VisualizerActivity extends BaseActivity implements PlayerCallback {

    /**
     * Key read from the "bundleInfo" bundle inside the launching intent's extras; when true,
     * leaving the screen opens MainActivity instead of just finishing.
     */
    public static final String OPEN_FROM_NOTIFICATION = "open_from_notification";
    public ThreeDVisual visualizer;
    public GLSurfaceView glSurfaceView;
    protected PowerManager.WakeLock wakeLock;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.layout_visualizer_view)
    public FrameLayout visualizerView;
    @BindView(R.id.list_song)
    public RecyclerView recyclerView;
    @BindView(R.id.text_current_time)
    TextView mTextTimeStart;
    @BindView(R.id.rotate_loading)
    public ProgressBar loadingView;
    @BindView(R.id.text_total_time)
    TextView mTextTotalTime;
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;
    @BindView(R.id.text_name)
    TextView mTextNameSong;
    @BindView(R.id.text_singer_name)
    TextView mTextSinger;
    @BindView(R.id.image_play)
    ImageView mImagePlay;
    @BindView(R.id.layout_name_song)
    public View mLayoutNameSong;
    @BindView(R.id.image_list_song)
    public ImageView mImageListSong;
    @BindView(R.id.text_no_content)
    public View mTextNoContent;
    @BindView(R.id.layout_control_media)
    public View mLayoutControlMedia;
    private boolean openedFromNotification = false;
    private List<SongInfo> songs = new ArrayList<>();
    private ProgressTimer progressTimer;
    private SongAdapter songAdapter;
    private AppContext player;
    private VisualizerLoadSongsTask loadTask;

    //Interstitial Ad
    private MatrixInterstitialAd interstitialAd;
    /**
     * Tap counter for the visual area, read only by its parity in doHideLayoutControlMedia.
     */
    private int controlToggleCount = 1;
    /**
     * Set once the interstitial is shown on leaving; onResume checks it so the screen completes
     * its exit when it comes back to the foreground.
     */
    private boolean adShown = false;


    @Override
    protected void setupToolbar() {
        mToolbar.setTitle(getString(R.string.visualizer_title));
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_visualizer;
    }

    @OnClick(R.id.layout_visualizer_view)
    public void doHideLayoutControlMedia() {
        controlToggleCount++;
        // The counter starts at 1, so the first tap makes it 2, which is even and hides the media
        // controls, and the next tap makes it 3, which shows them again.
        mLayoutControlMedia.setVisibility(controlToggleCount % 2 == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.layout_list_song)
    public void doOpenListSong() {
        try {
            eventLogger.logEvent("VISUAL_SCREEN_CLICK_LIST_SONG");
            // The list's visibility decides the direction: a hidden list is shown in place of the
            // visual and song name, otherwise the list is hidden and the visual comes back only if
            // something is playing. Any exception is swallowed so a tap never crashes the screen.
            if (recyclerView.getVisibility() == View.GONE) {
                visualizerView.setVisibility(View.INVISIBLE);
                mLayoutNameSong.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                mImageListSong.setImageResource(R.drawable.ic_visualizer_on);
            } else {
                if (AppContext.isPlaying())
                    visualizerView.setVisibility(View.VISIBLE);
                mLayoutNameSong.setVisibility(View.VISIBLE);
                mImageListSong.setImageResource(R.drawable.ic_list_new);
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.icon_previous)
    public void doPrevious() {
        // Each transport button resets the list icon to its list image before handing the action
        // to the shared player.
        mImageListSong.setImageResource(R.drawable.ic_list_new);
        player.skipToPrevious();
    }

    @OnClick(R.id.image_play)
    public void doPause() {
        mImageListSong.setImageResource(R.drawable.ic_list_new);
        player.playPause();
    }

    @OnClick(R.id.icon_next)
    public void doNext() {
        mImageListSong.setImageResource(R.drawable.ic_list_new);
        player.skipToNext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogEvent.getInstance().logEvent("visualizer_screen");
        // initVisualizer creates the player, progress timer and GL view that onResume and the
        // player callbacks use, so it has to run here before the activity resumes.
        initAds();
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // Keeps the screen on and bright while this screen is in the foreground. It is released in
        // onPause and taken again in onResume, and it must stay paired with this acquire.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "visualizer");
        wakeLock.acquire();
        initVisualizer();
        initSongList();
    }

    private void updateSeekBar() {
        // Position and buffered position come from the player and are cast to int for the bar,
        // whose max showSongInfo sets from the song or player duration.
        long currSec = AppContext.getInstance().getCurrentPosition();
        long mBuff = AppContext.getInstance().getBufferedPosition();
        mSeekbar.setProgress((int) currSec);
        mSeekbar.setSecondaryProgress((int) mBuff);
        mTextTimeStart.setText(TimeFormatter.formatDuration(currSec));
    }

    private void showSongInfo(SongInfo songInfo) {
        if (songInfo == null) return;
        long duration = songInfo.getDuration();
        // A song whose info carries a duration of 0 falls back to the player's own duration, so
        // the bar's max and total time still get a value; null info leaves the views unchanged.
        if (duration == 0) {
            duration = player.getDuration();
        }
        mSeekbar.setMax((int) duration);
        mTextTotalTime.setText(TimeFormatter.formatDuration(duration));
        mTextNameSong.setText(songInfo.getSongName());
        mTextSinger.setText(songInfo.getArtist());
    }

    private void initAds() {
        AdManager adManager = AdManager.getInstance(this);
        // Nothing is built when this placement's extra flag is off, leaving interstitialAd null,
        // which showAdThenExit and onResume treat as no ad.
        boolean extraEnabled = adManager.isExtraEnabled("it_visualizer_live");
        if (!extraEnabled) {
            return;
        }

        // Two network option sets, each with its own enable flag and unit id, are combined into
        // one interstitial whose network order comes from the ad manager's priority; loading
        // starts at once so the ad can be ready by the time the user leaves.
        AdMobInterstitialOptions admobOptions = new AdMobInterstitialOptions.Builder()
                .setEnabled(adManager.isGadEnabled("it_visualizer_live"))
                .setAdUnitId(adManager.getGadString("it_visualizer"))
                .setDeviceList(TestDeviceIds.getTestDeviceIds())
                .build();

        YeahMobiInterstitialOptions yeahmobiOptions = new YeahMobiInterstitialOptions.Builder()
                .setEnabled(adManager.getCustomBoolean("it_visualizer_live", true))
                .setAdUnitId(adManager.getInterstitialId())
                .build();

        interstitialAd = new MatrixInterstitialAd.Builder(this)
                .setAdMobOptions(admobOptions)
                .setYeahMobiOptions(yeahmobiOptions)
                .setAdPriority(adManager.getAdnPriority())
                .setAdPlacementName("visualizer")
                .build();
        interstitialAd.load();
    }

    private void initSongList() {
        // The adapter starts with an empty list; row clicks and seek bar drags go to helper
        // listeners built with this activity.
        songAdapter = new SongAdapter(this, new ArrayList<Object>());
        recyclerView.setAdapter(songAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        songAdapter.setListener(new VisualizerSongClickListener(this));
        mSeekbar.setOnSeekBarChangeListener(new VisualizerSeekBarListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes back the lock released in onPause, checking isHeld so it is not acquired twice.
        if (wakeLock != null && !wakeLock.isHeld())
            wakeLock.acquire();

        // the interstitial was shown on leaving, so leave now
        if (interstitialAd != null && adShown) {
            // exitScreen either finishes or opens MainActivity, and the early return skips
            // re-attaching the view and reloading songs.
            exitScreen();
            return;
        }

        // onPause removes every child of the container, so the same GL view is added back only
        // when the container is empty; addView failures are logged rather than thrown.
        if (visualizerView.getChildCount() == 0) {
            if (glSurfaceView != null) {
                try {
                    visualizerView.addView(glSurfaceView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // The visual is initialised only while its inited flag is false, and a failure here is
            // logged so the rest of the resume still runs.
            if (visualizer != null && !visualizer.inited) {
                visualizer.initialize("t");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //load all song
        try {
            // Each resume starts a fresh load, cancelling the task left from an earlier resume
            // first.
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            loadTask = new VisualizerLoadSongsTask(this, this);
            loadTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Refreshes title, artist, total time and the seek bar's max for whatever song the player
        // holds now.
        showSongInfo(player.getCurrentSong());
    }

    @Override
    public void onPause() {
        // Lets the screen dim while the activity is off screen; removing the GL view here is
        // paired with the re-add in onResume.
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        try {
            visualizerView.removeAllViews();
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        showAdThenExit();
    }

    /**
     * Releases the wake lock taken in onCreate, stops any song load still running, and lets go of
     * the player and the progress timer.
     */
    @Override
    public void onDestroy() {
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        if (loadTask != null)
            loadTask.cancel(true);
        if (player != null)
            player.removePlayerCallback(this);
        if (progressTimer != null)
            progressTimer.stop();
        super.onDestroy();
    }

    private void exitScreen() {
        // A screen opened from the notification goes to MainActivity through openActivity rather
        // than only finishing.
        if (openedFromNotification) {
            openActivity(MainActivity.class);
        } else
            finish();
    }

    private void initVisualizer() {
        // Everything here sits in one try, so a failure part way leaves the later fields null and
        // is only logged.
        try {
            progressTimer = new ProgressTimer();
            progressTimer.setTask(new VisualizerUpdateRunnable(this));

            //init player
            player = AppContext.getInstance();
            player.addPlayerCallback(this);
            // Forces in-order playback each time the screen is created.
            player.setPlayMode(PlayMode2.PLAY_IN_ORDER);

            new MusicHandlerRadio(MediaUtils.createMediaPlayer(this));
            //3d visual
            visualizer = new MorphingGalaxy(this);

            glSurfaceView = new GLSurfaceView(this);
            // The renderer draws the MorphingGalaxy visual; the GL view is attached to the layout
            // later, in onResume.
            final AstralRenderer renderer = new AstralRenderer(visualizer);
            glSurfaceView.setRenderer(renderer);

            Bundle bundle = getIntent().getExtras();
            // Missing extras or a missing "bundleInfo" bundle leave openedFromNotification false;
            // this check comes last so the player and renderer are already set up.
            if (bundle == null) return;
            Bundle openFrom = bundle.getBundle("bundleInfo");
            if (openFrom != null)
                openedFromNotification = openFrom.getBoolean(OPEN_FROM_NOTIFICATION, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            showAdThenExit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showAdThenExit() {
        // With no ad, or one not loaded yet, the screen leaves at once; otherwise the ad is shown
        // and adShown makes the next onResume do the exit.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            exitScreen();
        } else {
            interstitialAd.show();
            adShown = true;
        }
    }

    /**
     * Static accessors reach the activity's private state from outside the class; setSongs
     * replaces the list reference rather than copying the songs.
     */
    public static void setSongs(VisualizerActivity activity, List<SongInfo> songs) {
        activity.songs = songs;
    }

    public static List<SongInfo> getSongs(VisualizerActivity activity) {
        return activity.songs;
    }

    public static AppContext getPlayer(VisualizerActivity activity) {
        return activity.player;
    }

    public static SongAdapter getSongAdapter(VisualizerActivity activity) {
        return activity.songAdapter;
    }

    /**
     * Runs the private updateSeekBar for callers outside the class.
     */
    public static void refreshProgress(VisualizerActivity activity) {
        activity.updateSeekBar();
    }

    /**
     * Shows the playing layout without a player event by running the same steps as onPlayerStart.
     */
    public void showPlayingViews() {
        onPlayerStart();
    }

    @Override
    public void onPlayerStart() {
        // Shows the current song, starts the progress timer and swaps to the pause icon, then
        // shows the visual and hides the list; exceptions are logged so the callback never crashes
        // the screen.
        try {
            showSongInfo(player.getCurrentSong());
            progressTimer.start();
            mImagePlay.setImageResource(R.drawable.ic_notification_pause);
            //show surfaceview
            visualizerView.setVisibility(View.VISIBLE);
            //hide songs
            mLayoutNameSong.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            mImageListSong.setImageResource(R.drawable.ic_list_new);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause2() {
        // Pausing stops the timer and swaps the screen back to the song list with the play icon,
        // the reverse of onPlayerStart.
        progressTimer.stop();
        mImagePlay.setImageResource(R.drawable.ic_notification_play);
        visualizerView.setVisibility(View.INVISIBLE);
        //show songs
        mLayoutNameSong.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        mImageListSong.setImageResource(R.drawable.ic_visualizer_on);
    }

    @Override
    public void onResume2() {
        // Resets only the seek bar and elapsed time text; the timer and views are left as they
        // are.
        mSeekbar.setProgress(0);
        mTextTimeStart.setText("00:00");
    }

    @Override
    public void onPlayerStop() {
        // Like onPause2, but it also forces the media controls visible and resets the bar and
        // elapsed time to zero.
        mImagePlay.setImageResource(R.drawable.ic_notification_play);
        progressTimer.stop();
        visualizerView.setVisibility(View.INVISIBLE);
        mImageListSong.setImageResource(R.drawable.ic_visualizer_on);
        mLayoutNameSong.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        mLayoutControlMedia.setVisibility(View.VISIBLE);
        mSeekbar.setProgress(0);
        mTextTimeStart.setText("0:00");
    }

    /**
     * Song changes, play state changes and errors are ignored; the start, pause and stop callbacks
     * drive the views.
     */
    @Override
    public void onSongChanged(SongInfo songInfo) {

    }

    @Override
    public void onPlayStateChanged(boolean isRunning) {

    }

    @Override
    public void onError(String error) {

    }
}
