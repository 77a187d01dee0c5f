package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for the push SDK's PushManager (com.igexin.sdk, served by no registry): the members the
 * app calls. No push service runs here, so there is no client id and alias calls do nothing.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private boolean initialized;

    /** Starts the push service (here: only marks the SDK started). */
    public void initialize(Context context) {
        initialized = true;
    }

    public String getClientid(Context context) {
        return null;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        return false;
    }
}
