/*
 * Represents a playback event as a protobuf enum: 0 means unspecified, 1 END, 2 START, plus
 * UNRECOGNIZED for other numbers. getNumber and forNumber convert between constants and numbers,
 * and the value map and the verifier both rely on forNumber.
 */
package com.ralrero.onecan.proto;

/**
 * <pre>
 * 播放事件类型
 * </pre>
 *
 * Protobuf enum {@code PlayEventType}
 */
public enum PlayEventType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>PLAY_EVENT_TYPE_UNSPECIFIED = 0;</code>
   */
  PLAY_EVENT_TYPE_UNSPECIFIED(0),
  /**
   * <code>END = 1;</code>
   */
  END(1),
  /**
   * <code>START = 2;</code>
   */
  START(2),
  /**
   * UNRECOGNIZED's -1 is not a case in forNumber, and getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>PLAY_EVENT_TYPE_UNSPECIFIED = 0;</code>
   */
  public static final int PLAY_EVENT_TYPE_UNSPECIFIED_VALUE = 0;
  /**
   * <code>END = 1;</code>
   */
  public static final int END_VALUE = 1;
  /**
   * <code>START = 2;</code>
   */
  public static final int START_VALUE = 2;


  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static PlayEventType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Numbers 0, 1 and 2 map to constants and every other number gives null; for example
   * forNumber(3) returns null, so the verifier reports 3 as out of range.
   */
  public static PlayEventType forNumber(int value) {
    switch (value) {
      case 0: return PLAY_EVENT_TYPE_UNSPECIFIED;
      case 1: return END;
      case 2: return START;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PlayEventType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PlayEventType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PlayEventType>() {
          public PlayEventType findValueByNumber(int number) {
            return PlayEventType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return PlayEventTypeVerifier.INSTANCE;
  }

  private static final class PlayEventTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new PlayEventTypeVerifier();
    @Override
    public boolean isInRange(int number) {
      // In range exactly when forNumber returns a constant, so only 0, 1 and 2 pass.
      return PlayEventType.forNumber(number) != null;
    }
  }

  private final int value;

  private PlayEventType(int value) {
    this.value = value;
  }
}
