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

public final class CommandMessage extends
        GeneratedMessageLite<CommandMessage, CommandMessage.Builder> implements
        CommandMessageOrBuilder{
    private CommandMessage() {
        cmdId_ = "";
        hostPort_ = "";
    }
    // Oneof "cmd": cmdCase_ holds the field number of the member that is set, cmd_ its value.
    private int cmdCase_ = 0;
    private Object cmd_;
    public enum CmdCase {
        MSGCOMMAND(5),
        RESPCOMMAND(6),
        PSHCOMMAND(7),
        ACKCOMMAND(8),
        SYNCCOMMAND(9),
        FINCOMMAND(10),
        PUSHMESSAGE(11),
        ROOMCOMMAND(13),
        SYSTEMMESSAGE(17),
        SESSIONMESSAGE(18),
        REMAINMESSAGE(19),
        MATCHMESSAGE(20),
        CMD_NOT_SET(0);
        private final int value;
        private CmdCase(int value) {
            this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CmdCase valueOf(int value) {
            return forNumber(value);
        }

        public static CmdCase forNumber(int value) {
            switch (value) {
                case 5: return MSGCOMMAND;
                case 6: return RESPCOMMAND;
                case 7: return PSHCOMMAND;
                case 8: return ACKCOMMAND;
                case 9: return SYNCCOMMAND;
                case 10: return FINCOMMAND;
                case 11: return PUSHMESSAGE;
                case 13: return ROOMCOMMAND;
                case 17: return SYSTEMMESSAGE;
                case 18: return SESSIONMESSAGE;
                case 19: return REMAINMESSAGE;
                case 20: return MATCHMESSAGE;
                case 0: return CMD_NOT_SET;
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };

    public enum Type
            implements Internal.EnumLite {
        MSG(0),
        SYNC(1),
        PSH(2),
        ACK(3),
        FIN(4),
        RESP(5),
        PUSH(6),
        ROOM(7),
        SYSTEM(8),
        SESSION(9),
        GROUP(10),
        REMAIN(11),
        MATCH(12),
        LIVE(13),
        UNRECOGNIZED(-1);

        public static final int MSG_VALUE = 0;
        public static final int SYNC_VALUE = 1;
        public static final int PSH_VALUE = 2;
        public static final int ACK_VALUE = 3;
        public static final int FIN_VALUE = 4;
        public static final int RESP_VALUE = 5;
        public static final int PUSH_VALUE = 6;
        public static final int ROOM_VALUE = 7;
        public static final int SYSTEM_VALUE = 8;
        public static final int SESSION_VALUE = 9;
        public static final int GROUP_VALUE = 10;
        public static final int REMAIN_VALUE = 11;
        public static final int MATCH_VALUE = 12;
        public static final int LIVE_VALUE = 13;

        private static final Internal.EnumLiteMap<Type> internalValueMap =
                new Internal.EnumLiteMap<Type>() {
                    @Override
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };

        private final int value;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0: return MSG;
                case 1: return SYNC;
                case 2: return PSH;
                case 3: return ACK;
                case 4: return FIN;
                case 5: return RESP;
                case 6: return PUSH;
                case 7: return ROOM;
                case 8: return SYSTEM;
                case 9: return SESSION;
                case 10: return GROUP;
                case 11: return REMAIN;
                case 12: return MATCH;
                case 13: return LIVE;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<Type> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TypeVerifier.INSTANCE;
        }

        private Type(int value) {
            this.value = value;
        }

        private static final class TypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }
    }

    @Override
    public CmdCase getCmdCase() {
        return CmdCase.forNumber(
                cmdCase_);
    }

    private void clearCmd() {
        cmdCase_ = 0;
        cmd_ = null;
    }

    public static final int UID_FIELD_NUMBER = 1;
    private int uid_;
    @Override
    public int getUid() {
        return uid_;
    }
    private void setUid(int value) {

        uid_ = value;
    }
    private void clearUid() {

        uid_ = 0;
    }

    public static final int CMD_ID_FIELD_NUMBER = 2;
    private String cmdId_;
    @Override
    public String getCmdId() {
        return cmdId_;
    }
    @Override
    public ByteString
    getCmdIdBytes() {
        return ByteString.copyFromUtf8(cmdId_);
    }
    private void setCmdId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        cmdId_ = value;
    }
    private void clearCmdId() {

        cmdId_ = getDefaultInstance().getCmdId();
    }
    private void setCmdIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        cmdId_ = value.toStringUtf8();
    }

    public static final int TYPE_FIELD_NUMBER = 3;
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

    public static final int HOSTPORT_FIELD_NUMBER = 4;
    private String hostPort_;
    @Override
    public String getHostPort() {
        return hostPort_;
    }
    @Override
    public ByteString
    getHostPortBytes() {
        return ByteString.copyFromUtf8(hostPort_);
    }
    private void setHostPort(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        hostPort_ = value;
    }
    private void clearHostPort() {

        hostPort_ = getDefaultInstance().getHostPort();
    }
    private void setHostPortBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        hostPort_ = value.toStringUtf8();
    }

    public static final int MSGCOMMAND_FIELD_NUMBER = 5;
    @Override
    public boolean hasMsgCommand() {
        return cmdCase_ == 5;
    }
    @Override
    public MsgCommand getMsgCommand() {
        if (cmdCase_ == 5) {
            return (MsgCommand) cmd_;
        }
        return MsgCommand.getDefaultInstance();
    }
    private void setMsgCommand(MsgCommand value) {
        value.getClass();
        cmd_ = value;
        cmdCase_ = 5;
    }
    private void mergeMsgCommand(MsgCommand value) {
        value.getClass();
        if (cmdCase_ == 5
                && cmd_ != MsgCommand.getDefaultInstance()) {
            cmd_ = MsgCommand.newBuilder((MsgCommand) cmd_)
                    .mergeFrom(value).buildPartial();
        } else {
            cmd_ = value;
        }
        cmdCase_ = 5;
    }
    private void clearMsgCommand() {
        if (cmdCase_ == 5) {
            cmdCase_ = 0;
            cmd_ = null;
        }
    }

    public static final int RESPCOMMAND_FIELD_NUMBER = 6;
    @Override
    public boolean hasRespCommand() {
        return cmdCase_ == 6;
    }
    @Override
    public RespCommand getRespCommand() {
        if (cmdCase_ == 6) {
            return (RespCommand) cmd_;
        }
        return RespCommand.getDefaultInstance();
    }
    private void setRespCommand(RespCommand value) {
        value.getClass();
        cmd_ = value;
        cmdCase_ = 6;
    }
    private void mergeRespCommand(RespCommand value) {
        value.getClass();
        if (cmdCase_ == 6
                && cmd_ != RespCommand.getDefaultInstance()) {
            cmd_ = RespCommand.newBuilder((RespCommand) cmd_)
                    .mergeFrom(value).buildPartial();
        } else {
            cmd_ = value;
        }
        cmdCase_ = 6;
    }
    private void clearRespCommand() {
        if (cmdCase_ == 6) {
            cmdCase_ = 0;
            cmd_ = null;
        }
    }

    public static final int PSHCOMMAND_FIELD_NUMBER = 7;
    @Override
    public boolean hasPshCommand() {
        return cmdCase_ == 7;
    }
    @Override
    public PshCommand getPshCommand() {
        if (cmdCase_ == 7) {
            return (PshCommand) cmd_;
        }
        return PshCommand.getDefaultInstance();
    }
    private void setPshCommand(PshCommand value) {
        value.getClass();
        cmd_ = value;
        cmdCase_ = 7;
    }
    private void mergePshCommand(PshCommand value) {
        value.getClass();
        if (cmdCase_ == 7
                && cmd_ != PshCommand.getDefaultInstance()) {
            cmd_ = PshCommand.newBuilder((PshCommand) cmd_)
                    .mergeFrom(value).buildPartial();
        } else {
            cmd_ = value;
        }
        cmdCase_ = 7;
    }
    private void clearPshCommand() {
        if (cmdCase_ == 7) {
            cmdCase_ = 0;
            cmd_ = null;
        }
    }

    public static final int ACKCOMMAND_FIELD_NUMBER = 8;
    @Override
    public boolean hasAckCommand() {
        return cmdCase_ == 8;
    }
    @Override
    public AckCommand getAckCommand() {
        if (cmdCase_ == 8) {
            return (AckCommand) cmd_;
        }
        return AckCommand.getDefaultInstance();
    }
    private void setAckCommand(AckCommand value) {
        value.getClass();
        cmd_ = value;
        cmdCase_ = 8;
    }
    private void mergeAckCommand(AckCommand value) {
        value.getClass();
        if (cmdCase_ == 8
                && cmd_ != AckCommand.getDefaultInstance()) {
            cmd_ = AckCommand.newBuilder((AckCommand) cmd_)
                    .mergeFrom(value).buildPartial();
        } else {
            cmd_ = value;
        }
        cmdCase_ = 8;
    }
    private void clearAckCommand() {
        if (cmdCase_ == 8) {
            cmdCase_ = 0;
            cmd_ = null;
        }
    }

    public static final int SYNCCOMMAND_FIELD_NUMBER = 9;
    @Override
    public boolean hasSyncCommand() {
        return cmdCase_ == 9;
    }
    @Override
    public SyncCommand getSyncCommand() {
        if (cmdCase_ == 9) {
            return (SyncCommand) cmd_;
        }
        return SyncCommand.getDefaultInstance();
    }
    private void setSyncCommand(SyncCommand value) {
        value.getClass();
        cmd_ = value;
        cmdCase_ = 9;
    }
    private void mergeSyncCommand(SyncCommand value) {
        value.getClass();
        if (cmdCase_ == 9
                && cmd_ != SyncCommand.getDefaultInstance()) {
            cmd_ = SyncCommand.newBuilder((SyncCommand) cmd_)
                    .mergeFrom(value).buildPartial();
        } else {
            cmd_ = value;
        }
        cmdCase_ = 9;
    }
    private void clearSyncCommand() {
        if (cmdCase_ == 9) {
            cmdCase_ = 0;
            cmd_ = null;
        }
    }

    public static final int FINCOMMAND_FIELD_NUMBER = 10;
    @Override
    public boolean hasFinCommand() {
        return cmdCase_ == 10;
    }
    @Override
    public FinCommand getFinCommand() {
        if (cmdCase_ == 10) {
            return (FinCommand) cmd_;
        }
        return FinCommand.getDefaultInstance();
    }
    private void setFinCommand(FinCommand value) {
        value.getClass();
        cmd_ = value;
        cmdCase_ = 10;
    }
    private void mergeFinCommand(FinCommand value) {
        value.getClass();
        if (cmdCase_ == 10
                && cmd_ != FinCommand.getDefaultInstance()) {
            cmd_ = FinCommand.newBuilder((FinCommand) cmd_)
                    .mergeFrom(value).buildPartial();
        } else {
            cmd_ = value;
        }
        cmdCase_ = 10;
    }
    private void clearFinCommand() {
        if (cmdCase_ == 10) {
            cmdCase_ = 0;
            cmd_ = null;
        }
    }

    public static final int PUSHMESSAGE_FIELD_NUMBER = 11;
    @Override
    public boolean hasPushMessage() {
        return cmdCase_ == 11;
    }
    @Override
    public PushMessage getPushMessage() {
        if (cmdCase_ == 11) {
            return (PushMessage) cmd_;
        }
        return PushMessage.getDefaultInstance();
    }
    private void setPushMessage(PushMessage value) {
        value.getClass();
        cmd_ = value;
        cmdCase_ = 11;
    }
    private void mergePushMessage(PushMessage value) {
        value.getClass();
        if (cmdCase_ == 11
                && cmd_ != PushMessage.getDefaultInstance()) {
            cmd_ = PushMessage.newBuilder((PushMessage) cmd_)
                    .mergeFrom(value).buildPartial();
        } else {
            cmd_ = value;
        }
        cmdCase_ = 11;
    }
    private void clearPushMessage() {
        if (cmdCase_ == 11) {
            cmdCase_ = 0;
            cmd_ = null;
        }
    }

    public static final int EXT_FIELD_NUMBER = 12;
    private int ext_;
    @Override
    public int getExt() {
        return ext_;
    }
    private void setExt(int value) {

        ext_ = value;
    }
    private void clearExt() {

        ext_ = 0;
    }

    public static final int ROOMCOMMAND_FIELD_NUMBER = 13;
    @Override
    public boolean hasRoomCommand() {
        return cmdCase_ == 13;
    }
    @Override
    public RoomCommand getRoomCommand() {
        if (cmdCase_ == 13) {
            return (RoomCommand) cmd_;
        }
        return RoomCommand.getDefaultInstance();
    }
    private void setRoomCommand(RoomCommand value) {
        value.getClass();
        cmd_ = value;
        cmdCase_ = 13;
    }
    private void mergeRoomCommand(RoomCommand value) {
        value.getClass();
        if (cmdCase_ == 13
                && cmd_ != RoomCommand.getDefaultInstance()) {
            cmd_ = RoomCommand.newBuilder((RoomCommand) cmd_)
                    .mergeFrom(value).buildPartial();
        } else {
            cmd_ = value;
        }
        cmdCase_ = 13;
    }
    private void clearRoomCommand() {
        if (cmdCase_ == 13) {
            cmdCase_ = 0;
            cmd_ = null;
        }
    }

    public static final int ISPROXY_FIELD_NUMBER = 14;
    private boolean isProxy_;
    @Override
    public boolean getIsProxy() {
        return isProxy_;
    }
    private void setIsProxy(boolean value) {

        isProxy_ = value;
    }
    private void clearIsProxy() {

        isProxy_ = false;
    }

    public static final int FORWARD_FIELD_NUMBER = 15;
    private boolean forward_;
    @Override
    public boolean getForward() {
        return forward_;
    }
    private void setForward(boolean value) {

        forward_ = value;
    }
    private void clearForward() {

        forward_ = false;
    }

    public static final int ISREVERSE_FIELD_NUMBER = 16;
    private boolean isReverse_;
    @Override
    public boolean getIsReverse() {
        return isReverse_;
    }
    private void setIsReverse(boolean value) {

        isReverse_ = value;
    }
    private void clearIsReverse() {

        isReverse_ = false;
    }

    public static final int SYSTEMMESSAGE_FIELD_NUMBER = 17;
    @Override
    public boolean hasSystemMessage() {
        return cmdCase_ == 17;
    }
    @Override
    public SystemMessage getSystemMessage() {
        if (cmdCase_ == 17) {
            return (SystemMessage) cmd_;
        }
        return SystemMessage.getDefaultInstance();
    }
    private void setSystemMessage(SystemMessage value) {
        value.getClass();
        cmd_ = value;
        cmdCase_ = 17;
    }
    private void mergeSystemMessage(SystemMessage value) {
        value.getClass();
        if (cmdCase_ == 17
                && cmd_ != SystemMessage.getDefaultInstance()) {
            cmd_ = SystemMessage.newBuilder((SystemMessage) cmd_)
                    .mergeFrom(value).buildPartial();
        } else {
            cmd_ = value;
        }
        cmdCase_ = 17;
    }
    private void clearSystemMessage() {
        if (cmdCase_ == 17) {
            cmdCase_ = 0;
            cmd_ = null;
        }
    }

    public static final int SESSIONMESSAGE_FIELD_NUMBER = 18;
    @Override
    public boolean hasSessionMessage() {
        return cmdCase_ == 18;
    }
    @Override
    public SessionMessage getSessionMessage() {
        if (cmdCase_ == 18) {
            return (SessionMessage) cmd_;
        }
        return SessionMessage.getDefaultInstance();
    }
    private void setSessionMessage(SessionMessage value) {
        value.getClass();
        cmd_ = value;
        cmdCase_ = 18;
    }
    private void mergeSessionMessage(SessionMessage value) {
        value.getClass();
        if (cmdCase_ == 18
                && cmd_ != SessionMessage.getDefaultInstance()) {
            cmd_ = SessionMessage.newBuilder((SessionMessage) cmd_)
                    .mergeFrom(value).buildPartial();
        } else {
            cmd_ = value;
        }
        cmdCase_ = 18;
    }
    private void clearSessionMessage() {
        if (cmdCase_ == 18) {
            cmdCase_ = 0;
            cmd_ = null;
        }
    }

    public static final int REMAINMESSAGE_FIELD_NUMBER = 19;
    @Override
    public boolean hasRemainMessage() {
        return cmdCase_ == 19;
    }
    @Override
    public RemainMessage getRemainMessage() {
        if (cmdCase_ == 19) {
            return (RemainMessage) cmd_;
        }
        return RemainMessage.getDefaultInstance();
    }
    private void setRemainMessage(RemainMessage value) {
        value.getClass();
        cmd_ = value;
        cmdCase_ = 19;
    }
    private void mergeRemainMessage(RemainMessage value) {
        value.getClass();
        if (cmdCase_ == 19
                && cmd_ != RemainMessage.getDefaultInstance()) {
            cmd_ = RemainMessage.newBuilder((RemainMessage) cmd_)
                    .mergeFrom(value).buildPartial();
        } else {
            cmd_ = value;
        }
        cmdCase_ = 19;
    }
    private void clearRemainMessage() {
        if (cmdCase_ == 19) {
            cmdCase_ = 0;
            cmd_ = null;
        }
    }

    public static final int MATCHMESSAGE_FIELD_NUMBER = 20;
    @Override
    public boolean hasMatchMessage() {
        return cmdCase_ == 20;
    }
    @Override
    public MatchMessage getMatchMessage() {
        if (cmdCase_ == 20) {
            return (MatchMessage) cmd_;
        }
        return MatchMessage.getDefaultInstance();
    }
    private void setMatchMessage(MatchMessage value) {
        value.getClass();
        cmd_ = value;
        cmdCase_ = 20;
    }
    private void mergeMatchMessage(MatchMessage value) {
        value.getClass();
        if (cmdCase_ == 20
                && cmd_ != MatchMessage.getDefaultInstance()) {
            cmd_ = MatchMessage.newBuilder((MatchMessage) cmd_)
                    .mergeFrom(value).buildPartial();
        } else {
            cmd_ = value;
        }
        cmdCase_ = 20;
    }
    private void clearMatchMessage() {
        if (cmdCase_ == 20) {
            cmdCase_ = 0;
            cmd_ = null;
        }
    }

    public static CommandMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandMessage parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CommandMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CommandMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CommandMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CommandMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CommandMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CommandMessage, Builder> implements
            CommandMessageOrBuilder {
        // Construct using club.zenvotor.im.protos.CommandMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public CmdCase getCmdCase() {
            return instance.getCmdCase();
        }

        public Builder clearCmd() {
            copyOnWrite();
            instance.clearCmd();
            return this;
        }


        @Override
        public int getUid() {
            return instance.getUid();
        }
        public Builder setUid(int value) {
            copyOnWrite();
            instance.setUid(value);
            return this;
        }
        public Builder clearUid() {
            copyOnWrite();
            instance.clearUid();
            return this;
        }

        @Override
        public String getCmdId() {
            return instance.getCmdId();
        }
        @Override
        public ByteString
        getCmdIdBytes() {
            return instance.getCmdIdBytes();
        }
        public Builder setCmdId(
                String value) {
            copyOnWrite();
            instance.setCmdId(value);
            return this;
        }
        public Builder clearCmdId() {
            copyOnWrite();
            instance.clearCmdId();
            return this;
        }
        public Builder setCmdIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCmdIdBytes(value);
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
        public String getHostPort() {
            return instance.getHostPort();
        }
        @Override
        public ByteString
        getHostPortBytes() {
            return instance.getHostPortBytes();
        }
        public Builder setHostPort(
                String value) {
            copyOnWrite();
            instance.setHostPort(value);
            return this;
        }
        public Builder clearHostPort() {
            copyOnWrite();
            instance.clearHostPort();
            return this;
        }
        public Builder setHostPortBytes(
                ByteString value) {
            copyOnWrite();
            instance.setHostPortBytes(value);
            return this;
        }

        @Override
        public boolean hasMsgCommand() {
            return instance.hasMsgCommand();
        }
        @Override
        public MsgCommand getMsgCommand() {
            return instance.getMsgCommand();
        }
        public Builder setMsgCommand(MsgCommand value) {
            copyOnWrite();
            instance.setMsgCommand(value);
            return this;
        }
        public Builder setMsgCommand(
                MsgCommand.Builder builderForValue) {
            copyOnWrite();
            instance.setMsgCommand(builderForValue.build());
            return this;
        }
        public Builder mergeMsgCommand(MsgCommand value) {
            copyOnWrite();
            instance.mergeMsgCommand(value);
            return this;
        }
        public Builder clearMsgCommand() {
            copyOnWrite();
            instance.clearMsgCommand();
            return this;
        }

        @Override
        public boolean hasRespCommand() {
            return instance.hasRespCommand();
        }
        @Override
        public RespCommand getRespCommand() {
            return instance.getRespCommand();
        }
        public Builder setRespCommand(RespCommand value) {
            copyOnWrite();
            instance.setRespCommand(value);
            return this;
        }
        public Builder setRespCommand(
                RespCommand.Builder builderForValue) {
            copyOnWrite();
            instance.setRespCommand(builderForValue.build());
            return this;
        }
        public Builder mergeRespCommand(RespCommand value) {
            copyOnWrite();
            instance.mergeRespCommand(value);
            return this;
        }
        public Builder clearRespCommand() {
            copyOnWrite();
            instance.clearRespCommand();
            return this;
        }

        @Override
        public boolean hasPshCommand() {
            return instance.hasPshCommand();
        }
        @Override
        public PshCommand getPshCommand() {
            return instance.getPshCommand();
        }
        public Builder setPshCommand(PshCommand value) {
            copyOnWrite();
            instance.setPshCommand(value);
            return this;
        }
        public Builder setPshCommand(
                PshCommand.Builder builderForValue) {
            copyOnWrite();
            instance.setPshCommand(builderForValue.build());
            return this;
        }
        public Builder mergePshCommand(PshCommand value) {
            copyOnWrite();
            instance.mergePshCommand(value);
            return this;
        }
        public Builder clearPshCommand() {
            copyOnWrite();
            instance.clearPshCommand();
            return this;
        }

        @Override
        public boolean hasAckCommand() {
            return instance.hasAckCommand();
        }
        @Override
        public AckCommand getAckCommand() {
            return instance.getAckCommand();
        }
        public Builder setAckCommand(AckCommand value) {
            copyOnWrite();
            instance.setAckCommand(value);
            return this;
        }
        public Builder setAckCommand(
                AckCommand.Builder builderForValue) {
            copyOnWrite();
            instance.setAckCommand(builderForValue.build());
            return this;
        }
        public Builder mergeAckCommand(AckCommand value) {
            copyOnWrite();
            instance.mergeAckCommand(value);
            return this;
        }
        public Builder clearAckCommand() {
            copyOnWrite();
            instance.clearAckCommand();
            return this;
        }

        @Override
        public boolean hasSyncCommand() {
            return instance.hasSyncCommand();
        }
        @Override
        public SyncCommand getSyncCommand() {
            return instance.getSyncCommand();
        }
        public Builder setSyncCommand(SyncCommand value) {
            copyOnWrite();
            instance.setSyncCommand(value);
            return this;
        }
        public Builder setSyncCommand(
                SyncCommand.Builder builderForValue) {
            copyOnWrite();
            instance.setSyncCommand(builderForValue.build());
            return this;
        }
        public Builder mergeSyncCommand(SyncCommand value) {
            copyOnWrite();
            instance.mergeSyncCommand(value);
            return this;
        }
        public Builder clearSyncCommand() {
            copyOnWrite();
            instance.clearSyncCommand();
            return this;
        }

        @Override
        public boolean hasFinCommand() {
            return instance.hasFinCommand();
        }
        @Override
        public FinCommand getFinCommand() {
            return instance.getFinCommand();
        }
        public Builder setFinCommand(FinCommand value) {
            copyOnWrite();
            instance.setFinCommand(value);
            return this;
        }
        public Builder setFinCommand(
                FinCommand.Builder builderForValue) {
            copyOnWrite();
            instance.setFinCommand(builderForValue.build());
            return this;
        }
        public Builder mergeFinCommand(FinCommand value) {
            copyOnWrite();
            instance.mergeFinCommand(value);
            return this;
        }
        public Builder clearFinCommand() {
            copyOnWrite();
            instance.clearFinCommand();
            return this;
        }

        @Override
        public boolean hasPushMessage() {
            return instance.hasPushMessage();
        }
        @Override
        public PushMessage getPushMessage() {
            return instance.getPushMessage();
        }
        public Builder setPushMessage(PushMessage value) {
            copyOnWrite();
            instance.setPushMessage(value);
            return this;
        }
        public Builder setPushMessage(
                PushMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setPushMessage(builderForValue.build());
            return this;
        }
        public Builder mergePushMessage(PushMessage value) {
            copyOnWrite();
            instance.mergePushMessage(value);
            return this;
        }
        public Builder clearPushMessage() {
            copyOnWrite();
            instance.clearPushMessage();
            return this;
        }

        @Override
        public boolean hasRoomCommand() {
            return instance.hasRoomCommand();
        }
        @Override
        public RoomCommand getRoomCommand() {
            return instance.getRoomCommand();
        }
        public Builder setRoomCommand(RoomCommand value) {
            copyOnWrite();
            instance.setRoomCommand(value);
            return this;
        }
        public Builder setRoomCommand(
                RoomCommand.Builder builderForValue) {
            copyOnWrite();
            instance.setRoomCommand(builderForValue.build());
            return this;
        }
        public Builder mergeRoomCommand(RoomCommand value) {
            copyOnWrite();
            instance.mergeRoomCommand(value);
            return this;
        }
        public Builder clearRoomCommand() {
            copyOnWrite();
            instance.clearRoomCommand();
            return this;
        }

        @Override
        public boolean hasSystemMessage() {
            return instance.hasSystemMessage();
        }
        @Override
        public SystemMessage getSystemMessage() {
            return instance.getSystemMessage();
        }
        public Builder setSystemMessage(SystemMessage value) {
            copyOnWrite();
            instance.setSystemMessage(value);
            return this;
        }
        public Builder setSystemMessage(
                SystemMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setSystemMessage(builderForValue.build());
            return this;
        }
        public Builder mergeSystemMessage(SystemMessage value) {
            copyOnWrite();
            instance.mergeSystemMessage(value);
            return this;
        }
        public Builder clearSystemMessage() {
            copyOnWrite();
            instance.clearSystemMessage();
            return this;
        }

        @Override
        public boolean hasSessionMessage() {
            return instance.hasSessionMessage();
        }
        @Override
        public SessionMessage getSessionMessage() {
            return instance.getSessionMessage();
        }
        public Builder setSessionMessage(SessionMessage value) {
            copyOnWrite();
            instance.setSessionMessage(value);
            return this;
        }
        public Builder setSessionMessage(
                SessionMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setSessionMessage(builderForValue.build());
            return this;
        }
        public Builder mergeSessionMessage(SessionMessage value) {
            copyOnWrite();
            instance.mergeSessionMessage(value);
            return this;
        }
        public Builder clearSessionMessage() {
            copyOnWrite();
            instance.clearSessionMessage();
            return this;
        }

        @Override
        public boolean hasRemainMessage() {
            return instance.hasRemainMessage();
        }
        @Override
        public RemainMessage getRemainMessage() {
            return instance.getRemainMessage();
        }
        public Builder setRemainMessage(RemainMessage value) {
            copyOnWrite();
            instance.setRemainMessage(value);
            return this;
        }
        public Builder setRemainMessage(
                RemainMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setRemainMessage(builderForValue.build());
            return this;
        }
        public Builder mergeRemainMessage(RemainMessage value) {
            copyOnWrite();
            instance.mergeRemainMessage(value);
            return this;
        }
        public Builder clearRemainMessage() {
            copyOnWrite();
            instance.clearRemainMessage();
            return this;
        }

        @Override
        public boolean hasMatchMessage() {
            return instance.hasMatchMessage();
        }
        @Override
        public MatchMessage getMatchMessage() {
            return instance.getMatchMessage();
        }
        public Builder setMatchMessage(MatchMessage value) {
            copyOnWrite();
            instance.setMatchMessage(value);
            return this;
        }
        public Builder setMatchMessage(
                MatchMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setMatchMessage(builderForValue.build());
            return this;
        }
        public Builder mergeMatchMessage(MatchMessage value) {
            copyOnWrite();
            instance.mergeMatchMessage(value);
            return this;
        }
        public Builder clearMatchMessage() {
            copyOnWrite();
            instance.clearMatchMessage();
            return this;
        }

        @Override
        public int getExt() {
            return instance.getExt();
        }
        public Builder setExt(int value) {
            copyOnWrite();
            instance.setExt(value);
            return this;
        }
        public Builder clearExt() {
            copyOnWrite();
            instance.clearExt();
            return this;
        }

        @Override
        public boolean getIsProxy() {
            return instance.getIsProxy();
        }
        public Builder setIsProxy(boolean value) {
            copyOnWrite();
            instance.setIsProxy(value);
            return this;
        }
        public Builder clearIsProxy() {
            copyOnWrite();
            instance.clearIsProxy();
            return this;
        }

        @Override
        public boolean getForward() {
            return instance.getForward();
        }
        public Builder setForward(boolean value) {
            copyOnWrite();
            instance.setForward(value);
            return this;
        }
        public Builder clearForward() {
            copyOnWrite();
            instance.clearForward();
            return this;
        }

        @Override
        public boolean getIsReverse() {
            return instance.getIsReverse();
        }
        public Builder setIsReverse(boolean value) {
            copyOnWrite();
            instance.setIsReverse(value);
            return this;
        }
        public Builder clearIsReverse() {
            copyOnWrite();
            instance.clearIsReverse();
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CommandMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "cmd_",
                        "cmdCase_",
                        "uid_",
                        "cmdId_",
                        "type_",
                        "hostPort_",
                        MsgCommand.class,
                        RespCommand.class,
                        PshCommand.class,
                        AckCommand.class,
                        SyncCommand.class,
                        FinCommand.class,
                        PushMessage.class,
                        "ext_",
                        RoomCommand.class,
                        "isProxy_",
                        "forward_",
                        "isReverse_",
                        SystemMessage.class,
                        SessionMessage.class,
                        RemainMessage.class,
                        MatchMessage.class,
                };
                String info =
                        "\u0000\u0014\u0001\u0000\u0001\u0014\u0014\u0000\u0000\u0000\u0001\u0004\u0002\u0208"
                                + "\u0003\f\u0004\u0208\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000\n<\u0000\u000b<\u0000\f\u0004\r<"
                                + "\u0000\u000e\u0007\u000f\u0007\u0010\u0007\u0011<\u0000\u0012<\u0000\u0013<\u0000\u0014<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CommandMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (CommandMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<CommandMessage>(
                                            DEFAULT_INSTANCE);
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


    private static final CommandMessage DEFAULT_INSTANCE;

    static {
        CommandMessage defaultInstance = new CommandMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CommandMessage.class, defaultInstance);
    }

    public static CommandMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CommandMessage> PARSER;

    public static Parser<CommandMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
