package com.evbelor.im.business.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbelor.im.core.conn.ApplicationWrapper;

/**
 * The IM layer's own preferences: the largest message id seen and the pending message actions.
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "im_business_data";
    private static final String KEY_MAX_MESSAGE_IM_MSG_ID = "max_message_im_msg_id";
    private static final String KEY_MESSAGE_ACTION = "message_action";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** 0 when nothing has been stored. */
    public static long getMaxMessageImMsgId(Context context) {
        return getPreferences(context).getLong(KEY_MAX_MESSAGE_IM_MSG_ID, 0);
    }

    public static void setMaxMessageImMsgId(Context context, long msgId) {
        getPreferences(context).edit().putLong(KEY_MAX_MESSAGE_IM_MSG_ID, msgId).apply();
    }

    /** null when nothing has been stored. */
    public static String getMessageAction() {
        return getPreferences(ApplicationWrapper.getAppContext()).getString(KEY_MESSAGE_ACTION, null);
    }

    public static void saveMessageAction(String actions) {
        getPreferences(ApplicationWrapper.getAppContext()).edit().putString(KEY_MESSAGE_ACTION, actions).apply();
    }
}
