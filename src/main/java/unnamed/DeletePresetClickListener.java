/*
 * Click handler for a preset row's remove icon that forwards its preset to the adapter's action
 * listener. The click is ignored while no listener is set.
 */
package unnamed;

import android.view.View;

class DeletePresetClickListener implements android.view.View.OnClickListener {
    DeletePresetClickListener(final PresetAdapter paramPresetAdapter, final EqualizerPreset paramEqualizerPreset) {
        this.adapter = paramPresetAdapter;
        this.preset = paramEqualizerPreset;
    }

    @Override
    public void onClick(final View paramView) {
        if (adapter.listener != null)
            adapter.listener.onDeleteClicked(preset);
    }

    final PresetAdapter adapter;
    final EqualizerPreset preset;
}
