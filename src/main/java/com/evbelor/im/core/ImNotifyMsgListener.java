package com.evbelor.im.core;

import java.util.ArrayList;

/**
 * IM通知监听器
 */
public interface ImNotifyMsgListener {

	/**
	 * Service连接建立
	 */
	public void onConnect();

	/**
	 * Service断开
	 *
	 * @param code
	 * @param reason
	 */
	public void onDisconnect(int code, String reason);

	/**
	 * Service连接建立完毕
	 */
	public void onServiceConnected();

	/**
	 * 通知: 同步最新消息
	 */
	public void onNotifyNewMessageSync(final long fromId, final long toId, int chatType, final ArrayList<Long> newMids, int version);

	/**
	 * 通知: 同步最新消息(延时同步)
	 */
	public void onNotifyNewDelayMessageSync(final long fromId, final long toId, int chatType, final ArrayList<Long> newMids, int version, int delay);

	/**
	 * 通知: 消息发送状态
	 */
	public void onNotifyMsgSendStatus(final long fromId, final long toId, int chatType, final int msgType, final long mid);

}
