/*
 * Maps the protobuf wire numbers 0 and 1 to action constants and back. forNumber gives null for
 * any other number. UNRECOGNIZED, which has no number, stands for values outside this set.
 */
package com.ralrero.onecan.proto;

/**
 * Protobuf enum {@code ActionType}: what the user did in a tracked event.
 */
public enum ActionType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ACTION_TYPE_UNSPECIFIED = 0;</code>
   */
  ACTION_TYPE_UNSPECIFIED(0),
  /**
   * <code>VIEW = 1;</code>
   */
  VIEW(1),
  /**
   * Stands for numbers this enum does not know; its value -1 is never returned by getNumber.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ACTION_TYPE_UNSPECIFIED = 0;</code>
   */
  public static final int ACTION_TYPE_UNSPECIFIED_VALUE = 0;
  /**
   * <code>VIEW = 1;</code>
   */
  public static final int VIEW_VALUE = 1;


  public final int getNumber() {
    // UNRECOGNIZED has no wire number, so asking for one throws rather than yielding -1.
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
  public static ActionType valueOf(int value) {
    return forNumber(value);
  }

  public static ActionType forNumber(int value) {
    switch (value) {
      case 0: return ACTION_TYPE_UNSPECIFIED;
      case 1: return VIEW;
      // Unknown numbers give null, not UNRECOGNIZED; for example, forNumber(2) returns null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ActionType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * The lookup table handed to the protobuf runtime delegates to forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ActionType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ActionType>() {
          public ActionType findValueByNumber(int number) {
            return ActionType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ActionTypeVerifier.INSTANCE;
  }

  private static final class ActionTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new ActionTypeVerifier();
    @Override
    public boolean isInRange(int number) {
      // The verifier accepts only 0 and 1, the numbers forNumber maps.
      return ActionType.forNumber(number) != null;
    }
  }

  private final int value;

  private ActionType(int value) {
    this.value = value;
  }
}
