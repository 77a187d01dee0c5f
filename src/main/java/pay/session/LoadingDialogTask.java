/*
 * Builds the loading dialog for the activity and stores it in the flow's dialog field, which stays
 * null until this task runs on the UI thread.
 */
package pay.session;

import android.app.Activity;

import com.velrorio.pay.R;

import pay.ui.LoadingDialog;

public final class LoadingDialogTask implements Runnable {
	public final Activity activity;
	public final PaymentFlow flow;
	
	public LoadingDialogTask(final PaymentFlow flow, final Activity activity) {
		this.flow = flow;
		this.activity = activity;
	}

	@Override
	public final void run() {
	    final LoadingDialog dialogTemp = new LoadingDialog(activity, R.style.loading_dialog);
		flow.dialog = dialogTemp;
	}
}
