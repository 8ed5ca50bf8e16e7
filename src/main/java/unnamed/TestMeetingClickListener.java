package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.TestActivity;
import com.caldelix.visualizer.volumebooster.TestActivity_ViewBinding;

/**
 * Forwards the view unchanged; a tap on any of the six views reaches the same onViewClicked
 * method.
 */
public class TestMeetingClickListener
        extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;

    final TestActivity activity;

    public TestMeetingClickListener(TestActivity_ViewBinding binding,
            TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
