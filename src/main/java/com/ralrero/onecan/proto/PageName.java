/*
 * Maps protobuf numbers 0 through 63 to named page constants, with UNRECOGNIZED standing for any
 * number outside that set. Each constant keeps its number in the private value field; getNumber
 * reads it back, and forNumber turns a number back into a constant through one switch, returning
 * null when there is no match. The value map and the verifier both call forNumber, so the switch
 * is the single place that decides which numbers are known. The public *_VALUE int constants
 * repeat each constant's number as a compile-time int, so they must stay equal to the matching
 * constructor arguments.
 */
package com.ralrero.onecan.proto;

/**
 * Protobuf enum {@code PageName}
 */
public enum PageName
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>PAGE_NAME_UNSPECIFIED = 0;</code>
   */
  PAGE_NAME_UNSPECIFIED(0),
  /**
   * <code>DIARY_DETAIL = 1;</code>
   */
  DIARY_DETAIL(1),
  /**
   * <code>ACCOUNT_LOGIN = 2;</code>
   */
  ACCOUNT_LOGIN(2),
  /**
   * <code>FEED_HASHTAG_ALL = 3;</code>
   */
  FEED_HASHTAG_ALL(3),
  /**
   * <code>GROUP_DETAIL = 4;</code>
   */
  GROUP_DETAIL(4),
  /**
   * <code>RESETTING_PASSWORD = 5;</code>
   */
  RESETTING_PASSWORD(5),
  /**
   * <code>FEED_FOLLOW = 6;</code>
   */
  FEED_FOLLOW(6),
  /**
   * <code>ALL_MOOD_LIST = 7;</code>
   */
  ALL_MOOD_LIST(7),
  /**
   * <code>NOTIFICATIONS_ALL = 8;</code>
   */
  NOTIFICATIONS_ALL(8),
  /**
   * <code>FLASHCARD_RANDOM_MATCH = 9;</code>
   */
  FLASHCARD_RANDOM_MATCH(9),
  /**
   * <code>SELF_FLASHCARD_DETAIL = 10;</code>
   */
  SELF_FLASHCARD_DETAIL(10),
  /**
   * <code>FOLLOW_ALBUM_LIST = 11;</code>
   */
  FOLLOW_ALBUM_LIST(11),
  /**
   * <code>SETTINGS = 12;</code>
   */
  SETTINGS(12),
  /**
   * <code>SELF_FLASHCARD_LIST = 13;</code>
   */
  SELF_FLASHCARD_LIST(13),
  /**
   * <code>PERSONAL_PAGE = 14;</code>
   */
  PERSONAL_PAGE(14),
  /**
   * <code>ALBUM_DETAIL = 15;</code>
   */
  ALBUM_DETAIL(15),
  /**
   * <code>ACCOUNT_REGISTER = 16;</code>
   */
  ACCOUNT_REGISTER(16),
  /**
   * <code>NOTIFICATIONS_IMPORTANT = 17;</code>
   */
  NOTIFICATIONS_IMPORTANT(17),
  /**
   * <code>SELF_LIKE_DIARY_LIST = 18;</code>
   */
  SELF_LIKE_DIARY_LIST(18),
  /**
   * <code>PROFILE_PAGE = 19;</code>
   */
  PROFILE_PAGE(19),
  /**
   * <code>DIARY_SELECT_HASHTAG = 20;</code>
   */
  DIARY_SELECT_HASHTAG(20),
  /**
   * <code>SETTINGS_EDIT_NAME = 21;</code>
   */
  SETTINGS_EDIT_NAME(21),
  /**
   * <code>DIARY_SELECT_MOOD = 22;</code>
   */
  DIARY_SELECT_MOOD(22),
  /**
   * <code>CREATE_ALBUM = 23;</code>
   */
  CREATE_ALBUM(23),
  /**
   * <code>DIARY_SELECT_ACCESS = 24;</code>
   */
  DIARY_SELECT_ACCESS(24),
  /**
   * <code>FEED_MOOD_HOT = 25;</code>
   */
  FEED_MOOD_HOT(25),
  /**
   * <code>SUGGESTIONS = 26;</code>
   */
  SUGGESTIONS(26),
  /**
   * <code>FEED_RECOMMENDATION = 27;</code>
   */
  FEED_RECOMMENDATION(27),
  /**
   * <code>CHAT_DETAIL = 28;</code>
   */
  CHAT_DETAIL(28),
  /**
   * <code>FEED_FLASHCARD = 29;</code>
   */
  FEED_FLASHCARD(29),
  /**
   * <code>DIARY_SELECT_ALBUM = 30;</code>
   */
  DIARY_SELECT_ALBUM(30),
  /**
   * <code>FEED_MOOD_GROUP = 31;</code>
   */
  FEED_MOOD_GROUP(31),
  /**
   * <code>FOLLOW_USER_LIST = 32;</code>
   */
  FOLLOW_USER_LIST(32),
  /**
   * <code>FEED_GROUP = 33;</code>
   */
  FEED_GROUP(33),
  /**
   * <code>FEED_HASHTAG_HOT = 34;</code>
   */
  FEED_HASHTAG_HOT(34),
  /**
   * <code>CREATE_FALSHCARD = 35;</code>
   */
  CREATE_FALSHCARD(35),
  /**
   * <code>CREATE_DIARY = 36;</code>
   */
  CREATE_DIARY(36),
  /**
   * <code>NOTIFICATIONS_SYSTEM_LIST = 37;</code>
   */
  NOTIFICATIONS_SYSTEM_LIST(37),
  /**
   * <code>FEED_MOOD_ALL = 38;</code>
   */
  FEED_MOOD_ALL(38),
  /**
   * <code>FEED_LASTED_DAIRY = 39;</code>
   */
  FEED_LASTED_DAIRY(39),
  /**
   * <code>ACCOUNT_PHONE_BIND = 40;</code>
   */
  ACCOUNT_PHONE_BIND(40),
  /**
   * <code>CHAT_INFO = 41;</code>
   */
  CHAT_INFO(41),
  /**
   * <code>GROUP_INFO = 42;</code>
   */
  GROUP_INFO(42),
  /**
   * <code>ALL_HASHTAG_LIST = 43;</code>
   */
  ALL_HASHTAG_LIST(43),
  /**
   * <code>HOT_HASHTAG_LIST = 44;</code>
   */
  HOT_HASHTAG_LIST(44),
  /**
   * <code>AUDIO_LIVE_DETAIL_PRESENTER = 45;</code>
   */
  AUDIO_LIVE_DETAIL_PRESENTER(45),
  /**
   * <code>AUDIO_LIVE_FINISH_PRESENTER = 46;</code>
   */
  AUDIO_LIVE_FINISH_PRESENTER(46),
  /**
   * <code>START_AUDIO_LIVE = 47;</code>
   */
  START_AUDIO_LIVE(47),
  /**
   * <code>AUDIO_LIVE_FINISH_AUDIENCE = 48;</code>
   */
  AUDIO_LIVE_FINISH_AUDIENCE(48),
  /**
   * <code>AUDIO_LIVE_DETAIL_AUDIENCE = 49;</code>
   */
  AUDIO_LIVE_DETAIL_AUDIENCE(49),
  /**
   * <code>ACCOUNT_VERIFICATION = 50;</code>
   */
  ACCOUNT_VERIFICATION(50),
  /**
   * <code>USER_CHOOSE_GENDER = 51;</code>
   */
  USER_CHOOSE_GENDER(51),
  /**
   * <code>USER_CHOOSE_BIRTHDAY = 52;</code>
   */
  USER_CHOOSE_BIRTHDAY(52),
  /**
   * <code>ACCOUNT_LOGIN_PASSWORD = 53;</code>
   */
  ACCOUNT_LOGIN_PASSWORD(53),
  /**
   * <code>NOTIFICATIONS_INTERACTION_LIST = 54;</code>
   */
  NOTIFICATIONS_INTERACTION_LIST(54),
  /**
   * <code>FEED_STAR_ALBUM = 55;</code>
   */
  FEED_STAR_ALBUM(55),
  /**
   * <code>INCOME_DETAIL = 56;</code>
   */
  INCOME_DETAIL(56),
  /**
   * <code>APPLY_AUDIO_LIVE = 57;</code>
   */
  APPLY_AUDIO_LIVE(57),
  /**
   * <code>RECHARGE_CENTER = 58;</code>
   */
  RECHARGE_CENTER(58),
  /**
   * <code>RECHARGE_DETAIL = 59;</code>
   */
  RECHARGE_DETAIL(59),
  /**
   * <code>AUDIO_LIVE_ADD_MUSIC = 60;</code>
   */
  AUDIO_LIVE_ADD_MUSIC(60),
  /**
   * <code>AUDIO_LIVE_RANKING = 61;</code>
   */
  AUDIO_LIVE_RANKING(61),
  /**
   * <code>FEED_AUDIO_LIVE = 62;</code>
   */
  FEED_AUDIO_LIVE(62),
  /**
   * <code>FEED_OFFICIAL = 63;</code>
   */
  FEED_OFFICIAL(63),
  /**
   * UNRECOGNIZED holds a number that none of the other constants carry; its -1 has no case in
   * forNumber, so forNumber(-1) returns null rather than this constant, and getNumber refuses to
   * report it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>PAGE_NAME_UNSPECIFIED = 0;</code>
   */
  public static final int PAGE_NAME_UNSPECIFIED_VALUE = 0;
  /**
   * <code>DIARY_DETAIL = 1;</code>
   */
  public static final int DIARY_DETAIL_VALUE = 1;
  /**
   * <code>ACCOUNT_LOGIN = 2;</code>
   */
  public static final int ACCOUNT_LOGIN_VALUE = 2;
  /**
   * <code>FEED_HASHTAG_ALL = 3;</code>
   */
  public static final int FEED_HASHTAG_ALL_VALUE = 3;
  /**
   * <code>GROUP_DETAIL = 4;</code>
   */
  public static final int GROUP_DETAIL_VALUE = 4;
  /**
   * <code>RESETTING_PASSWORD = 5;</code>
   */
  public static final int RESETTING_PASSWORD_VALUE = 5;
  /**
   * <code>FEED_FOLLOW = 6;</code>
   */
  public static final int FEED_FOLLOW_VALUE = 6;
  /**
   * <code>ALL_MOOD_LIST = 7;</code>
   */
  public static final int ALL_MOOD_LIST_VALUE = 7;
  /**
   * <code>NOTIFICATIONS_ALL = 8;</code>
   */
  public static final int NOTIFICATIONS_ALL_VALUE = 8;
  /**
   * <code>FLASHCARD_RANDOM_MATCH = 9;</code>
   */
  public static final int FLASHCARD_RANDOM_MATCH_VALUE = 9;
  /**
   * <code>SELF_FLASHCARD_DETAIL = 10;</code>
   */
  public static final int SELF_FLASHCARD_DETAIL_VALUE = 10;
  /**
   * <code>FOLLOW_ALBUM_LIST = 11;</code>
   */
  public static final int FOLLOW_ALBUM_LIST_VALUE = 11;
  /**
   * <code>SETTINGS = 12;</code>
   */
  public static final int SETTINGS_VALUE = 12;
  /**
   * <code>SELF_FLASHCARD_LIST = 13;</code>
   */
  public static final int SELF_FLASHCARD_LIST_VALUE = 13;
  /**
   * <code>PERSONAL_PAGE = 14;</code>
   */
  public static final int PERSONAL_PAGE_VALUE = 14;
  /**
   * <code>ALBUM_DETAIL = 15;</code>
   */
  public static final int ALBUM_DETAIL_VALUE = 15;
  /**
   * <code>ACCOUNT_REGISTER = 16;</code>
   */
  public static final int ACCOUNT_REGISTER_VALUE = 16;
  /**
   * <code>NOTIFICATIONS_IMPORTANT = 17;</code>
   */
  public static final int NOTIFICATIONS_IMPORTANT_VALUE = 17;
  /**
   * <code>SELF_LIKE_DIARY_LIST = 18;</code>
   */
  public static final int SELF_LIKE_DIARY_LIST_VALUE = 18;
  /**
   * <code>PROFILE_PAGE = 19;</code>
   */
  public static final int PROFILE_PAGE_VALUE = 19;
  /**
   * <code>DIARY_SELECT_HASHTAG = 20;</code>
   */
  public static final int DIARY_SELECT_HASHTAG_VALUE = 20;
  /**
   * <code>SETTINGS_EDIT_NAME = 21;</code>
   */
  public static final int SETTINGS_EDIT_NAME_VALUE = 21;
  /**
   * <code>DIARY_SELECT_MOOD = 22;</code>
   */
  public static final int DIARY_SELECT_MOOD_VALUE = 22;
  /**
   * <code>CREATE_ALBUM = 23;</code>
   */
  public static final int CREATE_ALBUM_VALUE = 23;
  /**
   * <code>DIARY_SELECT_ACCESS = 24;</code>
   */
  public static final int DIARY_SELECT_ACCESS_VALUE = 24;
  /**
   * <code>FEED_MOOD_HOT = 25;</code>
   */
  public static final int FEED_MOOD_HOT_VALUE = 25;
  /**
   * <code>SUGGESTIONS = 26;</code>
   */
  public static final int SUGGESTIONS_VALUE = 26;
  /**
   * <code>FEED_RECOMMENDATION = 27;</code>
   */
  public static final int FEED_RECOMMENDATION_VALUE = 27;
  /**
   * <code>CHAT_DETAIL = 28;</code>
   */
  public static final int CHAT_DETAIL_VALUE = 28;
  /**
   * <code>FEED_FLASHCARD = 29;</code>
   */
  public static final int FEED_FLASHCARD_VALUE = 29;
  /**
   * <code>DIARY_SELECT_ALBUM = 30;</code>
   */
  public static final int DIARY_SELECT_ALBUM_VALUE = 30;
  /**
   * <code>FEED_MOOD_GROUP = 31;</code>
   */
  public static final int FEED_MOOD_GROUP_VALUE = 31;
  /**
   * <code>FOLLOW_USER_LIST = 32;</code>
   */
  public static final int FOLLOW_USER_LIST_VALUE = 32;
  /**
   * <code>FEED_GROUP = 33;</code>
   */
  public static final int FEED_GROUP_VALUE = 33;
  /**
   * <code>FEED_HASHTAG_HOT = 34;</code>
   */
  public static final int FEED_HASHTAG_HOT_VALUE = 34;
  /**
   * <code>CREATE_FALSHCARD = 35;</code>
   */
  public static final int CREATE_FALSHCARD_VALUE = 35;
  /**
   * <code>CREATE_DIARY = 36;</code>
   */
  public static final int CREATE_DIARY_VALUE = 36;
  /**
   * <code>NOTIFICATIONS_SYSTEM_LIST = 37;</code>
   */
  public static final int NOTIFICATIONS_SYSTEM_LIST_VALUE = 37;
  /**
   * <code>FEED_MOOD_ALL = 38;</code>
   */
  public static final int FEED_MOOD_ALL_VALUE = 38;
  /**
   * <code>FEED_LASTED_DAIRY = 39;</code>
   */
  public static final int FEED_LASTED_DAIRY_VALUE = 39;
  /**
   * <code>ACCOUNT_PHONE_BIND = 40;</code>
   */
  public static final int ACCOUNT_PHONE_BIND_VALUE = 40;
  /**
   * <code>CHAT_INFO = 41;</code>
   */
  public static final int CHAT_INFO_VALUE = 41;
  /**
   * <code>GROUP_INFO = 42;</code>
   */
  public static final int GROUP_INFO_VALUE = 42;
  /**
   * <code>ALL_HASHTAG_LIST = 43;</code>
   */
  public static final int ALL_HASHTAG_LIST_VALUE = 43;
  /**
   * <code>HOT_HASHTAG_LIST = 44;</code>
   */
  public static final int HOT_HASHTAG_LIST_VALUE = 44;
  /**
   * <code>AUDIO_LIVE_DETAIL_PRESENTER = 45;</code>
   */
  public static final int AUDIO_LIVE_DETAIL_PRESENTER_VALUE = 45;
  /**
   * <code>AUDIO_LIVE_FINISH_PRESENTER = 46;</code>
   */
  public static final int AUDIO_LIVE_FINISH_PRESENTER_VALUE = 46;
  /**
   * <code>START_AUDIO_LIVE = 47;</code>
   */
  public static final int START_AUDIO_LIVE_VALUE = 47;
  /**
   * <code>AUDIO_LIVE_FINISH_AUDIENCE = 48;</code>
   */
  public static final int AUDIO_LIVE_FINISH_AUDIENCE_VALUE = 48;
  /**
   * <code>AUDIO_LIVE_DETAIL_AUDIENCE = 49;</code>
   */
  public static final int AUDIO_LIVE_DETAIL_AUDIENCE_VALUE = 49;
  /**
   * <code>ACCOUNT_VERIFICATION = 50;</code>
   */
  public static final int ACCOUNT_VERIFICATION_VALUE = 50;
  /**
   * <code>USER_CHOOSE_GENDER = 51;</code>
   */
  public static final int USER_CHOOSE_GENDER_VALUE = 51;
  /**
   * <code>USER_CHOOSE_BIRTHDAY = 52;</code>
   */
  public static final int USER_CHOOSE_BIRTHDAY_VALUE = 52;
  /**
   * <code>ACCOUNT_LOGIN_PASSWORD = 53;</code>
   */
  public static final int ACCOUNT_LOGIN_PASSWORD_VALUE = 53;
  /**
   * <code>NOTIFICATIONS_INTERACTION_LIST = 54;</code>
   */
  public static final int NOTIFICATIONS_INTERACTION_LIST_VALUE = 54;
  /**
   * <code>FEED_STAR_ALBUM = 55;</code>
   */
  public static final int FEED_STAR_ALBUM_VALUE = 55;
  /**
   * <code>INCOME_DETAIL = 56;</code>
   */
  public static final int INCOME_DETAIL_VALUE = 56;
  /**
   * <code>APPLY_AUDIO_LIVE = 57;</code>
   */
  public static final int APPLY_AUDIO_LIVE_VALUE = 57;
  /**
   * <code>RECHARGE_CENTER = 58;</code>
   */
  public static final int RECHARGE_CENTER_VALUE = 58;
  /**
   * <code>RECHARGE_DETAIL = 59;</code>
   */
  public static final int RECHARGE_DETAIL_VALUE = 59;
  /**
   * <code>AUDIO_LIVE_ADD_MUSIC = 60;</code>
   */
  public static final int AUDIO_LIVE_ADD_MUSIC_VALUE = 60;
  /**
   * <code>AUDIO_LIVE_RANKING = 61;</code>
   */
  public static final int AUDIO_LIVE_RANKING_VALUE = 61;
  /**
   * <code>FEED_AUDIO_LIVE = 62;</code>
   */
  public static final int FEED_AUDIO_LIVE_VALUE = 62;
  /**
   * <code>FEED_OFFICIAL = 63;</code>
   */
  public static final int FEED_OFFICIAL_VALUE = 63;


  /**
   * Returns the number the constant was built with, for example 63 for FEED_OFFICIAL and 0 for
   * PAGE_NAME_UNSPECIFIED; forNumber(x.getNumber()) gives back x for every constant except
   * UNRECOGNIZED.
   */
  public final int getNumber() {
    // UNRECOGNIZED has no real protobuf number, so this throws IllegalArgumentException instead of
    // handing out its -1; code that might hold UNRECOGNIZED has to test for it before calling
    // getNumber.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    // For the known constants the stored number is returned unchanged, so it always lies in the
    // range 0 to 63.
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static PageName valueOf(int value) {
    // Kept beside forNumber with the same behaviour, including null for unknown numbers; this int
    // overload is separate from the built-in Enum.valueOf that looks a constant up by its name.
    return forNumber(value);
  }

  /**
   * Reverse of getNumber for the known constants: a number from 0 to 63 gives its constant, and
   * any other int gives null. That includes negatives, -1 and 64 and above, so callers must handle
   * null. For example, forNumber(35) returns CREATE_FALSHCARD and forNumber(64) returns null.
   */
  public static PageName forNumber(int value) {
    // Each case must match the number passed to its constant's constructor. A constant that is
    // added without a case here would get null back from forNumber and from the value map, and the
    // verifier would report it as out of range.
    switch (value) {
      // Zero maps to the unspecified constant, so a field left at the protobuf default of 0 reads
      // back as PAGE_NAME_UNSPECIFIED and not as null.
      case 0: return PAGE_NAME_UNSPECIFIED;
      case 1: return DIARY_DETAIL;
      case 2: return ACCOUNT_LOGIN;
      case 3: return FEED_HASHTAG_ALL;
      case 4: return GROUP_DETAIL;
      case 5: return RESETTING_PASSWORD;
      case 6: return FEED_FOLLOW;
      case 7: return ALL_MOOD_LIST;
      case 8: return NOTIFICATIONS_ALL;
      case 9: return FLASHCARD_RANDOM_MATCH;
      case 10: return SELF_FLASHCARD_DETAIL;
      case 11: return FOLLOW_ALBUM_LIST;
      case 12: return SETTINGS;
      case 13: return SELF_FLASHCARD_LIST;
      case 14: return PERSONAL_PAGE;
      case 15: return ALBUM_DETAIL;
      case 16: return ACCOUNT_REGISTER;
      case 17: return NOTIFICATIONS_IMPORTANT;
      case 18: return SELF_LIKE_DIARY_LIST;
      case 19: return PROFILE_PAGE;
      case 20: return DIARY_SELECT_HASHTAG;
      case 21: return SETTINGS_EDIT_NAME;
      case 22: return DIARY_SELECT_MOOD;
      case 23: return CREATE_ALBUM;
      case 24: return DIARY_SELECT_ACCESS;
      case 25: return FEED_MOOD_HOT;
      case 26: return SUGGESTIONS;
      case 27: return FEED_RECOMMENDATION;
      case 28: return CHAT_DETAIL;
      case 29: return FEED_FLASHCARD;
      case 30: return DIARY_SELECT_ALBUM;
      case 31: return FEED_MOOD_GROUP;
      case 32: return FOLLOW_USER_LIST;
      case 33: return FEED_GROUP;
      case 34: return FEED_HASHTAG_HOT;
      case 35: return CREATE_FALSHCARD;
      case 36: return CREATE_DIARY;
      case 37: return NOTIFICATIONS_SYSTEM_LIST;
      case 38: return FEED_MOOD_ALL;
      case 39: return FEED_LASTED_DAIRY;
      case 40: return ACCOUNT_PHONE_BIND;
      case 41: return CHAT_INFO;
      case 42: return GROUP_INFO;
      case 43: return ALL_HASHTAG_LIST;
      case 44: return HOT_HASHTAG_LIST;
      case 45: return AUDIO_LIVE_DETAIL_PRESENTER;
      case 46: return AUDIO_LIVE_FINISH_PRESENTER;
      case 47: return START_AUDIO_LIVE;
      case 48: return AUDIO_LIVE_FINISH_AUDIENCE;
      case 49: return AUDIO_LIVE_DETAIL_AUDIENCE;
      case 50: return ACCOUNT_VERIFICATION;
      case 51: return USER_CHOOSE_GENDER;
      case 52: return USER_CHOOSE_BIRTHDAY;
      case 53: return ACCOUNT_LOGIN_PASSWORD;
      case 54: return NOTIFICATIONS_INTERACTION_LIST;
      case 55: return FEED_STAR_ALBUM;
      case 56: return INCOME_DETAIL;
      case 57: return APPLY_AUDIO_LIVE;
      case 58: return RECHARGE_CENTER;
      case 59: return RECHARGE_DETAIL;
      case 60: return AUDIO_LIVE_ADD_MUSIC;
      case 61: return AUDIO_LIVE_RANKING;
      case 62: return FEED_AUDIO_LIVE;
      case 63: return FEED_OFFICIAL;
      // Unknown numbers give null rather than UNRECOGNIZED; turning null into UNRECOGNIZED, if
      // that is wanted, is up to the caller.
      default: return null;
    }
  }

  /**
   * Hands the protobuf library a lookup from number to constant; the same instance is returned on
   * every call.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<PageName>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Built once when the class is initialised; the anonymous class holds no state and only forwards
   * to forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PageName> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PageName>() {
          public PageName findValueByNumber(int number) {
            // Because this forwards to forNumber, lookups through the map give the same constants
            // and the same null for unknown numbers as direct calls do.
            return PageName.forNumber(number);
          }
        };

  /**
   * Returns the shared verifier instance, whose answer for a number depends only on the cases in
   * forNumber.
   */
  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return PageNameVerifier.INSTANCE;
  }

  /**
   * Range check used through EnumVerifier: a number counts as in range exactly when forNumber
   * knows it, so 0 to 63 pass and every other int fails.
   */
  private static final class PageNameVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
    /**
     * A single instance is enough because the verifier keeps no fields.
     */
    static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new PageNameVerifier();
    @Override
    public boolean isInRange(int number) {
      // For example, isInRange(63) is true because forNumber(63) returns FEED_OFFICIAL, while
      // isInRange(-1) and isInRange(64) are false because forNumber returns null for both.
      return PageName.forNumber(number) != null;
    }
  }

  /**
   * Holds the protobuf number given to the constructor: 0 to 63 for the named pages and -1 for
   * UNRECOGNIZED.
   */
  private final int value;

  /**
   * Enum constructors are implicitly private; the constant list above is the only place that calls
   * it, and it sets the number that getNumber reports.
   */
  private PageName(int value) {
    this.value = value;
  }
}
