package club.zenvotor.im.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class MsgCommand extends
        GeneratedMessageLite<MsgCommand, MsgCommand.Builder> implements
        MsgCommandOrBuilder {
    private MsgCommand() {
    }

    public enum Type implements Internal.EnumLite {
        TEXT(0),
        PIC(1),
        DIARY(2),
        CLOVER(3),
        DIARYSTART(4),
        CARDSTART(5),
        ERROR(6),
        CHATROOM_START(7),
        ALBUM(8),
        EMOTICON(9),
        AUDIO(10),
        GROUP(11),
        WITHDRAW(12),
        STAT(13),
        UNRECOGNIZED(-1),
        ;

        public static final int TEXT_VALUE = 0;
        public static final int PIC_VALUE = 1;
        public static final int DIARY_VALUE = 2;
        public static final int CLOVER_VALUE = 3;
        public static final int DIARYSTART_VALUE = 4;
        public static final int CARDSTART_VALUE = 5;
        public static final int ERROR_VALUE = 6;
        public static final int CHATROOM_START_VALUE = 7;
        public static final int ALBUM_VALUE = 8;
        public static final int EMOTICON_VALUE = 9;
        public static final int AUDIO_VALUE = 10;
        public static final int GROUP_VALUE = 11;
        public static final int WITHDRAW_VALUE = 12;
        public static final int STAT_VALUE = 13;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return TEXT;
                case 1:
                    return PIC;
                case 2:
                    return DIARY;
                case 3:
                    return CLOVER;
                case 4:
                    return DIARYSTART;
                case 5:
                    return CARDSTART;
                case 6:
                    return ERROR;
                case 7:
                    return CHATROOM_START;
                case 8:
                    return ALBUM;
                case 9:
                    return EMOTICON;
                case 10:
                    return AUDIO;
                case 11:
                    return GROUP;
                case 12:
                    return WITHDRAW;
                case 13:
                    return STAT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Type>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                Type> internalValueMap =
                new Internal.EnumLiteMap<Type>() {
                    @Override
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier internalGetVerifier() {
            return TypeVerifier.INSTANCE;
        }

        private static final class TypeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }

        private final int value;

        private Type(int value) {
            this.value = value;
        }
    }

    private int msgCase_ = 0;
    private java.lang.Object msg_;

    public enum MsgCase {
        TEXTMSG(6),
        PICMESSAGE(7),
        DIARYMESSAGE(8),
        CLOVERMESSAGE(9),
        CARDMESSAGE(11),
        ERRORMESSAGE(12),
        EMOTICONMESSAGE(13),
        AUDIOMESSAGE(14),
        CANOBJMESSAGE(15),
        SESSIONSTAT(17),
        STATMESSAGE(18),
        MSG_NOT_SET(0);
        private final int value;

        private MsgCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static MsgCase valueOf(int value) {
            return forNumber(value);
        }

        public static MsgCase forNumber(int value) {
            switch (value) {
                case 6:
                    return TEXTMSG;
                case 7:
                    return PICMESSAGE;
                case 8:
                    return DIARYMESSAGE;
                case 9:
                    return CLOVERMESSAGE;
                case 11:
                    return CARDMESSAGE;
                case 12:
                    return ERRORMESSAGE;
                case 13:
                    return EMOTICONMESSAGE;
                case 14:
                    return AUDIOMESSAGE;
                case 15:
                    return CANOBJMESSAGE;
                case 17:
                    return SESSIONSTAT;
                case 18:
                    return STATMESSAGE;
                case 0:
                    return MSG_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    @Override
    public MsgCase
    getMsgCase() {
        return MsgCase.forNumber(
                msgCase_);
    }

    private void clearMsg() {
        msgCase_ = 0;
        msg_ = null;
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;

    @Override
    public int getTypeValue() {
        return type_;
    }

    @Override
    public Type getType() {
        Type result = Type.forNumber(type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    private void setTypeValue(int value) {
        type_ = value;
    }

    private void setType(Type value) {
        type_ = value.getNumber();
    }

    private void clearType() {
        type_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private long timestamp_;

    @Override
    public long getTimestamp() {
        return timestamp_;
    }

    private void setTimestamp(long value) {

        timestamp_ = value;
    }

    private void clearTimestamp() {

        timestamp_ = 0L;
    }

    public static final int LV_FIELD_NUMBER = 5;
    private long lv_;

    @Override
    public long getLv() {
        return lv_;
    }

    private void setLv(long value) {

        lv_ = value;
    }

    private void clearLv() {

        lv_ = 0L;
    }

    public static final int TEXTMSG_FIELD_NUMBER = 6;

    @Override
    public boolean hasTextMsg() {
        return msgCase_ == 6;
    }

    @Override
    public TextMsg getTextMsg() {
        if (msgCase_ == 6) {
            return (TextMsg) msg_;
        }
        return TextMsg.getDefaultInstance();
    }

    private void setTextMsg(TextMsg value) {
        value.getClass();
        msg_ = value;
        msgCase_ = 6;
    }

    private void mergeTextMsg(TextMsg value) {
        value.getClass();
        if (msgCase_ == 6 &&
                msg_ != TextMsg.getDefaultInstance()) {
            msg_ = TextMsg.newBuilder((TextMsg) msg_)
                    .mergeFrom(value).buildPartial();
        } else {
            msg_ = value;
        }
        msgCase_ = 6;
    }

    private void clearTextMsg() {
        if (msgCase_ == 6) {
            msgCase_ = 0;
            msg_ = null;
        }
    }

    public static final int PICMESSAGE_FIELD_NUMBER = 7;

    @Override
    public boolean hasPicMessage() {
        return msgCase_ == 7;
    }

    @Override
    public PicMessage getPicMessage() {
        if (msgCase_ == 7) {
            return (PicMessage) msg_;
        }
        return PicMessage.getDefaultInstance();
    }

    private void setPicMessage(PicMessage value) {
        value.getClass();
        msg_ = value;
        msgCase_ = 7;
    }

    private void mergePicMessage(PicMessage value) {
        value.getClass();
        if (msgCase_ == 7 &&
                msg_ != PicMessage.getDefaultInstance()) {
            msg_ = PicMessage.newBuilder((PicMessage) msg_)
                    .mergeFrom(value).buildPartial();
        } else {
            msg_ = value;
        }
        msgCase_ = 7;
    }

    private void clearPicMessage() {
        if (msgCase_ == 7) {
            msgCase_ = 0;
            msg_ = null;
        }
    }

    public static final int DIARYMESSAGE_FIELD_NUMBER = 8;

    @Override
    public boolean hasDiaryMessage() {
        return msgCase_ == 8;
    }

    @Override
    public DiaryMessage getDiaryMessage() {
        if (msgCase_ == 8) {
            return (DiaryMessage) msg_;
        }
        return DiaryMessage.getDefaultInstance();
    }

    private void setDiaryMessage(DiaryMessage value) {
        value.getClass();
        msg_ = value;
        msgCase_ = 8;
    }

    private void mergeDiaryMessage(DiaryMessage value) {
        value.getClass();
        if (msgCase_ == 8 &&
                msg_ != DiaryMessage.getDefaultInstance()) {
            msg_ = DiaryMessage.newBuilder((DiaryMessage) msg_)
                    .mergeFrom(value).buildPartial();
        } else {
            msg_ = value;
        }
        msgCase_ = 8;
    }

    private void clearDiaryMessage() {
        if (msgCase_ == 8) {
            msgCase_ = 0;
            msg_ = null;
        }
    }

    public static final int CLOVERMESSAGE_FIELD_NUMBER = 9;

    @Override
    public boolean hasCloverMessage() {
        return msgCase_ == 9;
    }

    @Override
    public CloverMessage getCloverMessage() {
        if (msgCase_ == 9) {
            return (CloverMessage) msg_;
        }
        return CloverMessage.getDefaultInstance();
    }

    private void setCloverMessage(CloverMessage value) {
        value.getClass();
        msg_ = value;
        msgCase_ = 9;
    }

    private void mergeCloverMessage(CloverMessage value) {
        value.getClass();
        if (msgCase_ == 9 &&
                msg_ != CloverMessage.getDefaultInstance()) {
            msg_ = CloverMessage.newBuilder((CloverMessage) msg_)
                    .mergeFrom(value).buildPartial();
        } else {
            msg_ = value;
        }
        msgCase_ = 9;
    }

    private void clearCloverMessage() {
        if (msgCase_ == 9) {
            msgCase_ = 0;
            msg_ = null;
        }
    }

    public static final int SID_FIELD_NUMBER = 10;
    private java.lang.String sid_ = "";

    @Override
    public java.lang.String getSid() {
        return sid_;
    }

    @Override
    public com.google.protobuf.ByteString
    getSidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(sid_);
    }

    private void setSid(
            java.lang.String value) {
        value.getClass();

        sid_ = value;
    }

    private void clearSid() {

        sid_ = getDefaultInstance().getSid();
    }

    private void setSidBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        sid_ = value.toStringUtf8();

    }

    public static final int CARDMESSAGE_FIELD_NUMBER = 11;

    @Override
    public boolean hasCardMessage() {
        return msgCase_ == 11;
    }

    @Override
    public CardMessage getCardMessage() {
        if (msgCase_ == 11) {
            return (CardMessage) msg_;
        }
        return CardMessage.getDefaultInstance();
    }

    private void setCardMessage(CardMessage value) {
        value.getClass();
        msg_ = value;
        msgCase_ = 11;
    }

    private void mergeCardMessage(CardMessage value) {
        value.getClass();
        if (msgCase_ == 11 &&
                msg_ != CardMessage.getDefaultInstance()) {
            msg_ = CardMessage.newBuilder((CardMessage) msg_)
                    .mergeFrom(value).buildPartial();
        } else {
            msg_ = value;
        }
        msgCase_ = 11;
    }

    private void clearCardMessage() {
        if (msgCase_ == 11) {
            msgCase_ = 0;
            msg_ = null;
        }
    }

    public static final int ERRORMESSAGE_FIELD_NUMBER = 12;

    @Override
    public boolean hasErrorMessage() {
        return msgCase_ == 12;
    }

    @Override
    public ErrorMessage getErrorMessage() {
        if (msgCase_ == 12) {
            return (ErrorMessage) msg_;
        }
        return ErrorMessage.getDefaultInstance();
    }

    private void setErrorMessage(ErrorMessage value) {
        value.getClass();
        msg_ = value;
        msgCase_ = 12;
    }

    private void mergeErrorMessage(ErrorMessage value) {
        value.getClass();
        if (msgCase_ == 12 &&
                msg_ != ErrorMessage.getDefaultInstance()) {
            msg_ = ErrorMessage.newBuilder((ErrorMessage) msg_)
                    .mergeFrom(value).buildPartial();
        } else {
            msg_ = value;
        }
        msgCase_ = 12;
    }

    private void clearErrorMessage() {
        if (msgCase_ == 12) {
            msgCase_ = 0;
            msg_ = null;
        }
    }

    public static final int EMOTICONMESSAGE_FIELD_NUMBER = 13;

    @Override
    public boolean hasEmoticonMessage() {
        return msgCase_ == 13;
    }

    @Override
    public EmoticonMessage getEmoticonMessage() {
        if (msgCase_ == 13) {
            return (EmoticonMessage) msg_;
        }
        return EmoticonMessage.getDefaultInstance();
    }

    private void setEmoticonMessage(EmoticonMessage value) {
        value.getClass();
        msg_ = value;
        msgCase_ = 13;
    }

    private void mergeEmoticonMessage(EmoticonMessage value) {
        value.getClass();
        if (msgCase_ == 13 &&
                msg_ != EmoticonMessage.getDefaultInstance()) {
            msg_ = EmoticonMessage.newBuilder((EmoticonMessage) msg_)
                    .mergeFrom(value).buildPartial();
        } else {
            msg_ = value;
        }
        msgCase_ = 13;
    }

    private void clearEmoticonMessage() {
        if (msgCase_ == 13) {
            msgCase_ = 0;
            msg_ = null;
        }
    }

    public static final int AUDIOMESSAGE_FIELD_NUMBER = 14;

    @Override
    public boolean hasAudioMessage() {
        return msgCase_ == 14;
    }

    @Override
    public AudioMessage getAudioMessage() {
        if (msgCase_ == 14) {
            return (AudioMessage) msg_;
        }
        return AudioMessage.getDefaultInstance();
    }

    private void setAudioMessage(AudioMessage value) {
        value.getClass();
        msg_ = value;
        msgCase_ = 14;
    }

    private void mergeAudioMessage(AudioMessage value) {
        value.getClass();
        if (msgCase_ == 14 &&
                msg_ != AudioMessage.getDefaultInstance()) {
            msg_ = AudioMessage.newBuilder((AudioMessage) msg_)
                    .mergeFrom(value).buildPartial();
        } else {
            msg_ = value;
        }
        msgCase_ = 14;
    }

    private void clearAudioMessage() {
        if (msgCase_ == 14) {
            msgCase_ = 0;
            msg_ = null;
        }
    }

    public static final int CANOBJMESSAGE_FIELD_NUMBER = 15;

    @Override
    public boolean hasCanObjMessage() {
        return msgCase_ == 15;
    }

    @Override
    public CanObjMessage getCanObjMessage() {
        if (msgCase_ == 15) {
            return (CanObjMessage) msg_;
        }
        return CanObjMessage.getDefaultInstance();
    }

    private void setCanObjMessage(CanObjMessage value) {
        value.getClass();
        msg_ = value;
        msgCase_ = 15;
    }

    private void mergeCanObjMessage(CanObjMessage value) {
        value.getClass();
        if (msgCase_ == 15 &&
                msg_ != CanObjMessage.getDefaultInstance()) {
            msg_ = CanObjMessage.newBuilder((CanObjMessage) msg_)
                    .mergeFrom(value).buildPartial();
        } else {
            msg_ = value;
        }
        msgCase_ = 15;
    }

    private void clearCanObjMessage() {
        if (msgCase_ == 15) {
            msgCase_ = 0;
            msg_ = null;
        }
    }

    public static final int ISTOP_FIELD_NUMBER = 16;
    private boolean isTop_;

    @Override
    public boolean getIsTop() {
        return isTop_;
    }

    private void setIsTop(boolean value) {

        isTop_ = value;
    }

    private void clearIsTop() {

        isTop_ = false;
    }

    public static final int SESSIONSTAT_FIELD_NUMBER = 17;

    @Override
    public boolean hasSessionStat() {
        return msgCase_ == 17;
    }

    @Override
    public SessionStat getSessionStat() {
        if (msgCase_ == 17) {
            return (SessionStat) msg_;
        }
        return SessionStat.getDefaultInstance();
    }

    private void setSessionStat(SessionStat value) {
        value.getClass();
        msg_ = value;
        msgCase_ = 17;
    }

    private void mergeSessionStat(SessionStat value) {
        value.getClass();
        if (msgCase_ == 17 &&
                msg_ != SessionStat.getDefaultInstance()) {
            msg_ = SessionStat.newBuilder((SessionStat) msg_)
                    .mergeFrom(value).buildPartial();
        } else {
            msg_ = value;
        }
        msgCase_ = 17;
    }

    private void clearSessionStat() {
        if (msgCase_ == 17) {
            msgCase_ = 0;
            msg_ = null;
        }
    }

    public static final int STATMESSAGE_FIELD_NUMBER = 18;

    @Override
    public boolean hasStatMessage() {
        return msgCase_ == 18;
    }

    @Override
    public StatMessage getStatMessage() {
        if (msgCase_ == 18) {
            return (StatMessage) msg_;
        }
        return StatMessage.getDefaultInstance();
    }

    private void setStatMessage(StatMessage value) {
        value.getClass();
        msg_ = value;
        msgCase_ = 18;
    }

    private void mergeStatMessage(StatMessage value) {
        value.getClass();
        if (msgCase_ == 18 &&
                msg_ != StatMessage.getDefaultInstance()) {
            msg_ = StatMessage.newBuilder((StatMessage) msg_)
                    .mergeFrom(value).buildPartial();
        } else {
            msg_ = value;
        }
        msgCase_ = 18;
    }

    private void clearStatMessage() {
        if (msgCase_ == 18) {
            msgCase_ = 0;
            msg_ = null;
        }
    }

    public static final int ISSELF_FIELD_NUMBER = 19;
    private boolean isSelf_;

    @Override
    public boolean getIsSelf() {
        return isSelf_;
    }

    private void setIsSelf(boolean value) {

        isSelf_ = value;
    }

    private void clearIsSelf() {

        isSelf_ = false;
    }

    public static MsgCommand parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static MsgCommand parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MsgCommand parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static MsgCommand parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MsgCommand parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static MsgCommand parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MsgCommand parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static MsgCommand parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MsgCommand parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MsgCommand parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MsgCommand parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static MsgCommand parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MsgCommand prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code MsgCommand}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MsgCommand, Builder> implements
            MsgCommandOrBuilder {
        // Construct using MsgCommand.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public MsgCase
        getMsgCase() {
            return instance.getMsgCase();
        }

        public Builder clearMsg() {
            copyOnWrite();
            ((MsgCommand) instance).clearMsg();
            return this;
        }


        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }

        @Override
        public Type getType() {
            return instance.getType();
        }

        public Builder setType(Type value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }


        @Override
        public long getTimestamp() {
            return instance.getTimestamp();
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.setTimestamp(value);
            return this;
        }

        public Builder clearTimestamp() {
            copyOnWrite();
            instance.clearTimestamp();
            return this;
        }


        @Override
        public long getLv() {
            return instance.getLv();
        }

        public Builder setLv(long value) {
            copyOnWrite();
            instance.setLv(value);
            return this;
        }

        public Builder clearLv() {
            copyOnWrite();
            instance.clearLv();
            return this;
        }


        @Override
        public boolean hasTextMsg() {
            return instance.hasTextMsg();
        }

        @Override
        public TextMsg getTextMsg() {
            return instance.getTextMsg();
        }

        public Builder setTextMsg(TextMsg value) {
            copyOnWrite();
            instance.setTextMsg(value);
            return this;
        }

        public Builder setTextMsg(
                TextMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setTextMsg(builderForValue.build());
            return this;
        }

        public Builder mergeTextMsg(TextMsg value) {
            copyOnWrite();
            instance.mergeTextMsg(value);
            return this;
        }

        public Builder clearTextMsg() {
            copyOnWrite();
            instance.clearTextMsg();
            return this;
        }


        @Override
        public boolean hasPicMessage() {
            return instance.hasPicMessage();
        }

        @Override
        public PicMessage getPicMessage() {
            return instance.getPicMessage();
        }

        public Builder setPicMessage(PicMessage value) {
            copyOnWrite();
            instance.setPicMessage(value);
            return this;
        }

        public Builder setPicMessage(
                PicMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setPicMessage(builderForValue.build());
            return this;
        }

        public Builder mergePicMessage(PicMessage value) {
            copyOnWrite();
            instance.mergePicMessage(value);
            return this;
        }

        public Builder clearPicMessage() {
            copyOnWrite();
            instance.clearPicMessage();
            return this;
        }


        @Override
        public boolean hasDiaryMessage() {
            return instance.hasDiaryMessage();
        }

        @Override
        public DiaryMessage getDiaryMessage() {
            return instance.getDiaryMessage();
        }

        public Builder setDiaryMessage(DiaryMessage value) {
            copyOnWrite();
            instance.setDiaryMessage(value);
            return this;
        }

        public Builder setDiaryMessage(
                DiaryMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setDiaryMessage(builderForValue.build());
            return this;
        }

        public Builder mergeDiaryMessage(DiaryMessage value) {
            copyOnWrite();
            instance.mergeDiaryMessage(value);
            return this;
        }

        public Builder clearDiaryMessage() {
            copyOnWrite();
            instance.clearDiaryMessage();
            return this;
        }


        @Override
        public boolean hasCloverMessage() {
            return instance.hasCloverMessage();
        }

        @Override
        public CloverMessage getCloverMessage() {
            return instance.getCloverMessage();
        }

        public Builder setCloverMessage(CloverMessage value) {
            copyOnWrite();
            instance.setCloverMessage(value);
            return this;
        }

        public Builder setCloverMessage(
                CloverMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setCloverMessage(builderForValue.build());
            return this;
        }

        public Builder mergeCloverMessage(CloverMessage value) {
            copyOnWrite();
            instance.mergeCloverMessage(value);
            return this;
        }

        public Builder clearCloverMessage() {
            copyOnWrite();
            instance.clearCloverMessage();
            return this;
        }


        @Override
        public java.lang.String getSid() {
            return instance.getSid();
        }

        @Override
        public com.google.protobuf.ByteString
        getSidBytes() {
            return instance.getSidBytes();
        }

        public Builder setSid(
                java.lang.String value) {
            copyOnWrite();
            instance.setSid(value);
            return this;
        }

        public Builder clearSid() {
            copyOnWrite();
            instance.clearSid();
            return this;
        }

        public Builder setSidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSidBytes(value);
            return this;
        }


        @Override
        public boolean hasCardMessage() {
            return instance.hasCardMessage();
        }

        @Override
        public CardMessage getCardMessage() {
            return instance.getCardMessage();
        }

        public Builder setCardMessage(CardMessage value) {
            copyOnWrite();
            instance.setCardMessage(value);
            return this;
        }

        public Builder setCardMessage(
                CardMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setCardMessage(builderForValue.build());
            return this;
        }

        public Builder mergeCardMessage(CardMessage value) {
            copyOnWrite();
            instance.mergeCardMessage(value);
            return this;
        }

        public Builder clearCardMessage() {
            copyOnWrite();
            instance.clearCardMessage();
            return this;
        }


        @Override
        public boolean hasErrorMessage() {
            return instance.hasErrorMessage();
        }

        @Override
        public ErrorMessage getErrorMessage() {
            return instance.getErrorMessage();
        }

        public Builder setErrorMessage(ErrorMessage value) {
            copyOnWrite();
            instance.setErrorMessage(value);
            return this;
        }

        public Builder setErrorMessage(
                ErrorMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setErrorMessage(builderForValue.build());
            return this;
        }

        public Builder mergeErrorMessage(ErrorMessage value) {
            copyOnWrite();
            instance.mergeErrorMessage(value);
            return this;
        }

        public Builder clearErrorMessage() {
            copyOnWrite();
            instance.clearErrorMessage();
            return this;
        }


        @Override
        public boolean hasEmoticonMessage() {
            return instance.hasEmoticonMessage();
        }

        @Override
        public EmoticonMessage getEmoticonMessage() {
            return instance.getEmoticonMessage();
        }

        public Builder setEmoticonMessage(EmoticonMessage value) {
            copyOnWrite();
            instance.setEmoticonMessage(value);
            return this;
        }

        public Builder setEmoticonMessage(
                EmoticonMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setEmoticonMessage(builderForValue.build());
            return this;
        }

        public Builder mergeEmoticonMessage(EmoticonMessage value) {
            copyOnWrite();
            instance.mergeEmoticonMessage(value);
            return this;
        }

        public Builder clearEmoticonMessage() {
            copyOnWrite();
            instance.clearEmoticonMessage();
            return this;
        }


        @Override
        public boolean hasAudioMessage() {
            return instance.hasAudioMessage();
        }

        @Override
        public AudioMessage getAudioMessage() {
            return instance.getAudioMessage();
        }

        public Builder setAudioMessage(AudioMessage value) {
            copyOnWrite();
            instance.setAudioMessage(value);
            return this;
        }

        public Builder setAudioMessage(
                AudioMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setAudioMessage(builderForValue.build());
            return this;
        }

        public Builder mergeAudioMessage(AudioMessage value) {
            copyOnWrite();
            instance.mergeAudioMessage(value);
            return this;
        }

        public Builder clearAudioMessage() {
            copyOnWrite();
            instance.clearAudioMessage();
            return this;
        }


        @Override
        public boolean hasCanObjMessage() {
            return instance.hasCanObjMessage();
        }

        @Override
        public CanObjMessage getCanObjMessage() {
            return instance.getCanObjMessage();
        }

        public Builder setCanObjMessage(CanObjMessage value) {
            copyOnWrite();
            instance.setCanObjMessage(value);
            return this;
        }

        public Builder setCanObjMessage(
                CanObjMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setCanObjMessage(builderForValue.build());
            return this;
        }

        public Builder mergeCanObjMessage(CanObjMessage value) {
            copyOnWrite();
            instance.mergeCanObjMessage(value);
            return this;
        }

        public Builder clearCanObjMessage() {
            copyOnWrite();
            instance.clearCanObjMessage();
            return this;
        }


        @Override
        public boolean getIsTop() {
            return instance.getIsTop();
        }

        public Builder setIsTop(boolean value) {
            copyOnWrite();
            instance.setIsTop(value);
            return this;
        }

        public Builder clearIsTop() {
            copyOnWrite();
            instance.clearIsTop();
            return this;
        }


        @Override
        public boolean hasSessionStat() {
            return instance.hasSessionStat();
        }

        @Override
        public SessionStat getSessionStat() {
            return instance.getSessionStat();
        }

        public Builder setSessionStat(SessionStat value) {
            copyOnWrite();
            instance.setSessionStat(value);
            return this;
        }

        public Builder setSessionStat(
                SessionStat.Builder builderForValue) {
            copyOnWrite();
            instance.setSessionStat(builderForValue.build());
            return this;
        }

        public Builder mergeSessionStat(SessionStat value) {
            copyOnWrite();
            instance.mergeSessionStat(value);
            return this;
        }

        public Builder clearSessionStat() {
            copyOnWrite();
            instance.clearSessionStat();
            return this;
        }


        @Override
        public boolean hasStatMessage() {
            return instance.hasStatMessage();
        }

        @Override
        public StatMessage getStatMessage() {
            return instance.getStatMessage();
        }

        public Builder setStatMessage(StatMessage value) {
            copyOnWrite();
            instance.setStatMessage(value);
            return this;
        }

        public Builder setStatMessage(
                StatMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setStatMessage(builderForValue.build());
            return this;
        }

        public Builder mergeStatMessage(StatMessage value) {
            copyOnWrite();
            instance.mergeStatMessage(value);
            return this;
        }

        public Builder clearStatMessage() {
            copyOnWrite();
            instance.clearStatMessage();
            return this;
        }


        @Override
        public boolean getIsSelf() {
            return instance.getIsSelf();
        }

        public Builder setIsSelf(boolean value) {
            copyOnWrite();
            instance.setIsSelf(value);
            return this;
        }

        public Builder clearIsSelf() {
            copyOnWrite();
            instance.clearIsSelf();
            return this;
        }
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MsgCommand();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "msg_",
                        "msgCase_",
                        "type_",
                        "timestamp_",
                        "lv_",
                        TextMsg.class,
                        PicMessage.class,
                        DiaryMessage.class,
                        CloverMessage.class,
                        "sid_",
                        CardMessage.class,
                        ErrorMessage.class,
                        EmoticonMessage.class,
                        AudioMessage.class,
                        CanObjMessage.class,
                        "isTop_",
                        SessionStat.class,
                        StatMessage.class,
                        "isSelf_",
                };
                String info =
                        "\u0000\u0011\u0001\u0000\u0001\u0013\u0011\u0000\u0000\u0000\u0001\f\u0004\u0002" +
                                "\u0005\u0002\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000\n\u0208\u000b<\u0000\f<\u0000\r<\u0000\u000e" +
                                "<\u0000\u000f<\u0000\u0010\u0007\u0011<\u0000\u0012<\u0000\u0013\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MsgCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (MsgCommand.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<
                                            MsgCommand>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final MsgCommand DEFAULT_INSTANCE;

    static {
        MsgCommand defaultInstance = new MsgCommand();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                MsgCommand.class, defaultInstance);
    }

    public static MsgCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MsgCommand> PARSER;

    public static Parser<MsgCommand> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
