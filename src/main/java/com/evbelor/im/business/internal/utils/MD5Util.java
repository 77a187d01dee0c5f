package com.evbelor.im.business.internal.utils;

import android.text.TextUtils;

import com.evbelor.reactnative.common.util.EncryptUtils;

import java.io.File;

public class MD5Util {

    /**
     * True when both files can be read and have the same MD5.
     */
    public static boolean compareMd5ForFiles(File file1, File file2) {
        if (file1 == null || file2 == null) {
            return false;
        }
        String md5 = EncryptUtils.INSTANCE.fileMD5(file1.getPath());
        return !TextUtils.isEmpty(md5) && md5.equals(EncryptUtils.INSTANCE.fileMD5(file2.getPath()));
    }
}
