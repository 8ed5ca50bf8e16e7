/*
 * Reacts to the 320 Hz slider of the equalizer screen. Each move marks the preset as custom and
 * applies the position to the equalizer manager under frequency key 320000. It then updates the
 * 320 Hz gain text, stores the position as band 2 progress, saves the custom preset name and
 * rebuilds the chart data.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.R;
import android.widget.SeekBar;

import com.caldelix.visualizer.volumebooster.fragment.FragmentEqualizer;

public class EqualizerBand320hzSeekListener extends EqualizerSeekBarListener {
    final FragmentEqualizer fragment4;

    public EqualizerBand320hzSeekListener( FragmentEqualizer fragment4 ) {
        super( fragment4 );
        this.fragment4 = fragment4;
    }

    @Override
    public void onProgressChanged( SeekBar seekBar , int progress , boolean fromUser ) {
        // fromUser is ignored, so programmatic progress changes trigger the same updates.
        try {
            this.fragment4.mPresetLabel.setText(this.fragment4.getString( R.string.custom ));

            FragmentEqualizer.getEqualizerManager( this.fragment4 ).setBandFromProgress(320000 , progress);

            FragmentEqualizer.updateGainText( this.fragment4 , this.fragment4.eqBand320hzGainText , progress );

            FragmentEqualizer.getEqualizerManager( this.fragment4 ).setBand2Progress( progress );

            FragmentEqualizer.getEqualizerManager( this.fragment4 ).setPreset(
                    this.fragment4.getString( R.string.custom )
            );

            this.fragment4.mLineChart.setChartData(
                    FragmentEqualizer.getEqualizerManager(this.fragment4).getNormalizedLevels()
            );
        } catch (Exception e) {
        }
    }
}
