/*
 * Dialog whose inflated layout has two buttons sharing one click handler. Retry only dismisses the
 * dialog; back starts GColorStartActivity and then dismisses it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.caldelix.visualizer.volumebooster.R;
import com.caldelix.visualizer.volumebooster.game.GColorStartActivity;

public class ResultDialog extends DialogHelper implements
    View.OnClickListener {
	
	public ResultDialog(Context context) {
		super(context);
	}
	
	@Override
	protected View createContentView() {
		View view = LayoutInflater.from(getContext()).inflate(
				2131427384, null, false);
		view.findViewById(R.id.tv_retry).setOnClickListener(this);
		view.findViewById(R.id.tv_back).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_retry:
			dismissDialog();
			break;
		case R.id.tv_back:
			// FLAG_ACTIVITY_NEW_TASK is needed because getContext may not be an Activity, and
			// starting an activity from a non-activity context requires that flag.
			getContext().startActivity(new Intent(getContext(), GColorStartActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			dismissDialog();
			break;
		}
	}
}
