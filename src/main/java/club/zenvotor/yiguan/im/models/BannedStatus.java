/*
 * Integer codes for a ban state: 0 normal, 1 by self, 2 by others, 3 both, as public constants of
 * a singleton.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class BannedStatus {
    public static final BannedStatus INSTANCE = new BannedStatus();
    public static final int bannedBoth = 3;
    public static final int bannedByOthers = 2;
    public static final int bannedBySelf = 1;
    public static final int normal = 0;

    private BannedStatus() {
    }
}
