package com.igexin.base.api;

import android.content.Context;

/**
 * Stand-in for the push SDK's GTBase (com.igexin.base.api, served by no registry): the application
 * context the SDK keeps once PushManager.initialize has run.
 */
public class GTBase {
    public static Context context;
}
