/*
 * Cannot be instantiated; registerAllExtensions leaves the given registry unchanged.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.ExtensionRegistryLite;

public final class Im {
    private Im() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
