/*
 * Dialog button handler that opens the system Do Not Disturb access settings through
 * SystemUtils.openDndSettings, whichever button fired.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

final class DndSettingsClickListener implements DialogInterface.OnClickListener {
	final Context context;

	DndSettingsClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SystemUtils.openDndSettings(context);
	}
}
