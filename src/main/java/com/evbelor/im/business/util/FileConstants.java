/*
 * Builds the directory path for audio message files under the cache location that SdCardUtils
 * returns for DIR_WORK.
 */
package com.evbelor.im.business.util;

import android.content.Context;
import android.text.TextUtils;

import com.evbelor.im.business.internal.utils.SdCardUtils;

import java.io.File;

public class FileConstants {

    private static final String DIR_WORK = "shantaijk";

    public static final String AUDIO_DIR = "audios";

    public static final String getAudioMsgDirPath(Context context) {
        //sd卡自动读取应用缓存路径
        String dirPath = SdCardUtils.getDefaultCachePath(context, DIR_WORK);
        // An empty cache path yields "" rather than a bare "/audios/"; otherwise a base of X gives
        // "X/audios/", ending in a separator.
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        return dirPath + File.separator + AUDIO_DIR + File.separator;
    }
}
