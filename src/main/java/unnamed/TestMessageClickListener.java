package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.TestActivity;
import com.caldelix.visualizer.volumebooster.TestActivity_ViewBinding;

/**
 * The view argument is the only thing distinguishing this tap from the other five listeners' taps.
 */
public class TestMessageClickListener
        extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;

    final TestActivity activity;

    public TestMessageClickListener(TestActivity_ViewBinding binding,
            TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
