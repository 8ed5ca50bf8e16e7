package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.TestActivity;
import com.caldelix.visualizer.volumebooster.TestActivity_ViewBinding;

/**
 * Shares onViewClicked with five sibling listeners, so a new case there needs no change here.
 */
public class TestMaxClickListener
        extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;

    final TestActivity activity;

    public TestMaxClickListener(TestActivity_ViewBinding binding,
            TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
