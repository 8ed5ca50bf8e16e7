/*
 * Seeks playback only when the user lets go of the seek bar. Progress changes during a drag are
 * ignored, so each drag produces exactly one seekTo.
 */
package unnamed;

import android.widget.SeekBar;

import com.caldelix.visualizer.volumebooster.VisualizerActivity;

public class VisualizerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VisualizerActivity activity;

    public VisualizerSeekBarListener(VisualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // getProgress is passed unchanged, so the bar's range must use the same units as seekTo.
        AppContext.getInstance().seekTo(seekBar.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }
}
