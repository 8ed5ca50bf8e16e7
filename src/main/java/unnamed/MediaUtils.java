/*
 * Static media helpers built on platform services and reflection. queryLocalSongs reads
 * MediaStore's external audio table ordered by title key and turns each accepted row into a
 * SongInfo holding an AlbumInfo. Its music-only filter is lifted when isFlymeDevice matches, a
 * check that reads a system property through the hidden SystemProperties class. createMediaPlayer
 * returns a new MediaPlayer; on API 19 and later it first tries to attach a reflectively built
 * subtitle controller, and returns the plain player if that fails.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.platform.musiclibrary.aidl.model.AlbumInfo;
import com.platform.musiclibrary.aidl.model.SongInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MediaUtils {

    public static boolean isFlymeDevice() {
        boolean result = false;
        // A null or empty property gives false; the value is lower-cased first, so the match
        // ignores case.
        String build_buildData_display = getSystemProperty("ro.buildData.display.id");
        if (!TextUtils.isEmpty(build_buildData_display)) {
            if (build_buildData_display.toLowerCase().contains("flyme")) {
                result = true;
            }
        }
        return result;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            // SystemProperties is not in the public SDK, so it is reached by name; get is static,
            // so the receiver passed to invoke is ignored. Any failure prints the trace and
            // returns null.
            return (String) c.getDeclaredMethod("get", String.class).invoke(c, key);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }


    public static List<SongInfo> queryLocalSongs(Context context) {
        List<SongInfo> list = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor mCursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                , new String[]{MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.IS_MUSIC,
                        MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.DATE_ADDED,
                        MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.DURATION,}
                , null, null, MediaStore.Audio.Media.TITLE_KEY);
        // A null cursor gives an empty list instead of an exception.
        if (mCursor == null) {
            return list;
        }
        while (mCursor.moveToNext()) {
            String _id = null;
            String title = null;
            String artist = null;
            String album = null;
            String data = null;
            long album_id;
            long duration;
            long date_added;
            int isMusic = mCursor.getInt(mCursor
                    .getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
            // Rows whose IS_MUSIC is 0 are dropped unless isFlymeDevice matches, and that check
            // repeats the reflective property read for every row.
            if (!isFlymeDevice() && isMusic == 0) {// Non-music
                continue;
            }
            _id = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media._ID));
            title = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            artist = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
            album = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
            album_id = mCursor.getLong(mCursor
                    .getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
            duration = mCursor.getLong(mCursor
                    .getColumnIndex(MediaStore.Audio.Media.DURATION));
            date_added = mCursor.getLong(mCursor
                    .getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));
            data = mCursor.getString(mCursor
                    .getColumnIndex(MediaStore.Audio.Media.DATA));
            // The cover URI appends the album id to the album-art base, e.g. id 7 adds /7, whether
            // or not art exists for it.
            Uri cover = ContentUris.withAppendedId(
                    Uri.parse("content://media/external/audio/albumart"), album_id);

            AlbumInfo albumInfo = new AlbumInfo();
            albumInfo.setAlbumName(album);
            albumInfo.setArtist(artist);
            albumInfo.setAlbumCover(cover.toString());

            SongInfo songInfo = new SongInfo();
            songInfo.setSongId(_id);
            songInfo.setArtist(artist);
            songInfo.setAlbumInfo(albumInfo);
            songInfo.setSongCover(cover.toString() == null ? "" : cover.toString());
            songInfo.setDuration(duration);
            songInfo.setSongUrl(data);
            songInfo.setSongName(title);

            list.add(songInfo);
        }
        mCursor.close();
        return list;
    }


    public static MediaPlayer createMediaPlayer(final Context context) {
        MediaPlayer mMediaPlayer = new MediaPlayer();
        // Older releases skip straight to returning the plain player.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> cMediaTimeProvider = Class.forName("android.media.MediaTimeProvider");
                Class<?> cSubtitleController = Class.forName("android.media.SubtitleController");
                Class<?> iSubtitleControllerAnchor = Class.forName("android.media.SubtitleController$Anchor");
                Class<?> iSubtitleControllerListener = Class.forName("android.media.SubtitleController$Listener");
                Constructor constructor = cSubtitleController.getConstructor(new Class[]{Context.class, cMediaTimeProvider, iSubtitleControllerListener});
                // The controller gets the caller's context with a null time provider and listener.
                Object subtitleInstance = constructor.newInstance(context, null, null);
                Field f = cSubtitleController.getDeclaredField("mHandler");
                f.setAccessible(true);
                try {
                    // new Handler() binds to the calling thread's Looper, so this needs a thread
                    // that has one; without it the constructor throws and the Throwable branch
                    // below swallows it.
                    f.set(subtitleInstance, new Handler());
                    f.setAccessible(false);
                    Method setsubtitleanchor = mMediaPlayer.getClass().getMethod("setSubtitleAnchor", cSubtitleController, iSubtitleControllerAnchor);
                    // setSubtitleAnchor is looked up on the runtime class and given the controller
                    // with a null anchor.
                    setsubtitleanchor.invoke(mMediaPlayer, subtitleInstance, null);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    f.setAccessible(false);
                } catch (Throwable e) {
                    f.setAccessible(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mMediaPlayer;
    }
}
