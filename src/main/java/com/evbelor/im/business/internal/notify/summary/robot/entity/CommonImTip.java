/*
 * Plain data holders for an IM tip. The tip's highlights give their span as a range string, while
 * the nested classes describe a highlight by start index and length.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import java.util.List;

public class CommonImTip {

    public String content;
    public String icon;
    public int ver;

    public List<String> plf;
    public CommonImTip.HighLight[] highlights;

    public static class HighLight {
        public String range;
        public String action;
        public String actionDoctor;
        public String actionH5;
        public String color;

    }

    public static class Api_DOLPHIN_IMTIP {
        public String content;
        public String icon;
        /**
         * ver is a String here but an int in the outer class, so moving a value between them needs
         * a conversion.
         */
        public String ver;
        public List<Api_DOLPHIN_IMTipMsg> highlights;
        public List<String> plf;
    }

    public static class Api_DOLPHIN_IMTipMsg {
        public long told;
        public long did;
        /**
         * Each message wraps one highlight in content rather than holding text.
         */
        public Api_DOLPHIN_Highlight content;
        public String fromAvatar;
        public String fromName;
    }

    public static class Api_DOLPHIN_Highlight {
        public int start;
        public int length;
        public String color;
        public String action;
        public String actionH5;
        public String actionDoctor;
    }
}
