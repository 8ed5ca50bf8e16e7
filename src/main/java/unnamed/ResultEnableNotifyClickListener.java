package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.ResultActivity;
import com.caldelix.visualizer.volumebooster.ResultActivity_ViewBinding;

public class ResultEnableNotifyClickListener extends DebouncingOnClickListener {
    final ResultActivity_ViewBinding binding;
    final ResultActivity activity;

    public ResultEnableNotifyClickListener( ResultActivity_ViewBinding binding , ResultActivity activity ) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick( View view ) {
        this.activity.doEnableNotify();
    }
}
