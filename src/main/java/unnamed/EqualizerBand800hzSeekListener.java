/*
 * Reacts to the 800 Hz slider of the equalizer screen. Each change marks the preset as custom and
 * passes the position to the equalizer manager under frequency key 800000. It then refreshes the
 * gain text, keeps the position as band 3 progress, stores the custom preset name and redraws the
 * chart from the normalized levels.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.R;
import android.widget.SeekBar;

import com.caldelix.visualizer.volumebooster.fragment.FragmentEqualizer;

public class EqualizerBand800hzSeekListener extends EqualizerSeekBarListener {
    final FragmentEqualizer fragment5;

    public EqualizerBand800hzSeekListener( FragmentEqualizer fragment5 ) {
        super( fragment5 );
        this.fragment5 = fragment5;
    }

    @Override
    public void onProgressChanged( SeekBar seekBar , int progress , boolean fromUser ) {
        // fromUser is never read, so changes made from code run these steps too.
        try {
            this.fragment5.mPresetLabel.setText( this.fragment5.getString( R.string.custom ) );
            FragmentEqualizer.getEqualizerManager( this.fragment5 ).setBandFromProgress( 800000 , progress );
            FragmentEqualizer.updateGainText( this.fragment5 , this.fragment5.eqBand800hzGainText , progress );
            FragmentEqualizer.getEqualizerManager( this.fragment5 ).setBand3Progress( progress );
            FragmentEqualizer.getEqualizerManager( this.fragment5 ).setPreset(
                    this.fragment5.getString( R.string.custom )
            );
            // A local alias of the same fragment held in the field.
            FragmentEqualizer fragmentEqualizer = this.fragment5;
            fragmentEqualizer.mLineChart.setChartData(
                    FragmentEqualizer.getEqualizerManager( fragmentEqualizer ).getNormalizedLevels()
            );
        } catch ( Exception unused ) {
        }
    }
}
