/*
 * Click handler for a whole preset row that passes its preset to the adapter's action listener,
 * read at click time. With no listener set, the tap does nothing.
 */
package unnamed;

import android.view.View;

 class SelectPresetClickListener implements android.view.View.OnClickListener {
    SelectPresetClickListener(final PresetAdapter paramPresetAdapter
            , final EqualizerPreset paramEqualizerPreset) {
        this.adapter = paramPresetAdapter;
        this.preset = paramEqualizerPreset;
    }

    @Override
    public void onClick(final View paramView) {
        if (adapter.listener != null)
            adapter.listener.onItemClicked(preset);
    }

    final PresetAdapter adapter;
    final EqualizerPreset preset;
}
