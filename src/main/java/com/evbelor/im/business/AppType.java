/*
 * Process-wide setting, reached through getInstance, for which client the IM layer serves. It
 * defaults to TYPE.PAPD (1), with TYPE.DOCTOR (2) as the other defined value.
 */
package com.evbelor.im.business;

import com.evbelor.im.business.internal.common.Singleton;

public class AppType {

    public static interface TYPE {
        int PAPD = 1;
        int DOCTOR = 2;
    }

    private static final Singleton<AppType> instance = new Singleton<AppType>() {
        @Override
        public AppType create() {
            return new AppType();
        }
    };
    public static final AppType getInstance() {
        return instance.get();
    }

    /**
     * setClient stores any int as given; it does not check it against TYPE.
     */
    int client = TYPE.PAPD;

    public int getClient() {
        return client;
    }

    public void setClient(int client) {
        this.client = client;
    }

    private AppType() {
    }
}
