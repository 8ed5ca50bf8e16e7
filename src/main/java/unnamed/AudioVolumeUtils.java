/*
 * Sets Android stream volumes and the ringer mode to match a SoundProfile. applyPresetWithListener
 * switches on the profile and calls muteStream to drop each stream to zero or restoreStream to
 * raise it to a default level, then sets the ringer mode last. restoreStreamVolume picks that
 * default from the headset state: 60 percent of the stream maximum with a wired headset, the full
 * maximum without one. Each call fetches AudioManager from the given Context afresh, and the
 * variants without flags pass 0.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.caldelix.visualizer.volumebooster.listener.ActivePresetSoundProfileListener;

public class AudioVolumeUtils {

    public static boolean isHeadsetPlugged(Context context) {
        AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        // Only a wired headset counts here, because the answer comes from isWiredHeadsetOn.
        return audioManager.isWiredHeadsetOn();
    }

    public static void muteStream(Context context, int streams) {
        muteStreamWithFlags(context, streams, 0);
    }

    public static void muteStreamWithFlags(Context context, int streams, int flags) {
        AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        // Index 0 silences the stream. The flags go straight to setStreamVolume, so 0 asks for no
        // volume UI and no feedback sound.
        audioManager.setStreamVolume(streams, 0, flags);
    }

    public static void restoreStream(Context context, int streams) {
        restoreStreamVolume(context, streams, 0);
    }

    public static void restoreStreamVolume(Context context, int streams, int flags) {
        AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        // Example: a stream maximum of 15 with a headset plugged in gives (int)(15 * 0.6f) = 9,
        // with the cast truncating; without a headset the level is 15.
        int defaultVolume =
                isHeadsetPlugged(context)
                        ? (int) (audioManager.getStreamMaxVolume(streams) * 0.6f)
                        : audioManager.getStreamMaxVolume(streams);

        audioManager.setStreamVolume(streams, defaultVolume, flags);
    }

    public static void applyPresetWithListener(
            Context context, SoundProfile soundProfile, ActivePresetSoundProfileListener listener) {
        AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));

        // The switch has no default, but each of the six profiles has a case. A null profile
        // throws NullPointerException here.
        switch (soundProfile) {
            case MUSIC:
                restoreStream(context, AudioManager.STREAM_MUSIC);
                muteStream(context, AudioManager.STREAM_SYSTEM);
                muteStream(context, AudioManager.STREAM_RING);
                muteStream(context, AudioManager.STREAM_ALARM);
                muteStream(context, AudioManager.STREAM_NOTIFICATION);
                muteStream(context, AudioManager.STREAM_DTMF);
                // MUSIC keeps media at its default level, silences system, ring, alarm,
                // notification and DTMF, and leaves the ringer on vibrate.
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                break;
            case MEETING:
                muteStream(context, AudioManager.STREAM_SYSTEM);
                muteStream(context, AudioManager.STREAM_RING);
                muteStream(context, AudioManager.STREAM_MUSIC);
                muteStream(context, AudioManager.STREAM_ALARM);
                muteStream(context, AudioManager.STREAM_NOTIFICATION);
                muteStream(context, AudioManager.STREAM_DTMF);
                // MEETING silences all six streams it touches, music included, and makes the
                // ringer silent.
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                break;
            case GAME:
                restoreStream(context, AudioManager.STREAM_NOTIFICATION);
                muteStream(context, AudioManager.STREAM_SYSTEM);
                muteStream(context, AudioManager.STREAM_RING);
                restoreStream(context, AudioManager.STREAM_MUSIC);
                muteStream(context, AudioManager.STREAM_ALARM);
                muteStream(context, AudioManager.STREAM_DTMF);
                // GAME raises notification and music, silences system, ring, alarm and DTMF, and
                // uses the normal ringer.
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                break;
            case SLEEP:
                restoreStream(context, AudioManager.STREAM_ALARM);
                muteStream(context, AudioManager.STREAM_SYSTEM);
                muteStream(context, AudioManager.STREAM_RING);
                muteStream(context, AudioManager.STREAM_MUSIC);
                muteStream(context, AudioManager.STREAM_NOTIFICATION);
                muteStream(context, AudioManager.STREAM_DTMF);
                // SLEEP keeps only the alarm stream audible and sets the ringer to vibrate.
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                break;

            case MAX:
                restoreStream(context, AudioManager.STREAM_VOICE_CALL);
                restoreStream(context, AudioManager.STREAM_SYSTEM);
                restoreStream(context, AudioManager.STREAM_RING);
                restoreStream(context, AudioManager.STREAM_MUSIC);
                restoreStream(context, AudioManager.STREAM_ALARM);
                restoreStream(context, AudioManager.STREAM_NOTIFICATION);
                restoreStream(context, AudioManager.STREAM_DTMF);
                // MAX is the only case that touches STREAM_VOICE_CALL. It raises all seven streams
                // to their default levels and restores the normal ringer.
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                break;

            case MESSAGE:
                restoreStream(context, AudioManager.STREAM_NOTIFICATION);
                muteStream(context, AudioManager.STREAM_SYSTEM);
                muteStream(context, AudioManager.STREAM_RING);
                muteStream(context, AudioManager.STREAM_MUSIC);
                muteStream(context, AudioManager.STREAM_ALARM);
                muteStream(context, AudioManager.STREAM_DTMF);
                // MESSAGE keeps notifications audible, silences media and the other streams, and
                // keeps the normal ringer.
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

                break;
        }
    }

    public static void applyPreset(Context context, SoundProfile soundProfile) {
        // Same as applyPresetWithListener with a null listener.
        applyPresetWithListener(context, soundProfile, null);
    }
}
