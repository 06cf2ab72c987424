/*
 * Wire values for a protobuf enum with three known constants, converting between numbers and
 * constants for the protobuf runtime. forNumber gives null for any number it does not know, and
 * the range verifier turns that null into false. UNRECOGNIZED stands for such unknown numbers and
 * cannot be turned back into a number.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code MessageType}
 */
public enum MessageType
        implements Internal.EnumLite {
    Ping(0),
    SAUTH(1),
    COMMAND(2),
    /**
     * The -1 here is never returned, because getNumber throws for UNRECOGNIZED.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int Ping_VALUE = 0;
    public static final int SAUTH_VALUE = 1;
    public static final int COMMAND_VALUE = 2;
    /**
     * This map goes through forNumber, so runtime lookups and direct calls always agree.
     */
    private static final Internal.EnumLiteMap<
            MessageType> internalValueMap =
            new Internal.EnumLiteMap<
                    MessageType>() {
                @Override
                public MessageType findValueByNumber(int number) {
                    return MessageType.forNumber(number);
                }
            };

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static MessageType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Only 0, 1 and 2 match; for example 3 or -1 both return null, not UNRECOGNIZED, so the caller
     * must handle the missing value.
     */
    public static MessageType forNumber(int value) {
        switch (value) {
            case 0:
                return Ping;
            case 1:
                return SAUTH;
            case 2:
                return COMMAND;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<MessageType>
    internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return MessageTypeRangeVerifier.INSTANCE;
    }

    /**
     * @return The number of this enum constant.
     */
    @Override
    public final int getNumber() {
        // Refuses to hand out -1, so an unknown value cannot be written back as a valid number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    private static final class MessageTypeRangeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier
                INSTANCE = new MessageTypeRangeVerifier();

        /**
         * True only for 0, 1 and 2, the numbers that forNumber maps to a constant.
         */
        @Override
        public boolean isInRange(int number) {
            return MessageType.forNumber(number) != null;
        }
    }

}
