/*
 * Singleton XMPP client over Smack. get() builds one TCP connection from the bridge config's
 * server URL and chat domain, together with a private Listener that fans every event out to the
 * weakly held listeners added through addXMPPListener. Connection callbacks, ping failures and
 * incoming stanzas from PAJKPacketListener all flow into that fan-out listener. init supplies the
 * Context used by connectAndLogin's network check and by the event posts. connectAndLogin
 * connects, then logs in with the current user's id and token. send builds the peer's JID, wraps
 * the text in an SMessage with Jive properties and sends it over the same connection.
 */
package com.evbelor.im.core.xmpp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.evbelor.im.core.ImEnv;
import com.evbelor.im.core.config.ChatBridgeProvider;
import com.evbelor.im.core.config.IXmppConfigBridge;
import com.evbelor.im.core.conn.LogWrapper;
import com.evbelor.im.core.conn.LoginUserWrapper;
import com.evbelor.im.core.log.LogManager;
import com.evbelor.im.core.util.NetWorkUtil;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jivesoftware.smackx.bytestreams.socks5.Socks5Proxy;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.jivesoftware.smackx.ping.PingFailedListener;
import org.jivesoftware.smackx.ping.PingManager;

import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.EntityFullJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class XMPPClient {

    private static final String TAG = XMPPClient.class.getSimpleName();
    /**
     * Caps how many failures from connect, login, chat creation and sending are logged through
     * ImLog. With 4, the fifth and later failures are no longer logged that way.
     */
    private static final int MAX_EXCEPTION_UPLOAD = 4;

    private static XMPPClient mInstance;

    /**
     * Listeners are held weakly, so registering one does not keep it alive. Copy-on-write lets the
     * fan-out loops iterate while listeners are added or removed. Cleared references are skipped,
     * not pruned.
     */
    private List<WeakReference<Listener>> mWeakList = new CopyOnWriteArrayList<>();
    /**
     * The fan-out listener created in get(). Connection, ping, packet and user-change events all
     * go through it.
     */
    private Listener mListener;
    private URI mUri;
    private Context mAppContext;
    private XMPPTCPConnection mConnection;
    /**
     * One counter shared by all failure paths and only ever incremented, so at most
     * MAX_EXCEPTION_UPLOAD failures in total are logged per client instance.
     */
    private int excetionCount = 0;
    private PAJKPacketListener mPAJKPacketListener;

    /**
     * Posts a disconnect event that distinguishes three cases: a session still connected and
     * authenticated, a broken one, and a missing connection. It then tells the fan-out listener.
     */
    private PingFailedListener pingFailedListener = new PingFailedListener() {
        @Override
        public void pingFailed() {
            if (mConnection != null) {
                boolean isConnected = mConnection.isConnected();
                boolean isAuthenticated = mConnection.isAuthenticated();
                if (isConnected && isAuthenticated) {
                    LogManager.createAndPostEventWithMsg(mAppContext, "disconnect",
                            "ping_fail_exception");
                } else {
                    LogManager.createAndPostEventWithMsg(mAppContext, "disconnect",
                            "ping_fail_broken");
                }
            } else {
                LogManager.createAndPostEventWithMsg(mAppContext, "disconnect",
                        "ping_fail_null_connect");
            }
            if (mListener != null) {
                mListener.onPingFailed();
            }
        }
    };

    private ClientModel mModel = new ClientModel();

    /**
     * mListener is set before the connection is built, because addListeners hands it to the stanza
     * listener. A missing config leaves mConnection null, so the listener and ping setup are
     * skipped, and isConnected and isAuthenticated then report false.
     */
    private XMPPClient(URI uri, Listener listener) {
        mListener = listener;
        mUri = uri;

        createConfigAndConn();

        if (mConnection == null) {
            return;
        }
        addListeners();
        PingManager.getInstanceFor(mConnection).registerPingFailedListener(pingFailedListener);
        PingManager.getInstanceFor(mConnection).setPingInterval(60); //设置 60s 的 ping 周期
    }

    private void addListeners() {
        // Lifecycle events are logged and forwarded to mListener. Smack's reconnection callbacks
        // do nothing here; after an error other than a conflict, reconnection is started through
        // mModel instead.
        mConnection.addConnectionListener(new ConnectionListener() {
            @Override
            public void connected(XMPPConnection connection) {
                ImLog.i(TAG, "xmpp_connected");
                if (mListener == null) return;
                mListener.onConnect();
            }

            @Override
            public void authenticated(XMPPConnection connection, boolean resumed) {
                ImLog.i(TAG, "xmpp_authenticated");
            }

            @Override
            public void connectionClosed() {
                LogManager.createAndPostEventWithMsg(mAppContext, "disconnect", "xmpp");

                if (mListener == null) return;
                // Code 0 marks a normal close; a close on error reports -1.
                mListener.onDisconnect(0, "connection closed");
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                ImLog.i("disconnect", "xmpp_exception");

                Throwable cause = e.getCause();
                if (cause != null) {
                    ImLog.i(TAG, "close_error:" + e.getClass().getSimpleName() + ", cause: " + cause.getClass().getSimpleName());
                } else {
                    ImLog.i(TAG, "close_error:" + e.getClass().getSimpleName());
                }

                // A conflict stream error means the server ended this stream for another one of
                // the same entity, so ImSwitch is turned off and no reconnect is started.
                if (isConflict(e)) {
                    ImSwitch.get().setOn(false);
                } else {
                    mModel.startConnectAndLoginRunner();
                }

                if (mListener != null) {
                    mListener.onDisconnect(-1, "conn closed on error");
                }
            }

            @Override
            public void reconnectingIn(int seconds) {
            }

            @Override
            public void reconnectionSuccessful() {
            }

            @Override
            public void reconnectionFailed(Exception e) {
            }
        });

        // The always-true filter lets every incoming stanza reach the fan-out listener. Smack
        // delivers it asynchronously.
        mPAJKPacketListener = new PAJKPacketListener(mListener);
        mConnection.addAsyncStanzaListener(mPAJKPacketListener, new PajkPacketFilter());
    }


    /**
     * Tags the disconnect event by whether the connection was still up when disconnect began.
     */
    private void apmDisconnect() {

        if(isConnected()){
            LogManager.createAndPostEventWithMsg(mAppContext, "disconnect", "disconnect_task");
        }else{
            LogManager.createAndPostEventWithMsg(mAppContext, "disconnect", "disconnect_task_exception");
        }

    }
    /**
     * Compares the JID the connection is bound to with the logged-in user id plus "@". Bound
     * 123@chat/res with id 123 is unchanged, while id 12 or 456 gives changed. With no bound user
     * the result is false. The old JID is returned for onUserIdChanged.
     */
    private Pair<Boolean, String> checkUserIdChanged() {
        String userId = getUser();

        String id = LoginUserWrapper.getUserIdStr();

        boolean changed = false;
        if (!TextUtils.isEmpty(userId)) {
            changed = !userId.startsWith(id + "@");
        }

        return Pair.create(changed, userId);
    }

    /**
     * Builds a TCP configuration with security mode disabled, from the server URI's host and port
     * and the bridge's chat domain. A null bridge config leaves mConnection unset.
     */
    private void createConfigAndConn() {
        IXmppConfigBridge config = ChatBridgeProvider
                .getINSTANCE()
                .getXmppConfig();

        if(config == null)
        {
            return;
        }

        String domain = config.getXmppChatDomain();


        LogWrapper.log2File(TAG, "new Connection of smack. " + mUri.getHost() + ":" + mUri.getPort() + ",domain:" + domain);

        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder()
                .setHost(mUri.getHost())
                .setDebuggerEnabled(true)
                .setSendPresence(true)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setPort(mUri.getPort());

        // This is a static Smack setting, so it applies to the whole process, not just this
        // connection.
        Socks5Proxy.setLocalSocks5ProxyPort(7779);

        // A resource or domain that fails stringprep is only printed, and building goes on without
        // it.
        try {
            builder.setResource(ImEnv.getImResoure());
        } catch (XmppStringprepException e1) {
            e1.printStackTrace();
        }

        try {
            builder.setXmppDomain(domain);
        } catch (XmppStringprepException e1) {
            e1.printStackTrace();
        }

        XMPPTCPConnectionConfiguration config2 = builder.build();
        // The wrapper keeps the URI so it can resolve the host itself when Smack's own lookup
        // yields no addresses.
        mConnection = new XMPPTCPConnectionWrapper(config2, mUri);
    }

    /**
     * Returns null while the bridge has no XMPP config, without creating the instance. Once
     * created, later calls return the same instance and no longer read the URL. URI.create throws
     * IllegalArgumentException on a malformed server URL.
     */
    public static XMPPClient get() {
        synchronized (XMPPClient.class) {
            IXmppConfigBridge config = ChatBridgeProvider
                    .getINSTANCE()
                    .getXmppConfig();

            if(config == null)
            {
                return null;
            }

            String serverUrl = config.getXmppServerUrl();

            if (mInstance == null) {
                // Each callback forwards to every still-live registered listener, in registration
                // order.
                mInstance = new XMPPClient(URI.create(serverUrl), new Listener() {
                    @Override
                    public void onConnect() {
                        for (WeakReference<Listener> reference : mInstance.mWeakList) {
                            Listener listener = reference.get();
                            if (listener == null) continue;
                            listener.onConnect();
                        }
                    }

                    @Override
                    public void onDisconnect(int code, String msg) {
                        for (WeakReference<Listener> reference : mInstance.mWeakList) {
                            Listener listener = reference.get();
                            if (listener == null) continue;

                            listener.onDisconnect(code, msg);
                        }
                    }

                    @Override
                    public void onPingFailed() {
                        for (WeakReference<Listener> reference : mInstance.mWeakList) {
                            Listener listener = reference.get();
                            if (listener == null) continue;

                            listener.onPingFailed();
                        }
                    }

                    @Override
                    public void onReceivePacket(Stanza packet) {
                        for (WeakReference<Listener> reference : mInstance.mWeakList) {
                            Listener listener = reference.get();
                            if (listener == null) continue;

                            listener.onReceivePacket(packet);
                        }
                    }

                    @Override
                    public void onUserIdChanged(String userId) {
                        for (WeakReference<Listener> reference : mInstance.mWeakList) {
                            Listener listener = reference.get();
                            if (listener == null) continue;

                            listener.onUserIdChanged(userId);
                        }
                    }

                    @Override
                    public void onStartConnect() {
                        for (WeakReference<Listener> reference : mInstance.mWeakList) {
                            Listener listener = reference.get();
                            if (listener == null) continue;

                            listener.onStartConnect();
                        }
                    }
                });
            }
            return mInstance;
        }
    }

    /**
     * Returns null when the JID fails to parse or chat creation throws. Such failures count toward
     * the shared logging cap.
     */
    private Chat getOrCreateChat(String remoteID) {
        try {
            EntityBareJid uri = JidCreate.entityBareFrom(remoteID);
            return ChatManager.getInstanceFor(mConnection).chatWith(uri);
        } catch (Exception e) {
            if (excetionCount < MAX_EXCEPTION_UPLOAD) {
                ImLog.i(TAG, "chat create fail:" + e.getMessage());
                excetionCount++;
            }
            return null;
        }
    }

    private String getUser() {
        if (mConnection == null) {
            return null;
        }

        EntityFullJid user = mConnection.getUser();
        if (user == null) return null;

        return user.toString();
    }

    /**
     * True only for a stream error whose condition is conflict; every other closing error returns
     * false.
     */
    private boolean isConflict(Exception e) {
        if (!(e instanceof XMPPException.StreamErrorException)) {
            return false;
        }

        XMPPException.StreamErrorException stream = (XMPPException.StreamErrorException) e;

        return stream.getStreamError().getCondition() == StreamError.Condition.conflict;
    }

    /**
     * The identity check makes registering the same listener object twice a no-op.
     */
    public void addXMPPListener(Listener listener) {
        for (WeakReference<Listener> reference : mWeakList) {
            if (reference.get() == listener) {
                return;
            }
        }
        mWeakList.add(new WeakReference<XMPPClient.Listener>(listener));
    }

    /**
     * Removes every reference to the listener. Removing while iterating works because the
     * copy-on-write iterator walks a snapshot.
     */
    public void removeXMPPListener(Listener listener) {
        for (WeakReference<Listener> reference : mWeakList) {
            if (reference.get() == listener) {
                mWeakList.remove(reference);
            }
        }
    }

    /**
     * Return codes: -1 no network, -2 connect threw, -3 already authenticated, -4 no logged-in
     * user, -6 login threw, 0 logged in. onStartConnect fires only when a connect is attempted. A
     * connection that is already up goes straight to the authentication check.
     */
    public int connectAndLogin() {
        if (!NetWorkUtil.isNetworkAvailable(mAppContext)) {
            return -1;
        }

        if (!mConnection.isConnected()) {
            if (mListener != null) {
                mListener.onStartConnect();
            }

            try {
                mConnection.connect();
            } catch (Exception e) {
                e.printStackTrace();
                if (excetionCount < MAX_EXCEPTION_UPLOAD) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        ImLog.i(TAG, "connect_fail:" + e.getClass().getSimpleName() + ", cause: " + cause.getClass().getSimpleName());
                    } else {
                        ImLog.i(TAG, "connect_fail:" + e.getClass().getSimpleName());
                    }

                    excetionCount++;
                }
                return -2;
            }

        }

        if (mConnection.isAuthenticated()) {
            return -3;
        }

        if (!LoginUserWrapper.isUserLogin()) {
            ImLog.i(TAG, "login_skipped: unauthenticated");
            return -4;
        }

        try {
            // The user id is the login name and the user token the password.
            String k = LoginUserWrapper.getUserIdStr();
            String p = LoginUserWrapper.getUserToken();
            mConnection.login(k, p);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            if (excetionCount < MAX_EXCEPTION_UPLOAD) {
                ImLog.i(TAG, "login_fail:" + e.getMessage());
                excetionCount++;
            }
            return -6;
        }
    }

    public void disconnect() {
        // The event is posted first because apmDisconnect reads the connection state that
        // disconnect() changes.
        apmDisconnect();
        mConnection.disconnect();
    }

    /**
     * Only the application context is kept, so the singleton holds no reference to a shorter-lived
     * context.
     */
    public void init(Context context) {
        mAppContext = context.getApplicationContext();
    }

    public boolean isAuthenticated() {
        if (mConnection == null) return false;

        return mConnection.isAuthenticated();
    }

    public boolean isConnected() {
        if (mConnection == null) return false;

        return mConnection.isConnected();
    }

    /**
     * Unlike isConnected and isAuthenticated, this requires the connection to exist.
     */
    public boolean isConnectedAndAuthenticated() {
        return mConnection.isConnected() && mConnection.isAuthenticated();
    }

    /**
     * Sends one ping to the server and does not use its boolean result. Exceptions are printed,
     * and logged only when ping logging is enabled.
     */
    public void ping() {
        try {
            if (LogManager.isEnablePingLog())
                ImLog.i(TAG, "ping server ...");
            PingManager.getInstanceFor(mConnection).pingMyServer();
        } catch (Exception e) {
            e.printStackTrace();
            if (LogManager.isEnablePingLog()) {
                ImLog.i(TAG, "ping exception:" + e.getMessage());
            }
        }
    }

    /**
     * Smack 的 Message 稍微封装一点，对需要用到的做特殊处理
     */
    public static class SMessage extends Stanza {

        /**
         * Namespace written as an xmlns attribute on the message element; a null or empty value
         * leaves it out.
         */
        private String mXmlns;
        // Smack's Message is final, so the message fields used here are kept in this stanza.
        private Message.Type mType;
        private String mBody;

        /**
         * New messages default to chat type, and send() keeps that default.
         */
        public SMessage(String xmlns) {
            mXmlns = xmlns;
            setType(Message.Type.chat);
        }

        public void setType(Message.Type type) {
            mType = type;
        }

        public void setBody(String body) {
            mBody = body;
        }

        /**
         * xmlns is written before the attributes that Stanza itself adds.
         */
        @Override
        public void addCommonAttributes(XmlStringBuilder buf) {
            if (!TextUtils.isEmpty(mXmlns)) {
                buf.optAttribute("xmlns", mXmlns);
            }
            super.addCommonAttributes(buf);
        }

        /** The XML that Message.toXML() writes for a type and a body. */
        @Override
        public XmlStringBuilder toXML() {
            XmlStringBuilder buf = new XmlStringBuilder();
            buf.halfOpenElement(Message.ELEMENT);
            addCommonAttributes(buf);
            // optAttribute and optElement skip null values, so a message without a body has no
            // body element.
            buf.optAttribute("type", mType);
            buf.rightAngleBracket();
            buf.optElement("body", mBody);
            // Extensions, such as the Jive properties added in send(), come after the body.
            buf.append(getExtensionsXML());
            buf.closeElement(Message.ELEMENT);
            return buf;
        }

        @Override
        public String toString() {
            return toXML().toString();
        }
    }

    /**
     * Builds a JID string as user@domain, plus /resource when a resource is given: user 123,
     * domain chat and resource phone give 123@chat/phone. An unset user or domain is concatenated
     * as the text null.
     */
    public static class UserIdBuilder {

        private String xMPPChatDomain;
        private String toUserId;
        private String resource;

        public static UserIdBuilder create() {
            return new UserIdBuilder();
        }

        public String build() {

            if (!TextUtils.isEmpty(resource)) {
                return toUserId + "@" + xMPPChatDomain + "/" + resource;
            } else {
                return toUserId + "@" + xMPPChatDomain;
            }
        }

        public UserIdBuilder setToUserId(String toUserId) {
            this.toUserId = toUserId;
            return this;
        }

        public UserIdBuilder setXMPPChatDomain(String xMPPChatDomain) {
            this.xMPPChatDomain = xMPPChatDomain;
            return this;
        }

        public UserIdBuilder setResource(String resource) {
            this.resource = resource;
            return this;
        }

    }

    /**
     * Sends nothing if the connection is bound to a different user than the one now logged in; the
     * old JID is reported through onUserIdChanged instead. A missing config or a failed chat
     * creation also drops the message without telling the caller.
     */
    public void send(String msg, String userID, String sid, String discoNs, String resource, HashMap<String, String> properties) {

        Pair<Boolean, String> pair = checkUserIdChanged();
        boolean isUserIdChanged = pair.first;
        String oldUserId = pair.second;

        if (isUserIdChanged) {
            if (mListener != null) {
                mListener.onUserIdChanged(oldUserId);
            }
            return;
        }

        IXmppConfigBridge config = ChatBridgeProvider
                .getINSTANCE()
                .getXmppConfig();

        if(config == null)
        {
            return;
        }

        String domain = config.getXmppChatDomain();




        String toUserId = UserIdBuilder
                .create()
                .setToUserId(userID)
                .setXMPPChatDomain(domain)
                .setResource(resource)
                .build();

        Chat chat = getOrCreateChat(toUserId);

        if (chat == null) return;

        SMessage message = new SMessage(discoNs);
        message.setBody(msg);

        // sid is added as a Jive property only when it is non-empty. The caller's extra properties
        // follow it on the same message.
        if (!TextUtils.isEmpty(sid)) {
            JivePropertiesManager.addProperty(message, "sid", sid);
        }

        if (properties != null && properties.size() > 0) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {

                JivePropertiesManager.addProperty(message, entry.getKey(), entry.getValue());
            }
        }

        // Send failures are caught and logged within the shared cap; the caller gets no result.
        try {
            // What Chat.send(Message) does, for a stanza that is not a Message.
            message.setTo(chat.getXmppAddressOfChatPartner());
            mConnection.sendStanza(message);
        } catch (Exception e) {
            e.printStackTrace();
            if (excetionCount < MAX_EXCEPTION_UPLOAD) {
                ImLog.i(TAG, "chat fail:" + e.getMessage());
                excetionCount++;
            }
        }
    }

    /**
     * Receives client events. onDisconnect gets 0 for a normal close and -1 for a close on error.
     * onUserIdChanged gets the previously bound full JID.
     */
    public interface Listener {
        void onConnect();

        void onDisconnect(int code, String msg);

        void onReceivePacket(Stanza packet);

        void onPingFailed();

        void onStartConnect();

        void onUserIdChanged(String oldUserId);
    }
}
