/*
 * Turns broadcasts about the IM connection and messages into calls on one ImNotifyMsgListener.
 * makeIntentFilter lists the actions to register the receiver with; onReceive matches the action,
 * reads that action's extras with fallback defaults and passes them to the listener set through
 * setImNotifyMsgListener. When no listener is set, each matched broadcast is dropped after its
 * action is logged, and actions without a branch are only written to the log file.
 */
package com.evbelor.im.business.internal.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.core.ImNotifyMsgListener;
import com.evbelor.im.core.conn.LogWrapper;
import com.evbelor.im.core.util.DateUtil;

import java.util.ArrayList;

public class ImBroadcastReceiver extends BroadcastReceiver {

    /**
     * Starts with a dot and is neither added by makeIntentFilter nor matched in onReceive; the two
     * extras below are not read here either.
     */
    public static final String INTENT_ACTION_ON_MSG_TO_NOTIFY_AND_BOX = ".ACTION_IM_MSG_NOTIFY";
    public static final String EXTRA_IM_MSG_PACKAGE_NAME = "extra_package_name";
    public static final String EXTRA_IM_MSG_JSON="extra_im_msg_json";

    public static final String INTENT_ACTION_ON_CONNECT = "INTENT_ACTION_ON_CONNECT";
    public static final String INTENT_ACTION_ON_DISCONNECT = "INTENT_ACTION_ON_DISCONNECT";
    public static final String INTENT_ACTION_ON_SYNC_NEW_MSG = "INTENT_ACTION_ON_SYNC_NEW_MSG";
    /**
     * Registered by makeIntentFilter but matched by no branch in onReceive, so such broadcasts
     * reach the final else and are only logged; INTENT_EXTRA_TEMP_MSG_DD is never read here.
     */
    public static final String INTENT_ACTION_ON_TEMP_MSG_DD_ARRIVE = "INTENT_ACTION_ON_TEMP_MSG_DD_ARRIVE";
    public static final String INTENT_ACTION_ON_MESSAGE_SEND_STATUS = "INTENT_ACTION_ON_MESSAGE_SEND_STATUS";
    public static final String INTENT_ACTION_ON_SYNE_NEW_DELAY_MSG = "INTENT_ACTION_ON_SYNE_NEW_DELAY_MSG";

    public static final String INTENT_EXTRA_TEMP_MSG_DD = "INTENT_EXTRA_TEMP_MSG_DD";

    /**
     * Extras looked up with these keys fall back to 0 or null when the sender used a different
     * key, so values must match exactly; a few, such as the send date, have lowercase values.
     */
    public static final String INTENT_EXTRA_DISCONNECT_CODE = "INTENT_EXTRA_DISCONNECT_CODE";
    public static final String INTENT_EXTRA_DISCONNECT_REASON = "INTENT_EXTRA_DISCONNECT_REASON";

    public static final String INTENT_EXTRA_FROM_ID = "INTENT_EXTRA_FROM_ID";
    public static final String INTENT_EXTRA_MSG_ID = "INTENT_EXTRA_MSG_ID";
    public static final String INTENT_EXTRA_MSG_ID_ARRAY = "INTENT_EXTRA_MSG_ID_ARRAY";
    public static final String INTENT_EXTRA_PART = "INTENT_EXTRA_PART";
    public static final String INTENT_EXTRA_REAL_MSG_ID = "INTENT_EXTRA_REAL_MSG_ID";
    public static final String INTENT_EXTRA_STATUS = "INTENT_EXTRA_STATUS";
    public static final String INTENT_EXTRA_MESSAGE = "INTENT_EXTRA_MESSAGE";
    public static final String INTENT_EXTRA_MSG_SNED_DATE = "intent_extra_msg_send_date";
    public static final String INTENT_EXTRA_MSG_FROM_TYPE = "intent_extra_msg_from_type";
    public static final String INTENT_EXTRA_PRESENCE_TYPE = "INTENT_EXTRA_PRESENCE_TYPE";

    public static final String INTENT_EXTRA_DELAY_MSG_TIME = "intent_extra_delay_msg_time";


    /**
     * Builds a filter for six actions; pass it with this receiver to registerReceiver so onReceive
     * sees them.
     */
    public static IntentFilter makeIntentFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_ACTION_ON_CONNECT);
        filter.addAction(INTENT_ACTION_ON_DISCONNECT);
        filter.addAction(INTENT_ACTION_ON_SYNC_NEW_MSG);
        filter.addAction(INTENT_ACTION_ON_TEMP_MSG_DD_ARRIVE);
        filter.addAction(INTENT_ACTION_ON_MESSAGE_SEND_STATUS);
        filter.addAction(INTENT_ACTION_ON_SYNE_NEW_DELAY_MSG);

        return filter;
    }

    private static final String TAG = ImBroadcastReceiver.class.getSimpleName();

    /**
     * Null until setImNotifyMsgListener is called; every handled branch checks it first.
     */
    private ImNotifyMsgListener imNotifyMsgListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Handed to the analytics helper first, for every broadcast, before any action is matched.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        LogUtils.e(TAG, "action = " + intent.getAction());
        if (INTENT_ACTION_ON_CONNECT.equals(intent.getAction())) {
            if (imNotifyMsgListener != null) {
                imNotifyMsgListener.onConnect();
                LogWrapper.log2File(TAG, "imNotifyMsgListener.onConnect");
            }
        } else if (INTENT_ACTION_ON_DISCONNECT.equals(intent.getAction())) {
            if (imNotifyMsgListener != null) {
                // A missing code reads as 0 and a missing reason as null, both passed on
                // unchanged.
                int disConnectCode = intent.getIntExtra(INTENT_EXTRA_DISCONNECT_CODE, 0);
                String reason = intent.getStringExtra(INTENT_EXTRA_DISCONNECT_REASON);
                imNotifyMsgListener.onDisconnect(disConnectCode, reason);
                LogWrapper.log2File(TAG, "imNotifyMsgListener.onDisconnect code:" + disConnectCode + " reason:" + reason);
            }
        } else if (INTENT_ACTION_ON_SYNC_NEW_MSG.equals(intent.getAction())) {
            if (imNotifyMsgListener != null) {
                long fromId = intent.getLongExtra(INTENT_EXTRA_FROM_ID, 0);
                long msgId = intent.getLongExtra(INTENT_EXTRA_MSG_ID, 0);
                // Unchecked cast: null when the extra is absent, and a ClassCastException if the
                // sender stored a Serializable that is not an ArrayList.
                ArrayList<Long> msgIdArray = (ArrayList<Long>) intent.getSerializableExtra(INTENT_EXTRA_MSG_ID_ARRAY);
                // part and msgFromType default to 0 when absent; getIntExtra also returns the
                // default when the value was put as another type.
                int part = intent.getIntExtra(INTENT_EXTRA_PART, 0);
                int msgFromType = intent.getIntExtra(INTENT_EXTRA_MSG_FROM_TYPE,0);
                imNotifyMsgListener.onNotifyNewMessageSync(fromId, msgId, part, msgIdArray, msgFromType);
                LogWrapper.log2File(TAG, "imNotifyMsgListener.onNotifyNewMessageSync fromId:" + fromId + " msgId:" + msgId + " part:" + part);
                LogUtils.e(TAG, "new msg , msg Id = " + msgId);
            }
        } else if (INTENT_ACTION_ON_MESSAGE_SEND_STATUS.equals(intent.getAction())) {
            if (imNotifyMsgListener != null) {
                long msgId = intent.getLongExtra(INTENT_EXTRA_MSG_ID, 0);
                long realMsgId = intent.getLongExtra(INTENT_EXTRA_REAL_MSG_ID, 0);
                int status = intent.getIntExtra(INTENT_EXTRA_STATUS, 0);
                int part = intent.getIntExtra(INTENT_EXTRA_PART, 0);
                // A missing date reads as 0 and is passed to the listener as is.
                long msgSendDate = intent.getLongExtra(INTENT_EXTRA_MSG_SNED_DATE,0);
                LogUtils.e("msgSendDate","ImBroadcastReceiver ----> msg.id ="+msgId
                        +"______msgSendDate= "+ DateUtil.long2String(msgSendDate,"yyyy-MM-dd HH:mm:ss"));
                imNotifyMsgListener.onNotifyMsgSendStatus(msgId, realMsgId, status, part, msgSendDate);
            }
        }else if (INTENT_ACTION_ON_SYNE_NEW_DELAY_MSG.equals(intent.getAction())) {
            if (imNotifyMsgListener != null) {
                long fromId = intent.getLongExtra(INTENT_EXTRA_FROM_ID, 0);
                long msgId = intent.getLongExtra(INTENT_EXTRA_MSG_ID, 0);
                ArrayList<Long> msgIdArray = (ArrayList<Long>) intent.getSerializableExtra(INTENT_EXTRA_MSG_ID_ARRAY);
                int part = intent.getIntExtra(INTENT_EXTRA_PART, 0);
                int msgFromType = intent.getIntExtra(INTENT_EXTRA_MSG_FROM_TYPE,0);
                // Read as an int, so a sender that put this extra as a long gets the default 0.
                int delayMsgTime = intent.getIntExtra(INTENT_EXTRA_DELAY_MSG_TIME,0);
                // Unlike the plain sync branch, this one logs through LogUtils.e only, not
                // LogWrapper.log2File.
                imNotifyMsgListener.onNotifyNewDelayMessageSync(fromId, msgId, part, msgIdArray, msgFromType,delayMsgTime);
                LogUtils.e(TAG, "delay msg, msgId = " + msgId);
            }
        } else {
            // Reached by any action without a branch; no listener call is made.
            LogWrapper.log2File(TAG, "imNotifyMsgListener has intent not processed:" + intent.getAction());
        }
    }

    /**
     * Replaces any earlier listener; passing null makes later broadcasts log-only.
     */
    public void setImNotifyMsgListener(ImNotifyMsgListener imNotifyMsgListener) {
        this.imNotifyMsgListener = imNotifyMsgListener;
    }


}
