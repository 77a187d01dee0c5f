/*
 * Holds a CommonBaseActivity as an ActivityCallback; since the class overrides nothing, every
 * ActivityCallback method must have a default.
 */
package app.ui.activity;

import com.velrorio.pay.ui.base.CommonBaseActivity;

import app.ui.base.ActivityCallback;

public final class ActivityHolder implements ActivityCallback {
    public final CommonBaseActivity activity;

    public ActivityHolder(CommonBaseActivity activity) {
        this.activity = activity;
    }

}
