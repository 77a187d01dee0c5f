/*
 * Holder class that cannot be instantiated; registerAllExtensions adds nothing to the registry it
 * is given.
 */
package com.evbelor.reactnative.common.debug.datastore;

import com.google.protobuf.ExtensionRegistryLite;

public final class RNDebugModuleOuterClass {
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    private RNDebugModuleOuterClass() {
    }
}
