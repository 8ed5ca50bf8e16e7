package com.audiofx.engine;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;

import com.caldelix.visualizer.volumebooster.MyApp;
import com.caldelix.visualizer.volumebooster.listener.ActivePresetSoundProfileListener;

import unnamed.AudioVolumeUtils;
import unnamed.SoundProfile;

/**
 * The app's volume engine over the platform AudioManager and NotificationManager. A preset index
 * is SoundProfile.indexOf's. A preset stays active while the streams and ringer keep the state it
 * left them in.
 */
public class AudioFX {
    private static AudioManager audio() {
        return (AudioManager) MyApp.instance.getSystemService(Context.AUDIO_SERVICE);
    }

    private static SharedPreferences prefs() {
        return MyApp.instance.getSharedPreferences("audio_fx", Context.MODE_PRIVATE);
    }

    /**
     * The ringer mode and every stream's volume, so a later change of any of them can be seen.
     */
    private static String currentState() {
        StringBuilder state = new StringBuilder().append(getRingerMode());
        for (int stream = AudioManager.STREAM_VOICE_CALL; stream <= AudioManager.STREAM_DTMF; stream++) {
            state.append(',').append(getStreamVolume(stream));
        }
        return state.toString();
    }

    public static void activePresetSoundProfile(int preset, ActivePresetSoundProfileListener listener) {
        for (SoundProfile profile : SoundProfile.values()) {
            if (SoundProfile.indexOf(profile.getLabel()) == preset) {
                AudioVolumeUtils.applyPresetWithListener(MyApp.instance, profile, listener);
            }
        }
        prefs().edit().putInt("preset", preset).putString("state", currentState()).apply();
        if (listener != null) {
            listener.OnActiveSuccess(preset);
        }
    }

    public static boolean isActivePresetSoundProfile(int preset) {
        return prefs().getInt("preset", -1) == preset && currentState().equals(prefs().getString("state", null));
    }

    /**
     * Checks the streams the booster raises: system, ring, music, alarm and notification.
     */
    public static boolean isAllStreamMaxVolume() {
        for (int stream = AudioManager.STREAM_SYSTEM; stream <= AudioManager.STREAM_NOTIFICATION; stream++) {
            if (getStreamVolume(stream) < getStreamMaxVolume(stream)) {
                return false;
            }
        }
        return true;
    }

    public static int getStreamVolume(int stream) {
        return audio().getStreamVolume(stream);
    }

    public static int getStreamMaxVolume(int stream) {
        return audio().getStreamMaxVolume(stream);
    }

    /**
     * Sets the stream to the given fraction of its maximum, e.g. 0.2f of 15 gives 3.
     */
    public static void setStreamVolume(int stream, float fraction) {
        audio().setStreamVolume(stream, Math.round(fraction * getStreamMaxVolume(stream)), 0);
    }

    public static boolean isWiredHeadsetOn() {
        return audio().isWiredHeadsetOn();
    }

    public static int getRingerMode() {
        return audio().getRingerMode();
    }

    public static boolean hasDoNotDisturbPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ((NotificationManager) MyApp.instance.getSystemService(Context.NOTIFICATION_SERVICE)).isNotificationPolicyAccessGranted();
    }
}
