package com.caldelix.visualizer.volumebooster;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.audiofx.engine.AudioFX;
import com.caldelix.visualizer.volumebooster.fragment.FragmentAutoBooster;
import com.caldelix.visualizer.volumebooster.service.BoostAlarmReceiver;
import com.caldelix.visualizer.volumebooster.service.VolumeChangedReceiver;

import unnamed.SettingsStore;
import unnamed.SoundProfile;

/**
 * Plays the shortcut screen's grow, spin and shrink animation with its sound, then applies the
 * "mode" extra's sound profile, or raises the streams of the stored boost type (every stream for a
 * notification's boost) to max, and opens the result screen.
 */
public class BoostActivity extends BaseActivity {
    private MediaPlayer mediaPlayer;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_boost;
    }

    @Override
    protected void setupToolbar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View boost = findViewById(R.id.layout_boost);
        boost.setVisibility(View.VISIBLE);
        ObjectAnimator spin = ObjectAnimator.ofFloat(findViewById(R.id.light), "rotation", 0, 3600).setDuration(2000);
        spin.setRepeatCount(1);
        AnimatorSet animator = new AnimatorSet();
        animator.playSequentially(scale(boost, 0, 1, 1.25f), spin, scale(boost, 1.25f, 1, 0));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                boost();
            }
        });
        animator.start();
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sound1);
        mediaPlayer.start();
    }

    private static Animator scale(View view, float... values) {
        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", values),
                PropertyValuesHolder.ofFloat("scaleY", values)).setDuration(1000);
    }

    private void boost() {
        SettingsStore preferences = SettingsStore.getInstance(this);
        String mode = getIntent().getStringExtra("mode");
        Intent result = new Intent(this, ResultActivity.class);
        if (TextUtils.isEmpty(mode)) {
            // A boost from a notification raises every stream, as the booster tab's notification launch does.
            int type = getIntent().getBooleanExtra("is_boost_volume", false) ? FragmentAutoBooster.ALL
                    : preferences.getInt("is_boost", FragmentAutoBooster.ALL);
            // The type codes SYSTEM to NOTIFICATION are the stream numbers.
            for (int stream = AudioManager.STREAM_SYSTEM; stream <= AudioManager.STREAM_NOTIFICATION; stream++) {
                if (type == FragmentAutoBooster.ALL || type == stream) {
                    AudioFX.setStreamVolume(stream, 1f);
                }
            }
            result.putExtra("is_boost", true);
        } else {
            if (getIntent().getBooleanExtra("is_from_nofify", false)) {
                preferences.putString("mode_sound_selected", mode);
            }
            AudioFX.activePresetSoundProfile(SoundProfile.indexOf(mode), null);
            result.putExtra("mode", mode);
        }
        preferences.putBoolean("KEY_IS_FIRTS", false);
        // Cancels any pending reset and arms it again when the remote setting asks for it.
        BoostAlarmReceiver.scheduleAlarm(this, "action_reset");
        // The volume-change path refreshes the mode notification and the mode list.
        new VolumeChangedReceiver().onReceive(this, null);
        startActivity(result);
        finish();
    }

    /**
     * Back is ignored until the boost is done, as on the shortcut screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
