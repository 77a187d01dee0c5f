/*
 * Holds the single process-wide hub for consultation messaging. Callers get it through get(),
 * chain the with/set/add methods, then call build(). build() creates the connection manager,
 * sender, notify manager, receiver, sort managers and XMPP observer, and checks that an
 * application context and a user info provider were supplied. Other components read their
 * providers, parsers and services back through the getters. Chat clients register in a
 * lock-guarded list. onDestroy() tears down the observer, parser lists, sender, connection and
 * every registered chat client, and after that the next build() initializes again.
 */
package com.evbelor.im.business;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.evbelor.im.business.internal.ConsultChatClientImpl;
import com.evbelor.im.business.internal.conn.ConsultXmppConnectionManager;
import com.evbelor.im.business.internal.im.XmppChangeObserver;
import com.evbelor.im.business.internal.mapper.ObjectMapper;
import com.evbelor.im.business.internal.messagesort.MessageASCSortParserManager;
import com.evbelor.im.business.internal.messagesort.MessageSortParserManager;
import com.evbelor.im.business.internal.notify.MessageNotifyManager;
import com.evbelor.im.business.internal.notify.MessageNotifyManagerImpl;
import com.evbelor.im.business.internal.recv.MessageReceiver;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IImUserDao;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.internal.send.CancelableTaskManager;
import com.evbelor.im.business.internal.send.MessageSendDispatcher;
import com.evbelor.im.business.internal.send.MessageSender;
import com.evbelor.im.business.internal.send.SendingMessageRetryManage;
import com.evbelor.im.business.internal.store.LocalMessageClientImpl;
import com.evbelor.im.business.internal.tfsupload.IMVideoCompress;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImUser;
import com.evbelor.im.business.msg.MessagePacker;
import com.evbelor.im.business.notify.MessageLinkParser;
import com.evbelor.im.business.notify.NotifyMessageContext;
import com.evbelor.im.business.notify.NotifyMessageParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询相关的api入口类
 *
 */
public class ConsultImClient {

    /**
     * The lazily created singleton; both get() and build() guard it with the class lock.
     */
    private static ConsultImClient mInstance;
    private MessageASCSortParserManager mMessageASCSortManager;
    /**
     * Guarded by its own monitor in add, remove and snapshot. Readers that iterate should use
     * getConsultChatClientSnapList() instead of touching it directly.
     */
    private List<ConsultChatClient> mConsultChatClientList = new ArrayList<>();
    private Context mAppContext;
    private MessageReceiver mMessageReceiver;
    private WhiteMessageListProvider mWhiteMessageListProvider;
    private NotifyMessageWhiteListProvider mNotifyMessageWhiteListProvider;
    private WhiteMessageListProvider mCallbackWhiteMessageListProvider;
    private MessageSender mMessageSender;
    private UserInfoProvider mUserInfoProvider;
    private NotifyMessageSummaryParserProvider mNotifyMessageSummaryParserProvider;
    private SupportMessageActTypeProvider mSupportMessageActTypeProvider;
    private MessageLinkParser mMessageLinkParser;
    private MessageNotifyManager mMessageNotifyManager;
    private ImFileUploadProvider mFileUploadService;
    /**
     * Volatile so readers without the class lock see the latest value. It turns true only after
     * build() passes both null checks, and onDestroy() resets it to false.
     */
    private volatile boolean isInit;
    private MessageNotifyCallback mMessageNotifyCallback;
    private MessageSortParserManager mMessageSortManager;
    /**
     * Created eagerly per hub, but every field of ConsultingStateConfig is static, so all
     * instances share the same page state.
     */
    private ConsultingStateConfig mConsultingStateConfig = new ConsultingStateConfig();
    private MessageSendParser mMessageSendParser;
    private XmppChangeObserver mXmppChangeObserver;
    private FileUploadProgressCallback mFileUploadProgressCallback;
    private IMVideoCompress videoCompress;
    /**
     * These four parser lists are plain unsynchronized lists. The add methods skip entries already
     * present by equals(), and the getters hand out the live lists.
     */
    private List<MessageParser<MessagePacker>> mMessageBodyParserList = new ArrayList<>();
    private List<MessageParser<MessagePacker>> mMessageContentParserList = new ArrayList<>();
    private List<NotifyMessageParser<NotifyMessageContext>> mNotifyMessageFilterParserList = new ArrayList<>();
    private List<NotifyMessageParser<NotifyMessageContext>> mNotifyMessageContentParserList = new ArrayList<>();
    /**
     * Defaults to 1 and changes only through setMaxRetrySend().
     */
    private int maxRetrySend = 1;


    /**
     * Creates the instance on first call under the class lock. The constructor does no setup, so
     * the instance is not usable until build() has run.
     */
    public static ConsultImClient get() {
        synchronized (ConsultImClient.class) {
            if (mInstance == null) {
                mInstance = new ConsultImClient();
            }
            return mInstance;
        }
    }

    private ConsultImClient() {
    }

    /**
     * Iterates a copy, so a client's onDestroy() can call removeConsultChatClient() without
     * disturbing the loop. The registered list itself is not emptied here.
     */
    private void clearChatClient() {
        List<ConsultChatClient> clientList = getConsultChatClientSnapList();
        for (ConsultChatClient consultChatClient : clientList) {
            consultChatClient.onDestroy();
        }

    }

    /**
     * Runs from build() under the class lock. The notify manager, receiver and XMPP observer each
     * receive this hub, so they can reach its providers through the getters.
     */
    private void init() {
        // 初始化Xmpp长连接
        ConsultXmppConnectionManager.init();

        mMessageSender = new MessageSendDispatcher();

        mMessageNotifyManager = new MessageNotifyManagerImpl(this);
        mMessageReceiver = new MessageReceiver(this);

        mMessageSortManager = new MessageSortParserManager();
        mMessageASCSortManager = new MessageASCSortParserManager();

        mXmppChangeObserver = new XmppChangeObserver(this);
    }

    /**
     * Adds the client only when it is not already present by equals(). The log records the main
     * looper's thread id, not the caller's. A retry of pending sends is requested on every call,
     * even for a duplicate, while the list lock is held.
     */
    public ConsultImClient addConsultChatClient(ConsultChatClient consultChatClient) {

        synchronized (mConsultChatClientList) {
            if (!mConsultChatClientList.contains(consultChatClient)) {
                mConsultChatClientList.add(consultChatClient);
                LogUtils.log2File("ConsultImClient", "ConsultImClient create new ConsultImClient " + "  threadid=" + Looper.getMainLooper().getThread().getId());
            }
            SendingMessageRetryManage.get().retrySendingMessageWhenConnected();

        }

        return this;
    }

    /**
     * A parser equal to one already registered is ignored; otherwise it is kept in insertion
     * order. The three add methods below follow the same rule.
     */
    public ConsultImClient addMessageBodyParser(MessageParser<MessagePacker> messageParser) {

        if (!mMessageBodyParserList.contains(messageParser)) {
            mMessageBodyParserList.add(messageParser);
        }
        return this;
    }

    public ConsultImClient addMessageContentParser(MessageParser<MessagePacker> messageParser) {

        if (!mMessageContentParserList.contains(messageParser)) {
            mMessageContentParserList.add(messageParser);
        }
        return this;
    }

    public ConsultImClient addNotifyMessageContentParser(NotifyMessageParser<NotifyMessageContext> notifyMessageParser) {

        if (!mNotifyMessageContentParserList.contains(notifyMessageParser)) {
            mNotifyMessageContentParserList.add(notifyMessageParser);
        }
        return this;
    }

    public ConsultImClient addNotifyMessageFilterParser(NotifyMessageParser<NotifyMessageContext> notifyMessageParser) {

        if (!mNotifyMessageFilterParserList.contains(notifyMessageParser)) {
            mNotifyMessageFilterParserList.add(notifyMessageParser);
        }
        return this;
    }

    /**
     * init() runs whenever isInit is false, before the null checks. If a check throws, isInit
     * stays false, so a later build() runs init() again and recreates those components.
     */
    public ConsultImClient build() {
        synchronized (ConsultImClient.class) {
            if (!isInit) {
                init();
                LogUtils.log2File("ConsultImClient","ConsultImClient inited ");
            }
            // with() and withUserInfoProvider() must both be called before build().
            if (mAppContext == null) {
                throw new NullPointerException("AppContext must set before!");
            }
            if (mUserInfoProvider == null) {
                throw new NullPointerException("UserInfoProvider must set before!");
            }
            isInit = true;
        }
        // Returns the singleton field, which is the same object when the hub was obtained through
        // get().
        return mInstance;
    }

    /**
     * A null or empty uuid is ignored; any other value is passed to the cancelable task manager.
     */
    public void cancelMsg(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        CancelableTaskManager.getInstance().cancel(uuid);
    }

    /**
     * 创建一个新的Client
     */
    public ConsultChatClient newConsultChatClient() {
        // Each call makes a new client bound to the current application context, which is null if
        // with() has not been called. Registering it in the list happens through
        // addConsultChatClient().
        return new ConsultChatClientImpl(this, mAppContext);
    }

    public LocalMessageClient newLocalMessageClient() {
        return new LocalMessageClientImpl();
    }

    /**
     * Clears isInit first so the next build() reinitializes. The XMPP observer field is nulled,
     * while the sender and the other components stay referenced.
     */
    public void onDestroy() {
        LogUtils.log2File("ConsultImClient", "ConsultImClient onDestroy");
        isInit = false;
        mXmppChangeObserver.onDestroy();
        mXmppChangeObserver = null;
        mMessageContentParserList.clear();
        mMessageBodyParserList.clear();
        mNotifyMessageFilterParserList.clear();
        mNotifyMessageContentParserList.clear();
        mMessageSender.onDestroy();
        ConsultXmppConnectionManager.get().onDestroy();



        // Chat clients are destroyed last, after the shared connection has been shut down.
        clearChatClient();
    }

    /**
     * Removes by equals(); an unregistered client is a no-op.
     */
    public void removeConsultChatClient(ConsultChatClient consultChatClient) {
        synchronized (mConsultChatClientList) {
            if (mConsultChatClientList.contains(consultChatClient)) {
                mConsultChatClientList.remove(consultChatClient);
            }
        }
    }

    public ConsultImClient setFileUploadProgressCallback(FileUploadProgressCallback fileUploadProgressCallback) {
        mFileUploadProgressCallback = fileUploadProgressCallback;
        return this;
    }

    public ConsultImClient setFileUploadService(ImFileUploadProvider fileUploadService) {
        mFileUploadService = fileUploadService;
        return this;
    }

    public ConsultImClient setMessageLinkParser(MessageLinkParser messageLinkParser) {
        mMessageLinkParser = messageLinkParser;
        return this;
    }

    public ConsultImClient setMessageNotifyCallback(MessageNotifyCallback messageNotifyCallback) {
        mMessageNotifyCallback = messageNotifyCallback;
        return this;
    }

    public ConsultImClient setMessageSendParser(MessageSendParser messageSendParser) {
        mMessageSendParser = messageSendParser;
        return this;
    }

    public ConsultImClient setNotifyMessageSummaryParserProvider(NotifyMessageSummaryParserProvider notifyMessageSummaryParserProvider) {
        mNotifyMessageSummaryParserProvider = notifyMessageSummaryParserProvider;
        return this;
    }

    public ConsultImClient setNotifyMessageWhiteListProvider(NotifyMessageWhiteListProvider notifyMessageWhiteListProvider) {
        mNotifyMessageWhiteListProvider = notifyMessageWhiteListProvider;
        return this;
    }

    public ConsultImClient setSupportMessageActTypeProvider(SupportMessageActTypeProvider supportMessageActTypeProvider) {
        mSupportMessageActTypeProvider = supportMessageActTypeProvider;
        return this;
    }

    /**
     * Stores the application context rather than the given one, so an Activity passed in is not
     * retained by the singleton.
     */
    public ConsultImClient with(Context context) {
        mAppContext = context.getApplicationContext();
        return this;
    }

    public ConsultImClient withCallbackWhiteMessageListProvider(WhiteMessageListProvider callbackWhiteMessageListProvider) {
        mCallbackWhiteMessageListProvider = callbackWhiteMessageListProvider;
        return this;
    }

    public ConsultImClient withUserInfoProvider(UserInfoProvider userInfoProvider) {
        mUserInfoProvider = userInfoProvider;
        return this;
    }

    public ConsultImClient withWhiteMessageListProvider(WhiteMessageListProvider whiteMessageListProvider) {
        mWhiteMessageListProvider = whiteMessageListProvider;
        return this;
    }


    public Context getAppContext() {
        return mAppContext;
    }

    public WhiteMessageListProvider getCallbackWhiteMessageListProvider() {
        return mCallbackWhiteMessageListProvider;
    }

    /**
     * Copies the list under its lock, so the caller can iterate without holding the lock or seeing
     * concurrent adds and removes.
     */
    public List<ConsultChatClient> getConsultChatClientSnapList() {
        synchronized (mConsultChatClientList) {
            return new ArrayList<>(mConsultChatClientList);
        }
    }

    public ConsultingStateConfig getConsultingStateConfig() {
        return mConsultingStateConfig;
    }

    public FileUploadProgressCallback getFileUploadProgressCallback() {
        return mFileUploadProgressCallback;
    }

    public ImFileUploadProvider getFileUploadService() {
        return mFileUploadService;
    }

    /**
     * Returns null when the DAO factory yields none. Otherwise it maps the DAO's record for userId
     * into an ImUser through ObjectMapper.
     */
    public ImUser getLocalImUser(long userId) {
        IImUserDao imUserDao = RoomDatabase.getImUserDaoFact();
        if (imUserDao == null) {
            return null;
        }
        return ObjectMapper.objectToObjectFormat(imUserDao.getLocalImUser(userId), ImUser.class);
    }

    public int getMaxRetrySend() {
        return maxRetrySend;
    }

    public MessageASCSortParserManager getMessageASCSortParserManager() {
        return mMessageASCSortManager;
    }

    /**
     * Returns the live list, so changes made by a caller affect later parsing. The other parser
     * list getters behave the same way.
     */
    public List<MessageParser<MessagePacker>> getMessageBodyParserList() {
        return mMessageBodyParserList;
    }

    public List<MessageParser<MessagePacker>> getMessageContentParserList() {
        return mMessageContentParserList;
    }

    public MessageLinkParser getMessageLinkParser() {
        return mMessageLinkParser;
    }

    public MessageNotifyCallback getMessageNotifyCallback() {
        return mMessageNotifyCallback;
    }

    public MessageNotifyManager getMessageNotifyManager() {
        return mMessageNotifyManager;
    }

    public MessageReceiver getMessageReceiver() {
        return mMessageReceiver;
    }

    public MessageSendParser getMessageSendParser() {
        return mMessageSendParser;
    }

    public MessageSender getMessageSender() {
        return mMessageSender;
    }

    public MessageSortParserManager getMessageSortParserManager() {
        return mMessageSortManager;
    }

    public List<NotifyMessageParser<NotifyMessageContext>> getNotifyMessageContentParserList() {
        return mNotifyMessageContentParserList;
    }

    public List<NotifyMessageParser<NotifyMessageContext>> getNotifyMessageFilterList() {
        return mNotifyMessageFilterParserList;
    }

    public NotifyMessageSummaryParserProvider getNotifyMessageSummaryParserProvider() {
        return mNotifyMessageSummaryParserProvider;
    }

    public NotifyMessageWhiteListProvider getNotifyMessageWhiteListProvider() {
        return mNotifyMessageWhiteListProvider;
    }

    /**
     * Looks up the send record by sendMessageId and returns its _id. Returns 0 when the DAO or the
     * record is missing; for example, an id with no stored send record yields 0.
     */
    public long getRecvMessageId(long sendMessageId) {
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (messageSendDao != null) {
            MessageSend messageSend = messageSendDao.getMessageIm(sendMessageId);
            if (messageSend != null) {
                return messageSend._id;
            }
        }
        return 0;
    }

    public SupportMessageActTypeProvider getSupportMessageActTypeProvider() {
        return mSupportMessageActTypeProvider;
    }

    public UserInfoProvider getUserInfoProvider() {
        return mUserInfoProvider;
    }

    public IMVideoCompress getVideoCompress() {
        return videoCompress;
    }

    public WhiteMessageListProvider getWhiteMessageListProvider() {
        return mWhiteMessageListProvider;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setMaxRetrySend(int maxRetrySend) {
        this.maxRetrySend = maxRetrySend;
    }

    public void setVideoCompress(IMVideoCompress videoCompress) {
        this.videoCompress = videoCompress;
    }
}
