/*
 * Forwards a click to the activity's doNext. The ButterKnife debouncing base drops repeat clicks
 * that arrive before it re-enables clicking, and only then calls doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.VisualizerActivity;
import com.caldelix.visualizer.volumebooster.VisualizerActivity_ViewBinding;

public class VisualizerNextClickListener
  extends DebouncingOnClickListener
{
  public VisualizerNextClickListener(VisualizerActivity_ViewBinding paramVisualizerActivity_ViewBinding, VisualizerActivity paramVisualizerActivity) {
      this.binding = paramVisualizerActivity_ViewBinding;
        this.activity = paramVisualizerActivity;
  }
  
  final VisualizerActivity_ViewBinding binding;
  final VisualizerActivity activity;
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.doNext();
  }
}
