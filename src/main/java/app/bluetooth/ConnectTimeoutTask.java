/*
 * Waits, on a worker thread, for a connection attempt to finish or time out, and reports a timeout
 * to the service's listener. It sets the service's flag t0 to true, then waits up to 35 seconds on
 * the service's monitor s0_3. A notify on that monitor ends the wait early. After the wait,
 * onConnectTimeout(101) is called only if t0 is still true and a listener is set.
 */
package app.bluetooth;

import com.yc.pedometer.sdk.BluetoothLeService;

import app.dispatch.Logger;

public final class ConnectTimeoutTask implements Runnable {
    public final BluetoothLeService service;
    public final int timeoutMillis = 35000;
    public final int connectType = 101;

    public ConnectTimeoutTask(BluetoothLeService service) {
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Logger.INSTANCE.log("设置超时连接等待时间 =" + this.timeoutMillis + ",type =" + this.connectType);
        synchronized (this.service.s0_3) {
            try {
                BluetoothLeService bluetoothLeService = this.service;
                bluetoothLeService.t0 = true;
                // wait releases s0_3 while blocked; interruption skips the callback and only
                // prints the stack trace.
                bluetoothLeService.s0_3.wait(this.timeoutMillis);
                Logger.INSTANCE.log("连接等待完成 isConnectTimeOut = " + this.service.t0 + ",type =" + this.connectType);
                BluetoothLeService bluetoothLeService2 = this.service;
                ConnectionListener listener = bluetoothLeService2.i;
                // Still flagged as timed out after the wait: report it
                if (listener != null && bluetoothLeService2.t0) {
                    listener.onConnectTimeout(this.connectType);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
