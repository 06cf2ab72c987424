/*
 * Close-state codes: 0 normal, 1 and 2 closed by self or by others, 3 and 4 waiting for or
 * requesting confirmation, 5 and 6 closed by the system.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class CloseStatus {
    public static final int closedByOthers = 2;
    public static final int closedBySelf = 1;
    public static final int closedBySystemOthers = 6;
    public static final int closedBySystemSelf = 5;
    public static final int closedRequestConfirm = 4;
    public static final int closedWaitConfirm = 3;
    public static final int normal = 0;
    public static final CloseStatus INSTANCE = new CloseStatus();

    private CloseStatus() {
    }
}
