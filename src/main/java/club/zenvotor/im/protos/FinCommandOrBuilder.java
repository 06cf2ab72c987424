package club.zenvotor.im.protos;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

/**
 * Both FinCommand and its Builder implement this, so code that only reads can accept either. Every
 * keyed lookup throws NullPointerException on a null key. The OrThrow getters throw
 * IllegalArgumentException when the key is absent. Map getters return unmodifiable views.
 * getPshType maps a number with no PshType constant to UNRECOGNIZED, while getPshTypeValue returns
 * the stored number unchanged. Unset fields read as 0 or an empty map.
 */
public interface FinCommandOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>int64 msgLv = 1;</code>
     */
    long getMsgLv();

    /**
     * <code>map&lt;string, int64&gt; roomLv = 2;</code>
     */
    int getRoomLvCount();


    /**
     * <code>map&lt;string, int64&gt; roomLv = 2;</code>
     */
    boolean containsRoomLv(
            String key);

    /**
     * Use {@link #getRoomLvMap()} instead.
     */
    @Deprecated
    Map<String, Long>
    getRoomLv();

    /**
     * <code>map&lt;string, int64&gt; roomLv = 2;</code>
     */
    Map<String, Long>
    getRoomLvMap();

    /**
     * <code>map&lt;string, int64&gt; roomLv = 2;</code>
     */

    long getRoomLvOrDefault(
            String key,
            long defaultValue);

    /**
     * <code>map&lt;string, int64&gt; roomLv = 2;</code>
     */

    long getRoomLvOrThrow(
            String key);

    /**
     * <code>.PshType pshType = 3;</code>
     */
    int getPshTypeValue();

    /**
     * <code>.PshType pshType = 3;</code>
     */
    PshType getPshType();

    /**
     * <code>int64 systemLv = 4;</code>
     */
    long getSystemLv();

    /**
     * <code>map&lt;string, int64&gt; groupLv = 5;</code>
     */
    int getGroupLvCount();


    /**
     * <code>map&lt;string, int64&gt; groupLv = 5;</code>
     */
    boolean containsGroupLv(
            String key);

    /**
     * Use {@link #getGroupLvMap()} instead.
     */
    @Deprecated
    Map<String, Long>
    getGroupLv();

    /**
     * <code>map&lt;string, int64&gt; groupLv = 5;</code>
     */
    Map<String, Long>
    getGroupLvMap();

    /**
     * <code>map&lt;string, int64&gt; groupLv = 5;</code>
     */

    long getGroupLvOrDefault(
            String key,
            long defaultValue);

    /**
     * <code>map&lt;string, int64&gt; groupLv = 5;</code>
     */

    long getGroupLvOrThrow(
            String key);

    /**
     * <code>map&lt;string, int64&gt; liveLv = 6;</code>
     */
    int getLiveLvCount();


    /**
     * <code>map&lt;string, int64&gt; liveLv = 6;</code>
     */
    boolean containsLiveLv(
            String key);

    /**
     * Use {@link #getLiveLvMap()} instead.
     */
    @Deprecated
    Map<String, Long>
    getLiveLv();

    /**
     * <code>map&lt;string, int64&gt; liveLv = 6;</code>
     */
    Map<String, Long>
    getLiveLvMap();

    /**
     * <code>map&lt;string, int64&gt; liveLv = 6;</code>
     */

    long getLiveLvOrDefault(
            String key,
            long defaultValue);

    /**
     * <code>map&lt;string, int64&gt; liveLv = 6;</code>
     */

    long getLiveLvOrThrow(
            String key);
}
