/*
 * Opens the preset list on a tap. It builds a PresetListDialog from the fragment's activity, its
 * equalizer state and the presets that state loads, then sets the fragment as the dialog's
 * listener and shows it.
 */
package unnamed;

import android.view.View;

import com.caldelix.visualizer.volumebooster.fragment.FragmentEqualizer;

public class EqualizerPresetClickListener implements View.OnClickListener {
    final FragmentEqualizer fragment;

    public EqualizerPresetClickListener( FragmentEqualizer fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick( View view ) {
        PresetListDialog dialog = new PresetListDialog(
                this.fragment.getActivity() ,
                FragmentEqualizer.getEqualizerState( this.fragment ) ,
                FragmentEqualizer.getEqualizerState( this.fragment ).loadPresets()
        );
        dialog.setListener( this.fragment );
        dialog.showDialog( true );
    }
}
