/*
 * Reacts to the 50 Hz slider of the equalizer screen. A change relabels the preset as custom and
 * hands the position to the equalizer manager under frequency key 50000. It then shows the new
 * gain text, saves the position as band 0 progress, records the custom preset name and redraws the
 * line chart.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.R;
import android.widget.SeekBar;

import com.caldelix.visualizer.volumebooster.fragment.FragmentEqualizer;

public class EqualizerBand50hzSeekListener extends EqualizerSeekBarListener {
    final FragmentEqualizer fragment2;

    public EqualizerBand50hzSeekListener( FragmentEqualizer fragment2 ) {
        super( fragment2 );
        this.fragment2 = fragment2;
    }

    @Override
    public void onProgressChanged( SeekBar seekBar , int progress , boolean fromUser ) {
        // Applies to every progress change, including ones set from code, because fromUser is not
        // consulted.
        try {
            this.fragment2.mPresetLabel.setText( this.fragment2.getString( R.string.custom ) );
            FragmentEqualizer.getEqualizerManager( this.fragment2 ).setBandFromProgress( 50000 , progress );
            FragmentEqualizer.updateGainText( this.fragment2 , this.fragment2.eqBand50hzGainText , progress );
            FragmentEqualizer.getEqualizerManager( this.fragment2 ).setBand0Progress( progress );
            FragmentEqualizer.getEqualizerManager( this.fragment2 ).setPreset(
                    this.fragment2.getString( R.string.custom )
            );
            this.fragment2.mLineChart.setChartData(
                    FragmentEqualizer.getEqualizerManager( this.fragment2 ).getNormalizedLevels()
            );
        } catch ( Exception unused ) {
        }
    }
}
