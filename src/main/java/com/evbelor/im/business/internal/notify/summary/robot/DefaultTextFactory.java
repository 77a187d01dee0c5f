/*
 * Static helpers that fetch fallback summary texts from string resources through
 * ResourceManager.getStringWithDefaultVal, one resource per kind of message.
 */
package com.evbelor.im.business.internal.notify.summary.robot;

import com.evbelor.im.business.R;
import com.evbelor.im.business.internal.utils.ResourceManager;
import com.evbelor.im.business.log.LogUtils;

public class DefaultTextFactory {

    public static String getDefaultText() {
        // Each call writes a log entry to file with a freshly created Exception, so the stack of
        // whoever fell back to the generic text is recorded.
        LogUtils.log2File("DEFAULT_DEBUG","getDefaultText: 您有一条新消息",new Exception());
        return ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_msg_type_new_msg);
    }

    public static String getDefaultRobotAudioText() {
        return ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_msg_type_audio);
    }

    public static String getDefaultAudioText() {
        return ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_msg_type_audio_msg);
    }

    public static String getDefaultVideoText() {
        return ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_msg_type_video);
    }

    public static String getDefaultImageText() {
        return ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_msg_type_img);
    }
}
