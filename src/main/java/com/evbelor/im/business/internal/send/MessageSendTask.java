/*
 * Sends one outgoing IM message. The constructor fills missing fields, stores the message or moves
 * a resend's stored row back to status 2, and registers with CancelableTaskManager. send(), run
 * later on the sender's executor, uploads any file through TFSUploadManager, builds the XMPP
 * payload and passes it to the connection's IM service. Once the upload step is reached, the retry
 * callback fires on a null upload, success or error unless the user stopped the message, and the
 * task then unregisters itself. stop() is the cancel hook.
 */
package com.evbelor.im.business.internal.send;

import android.text.TextUtils;

import com.evbelor.im.business.AppType;
import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.MessageSendParser;
import com.evbelor.im.business.init.ImMessageInit;
import com.evbelor.im.business.internal.mapper.ObjectMapper;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.dao.IMessageSendFailMappingDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.internal.room.entity.MessageSendFailMapping;
import com.evbelor.im.business.internal.store.TFSUploadManager;
import com.evbelor.im.business.internal.tfsupload.VideoProgressManager;
import com.evbelor.im.business.internal.user.UserProfileInfoProvider;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.XmppMessage;
import com.evbelor.im.business.support.apm.ApmProxy;
import com.evbelor.im.core.ImXmppConnection;
import com.evbelor.im.core.model.XmppMessageSend;
import com.evbelor.im.core.util.JsonMapper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

/**
 * 消息发送的Runnable
 */
public class MessageSendTask extends SendTask implements CancelableTaskManager.ICancelableTask {

    private static final String TAG = "MessageSendTask";

    protected SendMessageWrapper mSendMessageWrapper;

    /**
     * Cast from the wrapper's message; for a resend it is replaced by a copy rebuilt from the
     * stored row, so later steps read stored values.
     */
    protected ImMessage messageImToSend;

    protected RetryCallback mRetryCallback;

    protected ImXmppConnection mImXmppConnection;

    /**
     * Set only when send() subscribes to the upload; stop() disposes it if present.
     */
    Disposable disposable;

    /**
     * Database work happens here on the constructing thread, so _id is known before send() runs.
     * Registration comes last, so cancel can find the task by uuid only from then on.
     */
    public MessageSendTask(SendMessageWrapper sendMessageWrapper, ImXmppConnection connection) {
        mSendMessageWrapper = sendMessageWrapper;
        messageImToSend = (ImMessage) mSendMessageWrapper.message;
        mImXmppConnection = connection;
        saveMessageToDb();
        CancelableTaskManager.getInstance().register(this);
    }

    private MessageSend dataFormat(ImMessage imMessage) {
        // ObjectMapper copies the message's fields into a new MessageSend entity for insertion.
        MessageSend messageSend = ObjectMapper.objectToObjectFormat(imMessage, MessageSend.class);
        return messageSend;
    }

    private void databaseOperation() {
        //保存imMessage到本地数据库
        IMessageSendFailMappingDao mappingDao = RoomDatabase.getMessageSendFailMappingDaoFact();
        IMessageSendDao imSDao = getDao();
        // If either DAO is missing nothing is stored and _id keeps its incoming value; send() then
        // drops the message when that value is not positive.
        if (mappingDao == null || imSDao == null)
            return;
        LogUtils.log2File("MessageSend", "MessageSendTask databaseOperation resendFlag:"+messageImToSend.resendFlag+",----isReSend:"+messageImToSend.isReSend);
        // A new message, meaning resendFlag other than 1 and not a resend, gets defaults, is
        // inserted and is then read back by uuid. That way the mapping row and the message both
        // carry the database-generated _id; for example, a stored _id of 42 goes into the
        // mapping's _imid and into messageImToSend._id.
        if (messageImToSend.resendFlag != 1 && !messageImToSend.isReSend) {
            initMessageImDefaultParams();
            LogUtils.log2File("MessageSend", "MessageSendTask databaseOperation insert messageImToSend:"+String.valueOf(messageImToSend));
            imSDao.insert(dataFormat(messageImToSend));
            MessageSend messageSend = imSDao.getMessageImByUUid(messageImToSend.uuid);
            if(messageSend == null)
                return;

            MessageSendFailMapping mapping = new MessageSendFailMapping();
            mapping.setMsgId(messageSend.msgId);
            mapping.setUuid(messageSend.uuid);
            mapping.set_imid(messageSend._id);
            mapping.setPreviousMsgId(messageImToSend.previousMsgId);
            mappingDao.insert(mapping);
            messageImToSend._id = messageSend._id;
            //数据库id在插入时生成，插入后回调给业务层，以保证_id的准确性以及一致性
            messageImToSend.uuid = messageSend.uuid;
            messageImToSend.notifyCallback(messageImToSend);
            LogUtils.log2File("MessageSend", "MessageSendTask databaseOperation insert end");
        }
        // A resend with resendFlag 0 reloads its row by _id, sets status 2 and saves it, then
        // rebuilds messageImToSend from that row. With resendFlag 1, or with isReSend set and
        // resendFlag not 0, neither branch runs and the message goes out as given.
        if (messageImToSend.resendFlag == 0 && messageImToSend.isReSend) {
            MessageSend messageSend = imSDao.getMessageImsById(messageImToSend._id);
            if(messageSend == null)
                return;
            messageSend.status = 2;
            imSDao.update(messageSend);
            messageImToSend = ObjectMapper.objectToObjectFormat(messageSend, ImMessage.class);
            LogUtils.log2File("MessageSend", "MessageSendTask databaseOperation resending end");
        }
    }

    private void fireRetryCall() {
        // Wraps the current message, which may be the stored copy, together with the original chat
        // client. Nothing fires when no callback was set or the user stopped the message.
        if (mRetryCallback != null && !messageImToSend.isStopFileSending()) {
            mRetryCallback.onRetry(new SendMessageWrapper(messageImToSend, mSendMessageWrapper.chatClient));
            LogUtils.log2File("MessageSend", "Add resend msg call check task");
        }
    }

    /**
     * 初始化发送消息的默认字段
     */
    private void initMessageImDefaultParams() {
        IMessageSendDao imMessageDaoFact = getDao();
        if(imMessageDaoFact == null)
            return;

        // A caller-supplied uuid is kept and only an empty one gets a random UUID; cancel and the
        // read-back after insert both key on it.
        if (TextUtils.isEmpty(messageImToSend.uuid))
            messageImToSend.uuid = UUID.randomUUID().toString();
        // For any client type other than 2, the profile name, nickname and icon overwrite whatever
        // the message carried.
        if (AppType.getInstance().getClient() != 2) {
            messageImToSend.userIconUrl = UserProfileInfoProvider.get().getUserIconUrl();
            messageImToSend.nickName = UserProfileInfoProvider.get().getUserNickName();
            messageImToSend.name = UserProfileInfoProvider.get().getUserName();
        }
        //如果用户昵称为空，直接使用用户id
        if (TextUtils.isEmpty(messageImToSend.nickName)) {
            messageImToSend.nickName = UserProfileInfoProvider.get().getUserId();
        }

        // previousMsgId points at the last successfully sent message for this chatId and personId;
        // if that message has msgId 57, previousMsgId becomes 57.
        MessageSend lastMessageSuccess = imMessageDaoFact.getLastMessageSuccess(messageImToSend.chatId, messageImToSend.personId);

        if (lastMessageSuccess != null) {
            messageImToSend.previousMsgId = lastMessageSuccess.msgId;
        } else {
            messageImToSend.previousMsgId = 1;      //第一条消息初始msgId为1
        }
    }

    private void onMessageSendParser(XmppMessage xmpp, XmppMessage.Feature feature, XmppMessage.XmppData xmppData,
                                     HashMap<String, String> extraProperties){
        // The optional parser hook can edit the message, payload, feature and extra properties.
        // Its feature changes are kept because the feature is serialized afterwards, but
        // putExtraProperties runs later and overwrites any type, ver, uid or did it sets.
        MessageSendParser parser = ConsultImClient.get().getMessageSendParser();
        if(parser != null)
            parser.parser(messageImToSend, xmpp, feature, xmppData, extraProperties);
    }

    /**
     * Builds the payload from the upload result text and sends it only while the connection is up.
     * Otherwise it starts a reconnect and posts an APM log, and this message is not sent in that
     * call.
     */
    private void processMessageCallback(String text) {
        try {
            XmppMessage xmppMessage = new XmppMessage();
            xmppMessage.action = 1;
            XmppMessage.Feature feature = setFeatureData(messageImToSend);
            XmppMessage.XmppData xmppData = new XmppMessage.XmppData();
            setXmppData(text, xmppData);
            // fromId is captured before the parser hook runs, so the uid extra property ignores
            // any change the hook makes to xmppData.fromId.
            long fromId = xmppData.fromId;
            HashMap<String, String> extraProperties = new HashMap<>();
            onMessageSendParser(xmppMessage, feature, xmppData, extraProperties);
            xmppData.feature = feature.toString();
            xmppMessage.data = xmppData;
            putExtraProperties(xmppData, fromId, extraProperties);
            // Checked again after the payload is built, so a stop() that arrives during the upload
            // prevents the send.
            if (messageImToSend.isStopFileSending()) {
                return;
            }
            if (mImXmppConnection == null || !mImXmppConnection.isConnected()) {
                if (mImXmppConnection != null) {
                    mImXmppConnection.connect();            //消息没有发送成功前提示未连接，同时尝试重连
                }
                ApmProxy.postApmLog("disconnect_when_send", "IM service is not connected when sending message");
                LogUtils.log2File("MessageSend", "MessageSendTask processMessageCallback xmpp is null or conneted fail, Continue to connection again");
            } else {
                XmppMessageSend messageSend = new XmppMessageSend();
                setXmppMessageSendData(xmppMessage, extraProperties, messageSend);
                mImXmppConnection.getImService().sendMessage(messageSend);
                LogUtils.log2File("MessageSend", "MessageSendTask processMessageCallback xmpp send success");
            }
        } catch (Exception exception) {
            // Any failure, including a JSONException from building the feature, is logged and
            // swallowed; send()'s handler still unregisters the task afterwards.
            LogUtils.log2File("MessageSend", "MessageSendTask processMessageCallback xmpp send fail" + exception.toString());
        }
    }

    private void putExtraProperties(XmppMessage.XmppData xmppData, long fromId,
                                    HashMap<String, String> extraProperties) {
        extraProperties.put("type", "" + xmppData.type);
        extraProperties.put("ver", "0.1");
        // uid and did depend on the client type: type 1 uses the sender id and chatId, type 2 uses
        // toId and fromId, and any other value adds neither.
        switch (AppType.getInstance().getClient()) {
            case 1:
                extraProperties.put("uid", String.valueOf(fromId));
                extraProperties.put("did", String.valueOf(messageImToSend.chatId));
                break;
            case 2:
                extraProperties.put("uid", String.valueOf(messageImToSend.toId));
                extraProperties.put("did", String.valueOf(messageImToSend.fromId));
                break;
        }
    }

    /**
     * 在发送消息前将其存入到数据库，然后根据messageImToSend中的_id进行对数据的更新操作
     */
    private void saveMessageToDb() {
        // Defaults are filled before the database step so that the stored row has chatId, fromId
        // and previousMsgId set. A failure is only logged, and send() later drops the message if
        // _id is still not positive.
        try {
            setMissesDefaultParameter();
            databaseOperation();
            LogUtils.log2File(TAG, "Save sending message to db with info:"+messageImToSend._id);
        } catch (Exception e) {
            LogUtils.log2File(TAG, "Save sending message to db failed with info:"+messageImToSend);
        }
    }

    /**
     * Builds the feature key/value set: imageScale for msgType 2 or audioLength divided by 1000
     * for msgType 3, then the profile fields, uuid, a nonzero resendFlag, a positive personId and
     * planes, the app id and the client-specific "dir" and "did" entries. The message's own
     * feature string is merged in last.
     */
    private XmppMessage.Feature setFeatureData(ImMessage messageImToSend) throws JSONException {
        XmppMessage.Feature f = new XmppMessage.Feature();
        switch (messageImToSend.msgType) {
            case 2:
                if (!TextUtils.isEmpty(messageImToSend.imageScale)) {
                    f.put("scale", messageImToSend.imageScale);
                }
                break;
            case 3:
                if (messageImToSend.audioLength > 0) {
                    f.put("du", String.valueOf(messageImToSend.audioLength / 1000));
                }
                break;
        }
        if (!TextUtils.isEmpty(messageImToSend.name)) {
            f.put("f1", messageImToSend.name);
        }
        if (!TextUtils.isEmpty(messageImToSend.userIconUrl)) {
            f.put("f3", messageImToSend.userIconUrl);
        }
        if (!TextUtils.isEmpty(messageImToSend.nickName)) {
            f.put("f2", messageImToSend.nickName);
        }
        if (!TextUtils.isEmpty(messageImToSend.uuid)) {
            f.put("uuid", messageImToSend.uuid);
        }
        if (messageImToSend.resendFlag != 0) {
            f.put("resendFlag", "" + messageImToSend.resendFlag);
        }
        if (messageImToSend.personId > 0) {
            f.put("pid", "" + messageImToSend.personId);
        }
        if (messageImToSend.planes > 0) {
            f.put("scene", String.valueOf(messageImToSend.planes));
        }
        f.put("aid", ImMessageInit.appId);
        switch (AppType.getInstance().getClient()) {
            case 1:
                f.put("dir", "2");
                if (messageImToSend.messageFakeTo != 0) {
                    f.put("did", String.valueOf(messageImToSend.messageFakeTo));
                }
                break;
            case 2:
                f.put("dir", "1");
                if (messageImToSend.chatId != 0) {
                    f.put("did", String.valueOf(messageImToSend.getRealDoctorId()));
                }
                if (messageImToSend.doctorBizType != 0) {
                    f.put("doctorBizType", String.valueOf(messageImToSend.doctorBizType));
                }
                break;
        }

        //将消息中已有的feature数据全部合并
        if (!TextUtils.isEmpty(messageImToSend.feature)) {
            f.merage(XmppMessage.Feature.builder(messageImToSend.feature));
        }
        return f;
    }

    /**
     * 补全消息缺省的参数
     */
    private void setMissesDefaultParameter() {

        // Fills ids the caller left unset: chatId falls back to messageFakeTo, fromId to the
        // current user id and previousMsgId to 1. For client types other than 2, a positive
        // realDoctorId replaces toId.
        LogUtils.log2File("MessageSendTask", "MessageSendTask msg sending. msgType:" + messageImToSend.getMsgType() + " type:" + messageImToSend.type);
        if (messageImToSend.chatId <= 0)
            messageImToSend.chatId = messageImToSend.messageFakeTo;
        if (messageImToSend.fromId <= 0)
            messageImToSend.fromId = ConsultImClient.get().getUserInfoProvider().userId();
        if (AppType.getInstance().getClient() != 2 && messageImToSend.realDoctorId > 0)
            messageImToSend.toId = messageImToSend.realDoctorId;
        if (messageImToSend.previousMsgId <= 0)
            messageImToSend.previousMsgId = 1;
    }

    private long setXmppData(String text, XmppMessage.XmppData xmppData) {
        // msgType 2, 3 and 4 carry the upload result text as content; every other type sends
        // msgText.
        switch (messageImToSend.msgType) {
            case 2:
            case 3:
            case 4:
                xmppData.content = text;
                break;
            default:
                xmppData.content = messageImToSend.msgText;
                break;
        }
        xmppData.fromId = messageImToSend.fromId;
        xmppData.toId = messageImToSend.toId;
        xmppData.id = messageImToSend.msgId;
        xmppData.subType = messageImToSend.msgType;
        // gmtCreate is taken from the clock when the payload is built, so a retry gets a later
        // value.
        xmppData.gmtCreate = System.currentTimeMillis();
        xmppData.type = messageImToSend.type;
        if (messageImToSend.realDoctorId > 0) {
            xmppData.flag = 1L;
        }
        return xmppData.fromId;
    }

    private void setXmppMessageSendData(XmppMessage xmppMessage, HashMap<String, String> extraProperties, XmppMessageSend xmppMessageSend) {
        // The whole XmppMessage is serialized to JSON. resend is true only for the resendFlag 0
        // plus isReSend case, the same case in which databaseOperation reloads the stored row.
        xmppMessageSend.setXmppMessage(JsonMapper.pojo2json(xmppMessage));
        xmppMessageSend.setToId(String.valueOf(messageImToSend.toId));
        xmppMessageSend.setMsgId(String.valueOf(messageImToSend.msgId));
        xmppMessageSend.setResource(messageImToSend.resource);
        xmppMessageSend.setUuid(messageImToSend.uuid);
        xmppMessageSend.setExtraProperties(extraProperties);
        xmppMessageSend.setResend(messageImToSend.resendFlag == 0 && messageImToSend.isReSend);
    }

    @Override
    public Boolean filter(String uuid) {

        // An empty or null uuid matches no task, so cancel with such a uuid stops nothing.
        if(!TextUtils.isEmpty(uuid))
            return uuid.equals(messageImToSend.uuid);
        return false;
    }

    public IMessageSendDao getDao() {
        // Looked up on each call and may return null, which both internal callers check.
        return RoomDatabase.getMessageSendDaoFact();
    }

    public IMessageSendFailMappingDao getMessageSendFailMappingDao() {
        return RoomDatabase.getMessageSendFailMappingDaoFact();
    }


    @Override
    public void send() {
        // A message with no positive database id is dropped without firing the retry callback.
        if (messageImToSend._id <= 0) {
            LogUtils.log2File("MessageSendTask", "Sending message error with uuid:" + messageImToSend.uuid);
            CancelableTaskManager.getInstance().unregister(this);
            return;
        }
        if (messageImToSend.isStopFileSending()) {
            LogUtils.log2File("MessageSendTask", "Sending message is stoped by user with info：" + messageImToSend.uuid);
            CancelableTaskManager.getInstance().unregister(this);
            return;
        }

        LogUtils.log2File("MessageSend", "MessageSendTask...");
        LogUtils.d("MessageSend", "MessageSendTask start with message info:" + messageImToSend);
        // The emitted string becomes the content for file message types; processMessageCallback
        // runs only after an emission.
        Observable<String> file = TFSUploadManager.getInstance().tfsUploadFile(messageImToSend);
        if (file == null) {
            LogUtils.log2File("MessageSend", "MessageSendTask observable is null");
            fireRetryCall();
            CancelableTaskManager.getInstance().unregister(this);
            return;
        }
        // The retry callback fires before the payload is sent, so the resend manager receives the
        // message before processMessageCallback runs. Each handler unregisters the task, so it is
        // released on both success and error.
        disposable = file.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                fireRetryCall();       //开启重试机制（主要确保消息发送成功）
                processMessageCallback(s);
                CancelableTaskManager.getInstance().unregister(MessageSendTask.this);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                fireRetryCall();       //开启重试机制（主要确保消息发送成功）
                CancelableTaskManager.getInstance().unregister(MessageSendTask.this);
                LogUtils.log2File("MessageSend", "MessageSendTask Throwable"+throwable);
            }
        });
        
    }

    @Override
    public void stop() {
        // The stop flag is set first, so the isStopFileSending checks in send(), fireRetryCall and
        // processMessageCallback skip their work even if the upload has already emitted.
        messageImToSend.stopFileSending(true);
        if(disposable != null)
            disposable.dispose();
        if(messageImToSend != null && !TextUtils.isEmpty(messageImToSend.uuid))
            VideoProgressManager.get().stop(messageImToSend.uuid);
    }

    /**
     * Returns this so it can be chained after the constructor; it must be set before send() runs,
     * or no retry fires.
     */
    public MessageSendTask withRetryCallback(RetryCallback retryCallback) {
        mRetryCallback = retryCallback;
        return this;
    }

    public interface RetryCallback {
        void onRetry(SendMessageWrapper wrapper);
    }
}
