/*
 * Debounced click handler for the equalizer's on/off control. Each click the base class accepts
 * calls the fragment's onOffService, which decides what the toggle does; the view binding is held
 * but not called.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.fragment.FragmentEqualizer;
import com.caldelix.visualizer.volumebooster.fragment.FragmentEqualizer_ViewBinding;

public class EqualizerOnOffClickListener extends DebouncingOnClickListener {
    final FragmentEqualizer_ViewBinding binding;
    final FragmentEqualizer fragment;

    public EqualizerOnOffClickListener( FragmentEqualizer_ViewBinding binding , FragmentEqualizer fragment ) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick( View view ) {
        this.fragment.onOffService();
    }
}
