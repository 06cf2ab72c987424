/*
 * Session kind codes from -1 UNKNOWN through 5 AudioLive, with each value in that range used once.
 * P2P is 0, so an int left at zero reads as P2P, not UNKNOWN.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class SessionType {
    public static final int AudioLive = 5;
    public static final int ChatRoom = 3;
    public static final int Group = 1;
    public static final int P2P = 0;
    public static final int System = 2;
    public static final int Temp = 4;
    public static final int UNKNOWN = -1;
    public static final SessionType INSTANCE = new SessionType();

    private SessionType() {
    }
}
