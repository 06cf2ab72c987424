/*
 * Process-wide holder for one nav host id in a static field. The setter overwrites it, and the
 * getter returns 0 until the first set.
 */
package club.zenvotor.yiguan.navigation;

import kotlin.Metadata;

@Metadata
public final class NavHostIdHolder {

    private static int currentNavHostId;
    public static final NavHostIdHolder INSTANCE = new NavHostIdHolder();

    private NavHostIdHolder() {
    }

    public final int getNavHostId() {
        return currentNavHostId;
    }

    public final void setNavHostId(int i) {
        currentNavHostId = i;
    }

}
