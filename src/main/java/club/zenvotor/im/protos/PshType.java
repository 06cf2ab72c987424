package club.zenvotor.im.protos;

import com.google.protobuf.Internal;

/**
 * MSG is what an unset or cleared pshType reads as, since clearing stores 0.
 */
public enum PshType
        implements Internal.EnumLite {
    /**
     * <pre>
     *点对点消息
     * </pre>
     *
     * <code>MSG = 0;</code>
     */
    MSG(0),
    /**
     * <pre>
     *聊天室推送
     * </pre>
     *
     * <code>ROOM = 1;</code>
     */
    ROOM(1),
    /**
     * <pre>
     *全部推送
     * </pre>
     *
     * <code>ALL = 2;</code>
     */
    ALL(2),
    /**
     * <pre>
     *系统消息
     * </pre>
     *
     * <code>SYSTEM = 3;</code>
     */
    SYSTEM(3),
    /**
     * <pre>
     *组消息
     * </pre>
     *
     * <code>GROUP = 4;</code>
     */
    GROUP(4),
    /**
     * <pre>
     *直播推送
     * </pre>
     *
     * <code>LIVE = 5;</code>
     */
    LIVE(5),
    /**
     * UNRECOGNIZED has no wire number. PshCommand.getPshType returns it when the stored number is
     * outside 0 to 5, for example 7.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *点对点消息
     * </pre>
     *
     * <code>MSG = 0;</code>
     */
    public static final int MSG_VALUE = 0;
    /**
     * <pre>
     *聊天室推送
     * </pre>
     *
     * <code>ROOM = 1;</code>
     */
    public static final int ROOM_VALUE = 1;
    /**
     * <pre>
     *全部推送
     * </pre>
     *
     * <code>ALL = 2;</code>
     */
    public static final int ALL_VALUE = 2;
    /**
     * <pre>
     *系统消息
     * </pre>
     *
     * <code>SYSTEM = 3;</code>
     */
    public static final int SYSTEM_VALUE = 3;
    /**
     * <pre>
     *组消息
     * </pre>
     *
     * <code>GROUP = 4;</code>
     */
    public static final int GROUP_VALUE = 4;
    /**
     * <pre>
     *直播推送
     * </pre>
     *
     * <code>LIVE = 5;</code>
     */
    public static final int LIVE_VALUE = 5;


    @Override
    public final int getNumber() {
        // Asking UNRECOGNIZED for its number throws, so code that must round-trip an unknown value
        // has to keep the raw int from getPshTypeValue.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PshType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static PshType forNumber(int value) {
        switch (value) {
            case 0: return MSG;
            case 1: return ROOM;
            case 2: return ALL;
            case 3: return SYSTEM;
            case 4: return GROUP;
            case 5: return LIVE;
            // Any number outside 0 to 5 gives null here rather than UNRECOGNIZED, so callers must
            // check for null.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<PshType>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            PshType> internalValueMap =
            new Internal.EnumLiteMap<PshType>() {
                @Override
                public PshType findValueByNumber(int number) {
                    return PshType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return PshTypeVerifier.INSTANCE;
    }

    private static final class PshTypeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new PshTypeVerifier();
        @Override
        public boolean isInRange(int number) {
            // Only numbers that forNumber maps count as in range, so a new constant also needs a
            // case in forNumber.
            return PshType.forNumber(number) != null;
        }
    };

    private final int value;

    private PshType(int value) {
        this.value = value;
    }
}
