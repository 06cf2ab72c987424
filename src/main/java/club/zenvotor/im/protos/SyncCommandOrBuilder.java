/*
 * Read-only view shared by SyncCommand and its Builder, so callers can read fields from either
 * one. It covers two int64 values, an enum kept as its raw number, and three string-to-int64 maps.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface SyncCommandOrBuilder extends
        MessageLiteOrBuilder {

    long getMsgLv();

    int getRoomLvCount();
    boolean containsRoomLv(
            String key);
    /**
     * Use {@link #getRoomLvMap()} instead.
     */
    @Deprecated
    Map<String, Long> getRoomLv();
    Map<String, Long> getRoomLvMap();

    long getRoomLvOrDefault(
            String key,
            long defaultValue);

    /**
     * Both implementations throw IllegalArgumentException for an absent key and
     * NullPointerException for a null key.
     */
    long getRoomLvOrThrow(
            String key);

    /**
     * This gives the stored number as is; getPshType maps it through PshType.forNumber and returns
     * UNRECOGNIZED for numbers with no constant.
     */
    int getPshTypeValue();
    PshType getPshType();

    long getSystemLv();

    int getGroupLvCount();
    boolean containsGroupLv(
            String key);
    /**
     * Use {@link #getGroupLvMap()} instead.
     */
    @Deprecated
    Map<String, Long> getGroupLv();
    Map<String, Long> getGroupLvMap();

    long getGroupLvOrDefault(
            String key,
            long defaultValue);

    long getGroupLvOrThrow(
            String key);

    int getLiveLvCount();
    boolean containsLiveLv(
            String key);
    /**
     * Use {@link #getLiveLvMap()} instead.
     */
    @Deprecated
    Map<String, Long> getLiveLv();
    Map<String, Long> getLiveLvMap();

    long getLiveLvOrDefault(
            String key,
            long defaultValue);

    long getLiveLvOrThrow(
            String key);
}
