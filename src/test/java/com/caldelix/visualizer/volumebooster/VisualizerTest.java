package com.caldelix.visualizer.volumebooster;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The music player screen over songs the test puts in MediaStore, and the music notification. */
@RunWith(RobolectricTestRunner.class)
public class VisualizerTest {
    private static final String[] TITLES = {"Alpha", "Beta", "Gamma"};
    private final List<MediaPlayer> players = new ArrayList<>();

    /** MediaStore's audio table: the test's songs and one row that is no music. */
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i <= TITLES.length; i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    String column = projection[c];
                    if (column.equals(MediaStore.Audio.Media.IS_MUSIC)) row[c] = i < TITLES.length ? 1 : 0;
                    else if (column.equals(MediaStore.Audio.Media.TITLE)) row[c] = i < TITLES.length ? TITLES[i] : "Ringtone";
                    else if (column.equals(MediaStore.Audio.Media.DATA)) row[c] = path(i);
                    else if (column.equals(MediaStore.Audio.Media.DURATION)) row[c] = 180000;
                    else if (column.equals(MediaStore.Audio.Media.ARTIST)) row[c] = "Band";
                    else row[c] = i + 1;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static String path(int i) {
        return "/sdcard/Music/song" + i + ".mp3";
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        for (int i = 0; i < TITLES.length; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path(i)), new ShadowMediaPlayer.MediaInfo(180000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void listsTheSongsAndATapPlaysThatSong() {
        VisualizerActivity screen = open(new Intent());
        RecyclerView list = screen.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Alpha", ((TextView) list.getChildAt(0).findViewById(R.id.text_1)).getText().toString());

        list.getChildAt(1).performClick();
        idle();
        assertTrue(AppContext.isPlaying());
        assertEquals(DataSource.toDataSource(path(1)), shadowOf(playing()).getDataSource());
        assertEquals("Beta", ((TextView) screen.findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void nextPreviousPauseSeekAndTheEndOfTheList() {
        VisualizerActivity screen = open(new Intent());
        screen.recyclerView.getChildAt(0).performClick();
        idle();
        click(screen, R.id.icon_next);
        assertEquals("Beta", AppContext.getInstance().getCurrentSong().getSongName());
        click(screen, R.id.icon_previous);
        assertEquals("Alpha", AppContext.getInstance().getCurrentSong().getSongName());
        assertTrue(AppContext.isPlaying());

        SeekBar seekBar = screen.findViewById(R.id.seekbar);
        seekBar.setProgress(60000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle();
        assertEquals(60000, AppContext.getInstance().getCurrentPosition());

        click(screen, R.id.image_play);
        assertFalse(AppContext.isPlaying());
        click(screen, R.id.image_play);
        assertTrue(AppContext.isPlaying());

        // Each song plays on into the next; after the last the player stops and the notification goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertFalse(AppContext.isPlaying());
        assertEquals("Gamma", AppContext.getInstance().getCurrentSong().getSongName());
        assertEquals(0, notificationManager().getActiveNotifications().length);
    }

    @Test
    public void theNotificationShowsWhilePlayingAndItsTapReopensTheScreenThatLeavesToMain() {
        VisualizerActivity screen = open(new Intent());
        screen.recyclerView.getChildAt(0).performClick();
        idle();
        Notification notification = shadowOf(notificationManager()).getAllNotifications().get(0);
        assertEquals("music_player", notification.getChannelId());
        assertEquals("Alpha", notification.extras.getString(Notification.EXTRA_TITLE));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(VisualizerActivity.class.getName(), tap.getComponent().getClassName());
        ActivityController<VisualizerActivity> reopened = Robolectric.buildActivity(VisualizerActivity.class, tap).setup();
        idle();
        // the screen is kept on only while it is in front
        reopened.pause();
        assertFalse(reopened.get().wakeLock.isHeld());
        reopened.resume();
        assertTrue(reopened.get().wakeLock.isHeld());
        reopened.get().onBackPressed();
        idle();
        // Leaving shows the interstitial when one is loaded; back from it, the screen goes on to the main screen.
        reopened.pause().resume();
        idle();
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(reopened.get()).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.contains(MainActivity.class.getName()));
    }

    @Test
    public void aClosedScreenNoLongerFollowsThePlayer() {
        ActivityController<VisualizerActivity> closed = Robolectric.buildActivity(VisualizerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisualizerActivity.class)).setup();
        idle();
        String shownName = ((TextView) closed.get().findViewById(R.id.text_name)).getText().toString();
        closed.pause().stop().destroy();

        VisualizerActivity screen = open(new Intent());
        screen.recyclerView.getChildAt(0).performClick();
        idle();
        assertEquals("Alpha", ((TextView) screen.findViewById(R.id.text_name)).getText().toString());
        assertEquals(shownName, ((TextView) closed.get().findViewById(R.id.text_name)).getText().toString());
    }

    private VisualizerActivity open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), VisualizerActivity.class);
        VisualizerActivity screen = Robolectric.buildActivity(VisualizerActivity.class, intent).setup().get();
        idle();
        screen.recyclerView.measure(0, 0);
        screen.recyclerView.layout(0, 0, 1080, 1920);
        return screen;
    }

    private MediaPlayer playing() {
        for (MediaPlayer player : players) {
            if (player.isPlaying()) return player;
        }
        throw new AssertionError("no player is playing");
    }

    private static void click(VisualizerActivity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
