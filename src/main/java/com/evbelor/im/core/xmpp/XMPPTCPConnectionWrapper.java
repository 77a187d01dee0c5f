/*
 * Smack TCP connection that keeps the server URI so host lookup can fall back to resolving the URI
 * host with InetAddress when Smack's own address list comes back empty. The fallback address uses
 * the URI's port.
 */
package com.evbelor.im.core.xmpp;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.util.dns.HostAddress;

import org.jxmpp.stringprep.XmppStringprepException;

public class XMPPTCPConnectionWrapper extends XMPPTCPConnection {

    private URI mUri ;

    public XMPPTCPConnectionWrapper(XMPPTCPConnectionConfiguration config, URI uri) {
        super(config);
        mUri = uri;
    }

    /**
     * Returns null when the host cannot be resolved, and then no fallback address is added.
     */
    private InetAddress getInetAddress() {
        InetAddress address = null;
        try {
            address = InetAddress.getByName(mUri.getHost());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return address;
    }

    @Override
    public List<HostAddress> populateHostAddresses() {
        List<HostAddress> listAddress = super.populateHostAddresses();
        // hostAddresses is the inherited field. It is created here when super left it null so that
        // the fallback can be added.
        if (hostAddresses == null) {
            hostAddresses = new ArrayList<>(1);
        }

        if (!hostAddresses.isEmpty()) {
            return listAddress;
        }

        // Fall back to resolving the configured server host directly
        InetAddress address = mUri != null ? getInetAddress() : null;
        if (address != null) {
            HostAddress hostAddress = new HostAddress(mUri.getPort(), address);
            hostAddresses.add(hostAddress);
        }
        return listAddress;
    }

    /**
     * These constructors pass the JID and password straight to XMPPTCPConnection and leave mUri
     * null, so populateHostAddresses skips the fallback.
     */
    public XMPPTCPConnectionWrapper(CharSequence jid, String password) throws XmppStringprepException {
        super(jid, password);
    }



    public XMPPTCPConnectionWrapper(CharSequence jid, String password, String host) throws XmppStringprepException {
        super(jid, password, host);
    }
}
