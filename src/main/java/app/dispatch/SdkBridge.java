/*
 * Groups small static helpers with three interface implementations that keep no state and pass
 * each call on: interpolation goes to a constraint-layout interpolator, IXMPPLogger output to
 * ImInitHelper, and the supported-message map to ConsultImManager.
 */
package app.dispatch;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.huawei.hms.support.log.HMSLog;
import com.evbelor.im.business.SupportMessageMap;
import com.evbelor.im.business.WhiteMessageListProvider;
import com.evbelor.im.business.plugin.ConsultImManager;
import com.evbelor.im.core.log.IXMPPLogger;
import com.evbelor.initialize.ImInitHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class SdkBridge implements Interpolator, WhiteMessageListProvider, IXMPPLogger {
    /**
     * Codes 1 to 3 give false and codes 4 and 5 give true; any other code reaches throw null,
     * which raises a NullPointerException.
     */
    public static boolean isSupportedType(int i) {
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return false;
        }
        if (i == 3) {
            return false;
        }
        if (i == 4) {
            return true;
        }
        if (i != 5) {
            throw null;
        }
        return true;
    }

    /**
     * Example: x = 0 gives the offset alone, and x = π/2 with amplitude 2 and offset 1 gives 3.
     */
    public static double sinWave(double x, double amplitude, double offset) {
        return Math.sin(x) * amplitude + offset;
    }

    /**
     * Yields a one-element iterator over a new AndroidExceptionPreHandler; any failure while
     * building it is rethrown as ServiceConfigurationError with the cause kept.
     */
    public static Iterator loadPlugins() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch ( Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    @Override
    public float getInterpolation(float input) {
        // Asks Transition.getInterpolator for the arguments 5 and null on every call and returns
        // its value for the input.
        return Transition.getInterpolator(5, null).getInterpolation(input);
    }

    public static StringBuilder concat(String buf, long value, String buf2) {
        return new StringBuilder(buf).append(value).append(buf2);
    }

    /**
     * value is autoboxed and stored under pos, replacing any earlier entry; the returned len has
     * no link to the map.
     */
    public static Integer putAndReturn(int value, HashMap map, Integer pos, int len) {
        map.put(pos, value);
        return len;
    }

    @Override
    public void logger(String tag, String str) {
        ImInitHelper.logInfo(tag, str);
    }

    public static void logInfo(String msg, int i, String tag) {
        HMSLog.i(tag, new StringBuilder(msg).append(i).toString());
    }

    @Override
    public void supportMessageList(SupportMessageMap supportMessageMap) {
        ConsultImManager.registerSupportMessage(supportMessageMap);
    }
}
