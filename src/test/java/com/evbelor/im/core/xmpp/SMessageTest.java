/*
 * Checks that XMPPClient.SMessage, built with a namespace, serializes to the same XML as a Smack
 * chat Message carrying the same id, recipient, property and body. The only difference allowed is
 * an xmlns attribute with that namespace on the opening message tag.
 */
package com.evbelor.im.core.xmpp;

import static org.junit.Assert.assertEquals;


import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SMessageTest {

    @Test
    public void writesTheXmlOfASmackChatMessageWithItsNamespace() throws Exception {
        String ns = "urn:ietf:params:xml:ns:messageReadACK";
        XMPPClient.SMessage sMessage = new XMPPClient.SMessage(ns);
        Message message = new Message();
        message.setType(Message.Type.chat);
        // Both stanzas get the same id, recipient and Jive property, so any difference left
        // between the two XML strings comes from the namespace.
        for (Stanza stanza : new Stanza[]{sMessage, message}) {
            stanza.setStanzaId("id1");
            stanza.setTo(JidCreate.entityBareFrom("42@localhost"));
            JivePropertiesManager.addProperty(stanza, "sid", "uuid-1");
        }
        sMessage.setBody("ack <&>");
        message.setBody("ack <&>");

        // replaceFirst changes only the root tag. The body text holds "<&>", which both outputs
        // must escape in the same way.
        String expected = message.toXML().toString().replaceFirst("<message ", "<message xmlns='" + ns + "' ");
        assertEquals(expected, sMessage.toXML().toString());
    }
}
