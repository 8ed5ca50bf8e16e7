/*
 * ButterKnife click handler for the update dialog. The debouncing base class drops clicks that
 * come too soon after one it just handled, and each accepted click calls the dialog's update.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.dialog.UpdateDialog;
import com.caldelix.visualizer.volumebooster.dialog.UpdateDialog_ViewBinding;

public class UpdateClickListener extends DebouncingOnClickListener {
	public UpdateClickListener (final UpdateDialog_ViewBinding paramUpdateDialog_ViewBinding, final UpdateDialog paramUpdateDialog) {
		binding = paramUpdateDialog_ViewBinding;
		dialog = paramUpdateDialog;
	}

	@Override
	public void doClick (final View paramView) {
		dialog.update ();
	}
	final UpdateDialog_ViewBinding binding;
	final UpdateDialog dialog;
}
