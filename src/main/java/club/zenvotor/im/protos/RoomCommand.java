package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

// @formatter:off
public final class RoomCommand extends GeneratedMessageLite<RoomCommand, RoomCommand.Builder> implements RoomCommandOrBuilder {
    public static final int ACTIONMESSAGE_FIELD_NUMBER = 12;
    public static final int ATUIDS_FIELD_NUMBER = 8;
    public static final int AUDIOMESSAGE_FIELD_NUMBER = 21;
    public static final int AVATAR_FIELD_NUMBER = 25;
    public static final int BADGE_FIELD_NUMBER = 30;
    public static final int BULLETINMESSAGE_FIELD_NUMBER = 29;
    public static final int CANOBJMESSAGE_FIELD_NUMBER = 23;
    public static final int CHANNELMESSAGE_FIELD_NUMBER = 18;
    public static final int CHECKINMESSAGE_FIELD_NUMBER = 26;
    public static final int CLOVERMESSAGE_FIELD_NUMBER = 15;
    public static final int DIARYMESSAGE_FIELD_NUMBER = 11;
    public static final int EMOTICONMESSAGE_FIELD_NUMBER = 20;
    public static final int ERRORMESSAGE_FIELD_NUMBER = 24;
    public static final int FROM_FIELD_NUMBER = 4;
    public static final int GAMECARDMESSAGE_FIELD_NUMBER = 19;
    public static final int GIFTMESSAGE_FIELD_NUMBER = 27;
    public static final int ISREAL_FIELD_NUMBER = 28;
    public static final int LVSTR_FIELD_NUMBER = 17;
    public static final int LV_FIELD_NUMBER = 3;
    private static volatile Parser<RoomCommand> PARSER = null;
    public static final int PICMESSAGE_FIELD_NUMBER = 10;
    public static final int ROOMHEARTBEATMESSAGE_FIELD_NUMBER = 13;
    public static final int ROOMID_FIELD_NUMBER = 7;
    public static final int ROOMSTAT_FIELD_NUMBER = 14;
    public static final int SEX_FIELD_NUMBER = 6;
    public static final int STATMESSAGE_FIELD_NUMBER = 22;
    public static final int TEXTMSG_FIELD_NUMBER = 9;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int TYPINGMESSAGE_FIELD_NUMBER = 16;
    public static final int USERNAME_FIELD_NUMBER = 5;
    private static final RoomCommand DEFAULT_INSTANCE = new RoomCommand();
    private ImageModel avatar_;
    private Badge badge_;
    private boolean isReal_;
    private long lv_;
    private Object msg_;
    private int sex_;
    private long timestamp_;
    private int type_;
    private int msgCase_ = 0;
    private String from_ = "";
    private String userName_ = "";
    private String roomId_ = "";
    private Internal.ProtobufList<String> atUids_ = GeneratedMessageLite.emptyProtobufList();
    private String lvStr_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(RoomCommand.class, DEFAULT_INSTANCE);
    }

    public enum MsgCase {
        TEXTMSG(9),
        PICMESSAGE(10),
        DIARYMESSAGE(11),
        ACTIONMESSAGE(12),
        ROOMHEARTBEATMESSAGE(13),
        ROOMSTAT(14),
        CLOVERMESSAGE(15),
        TYPINGMESSAGE(16),
        CHANNELMESSAGE(18),
        GAMECARDMESSAGE(19),
        EMOTICONMESSAGE(20),
        AUDIOMESSAGE(21),
        STATMESSAGE(22),
        CANOBJMESSAGE(23),
        ERRORMESSAGE(24),
        CHECKINMESSAGE(26),
        GIFTMESSAGE(27),
        BULLETINMESSAGE(29),
        MSG_NOT_SET(0);
        private final int value;

        MsgCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static MsgCase valueOf(int value) {
            return forNumber(value);
        }

        public static MsgCase forNumber(int value) {
            switch (value) {
                case 0:
                    return MSG_NOT_SET;
                case 9:
                    return TEXTMSG;
                case 10:
                    return PICMESSAGE;
                case 11:
                    return DIARYMESSAGE;
                case 12:
                    return ACTIONMESSAGE;
                case 13:
                    return ROOMHEARTBEATMESSAGE;
                case 14:
                    return ROOMSTAT;
                case 15:
                    return CLOVERMESSAGE;
                case 16:
                    return TYPINGMESSAGE;
                default:
                    switch (value) {
                        case 18:
                            return CHANNELMESSAGE;
                        case 19:
                            return GAMECARDMESSAGE;
                        case 20:
                            return EMOTICONMESSAGE;
                        case 21:
                            return AUDIOMESSAGE;
                        case 22:
                            return STATMESSAGE;
                        case 23:
                            return CANOBJMESSAGE;
                        case 24:
                            return ERRORMESSAGE;
                        default:
                            switch (value) {
                                case 26:
                                    return CHECKINMESSAGE;
                                case 27:
                                    return GIFTMESSAGE;
                                default:
                                    switch (value) {
                                        case 29:
                                            return BULLETINMESSAGE;
                                        default:
                                            return null;
                                    }
                            }
                    }
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    private RoomCommand() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RoomCommand, Builder> implements RoomCommandOrBuilder {
        private Builder() {
            super(RoomCommand.DEFAULT_INSTANCE);
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public MsgCase getMsgCase() {
            return this.instance.getMsgCase();
        }

        public Builder clearMsg() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearMsg();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public int getTypeValue() {
            return this.instance.getTypeValue();
        }

        public Builder setTypeValue(int i) {
            copyOnWrite();
            ((RoomCommand) this.instance).setTypeValue(i);
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public Type getType() {
            return this.instance.getType();
        }

        public Builder setType(Type type) {
            copyOnWrite();
            ((RoomCommand) this.instance).setType(type);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearType();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public long getTimestamp() {
            return this.instance.getTimestamp();
        }

        public Builder setTimestamp(long j) {
            copyOnWrite();
            ((RoomCommand) this.instance).setTimestamp(j);
            return this;
        }

        public Builder clearTimestamp() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearTimestamp();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public long getLv() {
            return this.instance.getLv();
        }

        public Builder setLv(long j) {
            copyOnWrite();
            ((RoomCommand) this.instance).setLv(j);
            return this;
        }

        public Builder clearLv() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearLv();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public String getFrom() {
            return this.instance.getFrom();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public ByteString getFromBytes() {
            return this.instance.getFromBytes();
        }

        public Builder setFrom(String str) {
            copyOnWrite();
            ((RoomCommand) this.instance).setFrom(str);
            return this;
        }

        public Builder clearFrom() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearFrom();
            return this;
        }

        public Builder setFromBytes(ByteString byteString) {
            copyOnWrite();
            ((RoomCommand) this.instance).setFromBytes(byteString);
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public String getUserName() {
            return this.instance.getUserName();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public ByteString getUserNameBytes() {
            return this.instance.getUserNameBytes();
        }

        public Builder setUserName(String str) {
            copyOnWrite();
            ((RoomCommand) this.instance).setUserName(str);
            return this;
        }

        public Builder clearUserName() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearUserName();
            return this;
        }

        public Builder setUserNameBytes(ByteString byteString) {
            copyOnWrite();
            ((RoomCommand) this.instance).setUserNameBytes(byteString);
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public int getSex() {
            return this.instance.getSex();
        }

        public Builder setSex(int i) {
            copyOnWrite();
            ((RoomCommand) this.instance).setSex(i);
            return this;
        }

        public Builder clearSex() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearSex();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasAvatar() {
            return this.instance.hasAvatar();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public ImageModel getAvatar() {
            return this.instance.getAvatar();
        }

        public Builder setAvatar(ImageModel imageModel) {
            copyOnWrite();
            ((RoomCommand) this.instance).setAvatar(imageModel);
            return this;
        }

        public Builder setAvatar(ImageModel.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setAvatar(builder.build());
            return this;
        }

        public Builder mergeAvatar(ImageModel imageModel) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeAvatar(imageModel);
            return this;
        }

        public Builder clearAvatar() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearAvatar();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public String getRoomId() {
            return this.instance.getRoomId();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public ByteString getRoomIdBytes() {
            return this.instance.getRoomIdBytes();
        }

        public Builder setRoomId(String str) {
            copyOnWrite();
            ((RoomCommand) this.instance).setRoomId(str);
            return this;
        }

        public Builder clearRoomId() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearRoomId();
            return this;
        }

        public Builder setRoomIdBytes(ByteString byteString) {
            copyOnWrite();
            ((RoomCommand) this.instance).setRoomIdBytes(byteString);
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public List<String> getAtUidsList() {
            return Collections.unmodifiableList(((RoomCommand) this.instance).getAtUidsList());
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public int getAtUidsCount() {
            return this.instance.getAtUidsCount();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public String getAtUids(int i) {
            return this.instance.getAtUids(i);
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public ByteString getAtUidsBytes(int i) {
            return this.instance.getAtUidsBytes(i);
        }

        public Builder setAtUids(int i, String str) {
            copyOnWrite();
            ((RoomCommand) this.instance).setAtUids(i, str);
            return this;
        }

        public Builder addAtUids(String str) {
            copyOnWrite();
            ((RoomCommand) this.instance).addAtUids(str);
            return this;
        }

        public Builder addAllAtUids(Iterable<String> iterable) {
            copyOnWrite();
            ((RoomCommand) this.instance).addAllAtUids(iterable);
            return this;
        }

        public Builder clearAtUids() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearAtUids();
            return this;
        }

        public Builder addAtUidsBytes(ByteString byteString) {
            copyOnWrite();
            ((RoomCommand) this.instance).addAtUidsBytes(byteString);
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasTextMsg() {
            return this.instance.hasTextMsg();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public TextMsg getTextMsg() {
            return this.instance.getTextMsg();
        }

        public Builder setTextMsg(TextMsg textMsg) {
            copyOnWrite();
            ((RoomCommand) this.instance).setTextMsg(textMsg);
            return this;
        }

        public Builder setTextMsg(TextMsg.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setTextMsg(builder.build());
            return this;
        }

        public Builder mergeTextMsg(TextMsg textMsg) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeTextMsg(textMsg);
            return this;
        }

        public Builder clearTextMsg() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearTextMsg();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasPicMessage() {
            return this.instance.hasPicMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public PicMessage getPicMessage() {
            return this.instance.getPicMessage();
        }

        public Builder setPicMessage(PicMessage picMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setPicMessage(picMessage);
            return this;
        }

        public Builder setPicMessage(PicMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setPicMessage(builder.build());
            return this;
        }

        public Builder mergePicMessage(PicMessage picMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergePicMessage(picMessage);
            return this;
        }

        public Builder clearPicMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearPicMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasDiaryMessage() {
            return this.instance.hasDiaryMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public DiaryMessage getDiaryMessage() {
            return this.instance.getDiaryMessage();
        }

        public Builder setDiaryMessage(DiaryMessage diaryMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setDiaryMessage(diaryMessage);
            return this;
        }

        public Builder setDiaryMessage(DiaryMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setDiaryMessage(builder.build());
            return this;
        }

        public Builder mergeDiaryMessage(DiaryMessage diaryMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeDiaryMessage(diaryMessage);
            return this;
        }

        public Builder clearDiaryMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearDiaryMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasActionMessage() {
            return this.instance.hasActionMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public ActionMessage getActionMessage() {
            return this.instance.getActionMessage();
        }

        public Builder setActionMessage(ActionMessage actionMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setActionMessage(actionMessage);
            return this;
        }

        public Builder setActionMessage(ActionMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setActionMessage(builder.build());
            return this;
        }

        public Builder mergeActionMessage(ActionMessage actionMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeActionMessage(actionMessage);
            return this;
        }

        public Builder clearActionMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearActionMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasRoomHeartBeatMessage() {
            return this.instance.hasRoomHeartBeatMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public RoomHeartBeatMessage getRoomHeartBeatMessage() {
            return this.instance.getRoomHeartBeatMessage();
        }

        public Builder setRoomHeartBeatMessage(RoomHeartBeatMessage roomHeartBeatMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setRoomHeartBeatMessage(roomHeartBeatMessage);
            return this;
        }

        public Builder setRoomHeartBeatMessage(RoomHeartBeatMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setRoomHeartBeatMessage(builder.build());
            return this;
        }

        public Builder mergeRoomHeartBeatMessage(RoomHeartBeatMessage roomHeartBeatMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeRoomHeartBeatMessage(roomHeartBeatMessage);
            return this;
        }

        public Builder clearRoomHeartBeatMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearRoomHeartBeatMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasRoomStat() {
            return this.instance.hasRoomStat();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public RoomStat getRoomStat() {
            return this.instance.getRoomStat();
        }

        public Builder setRoomStat(RoomStat roomStat) {
            copyOnWrite();
            ((RoomCommand) this.instance).setRoomStat(roomStat);
            return this;
        }

        public Builder setRoomStat(RoomStat.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setRoomStat(builder.build());
            return this;
        }

        public Builder mergeRoomStat(RoomStat roomStat) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeRoomStat(roomStat);
            return this;
        }

        public Builder clearRoomStat() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearRoomStat();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasCloverMessage() {
            return this.instance.hasCloverMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public CloverMessage getCloverMessage() {
            return this.instance.getCloverMessage();
        }

        public Builder setCloverMessage(CloverMessage cloverMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setCloverMessage(cloverMessage);
            return this;
        }

        public Builder setCloverMessage(CloverMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setCloverMessage(builder.build());
            return this;
        }

        public Builder mergeCloverMessage(CloverMessage cloverMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeCloverMessage(cloverMessage);
            return this;
        }

        public Builder clearCloverMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearCloverMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasTypingMessage() {
            return this.instance.hasTypingMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public TypingMessage getTypingMessage() {
            return this.instance.getTypingMessage();
        }

        public Builder setTypingMessage(TypingMessage typingMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setTypingMessage(typingMessage);
            return this;
        }

        public Builder setTypingMessage(TypingMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setTypingMessage(builder.build());
            return this;
        }

        public Builder mergeTypingMessage(TypingMessage typingMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeTypingMessage(typingMessage);
            return this;
        }

        public Builder clearTypingMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearTypingMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasChannelMessage() {
            return this.instance.hasChannelMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public ChannelActionMessage getChannelMessage() {
            return this.instance.getChannelMessage();
        }

        public Builder setChannelMessage(ChannelActionMessage channelActionMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setChannelMessage(channelActionMessage);
            return this;
        }

        public Builder setChannelMessage(ChannelActionMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setChannelMessage(builder.build());
            return this;
        }

        public Builder mergeChannelMessage(ChannelActionMessage channelActionMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeChannelMessage(channelActionMessage);
            return this;
        }

        public Builder clearChannelMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearChannelMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasGameCardMessage() {
            return this.instance.hasGameCardMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public GameCardMessage getGameCardMessage() {
            return this.instance.getGameCardMessage();
        }

        public Builder setGameCardMessage(GameCardMessage gameCardMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setGameCardMessage(gameCardMessage);
            return this;
        }

        public Builder setGameCardMessage(GameCardMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setGameCardMessage(builder.build());
            return this;
        }

        public Builder mergeGameCardMessage(GameCardMessage gameCardMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeGameCardMessage(gameCardMessage);
            return this;
        }

        public Builder clearGameCardMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearGameCardMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasEmoticonMessage() {
            return this.instance.hasEmoticonMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public EmoticonMessage getEmoticonMessage() {
            return this.instance.getEmoticonMessage();
        }

        public Builder setEmoticonMessage(EmoticonMessage emoticonMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setEmoticonMessage(emoticonMessage);
            return this;
        }

        public Builder setEmoticonMessage(EmoticonMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setEmoticonMessage(builder.build());
            return this;
        }

        public Builder mergeEmoticonMessage(EmoticonMessage emoticonMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeEmoticonMessage(emoticonMessage);
            return this;
        }

        public Builder clearEmoticonMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearEmoticonMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasAudioMessage() {
            return this.instance.hasAudioMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public AudioMessage getAudioMessage() {
            return this.instance.getAudioMessage();
        }

        public Builder setAudioMessage(AudioMessage audioMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setAudioMessage(audioMessage);
            return this;
        }

        public Builder setAudioMessage(AudioMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setAudioMessage(builder.build());
            return this;
        }

        public Builder mergeAudioMessage(AudioMessage audioMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeAudioMessage(audioMessage);
            return this;
        }

        public Builder clearAudioMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearAudioMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasStatMessage() {
            return this.instance.hasStatMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public StatMessage getStatMessage() {
            return this.instance.getStatMessage();
        }

        public Builder setStatMessage(StatMessage statMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setStatMessage(statMessage);
            return this;
        }

        public Builder setStatMessage(StatMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setStatMessage(builder.build());
            return this;
        }

        public Builder mergeStatMessage(StatMessage statMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeStatMessage(statMessage);
            return this;
        }

        public Builder clearStatMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearStatMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasCanObjMessage() {
            return this.instance.hasCanObjMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public CanObjMessage getCanObjMessage() {
            return this.instance.getCanObjMessage();
        }

        public Builder setCanObjMessage(CanObjMessage canObjMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setCanObjMessage(canObjMessage);
            return this;
        }

        public Builder setCanObjMessage(CanObjMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setCanObjMessage(builder.build());
            return this;
        }

        public Builder mergeCanObjMessage(CanObjMessage canObjMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeCanObjMessage(canObjMessage);
            return this;
        }

        public Builder clearCanObjMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearCanObjMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasErrorMessage() {
            return this.instance.hasErrorMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public ErrorMessage getErrorMessage() {
            return this.instance.getErrorMessage();
        }

        public Builder setErrorMessage(ErrorMessage errorMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setErrorMessage(errorMessage);
            return this;
        }

        public Builder setErrorMessage(ErrorMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setErrorMessage(builder.build());
            return this;
        }

        public Builder mergeErrorMessage(ErrorMessage errorMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeErrorMessage(errorMessage);
            return this;
        }

        public Builder clearErrorMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearErrorMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasCheckInMessage() {
            return this.instance.hasCheckInMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public CheckInMessage getCheckInMessage() {
            return this.instance.getCheckInMessage();
        }

        public Builder setCheckInMessage(CheckInMessage checkInMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setCheckInMessage(checkInMessage);
            return this;
        }

        public Builder setCheckInMessage(CheckInMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setCheckInMessage(builder.build());
            return this;
        }

        public Builder mergeCheckInMessage(CheckInMessage checkInMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeCheckInMessage(checkInMessage);
            return this;
        }

        public Builder clearCheckInMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearCheckInMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasGiftMessage() {
            return this.instance.hasGiftMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public GiftMessage getGiftMessage() {
            return this.instance.getGiftMessage();
        }

        public Builder setGiftMessage(GiftMessage giftMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setGiftMessage(giftMessage);
            return this;
        }

        public Builder setGiftMessage(GiftMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setGiftMessage(builder.build());
            return this;
        }

        public Builder mergeGiftMessage(GiftMessage giftMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeGiftMessage(giftMessage);
            return this;
        }

        public Builder clearGiftMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearGiftMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasBulletinMessage() {
            return this.instance.hasBulletinMessage();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public BulletinMessage getBulletinMessage() {
            return this.instance.getBulletinMessage();
        }

        public Builder setBulletinMessage(BulletinMessage bulletinMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).setBulletinMessage(bulletinMessage);
            return this;
        }

        public Builder setBulletinMessage(BulletinMessage.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setBulletinMessage(builder.build());
            return this;
        }

        public Builder mergeBulletinMessage(BulletinMessage bulletinMessage) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeBulletinMessage(bulletinMessage);
            return this;
        }

        public Builder clearBulletinMessage() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearBulletinMessage();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public String getLvStr() {
            return this.instance.getLvStr();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public ByteString getLvStrBytes() {
            return this.instance.getLvStrBytes();
        }

        public Builder setLvStr(String str) {
            copyOnWrite();
            ((RoomCommand) this.instance).setLvStr(str);
            return this;
        }

        public Builder clearLvStr() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearLvStr();
            return this;
        }

        public Builder setLvStrBytes(ByteString byteString) {
            copyOnWrite();
            ((RoomCommand) this.instance).setLvStrBytes(byteString);
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean getIsReal() {
            return this.instance.getIsReal();
        }

        public Builder setIsReal(boolean z) {
            copyOnWrite();
            ((RoomCommand) this.instance).setIsReal(z);
            return this;
        }

        public Builder clearIsReal() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearIsReal();
            return this;
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public boolean hasBadge() {
            return this.instance.hasBadge();
        }

        @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
        public Badge getBadge() {
            return this.instance.getBadge();
        }

        public Builder setBadge(Badge badge) {
            copyOnWrite();
            ((RoomCommand) this.instance).setBadge(badge);
            return this;
        }

        public Builder setBadge(Badge.Builder builder) {
            copyOnWrite();
            ((RoomCommand) this.instance).setBadge(builder.build());
            return this;
        }

        public Builder mergeBadge(Badge badge) {
            copyOnWrite();
            ((RoomCommand) this.instance).mergeBadge(badge);
            return this;
        }

        public Builder clearBadge() {
            copyOnWrite();
            ((RoomCommand) this.instance).clearBadge();
            return this;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public MsgCase getMsgCase() {
        return MsgCase.forNumber(this.msgCase_);
    }

    private void clearMsg() {
        this.msgCase_ = 0;
        this.msg_ = null;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public int getTypeValue() {
        return this.type_;
    }

    private void setTypeValue(int i) {
        this.type_ = i;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public Type getType() {
        Type forNumber = Type.forNumber(this.type_);
        return forNumber == null ? Type.UNRECOGNIZED : forNumber;
    }

    private void setType(Type type) {
        this.type_ = type.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public long getTimestamp() {
        return this.timestamp_;
    }

    private void setTimestamp(long j) {
        this.timestamp_ = j;
    }

    private void clearTimestamp() {
        this.timestamp_ = 0;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public long getLv() {
        return this.lv_;
    }

    private void setLv(long j) {
        this.lv_ = j;
    }

    private void clearLv() {
        this.lv_ = 0;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public String getFrom() {
        return this.from_;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public ByteString getFromBytes() {
        return ByteString.copyFromUtf8(this.from_);
    }

    private void setFrom(String str) {
        str.getClass();
        this.from_ = str;
    }

    private void clearFrom() {
        this.from_ = getDefaultInstance().getFrom();
    }

    private void setFromBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.from_ = byteString.toStringUtf8();
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public String getUserName() {
        return this.userName_;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public ByteString getUserNameBytes() {
        return ByteString.copyFromUtf8(this.userName_);
    }

    private void setUserName(String str) {
        str.getClass();
        this.userName_ = str;
    }

    private void clearUserName() {
        this.userName_ = getDefaultInstance().getUserName();
    }

    private void setUserNameBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.userName_ = byteString.toStringUtf8();
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public int getSex() {
        return this.sex_;
    }

    private void setSex(int i) {
        this.sex_ = i;
    }

    private void clearSex() {
        this.sex_ = 0;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasAvatar() {
        return this.avatar_ != null;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public ImageModel getAvatar() {
        ImageModel imageModel = this.avatar_;
        return imageModel == null ? ImageModel.getDefaultInstance() : imageModel;
    }

    private void setAvatar(ImageModel imageModel) {
        imageModel.getClass();
        this.avatar_ = imageModel;
    }

    private void mergeAvatar(ImageModel imageModel) {
        imageModel.getClass();
        ImageModel imageModel2 = this.avatar_;
        if (imageModel2 == null || imageModel2 == ImageModel.getDefaultInstance()) {
            this.avatar_ = imageModel;
        } else {
            this.avatar_ = ImageModel.newBuilder(this.avatar_).mergeFrom(imageModel).buildPartial();
        }
    }

    private void clearAvatar() {
        this.avatar_ = null;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public String getRoomId() {
        return this.roomId_;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public ByteString getRoomIdBytes() {
        return ByteString.copyFromUtf8(this.roomId_);
    }

    private void setRoomId(String str) {
        str.getClass();
        this.roomId_ = str;
    }

    private void clearRoomId() {
        this.roomId_ = getDefaultInstance().getRoomId();
    }

    private void setRoomIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.roomId_ = byteString.toStringUtf8();
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public List<String> getAtUidsList() {
        return this.atUids_;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public int getAtUidsCount() {
        return this.atUids_.size();
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public String getAtUids(int i) {
        return this.atUids_.get(i);
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public ByteString getAtUidsBytes(int i) {
        return ByteString.copyFromUtf8(this.atUids_.get(i));
    }

    private void ensureAtUidsIsMutable() {
        Internal.ProtobufList<String> atUids = this.atUids_;
        if (!atUids.isModifiable()) {
            this.atUids_ = GeneratedMessageLite.mutableCopy(atUids);
        }
    }

    private void setAtUids(int i, String str) {
        str.getClass();
        ensureAtUidsIsMutable();
        this.atUids_.set(i, str);
    }

    private void addAtUids(String str) {
        str.getClass();
        ensureAtUidsIsMutable();
        this.atUids_.add(str);
    }

    private void addAllAtUids(Iterable<String> iterable) {
        ensureAtUidsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.atUids_);
    }

    private void clearAtUids() {
        this.atUids_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addAtUidsBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        ensureAtUidsIsMutable();
        this.atUids_.add(byteString.toStringUtf8());
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasTextMsg() {
        return this.msgCase_ == 9;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public TextMsg getTextMsg() {
        if (this.msgCase_ == 9) {
            return (TextMsg) this.msg_;
        }
        return TextMsg.getDefaultInstance();
    }

    private void setTextMsg(TextMsg textMsg) {
        textMsg.getClass();
        this.msg_ = textMsg;
        this.msgCase_ = 9;
    }

    private void mergeTextMsg(TextMsg textMsg) {
        textMsg.getClass();
        if (this.msgCase_ != 9 || this.msg_ == TextMsg.getDefaultInstance()) {
            this.msg_ = textMsg;
        } else {
            this.msg_ = ((TextMsg.Builder) TextMsg.newBuilder((TextMsg) this.msg_).mergeFrom(textMsg)).buildPartial();
        }
        this.msgCase_ = 9;
    }

    private void clearTextMsg() {
        if (this.msgCase_ == 9) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasPicMessage() {
        return this.msgCase_ == 10;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public PicMessage getPicMessage() {
        if (this.msgCase_ == 10) {
            return (PicMessage) this.msg_;
        }
        return PicMessage.getDefaultInstance();
    }

    private void setPicMessage(PicMessage picMessage) {
        picMessage.getClass();
        this.msg_ = picMessage;
        this.msgCase_ = 10;
    }

    private void mergePicMessage(PicMessage picMessage) {
        picMessage.getClass();
        if (this.msgCase_ != 10 || this.msg_ == PicMessage.getDefaultInstance()) {
            this.msg_ = picMessage;
        } else {
            this.msg_ = ((PicMessage.Builder) PicMessage.newBuilder((PicMessage) this.msg_).mergeFrom(picMessage)).buildPartial();
        }
        this.msgCase_ = 10;
    }

    private void clearPicMessage() {
        if (this.msgCase_ == 10) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasDiaryMessage() {
        return this.msgCase_ == 11;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public DiaryMessage getDiaryMessage() {
        if (this.msgCase_ == 11) {
            return (DiaryMessage) this.msg_;
        }
        return DiaryMessage.getDefaultInstance();
    }

    private void setDiaryMessage(DiaryMessage diaryMessage) {
        diaryMessage.getClass();
        this.msg_ = diaryMessage;
        this.msgCase_ = 11;
    }

    private void mergeDiaryMessage(DiaryMessage diaryMessage) {
        diaryMessage.getClass();
        if (this.msgCase_ != 11 || this.msg_ == DiaryMessage.getDefaultInstance()) {
            this.msg_ = diaryMessage;
        } else {
            this.msg_ = ((DiaryMessage.Builder) DiaryMessage.newBuilder((DiaryMessage) this.msg_).mergeFrom(diaryMessage)).buildPartial();
        }
        this.msgCase_ = 11;
    }

    private void clearDiaryMessage() {
        if (this.msgCase_ == 11) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasActionMessage() {
        return this.msgCase_ == 12;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public ActionMessage getActionMessage() {
        if (this.msgCase_ == 12) {
            return (ActionMessage) this.msg_;
        }
        return ActionMessage.getDefaultInstance();
    }

    private void setActionMessage(ActionMessage actionMessage) {
        actionMessage.getClass();
        this.msg_ = actionMessage;
        this.msgCase_ = 12;
    }

    private void mergeActionMessage(ActionMessage actionMessage) {
        actionMessage.getClass();
        if (this.msgCase_ != 12 || this.msg_ == ActionMessage.getDefaultInstance()) {
            this.msg_ = actionMessage;
        } else {
            this.msg_ = ((ActionMessage.Builder) ActionMessage.newBuilder((ActionMessage) this.msg_).mergeFrom(actionMessage)).buildPartial();
        }
        this.msgCase_ = 12;
    }

    private void clearActionMessage() {
        if (this.msgCase_ == 12) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasRoomHeartBeatMessage() {
        return this.msgCase_ == 13;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public RoomHeartBeatMessage getRoomHeartBeatMessage() {
        if (this.msgCase_ == 13) {
            return (RoomHeartBeatMessage) this.msg_;
        }
        return RoomHeartBeatMessage.getDefaultInstance();
    }

    private void setRoomHeartBeatMessage(RoomHeartBeatMessage roomHeartBeatMessage) {
        roomHeartBeatMessage.getClass();
        this.msg_ = roomHeartBeatMessage;
        this.msgCase_ = 13;
    }

    private void mergeRoomHeartBeatMessage(RoomHeartBeatMessage roomHeartBeatMessage) {
        roomHeartBeatMessage.getClass();
        if (this.msgCase_ != 13 || this.msg_ == RoomHeartBeatMessage.getDefaultInstance()) {
            this.msg_ = roomHeartBeatMessage;
        } else {
            this.msg_ = ((RoomHeartBeatMessage.Builder) RoomHeartBeatMessage.newBuilder((RoomHeartBeatMessage) this.msg_).mergeFrom(roomHeartBeatMessage)).buildPartial();
        }
        this.msgCase_ = 13;
    }

    private void clearRoomHeartBeatMessage() {
        if (this.msgCase_ == 13) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasRoomStat() {
        return this.msgCase_ == 14;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public RoomStat getRoomStat() {
        if (this.msgCase_ == 14) {
            return (RoomStat) this.msg_;
        }
        return RoomStat.getDefaultInstance();
    }

    private void setRoomStat(RoomStat roomStat) {
        roomStat.getClass();
        this.msg_ = roomStat;
        this.msgCase_ = 14;
    }

    private void mergeRoomStat(RoomStat roomStat) {
        roomStat.getClass();
        if (this.msgCase_ != 14 || this.msg_ == RoomStat.getDefaultInstance()) {
            this.msg_ = roomStat;
        } else {
            this.msg_ = ((RoomStat.Builder) RoomStat.newBuilder((RoomStat) this.msg_).mergeFrom(roomStat)).buildPartial();
        }
        this.msgCase_ = 14;
    }

    private void clearRoomStat() {
        if (this.msgCase_ == 14) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasCloverMessage() {
        return this.msgCase_ == 15;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public CloverMessage getCloverMessage() {
        if (this.msgCase_ == 15) {
            return (CloverMessage) this.msg_;
        }
        return CloverMessage.getDefaultInstance();
    }

    private void setCloverMessage(CloverMessage cloverMessage) {
        cloverMessage.getClass();
        this.msg_ = cloverMessage;
        this.msgCase_ = 15;
    }

    private void mergeCloverMessage(CloverMessage cloverMessage) {
        cloverMessage.getClass();
        if (this.msgCase_ != 15 || this.msg_ == CloverMessage.getDefaultInstance()) {
            this.msg_ = cloverMessage;
        } else {
            this.msg_ = ((CloverMessage.Builder) CloverMessage.newBuilder((CloverMessage) this.msg_).mergeFrom(cloverMessage)).buildPartial();
        }
        this.msgCase_ = 15;
    }

    private void clearCloverMessage() {
        if (this.msgCase_ == 15) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasTypingMessage() {
        return this.msgCase_ == 16;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public TypingMessage getTypingMessage() {
        if (this.msgCase_ == 16) {
            return (TypingMessage) this.msg_;
        }
        return TypingMessage.getDefaultInstance();
    }

    private void setTypingMessage(TypingMessage typingMessage) {
        typingMessage.getClass();
        this.msg_ = typingMessage;
        this.msgCase_ = 16;
    }

    private void mergeTypingMessage(TypingMessage typingMessage) {
        typingMessage.getClass();
        if (this.msgCase_ != 16 || this.msg_ == TypingMessage.getDefaultInstance()) {
            this.msg_ = typingMessage;
        } else {
            this.msg_ = ((TypingMessage.Builder) TypingMessage.newBuilder((TypingMessage) this.msg_).mergeFrom(typingMessage)).buildPartial();
        }
        this.msgCase_ = 16;
    }

    private void clearTypingMessage() {
        if (this.msgCase_ == 16) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasChannelMessage() {
        return this.msgCase_ == 18;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public ChannelActionMessage getChannelMessage() {
        if (this.msgCase_ == 18) {
            return (ChannelActionMessage) this.msg_;
        }
        return ChannelActionMessage.getDefaultInstance();
    }

    private void setChannelMessage(ChannelActionMessage channelActionMessage) {
        channelActionMessage.getClass();
        this.msg_ = channelActionMessage;
        this.msgCase_ = 18;
    }

    private void mergeChannelMessage(ChannelActionMessage channelActionMessage) {
        channelActionMessage.getClass();
        if (this.msgCase_ != 18 || this.msg_ == ChannelActionMessage.getDefaultInstance()) {
            this.msg_ = channelActionMessage;
        } else {
            this.msg_ = ((ChannelActionMessage.Builder) ChannelActionMessage.newBuilder((ChannelActionMessage) this.msg_).mergeFrom(channelActionMessage)).buildPartial();
        }
        this.msgCase_ = 18;
    }

    private void clearChannelMessage() {
        if (this.msgCase_ == 18) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasGameCardMessage() {
        return this.msgCase_ == 19;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public GameCardMessage getGameCardMessage() {
        if (this.msgCase_ == 19) {
            return (GameCardMessage) this.msg_;
        }
        return GameCardMessage.getDefaultInstance();
    }

    private void setGameCardMessage(GameCardMessage gameCardMessage) {
        gameCardMessage.getClass();
        this.msg_ = gameCardMessage;
        this.msgCase_ = 19;
    }

    private void mergeGameCardMessage(GameCardMessage gameCardMessage) {
        gameCardMessage.getClass();
        if (this.msgCase_ != 19 || this.msg_ == GameCardMessage.getDefaultInstance()) {
            this.msg_ = gameCardMessage;
        } else {
            this.msg_ = ((GameCardMessage.Builder) GameCardMessage.newBuilder((GameCardMessage) this.msg_).mergeFrom(gameCardMessage)).buildPartial();
        }
        this.msgCase_ = 19;
    }

    private void clearGameCardMessage() {
        if (this.msgCase_ == 19) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasEmoticonMessage() {
        return this.msgCase_ == 20;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public EmoticonMessage getEmoticonMessage() {
        if (this.msgCase_ == 20) {
            return (EmoticonMessage) this.msg_;
        }
        return EmoticonMessage.getDefaultInstance();
    }

    private void setEmoticonMessage(EmoticonMessage emoticonMessage) {
        emoticonMessage.getClass();
        this.msg_ = emoticonMessage;
        this.msgCase_ = 20;
    }

    private void mergeEmoticonMessage(EmoticonMessage emoticonMessage) {
        emoticonMessage.getClass();
        if (this.msgCase_ != 20 || this.msg_ == EmoticonMessage.getDefaultInstance()) {
            this.msg_ = emoticonMessage;
        } else {
            this.msg_ = ((EmoticonMessage.Builder) EmoticonMessage.newBuilder((EmoticonMessage) this.msg_).mergeFrom(emoticonMessage)).buildPartial();
        }
        this.msgCase_ = 20;
    }

    private void clearEmoticonMessage() {
        if (this.msgCase_ == 20) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasAudioMessage() {
        return this.msgCase_ == 21;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public AudioMessage getAudioMessage() {
        if (this.msgCase_ == 21) {
            return (AudioMessage) this.msg_;
        }
        return AudioMessage.getDefaultInstance();
    }

    private void setAudioMessage(AudioMessage audioMessage) {
        audioMessage.getClass();
        this.msg_ = audioMessage;
        this.msgCase_ = 21;
    }

    private void mergeAudioMessage(AudioMessage audioMessage) {
        audioMessage.getClass();
        if (this.msgCase_ != 21 || this.msg_ == AudioMessage.getDefaultInstance()) {
            this.msg_ = audioMessage;
        } else {
            this.msg_ = ((AudioMessage.Builder) AudioMessage.newBuilder((AudioMessage) this.msg_).mergeFrom(audioMessage)).buildPartial();
        }
        this.msgCase_ = 21;
    }

    private void clearAudioMessage() {
        if (this.msgCase_ == 21) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasStatMessage() {
        return this.msgCase_ == 22;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public StatMessage getStatMessage() {
        if (this.msgCase_ == 22) {
            return (StatMessage) this.msg_;
        }
        return StatMessage.getDefaultInstance();
    }

    private void setStatMessage(StatMessage statMessage) {
        statMessage.getClass();
        this.msg_ = statMessage;
        this.msgCase_ = 22;
    }

    private void mergeStatMessage(StatMessage statMessage) {
        statMessage.getClass();
        if (this.msgCase_ != 22 || this.msg_ == StatMessage.getDefaultInstance()) {
            this.msg_ = statMessage;
        } else {
            this.msg_ = ((StatMessage.Builder) StatMessage.newBuilder((StatMessage) this.msg_).mergeFrom(statMessage)).buildPartial();
        }
        this.msgCase_ = 22;
    }

    private void clearStatMessage() {
        if (this.msgCase_ == 22) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasCanObjMessage() {
        return this.msgCase_ == 23;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public CanObjMessage getCanObjMessage() {
        if (this.msgCase_ == 23) {
            return (CanObjMessage) this.msg_;
        }
        return CanObjMessage.getDefaultInstance();
    }

    private void setCanObjMessage(CanObjMessage canObjMessage) {
        canObjMessage.getClass();
        this.msg_ = canObjMessage;
        this.msgCase_ = 23;
    }

    private void mergeCanObjMessage(CanObjMessage canObjMessage) {
        canObjMessage.getClass();
        if (this.msgCase_ != 23 || this.msg_ == CanObjMessage.getDefaultInstance()) {
            this.msg_ = canObjMessage;
        } else {
            this.msg_ = ((CanObjMessage.Builder) CanObjMessage.newBuilder((CanObjMessage) this.msg_).mergeFrom(canObjMessage)).buildPartial();
        }
        this.msgCase_ = 23;
    }

    private void clearCanObjMessage() {
        if (this.msgCase_ == 23) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasErrorMessage() {
        return this.msgCase_ == 24;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public ErrorMessage getErrorMessage() {
        if (this.msgCase_ == 24) {
            return (ErrorMessage) this.msg_;
        }
        return ErrorMessage.getDefaultInstance();
    }

    private void setErrorMessage(ErrorMessage errorMessage) {
        errorMessage.getClass();
        this.msg_ = errorMessage;
        this.msgCase_ = 24;
    }

    private void mergeErrorMessage(ErrorMessage errorMessage) {
        errorMessage.getClass();
        if (this.msgCase_ != 24 || this.msg_ == ErrorMessage.getDefaultInstance()) {
            this.msg_ = errorMessage;
        } else {
            this.msg_ = ((ErrorMessage.Builder) ErrorMessage.newBuilder((ErrorMessage) this.msg_).mergeFrom(errorMessage)).buildPartial();
        }
        this.msgCase_ = 24;
    }

    private void clearErrorMessage() {
        if (this.msgCase_ == 24) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasCheckInMessage() {
        return this.msgCase_ == 26;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public CheckInMessage getCheckInMessage() {
        if (this.msgCase_ == 26) {
            return (CheckInMessage) this.msg_;
        }
        return CheckInMessage.getDefaultInstance();
    }

    private void setCheckInMessage(CheckInMessage checkInMessage) {
        checkInMessage.getClass();
        this.msg_ = checkInMessage;
        this.msgCase_ = 26;
    }

    private void mergeCheckInMessage(CheckInMessage checkInMessage) {
        checkInMessage.getClass();
        if (this.msgCase_ != 26 || this.msg_ == CheckInMessage.getDefaultInstance()) {
            this.msg_ = checkInMessage;
        } else {
            this.msg_ = ((CheckInMessage.Builder) CheckInMessage.newBuilder((CheckInMessage) this.msg_).mergeFrom(checkInMessage)).buildPartial();
        }
        this.msgCase_ = 26;
    }

    private void clearCheckInMessage() {
        if (this.msgCase_ == 26) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasGiftMessage() {
        return this.msgCase_ == 27;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public GiftMessage getGiftMessage() {
        if (this.msgCase_ == 27) {
            return (GiftMessage) this.msg_;
        }
        return GiftMessage.getDefaultInstance();
    }

    private void setGiftMessage(GiftMessage giftMessage) {
        giftMessage.getClass();
        this.msg_ = giftMessage;
        this.msgCase_ = 27;
    }

    private void mergeGiftMessage(GiftMessage giftMessage) {
        giftMessage.getClass();
        if (this.msgCase_ != 27 || this.msg_ == GiftMessage.getDefaultInstance()) {
            this.msg_ = giftMessage;
        } else {
            this.msg_ = ((GiftMessage.Builder) GiftMessage.newBuilder((GiftMessage) this.msg_).mergeFrom(giftMessage)).buildPartial();
        }
        this.msgCase_ = 27;
    }

    private void clearGiftMessage() {
        if (this.msgCase_ == 27) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasBulletinMessage() {
        return this.msgCase_ == 29;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public BulletinMessage getBulletinMessage() {
        if (this.msgCase_ == 29) {
            return (BulletinMessage) this.msg_;
        }
        return BulletinMessage.getDefaultInstance();
    }

    private void setBulletinMessage(BulletinMessage bulletinMessage) {
        bulletinMessage.getClass();
        this.msg_ = bulletinMessage;
        this.msgCase_ = 29;
    }

    private void mergeBulletinMessage(BulletinMessage bulletinMessage) {
        bulletinMessage.getClass();
        if (this.msgCase_ != 29 || this.msg_ == BulletinMessage.getDefaultInstance()) {
            this.msg_ = bulletinMessage;
        } else {
            this.msg_ = ((BulletinMessage.Builder) BulletinMessage.newBuilder((BulletinMessage) this.msg_).mergeFrom(bulletinMessage)).buildPartial();
        }
        this.msgCase_ = 29;
    }

    private void clearBulletinMessage() {
        if (this.msgCase_ == 29) {
            this.msgCase_ = 0;
            this.msg_ = null;
        }
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public String getLvStr() {
        return this.lvStr_;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public ByteString getLvStrBytes() {
        return ByteString.copyFromUtf8(this.lvStr_);
    }

    private void setLvStr(String str) {
        str.getClass();
        this.lvStr_ = str;
    }

    private void clearLvStr() {
        this.lvStr_ = getDefaultInstance().getLvStr();
    }

    private void setLvStrBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.lvStr_ = byteString.toStringUtf8();
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean getIsReal() {
        return this.isReal_;
    }

    private void setIsReal(boolean z) {
        this.isReal_ = z;
    }

    private void clearIsReal() {
        this.isReal_ = false;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public boolean hasBadge() {
        return this.badge_ != null;
    }

    @Override // club.zenvotor.im.protos.RoomCommandOrBuilder
    public Badge getBadge() {
        Badge badge = this.badge_;
        return badge == null ? Badge.getDefaultInstance() : badge;
    }

    private void setBadge(Badge badge) {
        badge.getClass();
        this.badge_ = badge;
    }

    private void mergeBadge(Badge badge) {
        badge.getClass();
        Badge badge2 = this.badge_;
        if (badge2 == null || badge2 == Badge.getDefaultInstance()) {
            this.badge_ = badge;
        } else {
            this.badge_ = Badge.newBuilder(this.badge_).mergeFrom(badge).buildPartial();
        }
    }

    private void clearBadge() {
        this.badge_ = null;
    }

    public static RoomCommand parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static RoomCommand parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static RoomCommand parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static RoomCommand parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static RoomCommand parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoomCommand parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomCommand parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RoomCommand parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RoomCommand parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RoomCommand parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RoomCommand parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomCommand parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RoomCommand roomCommand) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(roomCommand);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RoomCommand();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u001e\u0001\u0000\u0001\u001e\u001e\u0000\u0001\u0000\u0001\f\u0002\u0002\u0003\u0002\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\u021a\t<\u0000\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010<\u0000\u0011\u0208\u0012<\u0000\u0013<\u0000\u0014<\u0000\u0015<\u0000\u0016<\u0000\u0017<\u0000\u0018<\u0000\u0019\t\u001a<\u0000\u001b<\u0000\u001c\u0007\u001d<\u0000\u001e\t", new Object[]{"msg_", "msgCase_", "type_", "timestamp_", "lv_", "from_", "userName_", "sex_", "roomId_", "atUids_", TextMsg.class, PicMessage.class, DiaryMessage.class, ActionMessage.class, RoomHeartBeatMessage.class, RoomStat.class, CloverMessage.class, TypingMessage.class, "lvStr_", ChannelActionMessage.class, GameCardMessage.class, EmoticonMessage.class, AudioMessage.class, StatMessage.class, CanObjMessage.class, ErrorMessage.class, "avatar_", CheckInMessage.class, GiftMessage.class, "isReal_", BulletinMessage.class, "badge_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RoomCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomCommand.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static RoomCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RoomCommand> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public enum Type implements Internal.EnumLite {
        NOTICE(0),
        TEXT(1),
        PIC(2),
        DIARY(3),
        ACTION(4),
        HEART_BEAT(5),
        STAT(6),
        CLOVER(7),
        TYPING(8),
        CHANNEL_ACTION(9),
        AUDIO(10),
        GAME_CARD(11),
        STAT_M(12),
        EMOTICON(13),
        GROUP(14),
        ERROR(15),
        ALBUM(16),
        CHECK_IN(17),
        WITHDRAW(18),
        SYSTEM_WITHDRAW(19),
        GIFT(20),
        BULLETIN(21),
        FOLLOW(22),
        UNRECOGNIZED(-1);
        
        public static final int ACTION_VALUE = 4;
        public static final int ALBUM_VALUE = 16;
        public static final int AUDIO_VALUE = 10;
        public static final int BULLETIN_VALUE = 21;
        public static final int CHANNEL_ACTION_VALUE = 9;
        public static final int CHECK_IN_VALUE = 17;
        public static final int CLOVER_VALUE = 7;
        public static final int DIARY_VALUE = 3;
        public static final int EMOTICON_VALUE = 13;
        public static final int ERROR_VALUE = 15;
        public static final int FOLLOW_VALUE = 22;
        public static final int GAME_CARD_VALUE = 11;
        public static final int GIFT_VALUE = 20;
        public static final int GROUP_VALUE = 14;
        public static final int HEART_BEAT_VALUE = 5;
        public static final int NOTICE_VALUE = 0;
        public static final int PIC_VALUE = 2;
        public static final int STAT_M_VALUE = 12;
        public static final int STAT_VALUE = 6;
        public static final int SYSTEM_WITHDRAW_VALUE = 19;
        public static final int TEXT_VALUE = 1;
        public static final int TYPING_VALUE = 8;
        public static final int WITHDRAW_VALUE = 18;
        private static final Internal.EnumLiteMap<Type> internalValueMap = new Internal.EnumLiteMap<Type>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public Type findValueByNumber(int i) {
                return Type.forNumber(i);
            }
        };
        private final int value;

        private static final class TypeValueVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TypeValueVerifier();

            @Override // com.google.protobuf.Internal.EnumVerifier
            public boolean isInRange(int i) {
                return Type.forNumber(i) != null;
            }
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static Type valueOf(int i) {
            return forNumber(i);
        }

        public static Type forNumber(int i) {
            switch (i) {
                case 0:
                    return NOTICE;
                case 1:
                    return TEXT;
                case 2:
                    return PIC;
                case 3:
                    return DIARY;
                case 4:
                    return ACTION;
                case 5:
                    return HEART_BEAT;
                case 6:
                    return STAT;
                case 7:
                    return CLOVER;
                case 8:
                    return TYPING;
                case 9:
                    return CHANNEL_ACTION;
                case 10:
                    return AUDIO;
                case 11:
                    return GAME_CARD;
                case 12:
                    return STAT_M;
                case 13:
                    return EMOTICON;
                case 14:
                    return GROUP;
                case 15:
                    return ERROR;
                case 16:
                    return ALBUM;
                case 17:
                    return CHECK_IN;
                case 18:
                    return WITHDRAW;
                case 19:
                    return SYSTEM_WITHDRAW;
                case 20:
                    return GIFT;
                case 21:
                    return BULLETIN;
                case 22:
                    return FOLLOW;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Type> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TypeValueVerifier.INSTANCE;
        }

        private Type(int i) {
            this.value = i;
        }
    }
}
// @formatter:on
