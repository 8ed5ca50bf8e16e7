/*
 * Runnable that dismisses the helper's current dialog, and does nothing if none exists yet.
 */
package unnamed;

class DismissDialogTask implements java.lang.Runnable {
	DismissDialogTask (final DialogHelper paramDialogHelper) {
        this.host = paramDialogHelper;
	}

	@Override
	public void run () {
		if (host.dialog != null) {
			host.dialog.dismiss ();
		}
	}
	final DialogHelper host;
}
