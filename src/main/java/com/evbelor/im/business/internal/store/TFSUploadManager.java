package com.evbelor.im.business.internal.store;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.ImFileUploadProvider;
import com.evbelor.im.business.exception.ParamsException;
import com.evbelor.im.business.exception.SendMsgException;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;

public class TFSUploadManager {
    private static final String TAG = TFSUploadManager.class.getSimpleName();
    private static TFSUploadManager mTfsuploadManager;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static TFSUploadManager getInstance() {
        if (null == mTfsuploadManager) {
            mTfsuploadManager = new TFSUploadManager();
        }
        return mTfsuploadManager;
    }

    private Observable<String> getTfsUploadObservable(String ogUrl, final String uuid, final int type) {
        LogUtils.log2File(TAG, "tfsUploadFile url=" + ogUrl + ",----uuid=" + uuid + ",----type=" + type);

        if (TextUtils.isEmpty(ogUrl)) {
            return Observable.error(new ParamsException("msgAudioUrl maybe not empty!"));
        }

        if (ogUrl.startsWith("tfs://")) {
            return Observable.just(ogUrl.substring(6));
        }

        File file = new File(ogUrl);
        // tfsUploadImageFile routes type 2 to uploadImage2TFS and everything else to upload2TFS,
        // so the key that reaches the map below is already trimmed, or "" when no provider is
        // registered.
        return tfsUploadImageFile(file.getPath(), type).map(new Function<String, String>() {
            @Override
            public String apply(String remoteFileName) throws Exception {
                IMessageSendDao fact = RoomDatabase.getMessageSendDaoFact();
                // An empty key skips the row update but is still emitted downstream. The update is
                // also skipped when the Room DAO factory is null.
                if (!TextUtils.isEmpty(remoteFileName) && null != fact) {
                    MessageSend imByUUid = fact.getMessageImByUUid(uuid);
                    if (type == 2) {
                        imByUUid.setMsgImgUrl("tfs://" + remoteFileName);
                    } else if (type == 3) {
                        imByUUid.setMsgAudioUrl("tfs://" + remoteFileName);
                    }
                    fact.update(imByUUid);
                }
                LogUtils.log2File(TAG, "getTfsUploadObservable upload2TFS callback tfs remoteFileName=" + remoteFileName);
                return remoteFileName;
            }
        });
    }

    /**
     * Uploads through the client's provider and trims the returned key, mapping null or blank to
     * "". With no provider it emits "" instead of an error, so callers must read "" as a failed
     * upload.
     */
    private Observable<String> upload2TFS(File file) {
        LogUtils.log2File(TAG, "upload2TFS... file" + file);
        ImFileUploadProvider imFileUploadProvider = ConsultImClient.get().getFileUploadService();
        if (null != imFileUploadProvider) {
            return imFileUploadProvider.uploadFile(file).map(new Function<String, String>() {
                @Override
                public String apply(String tfsKey) throws Exception {
                    if (!TextUtils.isEmpty(tfsKey)) {
                        return tfsKey.trim();
                    }
                    return "";
                }
            });
        }
        return Observable.just("");
    }

    /**
     * Behaves like upload2TFS. tfsUploadImageFile selects it for type 2.
     */
    private Observable<String> uploadImage2TFS(File file) {
        LogUtils.log2File(TAG, "upload2TFS... file" + file);
        ImFileUploadProvider imFileUploadProvider = ConsultImClient.get().getFileUploadService();
        if (null != imFileUploadProvider) {
            return imFileUploadProvider.uploadFile(file).map(new Function<String, String>() {
                @Override
                public String apply(String tfsKey) throws Exception {
                    if (!TextUtils.isEmpty(tfsKey)) {
                        return tfsKey.trim();
                    }
                    return "";
                }
            });
        }
        return Observable.just("");
    }

    public Observable<String> tfsUploadFile(@NonNull ImMessage msg) {
        LogUtils.log2File(TAG, "tfsUploadFile msgType=" + msg.msgType);
        // The catch sees only exceptions thrown while the Observable is assembled, such as inside
        // TFSVideoUpload.uploadVideo. It logs them and replaces them with a SendMsgException
        // error. Errors emitted later by the stream pass through untouched.
        try {
            int type = msg.msgType;
            if (type == 2) {
                Observable<String> path = getTfsUploadObservable(msg.msgImgUrl,msg.uuid,type);
                return path;
            } else if (type == 3) {
                return getTfsUploadObservable(msg.msgAudioUrl,msg.uuid,type);
            } else if (type == 4){
                return TFSVideoUpload.getInstance().uploadVideo(msg);
            }
            return Observable.just(String.valueOf(1));
        } catch (Exception e) {
            LogUtils.log2File(TAG, e.toString());
            return Observable.error(new SendMsgException("问诊消息发送异常!"));
        }
    }

    /**
     * Only an empty path is rejected here; whether the file exists is left to the provider.
     */
    public Observable<String> tfsUploadImageFile(String filePath, int type) {
        if (TextUtils.isEmpty(filePath)) {
            return Observable.error(new ParamsException("文件路径为空!"));
        }
        File file = new File(filePath);
        if (2 == type) {
            return uploadImage2TFS(file);
        }
        return upload2TFS(file);
    }
}
