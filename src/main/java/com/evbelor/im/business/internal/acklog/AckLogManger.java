/*
 * Keeps a file of message-send acknowledgements on external storage and uploads it as an APM log.
 * addAck appends one record on an RxJava io thread. logAck renames the file to a .tmp copy, reads
 * it, posts the content and marks the copy for deletion. Both file steps are synchronized on the
 * single enum instance, so an append cannot interleave with the rename. The isApmLogging flag
 * keeps at most one upload pending and is cleared on both success and error. When an append fails,
 * its record is posted straight to APM instead.
 */
package com.evbelor.im.business.internal.acklog;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.evbelor.im.business.log.LogWrapper;
import com.evbelor.im.business.support.apm.ApmProxy;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.TimeUnit;

public enum AckLogManger {

    sInstance;
    /**
     * Relative to the external storage root; getFilePath and getFileByPath prepend it, giving for
     * example root + "/exampleapp/med/imack/im_msg_send_ack".
     */
    private static final String ACK_FILE_PATH = "/exampleapp/med/imack/";
    private static final String ACK_FILE = ACK_FILE_PATH + "im_msg_send_ack";

    /**
     * Upload snapshot: renameAckFile moves ACK_FILE here, so later appends start a fresh ACK_FILE
     * while the snapshot is read.
     */
    private static final String ACK_FILE_TMP = ACK_FILE_PATH + "im_msg_send_ack.tmp";

    /**
     * Set by the caller of logAck and cleared by subscriber callbacks on another thread, so
     * volatile makes each change visible across threads.
     */
    private volatile boolean isApmLogging = false;

    private String ack(final String socketId, final String msgId) {
        // Builds the record from socketId alone, and string concatenation turns a null socketId
        // into "null".
        return socketId + "";
    }

    @SuppressLint("CheckResult")
    public void addAck(final String socketId, final String msgId) {
        // The append runs on Schedulers.io() and the Disposable is discarded, which the
        // CheckResult suppression allows, so a pending write cannot be cancelled.
        Observable.just(ack(socketId, msgId)).map(new Function<String, String>() {
            @Override
            public String apply(String json) throws Exception {
                return doAddAck(json);
            }
        }).subscribeOn(Schedulers.io()).subscribe(
                new Consumer<String>() {
                    @Override
                    public void accept(String log) throws Exception {
                        LogWrapper.get().dLog("AckLogManger", "" + ack(socketId, msgId));
                    }
                },
                // Exception processing
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the write fails, the record still goes out, sent directly to APM
                        // under the same msg_send_ack key that uploads use.
                        ApmProxy.postApmLog("msg_send_ack", "" + ack(socketId, msgId));
                    }
                });
    }

    private synchronized String doAddAck(String json) throws Exception {
        String filePath = getFilePath(ACK_FILE);
        AckFileProvider.appendAck(filePath, json);
        return json;
    }

    public void logAck() {
        logAck(0);
    }

    @SuppressLint("CheckResult")
    public void logAck(int delaySecond) {
        // A call made while an upload is pending returns at once, and its delay is ignored.
        if (!isApmLogging) {
            isApmLogging = true;
            // delay emits on RxJava's computation scheduler by default, so doLogAck runs there
            // after delaySecond seconds, even when the delay is 0.
            Observable.just(0).delay(delaySecond, TimeUnit.SECONDS).map(new Function<Integer, String>() {
                @Override
                public String apply(Integer state) throws Exception {
                    return doLogAck();
                }
            }).subscribeOn(Schedulers.io()).subscribe(
                    new Consumer<String>() {
                        @Override
                        public void accept(String log) throws Exception {
                            isApmLogging = false;
                            LogWrapper.get().dLog("AckLogManger", "" + log);
                        }
                    },
                    // Exception processing
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The flag is also cleared on error, for example the
                            // FileNotFoundException when no ack file exists, so the next logAck
                            // can try again.
                            isApmLogging = false;
                            LogWrapper.get().dLog("AckLogManger", "logAck---error->" + throwable);
                        }
                    });
        }
    }

    private synchronized String doLogAck() throws Exception {
        // Null covers both a missing ack file and a failed rename, and either case ends in the
        // error callback.
        String tmpFilePath = renameAckFile();
        if (null == tmpFilePath) {
            throw new FileNotFoundException("im_msg_send_ack.tmp not found");
        }

        // 加载文件内容
        String content = AckFileProvider.getAckStr(tmpFilePath);
        // The whole file content is sent as a single APM post.
        ApmProxy.postApmLog("msg_send_ack", "" + content);
        //上传完毕删除ack文件
        new File(tmpFilePath).deleteOnExit();
        return content;
    }

    /**
     * 根据filePath获取到File
     */
    private File getFileByPath(String filePath) {
        String path = Environment.getExternalStorageDirectory().getPath() + filePath;
        File file = new File(path);
        return file;
    }

    private String getFilePath(String filePath) {
        String path = Environment.getExternalStorageDirectory().getPath() + filePath;
        return path;
    }

    private String renameAckFile() {
        File imMsgSendAckFile = getFileByPath(ACK_FILE);
        if (imMsgSendAckFile.exists()) {
            String callFilePath = ACK_FILE_TMP;
            File imMsgSendAckTmpFile = getFileByPath(callFilePath);
            // If renameTo returns false, the ack file stays where it is and its records wait for a
            // later upload.
            if (imMsgSendAckFile.renameTo(imMsgSendAckTmpFile)) {
                return imMsgSendAckTmpFile.getAbsolutePath();
            } else {
                return null;
            }
        }
        return null;
    }
}
