/*
 * Eagerly created singleton that keeps the InitParam passed to init and registers an activity
 * lifecycle callback built from that parameter's activity class list.
 */
package com.evbelor.im.core.conn;

import android.app.Application;

import com.evbelor.im.core.model.InitParam;
import com.evbelor.im.core.xmpp.ImActivityLifeCircleCallback;

/**
 * IM模块封装类
 */
public class ImServiceWrapper {

    private static final ImServiceWrapper mInstance = new ImServiceWrapper();

    private ImServiceWrapper(){}

    public static ImServiceWrapper get(){
        return mInstance;
    }

    /** 参数类 */
    private InitParam mInitParam;

    /**
     * 初始化IM模块
     * @param initParam
     */
    public void init(Application application, InitParam initParam){
        // The parameter is stored before the callback is registered, and getInitParam returns null
        // until init has run.
        mInitParam = initParam;
        application.registerActivityLifecycleCallbacks(new ImActivityLifeCircleCallback(initParam.getActivityClazzList()));
    }

    public InitParam getInitParam(){
        return mInitParam;
    }
}
