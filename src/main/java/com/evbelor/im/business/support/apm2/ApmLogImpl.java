/*
 * Implements IApm by turning every call into a LogWrapper dLog call, whatever the level. The level
 * only changes the tag prefix. One-argument methods use a fixed tag with msg as the body,
 * two-argument methods append msg to the prefix and log data as the body, and send prefixes the
 * request tag. Each call sits in a catch of Throwable, so logging failures never reach the caller.
 */
package com.evbelor.im.business.support.apm2;

import com.evbelor.im.business.log.LogWrapper;

public class ApmLogImpl implements IApm {

    /**
     * Shared instance returned by of(); AmpLogger and ApmLogReq both reach the logger through it.
     */
    private static IApm sInstance = new ApmLogImpl();

    public static IApm of() {
        return sInstance;
    }


    @Override
    public void d(String msg) {
        try {
            LogWrapper.get().dLog("d_apm_", msg);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void e(String msg) {
        try {
            LogWrapper.get().dLog("e_apm_", msg);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void i(String msg) {
        try {
            LogWrapper.get().dLog("i_apm_", msg);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void log(String msg) {
        try {
            // Unlike the other fixed tags, this one has no trailing underscore.
            LogWrapper.get().dLog("log_apm", msg);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void send(String tag, String data) {
        try {
            // Called by ApmLogReq.send on an io thread, so a request with tag "ConsultImSdkApm" is
            // written under "send_apm_ConsultImSdkApm" with its JSON as the body.
            LogWrapper.get().dLog("send_apm_" + tag, data);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void v(String msg) {
        try {
            LogWrapper.get().dLog("v_apm_", msg);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void w(String msg) {
        try {
            LogWrapper.get().dLog("w_apm_", msg);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void wtf(String msg) {
        try {
            LogWrapper.get().dLog("wtf_apm_", msg);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void d(String msg, String data) {
        try {
            // The message becomes part of the tag, so d("net", "timeout") writes "timeout" under
            // the tag "d_apm_net".
            LogWrapper.get().dLog("d_apm_" + msg, data);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void e(String msg, String data) {
        try {
            LogWrapper.get().dLog("e_apm_" + msg, data);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void i(String msg, String data) {
        try {
            LogWrapper.get().dLog("i_apm_" + msg, data);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void v(String msg, String data) {
        try {
            LogWrapper.get().dLog("v_apm_" + msg, data);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void w(String msg, String data) {
        try {
            LogWrapper.get().dLog("w_apm_" + msg, data);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void wtf(String msg, String data) {
        try {
            LogWrapper.get().dLog("wtf_apm_" + msg, data);
        } catch (Throwable throwable) {
        }
    }
}
