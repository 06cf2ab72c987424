package club.zenvotor.im.protos;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

/**
 * Both AckCommand and its Builder implement this, so code that only reads can accept either. Every
 * keyed lookup throws NullPointerException on a null key. The OrThrow getters throw
 * IllegalArgumentException when the key is absent. Map getters return unmodifiable views.
 * getPshType maps a number with no PshType constant to UNRECOGNIZED, while getPshTypeValue returns
 * the stored number unchanged. Unset fields read as false, 0 or an empty map.
 */
public interface AckCommandOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>bool remain = 1;</code>
     */
    boolean getRemain();

    /**
     * <code>int64 msgLv = 2;</code>
     */
    long getMsgLv();

    /**
     * <code>map&lt;string, int64&gt; roomLv = 3;</code>
     */
    int getRoomLvCount();


    /**
     * <code>map&lt;string, int64&gt; roomLv = 3;</code>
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
     * <code>map&lt;string, int64&gt; roomLv = 3;</code>
     */
    Map<String, Long>
    getRoomLvMap();

    /**
     * <code>map&lt;string, int64&gt; roomLv = 3;</code>
     */

    long getRoomLvOrDefault(
            String key,
            long defaultValue);

    /**
     * <code>map&lt;string, int64&gt; roomLv = 3;</code>
     */

    long getRoomLvOrThrow(
            String key);

    /**
     * <code>.PshType pshType = 4;</code>
     */
    int getPshTypeValue();

    /**
     * <code>.PshType pshType = 4;</code>
     */
    PshType getPshType();

    /**
     * <code>int64 systemLv = 5;</code>
     */
    long getSystemLv();

    /**
     * <code>map&lt;string, int64&gt; groupLv = 6;</code>
     */
    int getGroupLvCount();


    /**
     * <code>map&lt;string, int64&gt; groupLv = 6;</code>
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
     * <code>map&lt;string, int64&gt; groupLv = 6;</code>
     */
    Map<String, Long>
    getGroupLvMap();

    /**
     * <code>map&lt;string, int64&gt; groupLv = 6;</code>
     */

    long getGroupLvOrDefault(
            String key,
            long defaultValue);

    /**
     * <code>map&lt;string, int64&gt; groupLv = 6;</code>
     */

    long getGroupLvOrThrow(
            String key);

    /**
     * <code>map&lt;string, int64&gt; liveLv = 7;</code>
     */
    int getLiveLvCount();


    /**
     * <code>map&lt;string, int64&gt; liveLv = 7;</code>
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
     * <code>map&lt;string, int64&gt; liveLv = 7;</code>
     */
    Map<String, Long>
    getLiveLvMap();

    /**
     * <code>map&lt;string, int64&gt; liveLv = 7;</code>
     */

    long getLiveLvOrDefault(
            String key,
            long defaultValue);

    /**
     * <code>map&lt;string, int64&gt; liveLv = 7;</code>
     */

    long getLiveLvOrThrow(
            String key);
}
