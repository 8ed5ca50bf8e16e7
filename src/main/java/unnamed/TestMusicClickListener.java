package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.TestActivity;
import com.caldelix.visualizer.volumebooster.TestActivity_ViewBinding;

/**
 * Same as the other five: the only difference between these listeners is which view they are
 * attached to.
 */
public class TestMusicClickListener
        extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;

    final TestActivity activity;

    public TestMusicClickListener(TestActivity_ViewBinding binding,
            TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
