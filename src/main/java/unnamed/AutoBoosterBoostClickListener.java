/*
 * Handles taps on the auto-booster's boost control. The butterknife DebouncingOnClickListener base
 * filters out rapid repeat clicks and passes each accepted one to doClick, which hands the work to
 * the fragment's doBoost; the view binding is only stored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.fragment.FragmentAutoBooster;
import com.caldelix.visualizer.volumebooster.fragment.FragmentAutoBooster_ViewBinding;

public class AutoBoosterBoostClickListener extends DebouncingOnClickListener {
    final FragmentAutoBooster_ViewBinding binding;
    final FragmentAutoBooster fragment;

    public AutoBoosterBoostClickListener( FragmentAutoBooster_ViewBinding binding , FragmentAutoBooster fragment ) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick( View view ) {
        this.fragment.doBoost();
    }
}
