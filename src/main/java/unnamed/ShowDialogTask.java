/*
 * Runnable that builds the helper's dialog from a fresh content view, stores it on the helper and
 * shows it. Storing it lets DismissDialogTask close it later.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

class ShowDialogTask implements java.lang.Runnable {
	ShowDialogTask (final DialogHelper paramDialogHelper, final boolean paramBoolean) {
        this.host = paramDialogHelper;
		this.canceledOnTouchOutside = paramBoolean;
	}

	@Override
	public void run () {
		host.builder.setView(host.createContentView());
		host.dialog = host.builder.create();
		host.dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		host.dialog.setCancelable(true);
		// Color 0 has zero alpha, so the window background is fully transparent.
		host.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		host.dialog.show();
	}
	final DialogHelper host;
	final boolean canceledOnTouchOutside;
}
