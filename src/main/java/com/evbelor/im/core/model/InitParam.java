/*
 * Holds init options, a list of Activity classes and a log rank. They can only be assembled
 * through the nested Builder, because the constructor is private.
 */
package com.evbelor.im.core.model;

import android.app.Activity;

import java.util.List;

public class InitParam {

    /**
     * Null until the builder sets it; the list reference is kept as given, with no copy made.
     */
    private List<Class<? extends Activity>> mActivityClazzList;
    /**
     * Stays 0 unless setLogRank is called.
     */
    private int mLogRank = 0;

    public List<Class<? extends Activity>> getActivityClazzList() {
        return mActivityClazzList;
    }

    public int getLogRank() {
        return mLogRank;
    }

    private InitParam() {

    }

    public static class Builder{

        /**
         * The builder fills one instance in place and build returns that same instance, so a
         * setter called after build still changes it.
         */
        private InitParam mParam = new InitParam();

        /**
         * 配置activity的list
         */
        public Builder setActivityClazzList(List<Class<? extends Activity>> list) {
            mParam.mActivityClazzList = list;
            return this;
        }

        public Builder setLogRank(int logRank) {
            mParam.mLogRank = logRank;
            return this;
        }

        public InitParam build() {
            return mParam;
        }
    }
}
