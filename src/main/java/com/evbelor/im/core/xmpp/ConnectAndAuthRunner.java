package com.evbelor.im.core.xmpp;

import com.evbelor.im.core.abs.AbsImTask;
import com.evbelor.im.core.interf.IConnectAndAuthRunner;
import com.evbelor.im.core.task.ConnectAndAuthTask;

/**
 * Keeps queueing ConnectAndAuthTask on ImExecutor, on its own thread, while the IM switch is on
 * and the client is not connected and logged in. A queued disconnect is waited for first.
 */
public class ConnectAndAuthRunner implements IConnectAndAuthRunner {
    private static final String TAG = "ConnectAndAuthRunner";
    /** Pause between two attempts, and before the first one of a reconnect. */
    private static final long RETRY_INTERVAL_MS = 5000;
    private static final long WAIT_DISCONNECT_MS = 3000;

    private static final ConnectAndAuthRunner mInstance = new ConnectAndAuthRunner();

    private Thread mThread;

    private ConnectAndAuthRunner() {
    }

    public static ConnectAndAuthRunner get() {
        return mInstance;
    }

    public void start() {
        start(true);
    }

    @Override
    public synchronized void start(final boolean firstConnect) {
        if (mThread != null && mThread.isAlive()) {
            return;
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                loop(firstConnect);
            }
        }, TAG);
        mThread.setDaemon(true);
        mThread.start();
    }

    @Override
    public synchronized void forceStop() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }

    private void loop(boolean firstConnect) {
        boolean wait = !firstConnect;
        try {
            while (!Thread.currentThread().isInterrupted()) {
                if (wait) {
                    Thread.sleep(RETRY_INTERVAL_MS);
                }
                wait = true;
                if (!ImSwitch.get().isOn()) {
                    return;
                }
                XMPPClient client = XMPPClient.get();
                if (client != null && client.isConnectedAndAuthenticated()) {
                    return;
                }
                if (ImExecutor.get().isRunnerNeedWait()) {
                    WaitManager.get().waitByType(WaitManager.WAIT_RUNNER, WAIT_DISCONNECT_MS);
                }
                if (isConnectAndAuthPending()) {
                    continue;
                }
                ImLog.i(TAG, "add connect and auth task");
                ImExecutor.get().add(new ConnectAndAuthTask());
            }
        } catch (InterruptedException e) {
            // forceStop
        }
    }

    /** One attempt at a time: true while a connect task is queued or running. */
    private boolean isConnectAndAuthPending() {
        ImExecutor executor = ImExecutor.get();
        int priority = AbsImTask.ETaskPriority.CONNECT_AND_AUTH.ordinal();
        // The task handler changes its queue and running task under the executor's lock.
        synchronized (executor) {
            return executor.isExist(priority)
                    || executor.isExecuting() && executor.getExecutingPriority() == priority;
        }
    }
}
