/*
 * Read-only view shared by the RNDebugModule message and its Builder: a plugin id and an ip/port,
 * each as a String or as UTF-8 bytes, plus a debug flag.
 */
package com.evbelor.reactnative.common.debug.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RNDebugModuleOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getIpPort();

    ByteString getIpPortBytes();

    boolean getIsDebug();

    String getPluginId();

    ByteString getPluginIdBytes();

    @Override
    boolean isInitialized();
}
