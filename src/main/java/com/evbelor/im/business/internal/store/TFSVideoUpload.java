/*
 * Uploads a video message's cover image and video file in parallel and emits the message content
 * as JSON with the remote keys filled in. uploadVideo parses msg.msgText into VideoContent and
 * starts both uploads on new threads. It zips them with a Video holder, and updateResult copies
 * any non-empty keys into the content and writes that content back to the message's MessageSend
 * row. The stream fails only if a key is still empty after that, because each upload turns its own
 * error into "".
 */
package com.evbelor.im.business.internal.store;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evbelor.im.business.internal.JsonUtil;
import com.evbelor.im.business.internal.entity.VideoContent;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.internal.tfsupload.FileInfo;
import com.evbelor.im.business.internal.tfsupload.TfsFileUpdload;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.core.util.JsonMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

public class TFSVideoUpload {

    private static final String TAG = "TFSVideoUpload";

    private static TFSVideoUpload instance;

    /**
     * Locking on the class means concurrent first calls still create a single instance.
     */
    public static final TFSVideoUpload getInstance() {
        synchronized (TFSVideoUpload.class) {
            if (instance == null) {
                instance = new TFSVideoUpload();
            }
            return instance;
        }
    }

    private TFSVideoUpload() {
    }

    /**
     * onErrorReturnItem("") turns an upload failure into an empty key so that zip still fires and
     * isUploadFailed decides the outcome. subscribeOn(newThread) lets the image and video uploads
     * run at the same time.
     */
    private Observable<String> imageUpload(FileInfo info) {
        return TfsFileUpdload.Providers.imageUploader().upload(info)
                .onErrorReturnItem("")
                .subscribeOn(Schedulers.newThread());
    }

    private Observable<String> videoUpload(FileInfo info) {
        return TfsFileUpdload.Providers.videoUploader().upload(info)
                .onErrorReturnItem("")
                .subscribeOn(Schedulers.newThread());
    }

    public Observable<String> uploadVideo(ImMessage msg) {
        VideoContent ct = JsonMapper.json2pojo(msg.msgText, VideoContent.class);
        LogUtils.log2File("TAG", "Upload video file with info:" + ct);
        // zip waits for one item from each of the three sources. For example, a cover key "c1"
        // with a video key "" sets coverKey only. If videoKey was empty in the parsed content,
        // isUploadFailed is true and the stream errors.
        return Observable.zip(Observable.just(new Video(msg.uuid, ct)),
                imageUpload(FileInfo.newOne(msg, ct.getImageFilename())),
                videoUpload(FileInfo.newOne(msg, ct.getVideoFilename())),
                new Function3<Video, String, String, Video>() {
                    @Override
                    public Video apply(Video video, String s, String s2) throws Exception {
                        // Persists before the failure check, so a key from one successful upload
                        // is stored even when the other upload failed.
                        updateResult(video, s, s2);
                        return video;
                    }
                }).flatMap(new Function<Video, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Video data) throws Exception {
                if (data.isUploadFailed()) {
                    return Observable.error(new Exception("上传文件失败"));
                } else {
                    return Observable.just(parserContentResult(data));
                }
            }
        });
    }

    /**
     * Serializes copyContentMessage() with JsonUtil, while the database row receives the full
     * content through Gson.
     */
    private String parserContentResult(Video data) {
        String result = JsonUtil.objectToJson(data.content.copyContentMessage());
        return result;
    }

    private void updateResult(Video data, String coverKey, String videoKey) {
        // An empty key leaves whatever key the parsed content already held.
        if (!TextUtils.isEmpty(coverKey)) {
            data.content.coverKey = coverKey;
        }
        if (!TextUtils.isEmpty(videoKey)) {
            data.content.videoKey = videoKey;
        }
        updateDbInfo(data);
    }

    /**
     * Any exception is caught and logged, so a database problem never becomes an error of the
     * upload stream.
     */
    private void updateDbInfo(Video data) {
        try {
            IMessageSendDao fact = RoomDatabase.getMessageSendDaoFact();
            if (null == fact) {
                return;
            }
            MessageSend imByUUid = fact.getMessageImByUUid(data.uuid);
            imByUUid.msgText = new Gson().toJson(data.content);
            fact.update(imByUUid);
            LogUtils.log2File("TAG", "Upload video file result with info:" + data.content);
        } catch (Exception e) {
            LogUtils.log2File("TAG", "Updata db with video file result error:" + e.getMessage());
        }
    }

    /**
     * Carries the message uuid and the mutable content from the zip into the flatMap.
     */
    public class Video {
        String uuid;
        VideoContent content;

        public Video(String uuid, VideoContent content) {
            this.uuid = uuid;
            this.content = content;
        }

        /**
         * Null content or an empty cover or video key counts as a failed upload.
         */
        public boolean isUploadFailed() {
            return content == null
                    || TextUtils.isEmpty(content.coverKey)
                    || TextUtils.isEmpty(content.videoKey);
        }
    }
}
