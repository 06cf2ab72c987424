/*
 * Message status codes from 0 draft through 6 deleted, available both as public constants and
 * through getters on INSTANCE that return the same values.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class MsgStatus {
    public static final int draft = 0;
    public static final MsgStatus INSTANCE = new MsgStatus();
    public static final int sending = 1;

    public static final int sendSuccess = 2;
    public static final int sendFailed = 3;
    public static final int received = 4;
    public static final int readed = 5;
    public static final int deleted = 6;

    private MsgStatus() {
    }

    /**
     * Each getter returns its matching constant, so MsgStatus.INSTANCE.getDraft() and
     * MsgStatus.draft both give 0.
     */
    public final int getDraft() {
        return draft;
    }

    public final int getSending() {
        return sending;
    }

    public final int getSendSuccess() {
        return sendSuccess;
    }

    public final int getSendFailed() {
        return sendFailed;
    }

    public final int getReceived() {
        return received;
    }

    public final int getReaded() {
        return readed;
    }

    public final int getDeleted() {
        return deleted;
    }
}
