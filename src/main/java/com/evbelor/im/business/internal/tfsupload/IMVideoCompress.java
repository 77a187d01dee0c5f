/*
 * Pluggable compression step; VideoTfsFileUpdload uploads each file the returned Observable emits.
 */
package com.evbelor.im.business.internal.tfsupload;

import io.reactivex.Observable;

import java.io.File;

public interface IMVideoCompress {
    /**
     * 压缩视频文件
     *
     * @param file 传入的视频文件
     */
    Observable<File> compressVideo(File file);
}
