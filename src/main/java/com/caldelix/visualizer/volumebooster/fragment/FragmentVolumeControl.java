/*
 * Lets the user set five system volume streams with sliders and hear a sample at the new level.
 * initViews sizes each slider to its stream's maximum and sets it to the current level before
 * listening for changes. Every progress change then writes straight to the matching stream, and
 * releasing a slider plays a preview. Previews use one shared Ringtone, or a MediaPlayer with a
 * bundled sound for media; pausing, hiding and destroying the fragment stop or release them.
 */
package com.caldelix.visualizer.volumebooster.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;

import com.caldelix.visualizer.volumebooster.R;

public class FragmentVolumeControl extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.seek_bar_alarm)
    SeekBar mSeekBarAlarm;
    @BindView(R.id.seek_bar_media)
    SeekBar mSeekBarMedia;
    @BindView(R.id.seek_bar_notify)
    SeekBar mSeekBarNotify;
    @BindView(R.id.seek_bar_phone)
    SeekBar mSeekBarPhone;
    @BindView(R.id.seek_bar_system)
    SeekBar mSeekBarSystem;
    private AudioManager audioManager;
    /**
     * At most one ringtone preview is tracked, and starting a new one stops this one first.
     */
    private Ringtone ringtone;
    /**
     * The media preview player is released before a new one is made, and again on destroy.
     */
    private MediaPlayer mediaPlayer;

    public static FragmentVolumeControl newInstance() {
        return new FragmentVolumeControl();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_volume_control;
    }

    @Override
    protected void initViews(View rootView) {
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // The maximum is set before the progress, so the current level is checked against the
        // stream's own range and not the default of 100.
        mSeekBarAlarm.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        mSeekBarMedia.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        mSeekBarNotify.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION));
        mSeekBarPhone.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        mSeekBarSystem.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM));

        mSeekBarAlarm.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        mSeekBarMedia.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        mSeekBarNotify.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        mSeekBarPhone.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        mSeekBarSystem.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));

        // Listeners are attached last so the setProgress calls above do not write volumes back to
        // the streams.
        mSeekBarAlarm.setOnSeekBarChangeListener(this);
        mSeekBarMedia.setOnSeekBarChangeListener(this);
        mSeekBarNotify.setOnSeekBarChangeListener(this);
        mSeekBarPhone.setOnSeekBarChangeListener(this);
        mSeekBarSystem.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for programmatic changes too, since fromUser is not checked. Flag 0 sets the volume
        // without showing the system volume panel or playing a sound.
        switch (seekBar.getId()) {
            case R.id.seek_bar_alarm:
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0);
                break;
            case R.id.seek_bar_media:
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                break;
            case R.id.seek_bar_notify:
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, progress, 0);
                break;
            case R.id.seek_bar_phone:
                audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
                break;
            case R.id.seek_bar_system:
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, 0);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.seek_bar_alarm:
                // Each stream previews with the default sound of the matching type. Media has no
                // URI and uses the bundled sound instead, and the system slider uses the TYPE_ALL
                // default.
                playSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
                break;
            case R.id.seek_bar_media:
                playSound(null);
                break;
            case R.id.seek_bar_notify:
                playSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                break;
            case R.id.seek_bar_phone:
                playSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                break;
            case R.id.seek_bar_system:
                playSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALL));
                break;
        }
    }

    private void playSound(Uri uri) {
        // A null URI selects the media path: any ringtone is stopped and the old player released,
        // so only one preview plays at a time.
        if (uri == null) {
            if (ringtone != null) {
                ringtone.stop();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.try_sound);
            mediaPlayer.start();
        } else {
            try {
                if (ringtone != null) {
                    ringtone.stop();
                }
                // Any exception while fetching or playing the ringtone is printed, and that
                // preview is skipped.
                ringtone = RingtoneManager.getRingtone(getContext(), uri);
                ringtone.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        // Only the ringtone is stopped here. The media player is left alone until the fragment is
        // hidden or destroyed.
        if (ringtone != null) {
            ringtone.stop();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is hidden, both previews are stopped if they are playing. The stopped
        // player is kept until the next media preview or onDestroy releases it.
        if (!isVisibleToUser) {
            try {
                if (ringtone != null && ringtone.isPlaying()) {
                    ringtone.stop();
                }
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
