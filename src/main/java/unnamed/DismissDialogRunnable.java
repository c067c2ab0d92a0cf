/*
 * Dismisses the held web dialog when run; FacebookManager posts it to the UI thread from
 * dismissDialog.
 */
package unnamed;

import com.facebook.widget.WebDialog;

class DismissDialogRunnable implements Runnable
{
	WebDialog dialog;
	final FacebookManager owner;

	public DismissDialogRunnable( final FacebookManager owner, WebDialog dialog )
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void run()
	{
		dialog.dismiss();
	}
}
