/*
 * Queues IM message sends onto the executor of its own ThreadPool, off the caller's thread. Each
 * send is wrapped in a MessageSendTask whose retry callback hands the message to a
 * ReSendMessageManager owned by this sender, and onDestroy shuts that manager down.
 */
package com.evbelor.im.business.internal.send;

import com.evbelor.im.business.internal.comm.pool.ThreadPool;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.core.ImXmppConnection;

public class ImMessageSender implements MessageSender {

    protected SenderThreadPool mSenderThreadPool;
    protected ReSendMessageManager mReSendMessageManager;

    private ImXmppConnection mImXmppConnection;
    public ImMessageSender(ImXmppConnection client) {
        this.mImXmppConnection = client;
        mReSendMessageManager = new ReSendMessageManager(this);
        mSenderThreadPool = new SenderThreadPool();
    }

    @Override
    public void onDestroy() {
        mReSendMessageManager.onDestroy();
    }

    @Override
    public void sendMessage(SendMessageWrapper wrapper) {
        LogUtils.log2File("MessageSend", "ImMessageSender...");
        // Building the task already stores the message in the database and registers it for
        // cancellation, before it is queued.
        MessageSendTask task = new MessageSendTask(wrapper, mImXmppConnection)
                .withRetryCallback(new MessageSendTask.RetryCallback() {
                    @Override
                    public void onRetry(SendMessageWrapper wrapper) {
                        mReSendMessageManager.addSendMessage(wrapper);
                    }
                });
        // The task's send() runs later on the pool, so this call returns before the message goes
        // out.
        mSenderThreadPool.execute(task);
    }

    public static class SenderThreadPool{
        private ThreadPool mPool = new ThreadPool();

        public void execute(Runnable runnable){
            // Every task goes through the pool's SERIAL_EXECUTOR field; each SenderThreadPool
            // builds its own ThreadPool.
            mPool.SERIAL_EXECUTOR.execute(runnable);
        }

        public void onDestroy(){
        }
    }
}
