package unnamed;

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
        try {
            this.fragment5.mPresetLabel.setText( this.fragment5.getString( R.string.custom ) );
            FragmentEqualizer.getEqualizerManager( this.fragment5 ).setBandLevel( 800000 , progress );
            FragmentEqualizer.updateGainText( this.fragment5 , this.fragment5.eqBand800hzGainText , progress );
            FragmentEqualizer.getEqualizerManager( this.fragment5 ).setBand800hzLevel( progress );
            FragmentEqualizer.getEqualizerManager( this.fragment5 ).setPresetName(
                    this.fragment5.getString( R.string.custom )
            );
            FragmentEqualizer fragmentEqualizer = this.fragment5;
            fragmentEqualizer.mLineChart.setChartData(
                    FragmentEqualizer.getEqualizerManager( fragmentEqualizer ).getChartData()
            );
        } catch ( Exception unused ) {
        }
    }
}
