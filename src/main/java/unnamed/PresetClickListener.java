/*
 * Passes a row click, with that row's preset, to the adapter's listener.
 */
package unnamed;

import android.view.View;

class PresetClickListener implements View.OnClickListener {
    final AudioPresetAdapter adapter;
    final ConfigBuilder preset;

    PresetClickListener(AudioPresetAdapter adapter, ConfigBuilder preset) {
        this.adapter = adapter;
        this.preset = preset;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still gets clicks; with
        // none set the click is dropped.
        if (adapter.listener != null) {
            adapter.listener.onPresetSelected(preset);
        }
    }
}
