package com.evbelor.im.core;

import org.jivesoftware.smack.packet.Stanza;

/**
 * Xmpp 事件监听器
 */
public interface OnXmppListener {
	/**
	 * 开始连接Xmpp
	 */
	public void onStartConnect();

	/**
	 * Xmpp连接失败
	 */
	public void onConnectFailed();

	/**
	 * Xmpp连接成功
	 */
	public void onConnected();

	/**
	 * Xmpp连接断开
	 *
	 * @param code
	 * @param reason
	 */
	public void onDisconnect(int code, String reason);

	/**
	 * 收到xmpp包
	 */
	public void onReceivePacket(Stanza stanza);

}
