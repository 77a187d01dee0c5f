/*
 * Keeps one lazily built XMPP connection for the process and reconnects it on demand. A Singleton
 * holder yields the sole instance, whose private constructor registers a listener with
 * XmppClientManager; that listener's onConnected calls getImXmppConnection. The connection sits in
 * a volatile field built under double-checked locking, so concurrent first calls create it once.
 * onDestroy unregisters the listener, disconnects and clears the field, so a later
 * getImXmppConnection builds a new connection.
 */
package com.evbelor.im.business.internal.conn;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.internal.common.Singleton;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.core.ImXmppConnection;
import com.evbelor.im.core.OnXmppListener;
import com.evbelor.im.core.XmppClientManager;

import org.jivesoftware.smack.packet.Stanza;

public class ConsultXmppConnectionManager {
  private volatile ImXmppConnection mImXmppConnection;
  private static Singleton<ConsultXmppConnectionManager> sDefault = new Singleton<ConsultXmppConnectionManager>() {
    @Override
    public ConsultXmppConnectionManager create() {
      return new ConsultXmppConnectionManager();
    }
  };

  public static final ConsultXmppConnectionManager get() {
    return sDefault.get();
  }

  /**
   * Only forces the singleton into existence so its listener is registered early; it does not open
   * a connection.
   */
  public static final void init() {
    get();
  }

  private OnXmppListener mOnXmppListener = new OnXmppListener() {
    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onConnected() {
      getImXmppConnection();
    }

    @Override
    public void onDisconnect(int code, String info) {

    }

    @Override
    public void onReceivePacket(Stanza p) {

    }
  };

  private void initXmppConnection() {
    mImXmppConnection = XmppClientManager.createXmppConnection(ConsultImClient.get().getAppContext());
    mImXmppConnection.connect();
    LogUtils.log2File("ConsultXmppConnection", "Init XmppConnection and create im binder...");
  }

  public ImXmppConnection getImXmppConnection() {
    if (mImXmppConnection == null) {
      synchronized (this) {
        if (mImXmppConnection == null) {
          initXmppConnection();
        }
      }
    }
    // Runs on every call, so a dropped connection is reopened even when the field was already set.
    if (!mImXmppConnection.isConnected()) {
      mImXmppConnection.connect();
    }
    return mImXmppConnection;
  }


  public void onDestroy() {
    XmppClientManager.unregisterOnXmppListener(mOnXmppListener);
    if (mImXmppConnection != null) {
      mImXmppConnection.disConnect();
    }
    mImXmppConnection = null;
  }

  private ConsultXmppConnectionManager() {
    XmppClientManager.registerOnXmppListener(mOnXmppListener);
  }
}
