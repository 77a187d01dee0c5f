package com.evbelor.reactnative.common.debug.datastore;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class RNDebugModule extends GeneratedMessageLite<RNDebugModule, RNDebugModule.Builder> implements RNDebugModuleOrBuilder {
    private static final RNDebugModule DEFAULT_INSTANCE;
    public static final int IPPORT_FIELD_NUMBER = 2;
    public static final int ISDEBUG_FIELD_NUMBER = 3;
    private static volatile Parser<RNDebugModule> PARSER = null;
    public static final int PLUGINID_FIELD_NUMBER = 1;
    private boolean isDebug_;
    private String pluginId_ = "";
    private String ipPort_ = "";

    private RNDebugModule() {
    }

    public static void clearIpPortOf(RNDebugModule rNDebugModule) {
        rNDebugModule.clearIpPort();
    }

    public static void clearIsDebugOf(RNDebugModule rNDebugModule) {
        rNDebugModule.clearIsDebug();
    }

    public static void clearPluginIdOf(RNDebugModule rNDebugModule) {
        rNDebugModule.clearPluginId();
    }

    public static RNDebugModule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setIpPortOf(RNDebugModule rNDebugModule, String str) {
        rNDebugModule.setIpPort(str);
    }

    public static void setIpPortBytesOf(RNDebugModule rNDebugModule, ByteString bytes) {
        rNDebugModule.setIpPortBytes(bytes);
    }

    public static void setIsDebugOf(RNDebugModule rNDebugModule, boolean z) {
        rNDebugModule.setIsDebug(z);
    }

    public static void setPluginIdOf(RNDebugModule rNDebugModule, String str) {
        rNDebugModule.setPluginId(str);
    }

    public static void setPluginIdBytesOf(RNDebugModule rNDebugModule, ByteString bytes) {
        rNDebugModule.setPluginIdBytes(bytes);
    }

    private void clearIpPort() {
        this.ipPort_ = getDefaultInstance().getIpPort();
    }

    private void clearIsDebug() {
        this.isDebug_ = false;
    }

    private void clearPluginId() {
        this.pluginId_ = getDefaultInstance().getPluginId();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RNDebugModule parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (RNDebugModule) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Parser<RNDebugModule> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIpPort(String str) {
        Objects.requireNonNull(str);
        this.ipPort_ = str;
    }

    private void setIpPortBytes(ByteString bytes) {
        Objects.requireNonNull(bytes);
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.ipPort_ = bytes.toStringUtf8();
    }

    private void setIsDebug(boolean z) {
        this.isDebug_ = z;
    }

    private void setPluginId(String str) {
        Objects.requireNonNull(str);
        this.pluginId_ = str;
    }

    private void setPluginIdBytes(ByteString bytes) {
        Objects.requireNonNull(bytes);
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.pluginId_ = bytes.toStringUtf8();
    }

    @Override // com.evbelor.reactnative.common.debug.datastore.RNDebugModuleOrBuilder
    public String getIpPort() {
        return this.ipPort_;
    }

    @Override // com.evbelor.reactnative.common.debug.datastore.RNDebugModuleOrBuilder
    public ByteString getIpPortBytes() {
        String str = this.ipPort_;
        ByteString emptyBytes = ByteString.EMPTY;
        return ByteString.copyFromUtf8(str);
    }

    @Override // com.evbelor.reactnative.common.debug.datastore.RNDebugModuleOrBuilder
    public boolean getIsDebug() {
        return this.isDebug_;
    }

    @Override // com.evbelor.reactnative.common.debug.datastore.RNDebugModuleOrBuilder
    public String getPluginId() {
        return this.pluginId_;
    }

    @Override // com.evbelor.reactnative.common.debug.datastore.RNDebugModuleOrBuilder
    public ByteString getPluginIdBytes() {
        String str = this.pluginId_;
        ByteString emptyBytes = ByteString.EMPTY;
        return ByteString.copyFromUtf8(str);
    }

    public static RNDebugModule defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RNDebugModule, Builder> implements RNDebugModuleOrBuilder {
        public Builder(int unused) {
            this();
        }

        public final Builder clearIpPort() {
            copyOnWrite();
            RNDebugModule.clearIpPortOf(this.instance);
            return this;
        }

        public final Builder clearIsDebug() {
            copyOnWrite();
            RNDebugModule.clearIsDebugOf(this.instance);
            return this;
        }

        public final Builder clearPluginId() {
            copyOnWrite();
            RNDebugModule.clearPluginIdOf(this.instance);
            return this;
        }

        @Override // com.evbelor.reactnative.common.debug.datastore.RNDebugModuleOrBuilder
        public final String getIpPort() {
            return this.instance.getIpPort();
        }

        @Override // com.evbelor.reactnative.common.debug.datastore.RNDebugModuleOrBuilder
        public final ByteString getIpPortBytes() {
            return this.instance.getIpPortBytes();
        }

        @Override // com.evbelor.reactnative.common.debug.datastore.RNDebugModuleOrBuilder
        public final boolean getIsDebug() {
            return this.instance.getIsDebug();
        }

        @Override // com.evbelor.reactnative.common.debug.datastore.RNDebugModuleOrBuilder
        public final String getPluginId() {
            return this.instance.getPluginId();
        }

        @Override // com.evbelor.reactnative.common.debug.datastore.RNDebugModuleOrBuilder
        public final ByteString getPluginIdBytes() {
            return this.instance.getPluginIdBytes();
        }

        public final Builder setIpPort(String string) {
            copyOnWrite();
            RNDebugModule.setIpPortOf(this.instance, string);
            return this;
        }

        public final Builder setIpPortBytes(ByteString bytes) {
            copyOnWrite();
            RNDebugModule.setIpPortBytesOf(this.instance, bytes);
            return this;
        }

        public final Builder setIsDebug(boolean z) {
            copyOnWrite();
            RNDebugModule.setIsDebugOf(this.instance, z);
            return this;
        }

        public final Builder setPluginId(String string) {
            copyOnWrite();
            RNDebugModule.setPluginIdOf(this.instance, string);
            return this;
        }

        public final Builder setPluginIdBytes(ByteString bytes) {
            copyOnWrite();
            RNDebugModule.setPluginIdBytesOf(this.instance, bytes);
            return this;
        }

        private Builder() {
            super(RNDebugModule.defaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            Object[] objArr = {"pluginId_", "ipPort_", "isDebug_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\u0007", objArr);
        } else if (ordinal == 3) {
            return new RNDebugModule();
        } else {
            if (ordinal == 4) {
                return new Builder(0);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal == 6) {
                Parser<RNDebugModule> parser = PARSER;
                if (parser == null) {
                    synchronized (RNDebugModule.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            } else {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        RNDebugModule rNDebugModule = new RNDebugModule();
        DEFAULT_INSTANCE = rNDebugModule;
        GeneratedMessageLite.registerDefaultInstance(RNDebugModule.class, rNDebugModule);
    }

    public static RNDebugModule parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RNDebugModule) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RNDebugModule parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (RNDebugModule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Builder newBuilder(RNDebugModule rNDebugModule) {
        return DEFAULT_INSTANCE.createBuilder(rNDebugModule);
    }

    public static RNDebugModule parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RNDebugModule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static RNDebugModule parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (RNDebugModule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static RNDebugModule parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RNDebugModule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static RNDebugModule parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (RNDebugModule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RNDebugModule parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RNDebugModule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static RNDebugModule parseFrom(InputStream inputStream) throws IOException {
        return (RNDebugModule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RNDebugModule parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RNDebugModule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RNDebugModule parseFrom(CodedInputStream input) throws IOException {
        return (RNDebugModule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RNDebugModule parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RNDebugModule) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
