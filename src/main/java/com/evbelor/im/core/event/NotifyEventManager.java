/*
 * Builds intents for two fixed local events, stopping IM and user login, and sends them through
 * ApplicationWrapper's local broadcast to receivers registered for these action strings. Each get
 * method returns a fresh Intent on every call.
 */
package com.evbelor.im.core.event;

import android.content.Intent;

import com.evbelor.im.core.conn.ApplicationWrapper;

public class NotifyEventManager {
    public static final String INTENT_ACTION_IM_STOP = "com.shantaijk.user.action.IM_STOP";
    public static final String INTENT_ACTION_USER_LOGIN = "com.shantaijk.user.action.Login";

    public static Intent getImStopEventLocalIntent() {
        return new Intent(INTENT_ACTION_IM_STOP);
    }

    public static Intent getUserLoginEventLocalIntent() {
        return new Intent(INTENT_ACTION_USER_LOGIN);
    }

    public static void sendImStopLocalEvent() {
        ApplicationWrapper.sendLocalBroadcast(NotifyEventManager.getImStopEventLocalIntent());
    }

    public static void sendUserLoginLocalEvent() {
        ApplicationWrapper.sendLocalBroadcast(NotifyEventManager.getUserLoginEventLocalIntent());
    }
}
