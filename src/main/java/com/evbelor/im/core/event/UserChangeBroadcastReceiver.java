/*
 * Listens on the local broadcast manager for a user-change action and passes the old and new user
 * ids to a single listener. The action and extra keys are not fixed here; they are asked of the
 * IXmppUserBridge held by ChatBridgeProvider on each use. Callers call init to register,
 * setOnUserChangeListener to attach the callback, and destroy to detach both.
 */
package com.evbelor.im.core.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.evbelor.im.core.config.ChatBridgeProvider;
import com.evbelor.im.core.config.IXmppUserBridge;

public class UserChangeBroadcastReceiver extends BroadcastReceiver {
    private OnUserChangeListener mOnUserChangeListener;


    /**
     * Each of these three lookups falls back to an empty string when no bridge is set, so
     * registration and extra reads still run without one.
     */
    private String getExtraNewUserKey() {
        IXmppUserBridge xmppUserBridge = ChatBridgeProvider.getINSTANCE().getXmppUserBridge();
        if (xmppUserBridge != null) {
            return xmppUserBridge.getExtraNewUserKey();
        }
        return "";
    }

    private String getExtraOldUserKey() {
        IXmppUserBridge xmppUserBridge = ChatBridgeProvider.getINSTANCE().getXmppUserBridge();
        if (xmppUserBridge != null) {
            return xmppUserBridge.getExtraOldUserKey();
        }
        return "";
    }

    private String getUserChangeAction() {
        IXmppUserBridge xmppUserBridge = ChatBridgeProvider.getINSTANCE().getXmppUserBridge();
        if (xmppUserBridge != null) {
            return xmppUserBridge.getUserChangeAction();
        }
        return "";
    }

    public void destroy(Context context) {
        try {
            mOnUserChangeListener = null;

            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        } catch (Exception e) {

        }
    }

    /**
     * Registers for the action the bridge reports at this moment; the filter is not rebuilt if the
     * bridge later reports a different action.
     */
    public UserChangeBroadcastReceiver init( Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(getUserChangeAction()));

        return this;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent.getAction().equals(getUserChangeAction())) {
            // Both ids default to -1 when the intent lacks the extra.
            long oldUserId = intent.getLongExtra(getExtraOldUserKey(), -1);
            long newUserId = intent.getLongExtra(getExtraNewUserKey(), -1);

            // Reading the field once into a local makes the null check and the call use the same
            // listener, even if destroy clears the field in between.
            OnUserChangeListener listener = mOnUserChangeListener;
            if (listener != null) {
                listener.onChange(oldUserId, newUserId);
            }
        }
    }

    public UserChangeBroadcastReceiver setOnUserChangeListener(OnUserChangeListener onUserChangeListener) {
        mOnUserChangeListener = onUserChangeListener;
        return this;
    }


    public interface OnUserChangeListener {
        void onChange(long oldUserId, long newUserId);
    }
}
