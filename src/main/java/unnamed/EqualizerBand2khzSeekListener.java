/*
 * Reacts to the 2 kHz slider of the equalizer screen. A change labels the preset custom and passes
 * the position to the equalizer manager under frequency key 2000000. It then refreshes the band's
 * gain text, keeps the position as band 4 progress, records the custom preset name and redraws the
 * line chart from the normalized levels.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.R;
import android.widget.SeekBar;

import com.caldelix.visualizer.volumebooster.fragment.FragmentEqualizer;

public class EqualizerBand2khzSeekListener extends EqualizerSeekBarListener {
    final FragmentEqualizer fragment6;

    public EqualizerBand2khzSeekListener( FragmentEqualizer fragment6 ) {
        super( fragment6 );
        this.fragment6 = fragment6;
    }

    @Override
    public void onProgressChanged( SeekBar seekBar , int progress , boolean fromUser ) {
        // Every progress change goes through these steps, whether or not the user moved the
        // slider.
        try {
            this.fragment6.mPresetLabel.setText( this.fragment6.getString( R.string.custom ) );
            FragmentEqualizer.getEqualizerManager( this.fragment6 ).setBandFromProgress( 2000000 , progress );
            FragmentEqualizer.updateGainText( this.fragment6 , this.fragment6.eqBand2khzGainText , progress );
            FragmentEqualizer.getEqualizerManager( this.fragment6 ).setBand4Progress( progress );
            FragmentEqualizer.getEqualizerManager( this.fragment6 ).setPreset(
                    this.fragment6.getString( R.string.custom )
            );
            this.fragment6.mLineChart.setChartData(
                    FragmentEqualizer.getEqualizerManager( this.fragment6 ).getNormalizedLevels()
            );
        } catch ( Exception unused ) {
        }
    }
}
