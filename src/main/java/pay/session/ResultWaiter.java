package pay.session;

import android.os.Bundle;

/**
 * Singleton through which the payment screens hand their result Bundle back to the
 * thread that waits on this object.
 */
public final class ResultWaiter {
	
	public Object result;
	public static ResultWaiter instance = null;
	
	/**
	 * Created lazily under the class lock.
	 */
	public static synchronized ResultWaiter getInstance() {
        if (instance==null) {
        	instance=new ResultWaiter();
        }
        return instance;
    }
	
	/**
	 * Stores the result, then wakes one thread waiting on the singleton's monitor.
	 */
	public final void setResult(final Bundle result) {
		this.result = result;
		synchronized(instance) {
			instance.notify();
		}
	}
}
