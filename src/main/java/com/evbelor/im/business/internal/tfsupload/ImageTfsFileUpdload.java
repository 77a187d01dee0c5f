/*
 * Uploads an image file through the client's file upload provider and emits the trimmed remote
 * key.
 */
package com.evbelor.im.business.internal.tfsupload;

import android.text.TextUtils;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.ImFileUploadProvider;

import io.reactivex.Observable;

import java.io.File;

public class ImageTfsFileUpdload extends TfsFileUpdload {
    /**
     * With no provider registered this emits "" rather than an error, and a null or blank key also
     * becomes "". TFSVideoUpload treats "" as a failed upload.
     */
    @Override
    public Observable<String> doUpload(FileInfo info) {
        ImFileUploadProvider imFileUploadProvider = ConsultImClient.get().getFileUploadService();
        if (null != imFileUploadProvider) {
            File file = info.obtainFile();
            return imFileUploadProvider.uploadFile(file).map(tfsKey -> {
                if (!TextUtils.isEmpty(tfsKey)) {
                    return tfsKey.trim();
                }
                return "";
            });
        }
        return Observable.just("");
    }
}
