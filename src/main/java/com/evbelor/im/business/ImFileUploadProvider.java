/*
 * Defines how the messaging layer uploads files as RxJava Observables: plain upload, upload with
 * progress events, and zipped image upload. ProgressInfo carries each progress event together with
 * its result fields.
 */
package com.evbelor.im.business;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.io.File;

/**
 * 文件上传协议
 *
 */
public interface ImFileUploadProvider {

    Observable<String> uploadFile(File fileRaw);

    Observable<ProgressInfo> uploadFileWithProgress(File fileRaw);

    Observable<String> uploadImageFileWithZip(File fileRaw);

    public static class ProgressInfo {
        /**
         * Sentinel progress value that marks a failed upload.
         */
        public static final int CODE_ERROR = -100;
        public static final int CODE_FINISH = 100;

        public int progress;
        public String resultTfs;
        public String originalUrl;

        public static ProgressInfo newOne() {
            return new ProgressInfo();
        }

        /**
         * An upload counts as finished when a result is present or progress equals CODE_ERROR. For
         * example, progress 100 with an empty resultTfs returns false, while progress -100 returns
         * true even without a result.
         */
        public boolean isFileUploadFinish() {
            return !TextUtils.isEmpty(resultTfs) || progress == CODE_ERROR;
        }

        public ProgressInfo originalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
            return this;
        }

        public ProgressInfo progress(int progress) {
            this.progress = progress;
            return this;
        }

        public ProgressInfo resultTfs(String resultTfs) {
            this.resultTfs = resultTfs;
            return this;
        }
    }
}
