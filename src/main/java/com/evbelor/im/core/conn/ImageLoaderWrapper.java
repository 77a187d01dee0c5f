package com.evbelor.im.core.conn;

/**
 * ImageLoader封装类
 */
public class ImageLoaderWrapper {

    /** 缩略图的格式 */
    public static String getThumbnailFileFormat() {
        // 后缀
        return "_300x300";
    }

}
