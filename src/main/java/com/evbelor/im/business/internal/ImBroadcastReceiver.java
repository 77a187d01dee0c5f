/*
 * Receives broadcasts from the IM connection layer and turns each into a call on one registered
 * ImNotifyMsgListener, with one branch per action string. Register it with makeIntentFilter and
 * call setImNotifyMsgListener, because every handled branch does nothing while the listener is
 * null. Each branch unpacks its own extras and passes 0 when a numeric extra is absent. The
 * connect, disconnect and sync branches write a line to the log file after forwarding, and
 * unmatched actions are logged as not processed.
 */
package com.evbelor.im.business.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.evbelor.im.core.ImNotifyMsgListener;
import com.evbelor.im.core.conn.LogWrapper;
import com.evbelor.im.core.util.DateUtil;

import java.util.ArrayList;

public class ImBroadcastReceiver extends BroadcastReceiver{

    /**
     * makeIntentFilter does not add this action and onReceive has no branch for it, so this
     * receiver does not react to it.
     */
    public final static String INTENT_ACTION_ON_MSG_TO_NOTIFY_AND_BOX = ".ACTION_IM_MSG_NOTIFY";
    //extra key
    public final static String EXTRA_IM_MSG_JSON = "extra_im_msg_json"; //msg json
    public final static String EXTRA_IM_MSG_PACKAGE_NAME = "extra_package_name"; //package name

    //client event Intent action
    public static final String INTENT_ACTION_ON_CONNECT = "INTENT_ACTION_ON_CONNECT";
    public static final String INTENT_ACTION_ON_DISCONNECT = "INTENT_ACTION_ON_DISCONNECT";
    public static final String INTENT_ACTION_ON_SYNC_NEW_MSG = "INTENT_ACTION_ON_SYNC_NEW_MSG";
    /**
     * Senders must use this constant, since the action string is compared exactly by equals.
     */
    public static final String INTENT_ACTION_ON_SYNE_NEW_DELAY_MSG = "INTENT_ACTION_ON_SYNE_NEW_DELAY_MSG";
    public static final String INTENT_ACTION_ON_TEMP_MSG_DD_ARRIVE = "INTENT_ACTION_ON_TEMP_MSG_DD_ARRIVE";
    public static final String INTENT_ACTION_ON_MESSAGE_SEND_STATUS = "INTENT_ACTION_ON_MESSAGE_SEND_STATUS";

    //intent key
    public static final String INTENT_EXTRA_DISCONNECT_CODE = "INTENT_EXTRA_DISCONNECT_CODE";
    public static final String INTENT_EXTRA_DISCONNECT_REASON = "INTENT_EXTRA_DISCONNECT_REASON";
    public static final String INTENT_EXTRA_FROM_ID = "INTENT_EXTRA_FROM_ID";
    public static final String INTENT_EXTRA_MSG_ID = "INTENT_EXTRA_MSG_ID";
    public static final String INTENT_EXTRA_REAL_MSG_ID = "INTENT_EXTRA_REAL_MSG_ID";
    public static final String INTENT_EXTRA_STATUS = "INTENT_EXTRA_STATUS";
    public static final String INTENT_EXTRA_PRESENCE_TYPE = "INTENT_EXTRA_PRESENCE_TYPE";
    public static final String INTENT_EXTRA_MESSAGE = "INTENT_EXTRA_MESSAGE";
    public static final String INTENT_EXTRA_MSG_ID_ARRAY = "INTENT_EXTRA_MSG_ID_ARRAY";
    public static final String INTENT_EXTRA_MSG_FROM_TYPE = "intent_extra_msg_from_type";
    public static final String INTENT_EXTRA_MSG_SNED_DATE = "intent_extra_msg_send_date";
    public static final String INTENT_EXTRA_DELAY_MSG_TIME = "intent_extra_delay_msg_time";

    public static final String INTENT_EXTRA_PART = "INTENT_EXTRA_PART";
    public static final String INTENT_EXTRA_TEMP_MSG_DD = "INTENT_EXTRA_TEMP_MSG_DD";

    private final static String TAG = "ImBroadcastReceiver";
    /**
     * Null until setImNotifyMsgListener is called, and while it is null every handled action is
     * dropped without logging.
     */
    private ImNotifyMsgListener imNotifyMsgListener;
    /**
     * Builds a fresh filter with six actions; INTENT_ACTION_ON_MSG_TO_NOTIFY_AND_BOX is not among
     * them.
     */
    public static IntentFilter makeIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(INTENT_ACTION_ON_CONNECT);
        intentFilter.addAction(INTENT_ACTION_ON_DISCONNECT);
        intentFilter.addAction(INTENT_ACTION_ON_SYNC_NEW_MSG);
        intentFilter.addAction(INTENT_ACTION_ON_TEMP_MSG_DD_ARRIVE);
        intentFilter.addAction(INTENT_ACTION_ON_MESSAGE_SEND_STATUS);
        intentFilter.addAction(INTENT_ACTION_ON_SYNE_NEW_DELAY_MSG);
        return intentFilter;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Hands the broadcast to the Sensors Analytics auto-track helper before any dispatch takes
        // place.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        intent.getAction();
        if (INTENT_ACTION_ON_CONNECT.equals(intent.getAction())) {
            if(this.imNotifyMsgListener != null){
                this.imNotifyMsgListener.onConnect();
                LogWrapper.log2File(TAG, "imNotifyMsgListener.onConnect");
            }
        } else if(INTENT_ACTION_ON_DISCONNECT.equals(intent.getAction())){
            if(this.imNotifyMsgListener != null){
                // A disconnect sent without extras reaches the listener as code 0 and a null
                // reason.
                int code = intent.getIntExtra(INTENT_EXTRA_DISCONNECT_CODE,0);
                String reason = intent.getStringExtra(INTENT_EXTRA_DISCONNECT_REASON);
                this.imNotifyMsgListener.onDisconnect(code, reason);
                LogWrapper.log2File(TAG, "imNotifyMsgListener.onDisconnect code:" + code + " reason:" + reason);
            }
        } else if(INTENT_ACTION_ON_SYNC_NEW_MSG.equals(intent.getAction())) {
            if(this.imNotifyMsgListener != null){
                long fromId = intent.getLongExtra(INTENT_EXTRA_FROM_ID,0);
                long msgId = intent.getLongExtra(INTENT_EXTRA_MSG_ID,0L);
                // The cast is unchecked, so the sender must put an ArrayList of Long here; a
                // missing extra gives null, and a value that is not an ArrayList throws
                // ClassCastException at this line.
                ArrayList<Long> msgIdArr = (ArrayList<Long>)intent.getSerializableExtra(INTENT_EXTRA_MSG_ID_ARRAY);
                int part = intent.getIntExtra(INTENT_EXTRA_PART,0);
                int fromType = intent.getIntExtra(INTENT_EXTRA_MSG_FROM_TYPE, 0);
                // part and fromType default to 0, so the listener cannot tell an absent extra from
                // an explicit 0.
                this.imNotifyMsgListener.onNotifyNewMessageSync(fromId, msgId, part, msgIdArr, fromType);
                LogWrapper.log2File(TAG, "imNotifyMsgListener.onNotifyNewMessageSync fromId:" + fromId + " msgId:" + msgId + " part:" + part);
            }
        } else if(INTENT_ACTION_ON_MESSAGE_SEND_STATUS.equals(intent.getAction())) {
            if(this.imNotifyMsgListener != null){
                long msgId = intent.getLongExtra(INTENT_EXTRA_MSG_ID,0L);
                long realMsgId = intent.getLongExtra(INTENT_EXTRA_REAL_MSG_ID, 0L);
                int status = intent.getIntExtra(INTENT_EXTRA_STATUS, 0);
                int part = intent.getIntExtra(INTENT_EXTRA_PART,0);
                long sendTime = intent.getLongExtra(INTENT_EXTRA_MSG_SNED_DATE, 0);
                String beforeSendTime = DateUtil.long2String(sendTime, "yyyy-MM-dd HH:mm:ss");
                // Forwards the raw sendTime long, and unlike the sync branch this one writes
                // nothing to the log file.
                this.imNotifyMsgListener.onNotifyMsgSendStatus(msgId, realMsgId, status, part, sendTime);
            }
        }else if(INTENT_ACTION_ON_SYNE_NEW_DELAY_MSG.equals(intent.getAction())){
            if(this.imNotifyMsgListener != null){
                long fromId = intent.getLongExtra(INTENT_EXTRA_FROM_ID,0);
                long msgId = intent.getLongExtra(INTENT_EXTRA_MSG_ID,0L);
                ArrayList<Long> msgIdArr = (ArrayList<Long>)intent.getSerializableExtra(INTENT_EXTRA_MSG_ID_ARRAY);
                int part = intent.getIntExtra(INTENT_EXTRA_PART,0);
                int fromType = intent.getIntExtra(INTENT_EXTRA_MSG_FROM_TYPE, 0);
                // Read as an int, so a sender that puts a long under this key gets the default 0
                // from getIntExtra.
                int delayTime = intent.getIntExtra(INTENT_EXTRA_DELAY_MSG_TIME, 0);
                this.imNotifyMsgListener.onNotifyNewDelayMessageSync(fromId, msgId, part, msgIdArr, fromType, delayTime);
            }
        }else{
            // Reached for any action not matched above, including
            // INTENT_ACTION_ON_TEMP_MSG_DD_ARRIVE, which makeIntentFilter registers but no branch
            // handles.
            LogWrapper.log2File(TAG, "imNotifyMsgListener has intent not processed:" + intent.getAction());
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops all dispatch.
     */
    public void setImNotifyMsgListener(ImNotifyMsgListener listener){
        this.imNotifyMsgListener = listener;
    }

}
