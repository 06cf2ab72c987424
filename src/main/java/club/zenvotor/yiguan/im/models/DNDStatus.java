/*
 * Do-not-disturb codes 0, 1 and 2; default is a Java keyword, so the field is spelled default_.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class DNDStatus {
    public static final int custom = 2;
    public static final int default_ = 0;
    public static final int opened = 1;
    public static final DNDStatus INSTANCE = new DNDStatus();

    private DNDStatus() {
    }
}
