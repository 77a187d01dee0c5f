/*
 * Schedules delayed resend checks for outgoing messages on its own background looper.
 * addSendMessage posts a MessageResendTask that runs 30 seconds later. The task reads the
 * message's stored send record through the DAO. If that record is still in status 2 and the try
 * count is under the client's retry limit, it raises the count and hands the wrapper back to the
 * MessageSender. Otherwise it marks the message sent (1) or failed (-1), reports a failure to
 * listeners and unregisters itself from CancelableTaskManager; stop aborts a pending or running
 * task, and onDestroy clears the handler and quits the looper.
 */
package com.evbelor.im.business.internal.send;

import android.os.Handler;
import android.os.HandlerThread;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.ImMessageChangeListener;
import com.evbelor.im.business.internal.conn.ConsultXmppConnectionManager;
import com.evbelor.im.business.internal.notify.NotifyMessageChangeManager;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.Message;
import com.evbelor.im.business.support.apm.ApmProxy;
import com.evbelor.im.core.ImService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReSendMessageManager {

    private final static String TAG = "ReSendMessageManager";
    /**
     * Delay in milliseconds (30 seconds) between queuing a message and checking whether it needs a
     * resend.
     */
    private static final long MSG_RETRY_DELAY_TIME = 30000;

    private Handler mMessageRetryHandler;
    private MessageSender mMessageSender;

    public ReSendMessageManager(MessageSender messageSender){
        this.mMessageSender = messageSender;
        // A dedicated HandlerThread keeps the delayed checks off the main thread; it must be
        // started before getLooper can return its looper.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        mMessageRetryHandler = new Handler(handlerThread.getLooper());
    }


    public void addSendMessage(SendMessageWrapper sendMessageWrapper){

        LogUtils.log2File(TAG, "ReSendMessageManager..." );
        // Each call posts a new, independent task, so adding the same wrapper twice schedules two
        // separate checks.
        mMessageRetryHandler.postDelayed(new MessageResendTask(sendMessageWrapper, mMessageRetryHandler), MSG_RETRY_DELAY_TIME);
    }


    public void onDestroy(){
        // Passing null removes every pending task and message; quitting the looper afterwards ends
        // the thread, so tasks posted later never run.
        mMessageRetryHandler.removeCallbacksAndMessages( null );
        mMessageRetryHandler.getLooper().quit();
    }



    /**
     * Runs as a Runnable on the retry handler's thread, and can be found and cancelled by message
     * id through CancelableTaskManager.
     */
    public class MessageResendTask extends SendTask implements CancelableTaskManager.ICancelableTask {

        private SendMessageWrapper mMessage;
        /**
         * Volatile because stop may be called from a different thread than the one that runs send.
         */
        volatile boolean isAbort = false;
        Handler handler  ;
        Disposable disposable;

        public MessageResendTask(SendMessageWrapper mMessage, Handler handler) {
            this.mMessage = mMessage;
            this.handler = handler;
        }

        /**
         * The failure summary is prefixed only when sendTryCnt is at least 1; any exception, such
         * as a non-ImMessage cast, is swallowed so that logging can never break the failure path.
         */
        private void logSendFailedMessage(){
            try {
                ImMessage imMessage = (ImMessage) mMessage.message;
                StringBuffer sb = new StringBuffer();
                if (imMessage.sendTryCnt >= 1) {
                    sb.append("send msg failed over 2 times, with msg info:");
                }
                sb.append("uuid=").append(imMessage.uuid).append(",")
                        .append("chatId=").append(imMessage.chatId).append(",")
                        .append("robotMsgContent=").append(imMessage.robotMsgContent).append(",")
                        .append("feature=").append(imMessage.feature).append(",")
                        .append("actionType=").append(imMessage.actionType).append(",");
                ApmProxy.postApmLog("msg_send_failed", "Send message failed with msg:"+sb.toString());
            }catch (Exception ignore){}
        }

        /**
         * Emits a single Boolean saying whether to resend; only messages in status 2 are checked
         * against the database, and a missing DAO or any other status yields false at once.
         */
        private Observable<Boolean> needRetryMessage(Message msg) {

            IMessageSendDao dao = RoomDatabase.getMessageSendDaoFact();
            if (dao == null) return Observable.just(false);
            ImMessage message = (ImMessage) msg;
            if (message != null && message.status == 2) {

                LogUtils.log2File(TAG, "ReSendMessageManager needRetryMessage messageImToSend failchecker" );

                Observable<MessageSend> messageImToSend = dao.getMessageImToSend(message.uuid);

                // zip pairs the in-memory message with its stored record looked up by uuid, so the
                // decision can use both.
                return Observable.zip(Observable.just( message), messageImToSend, new BiFunction<ImMessage, MessageSend, Boolean>(){

                    @Override
                    public Boolean apply(ImMessage message, MessageSend messageImToSend) throws Exception {

                        // Example: with a retry limit of 3 and sendTryCnt 2, the count becomes 3
                        // and true is returned; on the next check 3 < 3 fails and the DAO marks
                        // the send as failed.
                        if (messageImToSend != null && messageImToSend.status == 2) {
                            if (message != null && (message.sendTryCnt < ConsultImClient.get().getMaxRetrySend())) {
                                //发送次数+1
                                message.sendTryCnt++;
                                message.resendFlag = 1;
                                // The stored send date is copied so that later status
                                // notifications carry the persisted time.
                                message.msgSendDate = messageImToSend.msgSendDate;

                                LogUtils.i(TAG, "ReSendMessageManager needRetryMessage messageImToSend.sendTryCnt="+message.sendTryCnt );

                                return true;
                            }else{
                                //重试次数已用尽，处理发送失败的消息
                                dao.processMessageImSendFail(message.uuid);
                            }
                        }

                        LogUtils.i(TAG, "ReSendMessageManager needRetryMessage messageImToSend.status="+ messageImToSend.status);

                        // A stored status of 1 means the message was delivered; any other value,
                        // including a status 2 whose retries are used up, becomes -1 and triggers
                        // the ImService failure callback.
                        message.status = (messageImToSend.status == 1) ? 1 : -1;
                        if (message.status == -1) {
                            onSendMessageFailed();
                        }
                        return false;
                    }
                }).subscribeOn(Schedulers.io());


            }

            return Observable.just(false);
        }


        /**
         * Returns quietly when the connection has no ImService yet, so no failure callback is
         * made.
         */
        private void onSendMessageFailed(){
            ImService imService = ConsultXmppConnectionManager.get().getImXmppConnection().getImService();
            if(imService == null){
                return;
            }
            imService.onSendMessageFailed();

        }

        @Override
        public Boolean filter(String msgId){

            // Matches by uuid, which assumes the wrapped message is an ImMessage with a non-null
            // uuid.
            return ((ImMessage)mMessage.message).uuid.equals( msgId );

        }

        @Override
        public void send() {

            // Checked first so that a task stopped after being posted, but before it was removed,
            // does nothing.
            if(isAbort){

                LogUtils.log2File(TAG, "Message is user stop sending it with:"+mMessage.message);
                return;
            }

            // Results are handled on the main thread; the disposable is kept so that stop can
            // cancel an in-flight check.
            disposable = needRetryMessage(mMessage.message).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean needRetryMessage) throws Exception {
                            if (needRetryMessage) {
                                mMessageSender.sendMessage(mMessage);
                            } else {
                                // Status 1 means the stored record shows the message was
                                // delivered, so no failure is reported.
                                if (((ImMessage) mMessage.message).status == 1) {
                                    return;
                                }
                                   // The chat client's own listener gets the -1 status when there
                                   // is one; otherwise every ImMessageChangeListener from
                                   // NotifyMessageChangeManager gets the same notice.
                                   if (mMessage.chatClient != null && mMessage.chatClient.getMessageListener() != null) {
                                       //根据chatClient通知具体的MessageListener，可能为null
                                       mMessage.chatClient.getMessageListener().onNotifyMsgSendStatus(((ImMessage) mMessage.message).uuid, 0L, -1, ((ImMessage) mMessage.message).msgSendDate);
                                       LogUtils.log2File(TAG, "ReSendMessageManager send chatClient NotifyMessageChangeManager" );
                                   } else {
                                       NotifyMessageChangeManager notifyMessageChangeManager = new NotifyMessageChangeManager();
                                       for (ImMessageChangeListener changeListener : notifyMessageChangeManager.getImMessageChangeListener()) {
                                           changeListener.onNotifyMsgSendStatus(((ImMessage) mMessage.message).uuid, 0L, -1, ((ImMessage) mMessage.message).msgSendDate);
                                           LogUtils.log2File(TAG, "ReSendMessageManager send NotifyMessageChangeManager" );
                                       }
                                   }

                                logSendFailedMessage();

                                // The task is unregistered only after the final failure has been
                                // reported and logged.
                                CancelableTaskManager.getInstance().unregister(MessageResendTask.this);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors are only logged: no retry is scheduled and the message state
                            // is left as it is.
                            LogUtils.log2File(TAG, "ReSendMessageManager send Throwable" + throwable.getMessage() );
                        }
                    });

        }

        @Override
        public void stop(){

            // The abort flag is set first so that a send already starting on the handler thread
            // returns early.
            isAbort = true;

            // Removes this task if it is still waiting in the handler queue.
            handler.removeCallbacks(this);

            if(disposable != null){
                disposable.dispose();
            }

        }
    }


}
