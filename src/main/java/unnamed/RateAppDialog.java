/*
 * Rating prompt whose content view wires the no-thanks button to a plain dismiss and the rate-now
 * button to the store-opening handler.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.caldelix.visualizer.volumebooster.R;

public class RateAppDialog extends DialogHelper {
	public RateAppDialog (final Context paramContext) {
		super (paramContext);
	}

	@Override
	protected View createContentView () {
		// Inflated without a parent, because ShowDialogTask sets it as the dialog's whole view.
		final View localView = LayoutInflater.from (getContext ()).inflate (R.layout.dialog_rate, null, false);
		localView.findViewById (R.id.no_thanks).setOnClickListener (
                new DismissClickListener (this));
		localView.findViewById (R.id.rate_now).setOnClickListener (
                new RateNowClickListener (this));
		return localView;
	}

	@Override
	protected boolean isCancelable () {
		return false;
	}
}
