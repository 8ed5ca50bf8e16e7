/*
 * Shows the five sound modes in a list and makes the user's pick the active mode. initViews builds
 * one entry per SoundProfile and hands them to the adapter. A pick writes the profile name to the
 * settings store under mode_sound_selected, asks the adapter to reselect the current preset, and
 * reopens BoostActivity with that name. While the fragment is resumed, a local broadcast receiver
 * requests the same reselection whenever the update action arrives.
 */
package com.caldelix.visualizer.volumebooster.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.caldelix.visualizer.volumebooster.BoostActivity;
import com.caldelix.visualizer.volumebooster.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogEvent;
import unnamed.AudioPresetAdapter;
import unnamed.ConfigBuilder;
import unnamed.PresetSelectionListener;
import unnamed.SettingsStore;
import unnamed.SoundProfile;

public class FragmentMode extends BaseFragment implements PresetSelectionListener {

    @BindView(R.id.list_view)
    ListView mListView;
    /**
     * Set in initViews. The receiver guards against it still being null.
     */
    AudioPresetAdapter modeAdapter;

    /**
     * Created with the fragment and registered on every onResume. It is unregistered in onPause
     * and again in onDestroy.
     */
    private ModeReceiver modeReceiver = new ModeReceiver(this);

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_mode;
    }

    @Override
    protected void initViews(View rootView) {
        AppLogEvent.getInstance().logEvent("mode_screen");

        modeAdapter = new AudioPresetAdapter(getActivity());
        modeAdapter.setListener(this);
        mListView.setAdapter(modeAdapter);

        // Each entry's text is its SoundProfile name, and that string is what gets stored and
        // passed on when the entry is picked. The list keeps the order in which entries are added
        // here.
        List<ConfigBuilder> presets = new ArrayList<>();
        presets.add(new ConfigBuilder()
                .setIconResource(R.drawable.ic_music_note)
                .setColorResource(R.drawable.ic_music_note_on)
                .setSubtitle(getString(R.string.activity_mode_music))
                .setCancelable(false)
                .setText(SoundProfile.MUSIC.toString()).setHint(getString(R.string.mode_sound_music_tip)));

        presets.add(new ConfigBuilder()
                .setIconResource(R.drawable.ic_gaming)
                .setColorResource(R.drawable.ic_gaming_on)
                .setSubtitle(getString(R.string.activity_mode_game))
                .setCancelable(false)
                .setText(SoundProfile.GAME.toString()).setHint(getString(R.string.mode_sound_game_tip)));
        presets.add(new ConfigBuilder()
                .setIconResource(R.drawable.ic_meeting)
                .setColorResource(R.drawable.ic_meeting_on)
                .setSubtitle(getString(R.string.activity_mode_metting))
                .setCancelable(false)
                .setText(SoundProfile.MEETING.toString()).setHint(getString(R.string.mode_sound_meeting_tip)));
        presets.add(new ConfigBuilder()
                .setIconResource(R.drawable.ic_sleep)
                .setColorResource(R.drawable.ic_sleep_on)
                .setSubtitle(getString(R.string.activity_mode_sleep))
                .setCancelable(false)
                .setText(SoundProfile.SLEEP.toString()).setHint(getString(R.string.mode_sound_sleep_tip)));
        presets.add(new ConfigBuilder()
                .setIconResource(R.drawable.ic_chat)
                .setColorResource(R.drawable.ic_chat_on)
                .setSubtitle(getString(R.string.activity_mode_message))
                .setCancelable(false)
                .setText(SoundProfile.MESSAGE.toString()).setHint(getString(R.string.mode_sound_message_tip)));

        modeAdapter.addAll(presets);
        // Reselection is requested after the entries are added, so the adapter has items to act
        // on.
        modeAdapter.selectCurrentPreset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reselection runs again on each resume, since the stored selection may change while the
        // fragment is away.
        modeAdapter.selectCurrentPreset();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ModeReceiver.ACTION_FRAGMENT_MODE_UPDATE);
        // The receiver is registered with the local broadcast manager, so only broadcasts sent
        // through that manager inside this app arrive.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(modeReceiver, filter);
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(modeReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        try {
            // The receiver is normally removed in onPause already. The try block keeps any failure
            // here from skipping super.onDestroy.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(modeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Saves the chosen profile name, requests reselection, then opens BoostActivity. The save
     * comes first so that a reselection that reads this setting sees the new choice.
     */
    @Override
    public void onPresetSelected(ConfigBuilder preset) {
        //set current preset
        SettingsStore.getInstance(getActivity()).putString("mode_sound_selected", preset.getText());
        //reload adapter
        modeAdapter.selectCurrentPreset();

        Intent intent = new Intent(getActivity(), BoostActivity.class);
        // If BoostActivity is already in the task, the activities above it are closed. The mode
        // extra carries the profile name.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("mode", preset.getText());
        startActivity(intent);

        AppLogEvent.getInstance().logEvent("USER_CLICK_SELECT_MODE");
    }

    /**
     * A static nested class that holds an explicit reference to the fragment, set once at
     * construction.
     */
    public static class ModeReceiver extends BroadcastReceiver {
        private final FragmentMode fragment;

        public ModeReceiver(FragmentMode fragment) {
            this.fragment = fragment;
        }

        public static final String ACTION_FRAGMENT_MODE_UPDATE = "fragment.mode.update";

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action match ignores case, and a null action does not match.
            if (ACTION_FRAGMENT_MODE_UPDATE.equalsIgnoreCase(intent.getAction())) {
                if (fragment.modeAdapter != null) {
                    fragment.modeAdapter.selectCurrentPreset();
                }
            }
        }
    }
}
