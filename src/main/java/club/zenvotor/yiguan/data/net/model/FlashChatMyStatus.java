/*
 * Immutable holder for a single flag saying whether matching is on.
 */
package club.zenvotor.yiguan.data.net.model;

/**
 * 闪聊我的状态
 */

public final class FlashChatMyStatus {
    private final boolean isMatchOn;

    public FlashChatMyStatus(boolean isMatchOn) {
        this.isMatchOn = isMatchOn;
    }

    public final boolean isMatchOn() {
        return isMatchOn;
    }
}
