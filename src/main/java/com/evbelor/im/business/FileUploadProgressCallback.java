package com.evbelor.im.business;

/**
 * Func: 用来监听图片上传进度
 */
public interface FileUploadProgressCallback {

    /**
     * 进度回调
     * @param uuid 发送消息的uuid
     * @param progress 0 - 100
     */
    void onProgress(String uuid, int progress);
}
