/*
 * Maps the integer numbers 0 to 14 to named content types and back. forNumber is the single
 * lookup: the value map and the verifier both delegate to it, so a number it does not list yields
 * null from the map and false from the verifier. UNRECOGNIZED stands for any unlisted number and
 * has no number of its own, so getNumber refuses it.
 */
package com.ralrero.onecan.proto;

import com.google.protobuf.Internal;

public enum ContentType implements Internal.EnumLite {
    CONTENT_TYPE_UNSPECIFIED(0),
    MOOD(1),
    ALBUM(2),
    USER(3),
    FLASHCARD(4),
    COMMENT(5),
    DIARY(6),
    MESSAGE(7),
    HASHTAG(8),
    PUSH(9),
    CHAT(10),
    SESSION(11),
    BANNER(12),
    AUDIO_LIVE(13),
    GIFT(14),
    /**
     * forNumber never returns this constant, not even for -1; ContentInfo.getContentType
     * substitutes it when forNumber gives null.
     */
    UNRECOGNIZED(-1);
    
    /**
     * These constants repeat each member's number as compile-time ints, so they can serve as case
     * labels in a switch on a raw value.
     */
    public static final int ALBUM_VALUE = 2;
    public static final int AUDIO_LIVE_VALUE = 13;
    public static final int BANNER_VALUE = 12;
    public static final int CHAT_VALUE = 10;
    public static final int COMMENT_VALUE = 5;
    public static final int CONTENT_TYPE_UNSPECIFIED_VALUE = 0;
    public static final int DIARY_VALUE = 6;
    public static final int FLASHCARD_VALUE = 4;
    public static final int GIFT_VALUE = 14;
    public static final int HASHTAG_VALUE = 8;
    public static final int MESSAGE_VALUE = 7;
    public static final int MOOD_VALUE = 1;
    public static final int PUSH_VALUE = 9;
    public static final int SESSION_VALUE = 11;
    public static final int USER_VALUE = 3;
    private static final Internal.EnumLiteMap<ContentType> internalValueMap = new Internal.EnumLiteMap<ContentType>() {
        public ContentType findValueByNumber(int number) {
            return ContentType.forNumber(number);
        }
    };
    private final int value;

    private static final class ContentTypeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ContentTypeVerifier();

        private ContentTypeVerifier() {
        }

        /**
         * Example: 14 maps to GIFT and is in range, while 15 and -1 map to null and are not.
         */
        public boolean isInRange(int number) {
            return ContentType.forNumber(number) != null;
        }
    }

    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // Thrown only for UNRECOGNIZED, whose -1 is not one of the listed numbers.
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static ContentType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Any number outside 0 to 14 falls to the default branch and returns null, so callers must
     * handle null themselves.
     */
    public static ContentType forNumber(int value) {
        switch (value) {
            case 0:
                return CONTENT_TYPE_UNSPECIFIED;
            case 1:
                return MOOD;
            case 2:
                return ALBUM;
            case 3:
                return USER;
            case 4:
                return FLASHCARD;
            case 5:
                return COMMENT;
            case 6:
                return DIARY;
            case 7:
                return MESSAGE;
            case 8:
                return HASHTAG;
            case 9:
                return PUSH;
            case 10:
                return CHAT;
            case 11:
                return SESSION;
            case 12:
                return BANNER;
            case 13:
                return AUDIO_LIVE;
            case 14:
                return GIFT;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ContentType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ContentTypeVerifier.INSTANCE;
    }

    private ContentType(int value) {
        this.value = value;
    }
}
