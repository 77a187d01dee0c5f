/*
 * Logging contract implemented by ApmLogImpl: level methods taking a message or a message plus
 * data, and send for a tagged request body.
 */
package com.evbelor.im.business.support.apm2;

public interface IApm {
    void v(String s);

    void d(String s);

    void w(String s);

    void i(String s);

    void e(String s);

    void wtf(String s);

    void log(String s);

    void send(String tag, String data);

    void v(String s, String data);

    void d(String s, String data);

    void w(String s, String data);

    void i(String s, String data);

    void e(String s, String data);

    void wtf(String s, String data);

}
