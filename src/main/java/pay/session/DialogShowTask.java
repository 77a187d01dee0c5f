/*
 * Shows the payment flow's loading dialog when run on the UI thread.
 */
package pay.session;

public final class DialogShowTask implements Runnable {

	public final PaymentFlow flow;
	
	public DialogShowTask(final PaymentFlow flow) {
		this.flow = flow;
	}
	
	@Override
	public final void run() {
		flow.dialog.show();
	}
	
}
