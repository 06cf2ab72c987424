/*
 * Declares the read accessors for a room command protobuf message, shared by the message and its
 * builder through MessageLiteOrBuilder. Scalar fields, sender details and an at-uid list sit
 * beside a set of payload messages, each paired with a has method. getMsgCase reports which
 * payload is set.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface RoomCommandOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * Raw wire number of the type; getType gives the same value as an enum constant.
     */
    int getTypeValue();

    RoomCommand.Type getType();

    String getFrom();

    /**
     * UTF-8 bytes of the from string.
     */
    ByteString
    getFromBytes();

    int getSex();

    String getUserName();

    ByteString
    getUserNameBytes();

    ImageModel getAvatar();

    boolean hasAvatar();

    /**
     * The list, its count and the indexed getters all read the same repeated field.
     */
    List<String>
    getAtUidsList();

    int getAtUidsCount();

    String getAtUids(int index);

    ByteString
    getAtUidsBytes(int index);

    String getRoomId();

    ByteString
    getRoomIdBytes();

    long getLv();

    String getLvStr();

    ByteString
    getLvStrBytes();

    /**
     * Message fields have a has method so an unset value can be told apart from a default one.
     */
    Badge getBadge();

    boolean hasBadge();

    RoomStat getRoomStat();

    boolean hasRoomStat();

    boolean getIsReal();

    boolean hasTextMsg();

    TextMsg getTextMsg();

    boolean hasEmoticonMessage();

    EmoticonMessage getEmoticonMessage();

    boolean hasPicMessage();

    PicMessage getPicMessage();

    boolean hasAudioMessage();

    AudioMessage getAudioMessage();

    boolean hasTypingMessage();

    TypingMessage getTypingMessage();

    boolean hasGiftMessage();

    GiftMessage getGiftMessage();

    boolean hasStatMessage();

    StatMessage getStatMessage();

    boolean hasChannelMessage();

    ChannelActionMessage getChannelMessage();

    boolean hasActionMessage();

    ActionMessage getActionMessage();

    boolean hasCheckInMessage();

    CheckInMessage getCheckInMessage();

    boolean hasDiaryMessage();

    DiaryMessage getDiaryMessage();

    boolean hasGameCardMessage();

    GameCardMessage getGameCardMessage();

    boolean hasErrorMessage();

    ErrorMessage getErrorMessage();

    boolean hasBulletinMessage();

    BulletinMessage getBulletinMessage();

    boolean hasCanObjMessage();

    CanObjMessage getCanObjMessage();

    boolean hasRoomHeartBeatMessage();

    RoomHeartBeatMessage getRoomHeartBeatMessage();

    boolean hasCloverMessage();

    CloverMessage getCloverMessage();

    long getTimestamp();

    public RoomCommand.MsgCase getMsgCase();
}
