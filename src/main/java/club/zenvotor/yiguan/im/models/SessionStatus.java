/*
 * Session state codes, 0 normal and 1 deleted, held as public constants of a singleton.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class SessionStatus {
    public static final int deleted = 1;
    public static final SessionStatus INSTANCE = new SessionStatus();
    public static final int normal = 0;

    private SessionStatus() {
    }
}
