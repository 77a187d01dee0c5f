/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body. Registering
 * it therefore changes nothing for the activities, and it keeps no state that changes.
 */
package com.evbelor.im.core.xmpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;

/**
 * Registered by ImServiceWrapper.init with the activity classes of InitParam. Nothing in the IM
 * core reads activity state, so it does nothing.
 */
public class ImActivityLifeCircleCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * The list is stored as passed and never copied. No callback reads it.
     */
    private final List<Class<? extends Activity>> mActivityClazzList;

    public ImActivityLifeCircleCallback(List<Class<? extends Activity>> activityClazzList) {
        mActivityClazzList = activityClazzList;
    }

    /**
     * None of the callbacks checks the activity against mActivityClazzList or uses the Bundle.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
