/*
 * Uploads video files through the client's file upload provider. When an IMVideoCompress is
 * registered, the video is compressed first. A progress sender is registered for the message uuid
 * before either path starts. processProgress only ever raises the message's stored progress.
 */
package com.evbelor.im.business.internal.tfsupload;

import android.text.TextUtils;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.ImFileUploadProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;

public class VideoTfsFileUpdload extends TfsFileUpdload {
    /**
     * Example: with stored progress 40, a report of 30 returns 40 and changes nothing, while a
     * report of 55 stores and returns 55.
     */
    private int processProgress(FileInfo info, ImFileUploadProvider.ProgressInfo data) {
        int currentProgress = info.getOldProgress();
        if (currentProgress < data.progress) {
            info.updateProgress(data.progress);
            currentProgress = data.progress;
        }
        return currentProgress;
    }

    @Override
    public Observable<String> doUpload(FileInfo info) {
        ImFileUploadProvider imFileUploadProvider = ConsultImClient.get().getFileUploadService();
        if (null != imFileUploadProvider) {
            // Registering here means VideoProgressManager.fireProgress calls for this uuid are
            // forwarded instead of dropped.
            VideoProgressManager.get().addProgressSender(info.uuid);
            IMVideoCompress compress = ConsultImClient.get().getVideoCompress();
            if (null == compress) {
                File file = info.obtainFile();
                return imFileUploadProvider.uploadFile(file).map(tfsKey -> {
                    if (!TextUtils.isEmpty(tfsKey)) {
                        return tfsKey.trim();
                    }
                    return "";
                });
            } else {
                // Each file emitted by the compressor is uploaded, and its key is trimmed by
                // trimResult.
                return compress.compressVideo(info.obtainFile())
                        .flatMap(file -> imFileUploadProvider.uploadFile(file))
                        .map(new Function<String, String>() {
                            @Override
                            public String apply(String data) throws Exception {
                                return trimResult(data);
                            }
                        });
            }
        }
        // With no provider, no progress sender is registered and "" signals failure.
        return Observable.just("");
    }

    /**
     * Null or empty input returns "". Otherwise the input is trimmed, so " k1 " becomes "k1".
     */
    public static String trimResult(String data) {
        if (!TextUtils.isEmpty(data)) {
            return data.trim();
        }
        return "";
    }
}
