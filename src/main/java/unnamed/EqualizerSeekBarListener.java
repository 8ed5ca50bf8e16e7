/*
 * Base for the per-band equalizer slider listeners. It holds the fragment and gives empty bodies
 * to all three seek-bar callbacks, so subclasses override only onProgressChanged and touch start
 * and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import com.caldelix.visualizer.volumebooster.fragment.FragmentEqualizer;

public abstract class EqualizerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FragmentEqualizer fragment;

    EqualizerSeekBarListener( FragmentEqualizer fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch( SeekBar seekBar ) {

    }

    @Override
    public void onStopTrackingTouch( SeekBar seekBar ) {

    }

    @Override
    public void onProgressChanged( SeekBar seekBar , int progress , boolean fromUser ) {
    }
}
