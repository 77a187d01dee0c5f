/*
 * Pairs a message with the path or URL of one file to upload, exposes the message's uuid, and
 * reads and writes the message's fileUploadProgress.
 */
package com.evbelor.im.business.internal.tfsupload;

import android.net.Uri;

import com.evbelor.im.business.msg.ImMessage;

import java.io.File;

public class FileInfo {
    public String uuid;
    public String url;

    public ImMessage imMessage;

    public FileInfo(ImMessage imMessage, String url) {
        this.imMessage = imMessage;
        this.uuid = imMessage.uuid;
        this.url = url;
    }

    public static FileInfo newOne(ImMessage imMessage, String filename) {
        return new FileInfo(imMessage, filename);
    }

    public int getOldProgress() {
        return imMessage.fileUploadProgress;
    }

    public File obtainFile() {
        if (null != url && url.startsWith("file:///")) {
            Uri uri = Uri.parse(url);
            url = uri.getPath();
        }
        return new File(url);
    }

    public void updateProgress(int progress) {
        imMessage.fileUploadProgress = progress;
    }
}
