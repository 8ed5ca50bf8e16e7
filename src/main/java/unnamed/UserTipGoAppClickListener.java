/*
 * Sends a tap on the user-tip screen's go-to-app control to UserTipActivity.goApp. The debouncing
 * base class drops quick repeat taps, so goApp runs once per debounce window.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.UserTipActivity;
import com.caldelix.visualizer.volumebooster.UserTipActivity_ViewBinding;

public class UserTipGoAppClickListener extends DebouncingOnClickListener {
    final UserTipActivity_ViewBinding binding;

    final UserTipActivity activity;

    public UserTipGoAppClickListener(UserTipActivity_ViewBinding binding,
            UserTipActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The activity decides where to go, and this listener passes no data.
     */
    @Override
    public void doClick(View view) {
        this.activity.goApp();
    }
}
