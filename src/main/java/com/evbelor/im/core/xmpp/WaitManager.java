/*
 * Singleton that lets threads wait on, and be woken through, a lock string looked up by an integer
 * type in a SparseArray. waitByType and notifyWait must be given the same type so they synchronize
 * and signal on the same object.
 */
package com.evbelor.im.core.xmpp;

import android.util.SparseArray;

public class WaitManager {
    private static final String TAG = WaitManager.class.getSimpleName();
    private SparseArray<String> mWaitSparse = new SparseArray<String>() {
        {
            put(WAIT_RUNNER,"wait_disconnect");
        }
    };

    private static final WaitManager mInstance = new WaitManager();

    public static final int WAIT_RUNNER = 0;

    private WaitManager() { }

    public static synchronized WaitManager get() {
        return mInstance;
    }

    private String getDescription(int type) {
        switch (type) {
            case WAIT_RUNNER:
                return "runner";
            default:
                break;
        }
        return null;
    }

    /**
     * notify wakes at most one thread waiting on this type. A call with no thread waiting has no
     * effect and is not remembered.
     */
    public void notifyWait(int type) {
        synchronized (mWaitSparse.get(type)) {
            mWaitSparse.get(type).notify();
        }
    }

    /**
     * wait releases the lock and returns after a notify or once the timeout in milliseconds
     * passes. A type with no entry makes get return null, and synchronizing on it throws
     * NullPointerException.
     */
    public void waitByType(int type, long mills) throws InterruptedException {
        synchronized (mWaitSparse.get(type)) {
            mWaitSparse.get(type).wait(mills);
        }
    }
}
