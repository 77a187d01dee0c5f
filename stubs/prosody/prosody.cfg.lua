-- Stand-in IM server for the app (XMPP on 127.0.0.1:5222, no TLS, plain SASL); PROSODY_DIR is
-- replaced by prosody.sh with its run directory.
pidfile = "PROSODY_DIR/prosody.pid"
data_path = "PROSODY_DIR/data"
plugin_paths = { "PROSODY_DIR/plugins" }
daemonize = false
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = { }
modules_enabled = { "roster"; "saslauth"; "disco"; "ping"; "tls"; "appim_standin"; }
modules_disabled = { "s2s"; "offline"; "c2s_bind_legacy"; }
authentication = "internal_plain"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
log = { debug = "PROSODY_DIR/prosody.log"; error = "PROSODY_DIR/error.log" }
VirtualHost "localhost"
