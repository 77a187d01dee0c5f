/*
 * Stanza filter that accepts every stanza, so the paired listener sees all incoming packets.
 */
package com.evbelor.im.core.xmpp;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

/**
 * 接收到消息 filter
 */

public class PajkPacketFilter implements StanzaFilter {

    @Override
    public boolean accept(Stanza stanza) {

        return true;
    }
}
