package com.evbelor.im.business.internal.tfsupload;

import android.text.TextUtils;

import com.evbelor.im.business.exception.ParamsException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;

/**
 * Base for the cover and video uploaders. upload() is the entry point and checks the file exists
 * before calling doUpload.
 */
public abstract class TfsFileUpdload {

    public static class Providers {
        public static TfsFileUpdload imageUploader() {
            return new ImageTfsFileUpdload();
        }

        public static TfsFileUpdload videoUploader() {
            return new VideoTfsFileUpdload();
        }
    }

    public abstract Observable<String> doUpload(FileInfo info);

    public Observable<String> tfsUploadImageFile(FileInfo info) {
        File file = info.obtainFile();
        if (!file.exists()) {
            return Observable.error(new ParamsException("文件路径为空!"));
        }
        return doUpload(info);
    }

    public Observable<String> upload(FileInfo info) {
        // Missing info or url gives "" rather than an error, which TFSVideoUpload reports as a
        // failed upload.
        if (null == info || TextUtils.isEmpty(info.url)) {
            return Observable.just("");
        }
        if (info.url.startsWith("tfs://")) {
            String tfsKey = info.url.substring("tfs://".length());
            return Observable.just(tfsKey);
        }

        return tfsUploadImageFile(info).map(new Function<String, String>() {
            @Override
            public String apply(String tfsKey) throws Exception {
                if (!TextUtils.isEmpty(tfsKey)) {
                    return tfsKey.trim();
                }
                return "";
            }
        });
    }

}
