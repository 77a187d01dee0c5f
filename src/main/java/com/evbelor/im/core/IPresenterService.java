/*
 * Lets a presenter obtain the application Context from its hosting service.
 */
package com.evbelor.im.core;

import android.content.Context;

interface IPresenterService {

    /** 返回Application Context */
    public Context getAppContext();

}
