/*
 * Lists sound presets, binding each ConfigBuilder to a row and highlighting the one stored as
 * selected. selectCurrentPreset sets each item's cancelable flag from the stored preset name and
 * the audio engine's active profile, then redraws, and getView reads that flag to pick the row's
 * images. Row clicks go through PresetClickListener to the listener given to setListener.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.audiofx.engine.AudioFX;

import java.util.List;

public class AudioPresetAdapter extends ItemListAdapter<ConfigBuilder> {

    PresetSelectionListener listener;

    public AudioPresetAdapter(Context context) {
        super(context, R.layout.config_config_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // Inflated with no parent, so the root's XML layout params are not applied.
            convertView = LayoutInflater.from(getContext()).inflate(getResourceId(), null, false);
        }
        // find views
        ConfigBuilder config = getItem(position);
        TextView text = ViewFinder.findCachedView(convertView, R.id.text);
        TextView hint = ViewFinder.findCachedView(convertView, R.id.hint);
        ImageView icon = ViewFinder.findCachedView(convertView, R.id.icon);
        ImageView selectedState = ViewFinder.findCachedView(convertView, R.id.active_state);
        text.setText(config.getSubtitle());
        hint.setText(config.getHint());
        // The cancelable flag marks the selected row: it shows the preset's colour image and a
        // check mark instead of its normal icon and state image.
        icon.setImageResource(config.isCancelable() ? config.getColorResource() : config.getIconResource());
        // configure state
        selectedState.setImageResource(config.isCancelable()
                ? R.drawable.ic_check_circle_black_24dp
                : R.drawable.audio_active_state);
        // configure list divider
        ViewFinder.findCachedView(convertView, R.id.list_divider).setVisibility(position==getCount()-1 ? View.GONE : View.VISIBLE);
        // set events
        convertView.setOnClickListener(new PresetClickListener(this, config));
        return convertView;
    }

    public void selectCurrentPreset() {
        List<ConfigBuilder> list = getItems();
        // mark only the stored preset as selected, and only while it is active
        String selectedPresetConfigFile = SettingsStore
                .getInstance(getContext())
                .getString("mode_sound_selected", "MAX");
        for (ConfigBuilder p : list) {
            if (p.getText().equals(selectedPresetConfigFile)
                    && AudioFX.isActivePresetSoundProfile(SoundProfile.indexOf(selectedPresetConfigFile))) {
                p.setCancelable(true);
            }
            else {
                p.setCancelable(false);

            }
        }
        notifyDataSetChanged();
    }

    public void setListener(PresetSelectionListener listener) {
        this.listener = listener;
    }
}
