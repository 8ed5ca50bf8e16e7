/*
 * Screen with six buttons, each of which applies one SoundProfile preset through
 * AudioVolumeUtils.applyPreset when clicked. onCreate sets the layout before calling
 * ButterKnife.bind, because binding looks up the button ids in the view tree that setContentView
 * creates.
 */
package com.caldelix.visualizer.volumebooster;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.AudioVolumeUtils;
import unnamed.SoundProfile;

public class TestActivity extends AppCompatActivity {

    @BindView(R.id.btn_mute)
    Button btnMute;
    @BindView(R.id.btn_music)
    Button btnMusic;
    @BindView(R.id.btn_meeting)
    Button btnMeeting;
    @BindView(R.id.btn_sleep)
    Button btnSleep;
    @BindView(R.id.btn_max)
    Button btnMax;
    @BindView(R.id.btn_message)
    Button btnMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_mute, R.id.btn_music, R.id.btn_meeting, R.id.btn_sleep, R.id.btn_max, R.id.btn_message})
    public void onViewClicked(View view) {
        // Dispatch is by view id, and an id outside the six cases does nothing. btn_mute applies
        // SoundProfile.GAME; each other button applies the profile matching its name.
        switch (view.getId()) {
            case R.id.btn_mute:
                AudioVolumeUtils.applyPreset(this, SoundProfile.GAME);
                break;
            case R.id.btn_music:
                AudioVolumeUtils.applyPreset(this, SoundProfile.MUSIC);
                break;
            case R.id.btn_meeting:
                AudioVolumeUtils.applyPreset(this, SoundProfile.MEETING);
                break;
            case R.id.btn_sleep:
                AudioVolumeUtils.applyPreset(this, SoundProfile.SLEEP);
                break;
            case R.id.btn_max:
                AudioVolumeUtils.applyPreset(this, SoundProfile.MAX);
                break;
            case R.id.btn_message:
                AudioVolumeUtils.applyPreset(this, SoundProfile.MESSAGE);
                break;
        }
    }
}
