/*
 * Operation codes with only two values, 0 REPORT and -1 UNKNOWN, as public constants of a
 * singleton.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class OperationType {
    public static final int REPORT = 0;
    public static final int UNKNOWN = -1;

    public static final OperationType INSTANCE = new OperationType();

    private OperationType() {
    }
}
