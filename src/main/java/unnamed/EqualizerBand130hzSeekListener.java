/*
 * Reacts to the 130 Hz slider of the equalizer screen. Each progress change relabels the preset as
 * custom and hands the position to the fragment's equalizer manager under frequency key 130000. It
 * then updates the band's gain text, saves the position as band 1 progress, stores the custom
 * preset name and redraws the line chart from the manager's normalized levels.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.R;
import android.widget.SeekBar;

import com.caldelix.visualizer.volumebooster.fragment.FragmentEqualizer;

public class EqualizerBand130hzSeekListener extends EqualizerSeekBarListener {
    final FragmentEqualizer fragment3;

    public EqualizerBand130hzSeekListener( FragmentEqualizer fragment3 ) {
        super( fragment3 );
        this.fragment3 = fragment3;
    }

    @Override
    public void onProgressChanged( SeekBar seekBar , int progress , boolean fromUser ) {
        // Runs for code-driven changes too, because fromUser is never checked.
        try {
            this.fragment3.mPresetLabel.setText( this.fragment3.getString( R.string.custom ) );
            FragmentEqualizer.getEqualizerManager( this.fragment3 ).setBandFromProgress( 130000 , progress );
            FragmentEqualizer.updateGainText( this.fragment3 , this.fragment3.eqBand130hzGainText , progress );
            FragmentEqualizer.getEqualizerManager( this.fragment3 ).setBand1Progress( progress );
            FragmentEqualizer.getEqualizerManager( this.fragment3 ).setPreset(
                    this.fragment3.getString( R.string.custom )
            );
            this.fragment3.mLineChart.setChartData(
                    FragmentEqualizer.getEqualizerManager( this.fragment3 ).getNormalizedLevels()
            );
        } catch ( Exception unused ) {
        }
    }
}
