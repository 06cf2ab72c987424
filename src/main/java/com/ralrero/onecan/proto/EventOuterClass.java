/*
 * Uninstantiable holder whose extension-registration hook leaves the given registry unchanged.
 */
package com.ralrero.onecan.proto;

public final class EventOuterClass {
    private EventOuterClass() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
