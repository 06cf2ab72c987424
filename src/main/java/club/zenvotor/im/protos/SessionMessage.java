package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class SessionMessage extends
        GeneratedMessageLite<SessionMessage, SessionMessage.Builder> implements
        SessionMessageOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int TITLE_FIELD_NUMBER = 3;
    public static final int LASTMESSAGE_FIELD_NUMBER = 4;
    public static final int LASTTIME_FIELD_NUMBER = 5;
    public static final int BANNED_FIELD_NUMBER = 6;
    public static final int CLOSED_FIELD_NUMBER = 7;
    public static final int REPORTED_FIELD_NUMBER = 8;
    public static final int FAVED_FIELD_NUMBER = 9;
    public static final int SESSIONUSERS_FIELD_NUMBER = 10;
    public static final int PRECREATE_FIELD_NUMBER = 11;
    public static final int CHATTYPE_FIELD_NUMBER = 12;
    private static final SessionMessage DEFAULT_INSTANCE = new SessionMessage();
    private static volatile Parser<SessionMessage> PARSER;
    private String id_;
    private int type_;
    private String title_;
    private String lastMessage_;
    private long lastTime_;
    private int banned_;
    private int closed_;
    private boolean reported_;
    private boolean faved_;
    private Internal.ProtobufList<SessionUser> sessionUsers_;
    private boolean preCreate_;
    private int chatType_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SessionMessage.class, DEFAULT_INSTANCE);
    }

    private SessionMessage() {
        this.id_ = "";
        this.title_ = "";
        this.lastMessage_ = "";
        this.sessionUsers_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static SessionMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SessionMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SessionMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SessionMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SessionMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SessionMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SessionMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SessionMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SessionMessage parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SessionMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SessionMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SessionMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SessionMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SessionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SessionMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void setIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    public int getType() {
        return this.type_;
    }

    private void setType(int value) {
        this.type_ = value;
    }

    private void clearType() {
        this.type_ = 0;
    }

    public String getTitle() {
        return this.title_;
    }

    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    private void setTitle(String value) {
        value.getClass();
        this.title_ = value;
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    private void setTitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.title_ = value.toStringUtf8();
    }

    public String getLastMessage() {
        return this.lastMessage_;
    }

    public ByteString getLastMessageBytes() {
        return ByteString.copyFromUtf8(this.lastMessage_);
    }

    private void setLastMessage(String value) {
        value.getClass();
        this.lastMessage_ = value;
    }

    private void clearLastMessage() {
        this.lastMessage_ = getDefaultInstance().getLastMessage();
    }

    private void setLastMessageBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.lastMessage_ = value.toStringUtf8();
    }

    public long getLastTime() {
        return this.lastTime_;
    }

    private void setLastTime(long value) {
        this.lastTime_ = value;
    }

    private void clearLastTime() {
        this.lastTime_ = 0L;
    }

    public int getBanned() {
        return this.banned_;
    }

    private void setBanned(int value) {
        this.banned_ = value;
    }

    private void clearBanned() {
        this.banned_ = 0;
    }

    public int getClosed() {
        return this.closed_;
    }

    private void setClosed(int value) {
        this.closed_ = value;
    }

    private void clearClosed() {
        this.closed_ = 0;
    }

    public boolean getReported() {
        return this.reported_;
    }

    private void setReported(boolean value) {
        this.reported_ = value;
    }

    private void clearReported() {
        this.reported_ = false;
    }

    public boolean getFaved() {
        return this.faved_;
    }

    private void setFaved(boolean value) {
        this.faved_ = value;
    }

    private void clearFaved() {
        this.faved_ = false;
    }

    public List<SessionUser> getSessionUsersList() {
        return this.sessionUsers_;
    }

    public List<? extends SessionUserOrBuilder> getSessionUsersOrBuilderList() {
        return this.sessionUsers_;
    }

    public int getSessionUsersCount() {
        return this.sessionUsers_.size();
    }

    public SessionUser getSessionUsers(int index) {
        return (SessionUser) this.sessionUsers_.get(index);
    }

    public SessionUserOrBuilder getSessionUsersOrBuilder(int index) {
        return (SessionUserOrBuilder) this.sessionUsers_.get(index);
    }

    private void ensureSessionUsersIsMutable() {
        Internal.ProtobufList<SessionUser> sessionUsers = this.sessionUsers_;
        if (!sessionUsers.isModifiable()) {
            this.sessionUsers_ = GeneratedMessageLite.mutableCopy(sessionUsers);
        }

    }

    private void setSessionUsers(int index, SessionUser value) {
        value.getClass();
        this.ensureSessionUsersIsMutable();
        this.sessionUsers_.set(index, value);
    }

    private void addSessionUsers(SessionUser value) {
        value.getClass();
        this.ensureSessionUsersIsMutable();
        this.sessionUsers_.add(value);
    }

    private void addSessionUsers(int index, SessionUser value) {
        value.getClass();
        this.ensureSessionUsersIsMutable();
        this.sessionUsers_.add(index, value);
    }

    private void addAllSessionUsers(Iterable<? extends SessionUser> values) {
        this.ensureSessionUsersIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.sessionUsers_);
    }

    private void clearSessionUsers() {
        this.sessionUsers_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeSessionUsers(int index) {
        this.ensureSessionUsersIsMutable();
        this.sessionUsers_.remove(index);
    }

    public boolean getPreCreate() {
        return this.preCreate_;
    }

    private void setPreCreate(boolean value) {
        this.preCreate_ = value;
    }

    private void clearPreCreate() {
        this.preCreate_ = false;
    }

    public int getChatType() {
        return this.chatType_;
    }

    private void setChatType(int value) {
        this.chatType_ = value;
    }

    private void clearChatType() {
        this.chatType_ = 0;
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"id_", "type_", "title_", "lastMessage_", "lastTime_", "banned_", "closed_", "reported_", "faved_", "sessionUsers_", SessionUser.class, "preCreate_", "chatType_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0001\u0000\u0001\u0208\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0004\u0007\u0004\b\u0007\t\u0007\n\u001b\u000b\u0007\f\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SessionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public interface SessionUserOrBuilder extends MessageLiteOrBuilder {
        boolean getIsSelf();

        String getNickname();

        ByteString getNicknameBytes();

        int getSex();

        int getIdentity();

        boolean getIsReal();

        boolean hasAvatar();

        ImageModel getAvatar();

        String getUid();

        ByteString getUidBytes();

        boolean getIsBanned();

        boolean getIsBanning();
    }

    public static final class SessionUser extends
            GeneratedMessageLite<SessionUser, SessionUser.Builder> implements
            SessionUserOrBuilder {
        public static final int ISSELF_FIELD_NUMBER = 1;
        public static final int NICKNAME_FIELD_NUMBER = 2;
        public static final int SEX_FIELD_NUMBER = 3;
        public static final int IDENTITY_FIELD_NUMBER = 4;
        public static final int ISREAL_FIELD_NUMBER = 5;
        public static final int AVATAR_FIELD_NUMBER = 6;
        public static final int UID_FIELD_NUMBER = 7;
        public static final int ISBANNED_FIELD_NUMBER = 8;
        public static final int ISBANNING_FIELD_NUMBER = 9;
        private static final SessionUser DEFAULT_INSTANCE = new SessionUser();
        private static volatile Parser<SessionUser> PARSER;
        private boolean isSelf_;
        private String nickname_;
        private int sex_;
        private int identity_;
        private boolean isReal_;
        private ImageModel avatar_;
        private String uid_;
        private boolean isBanned_;
        private boolean isBanning_;

        static {
            GeneratedMessageLite.registerDefaultInstance(SessionUser.class, DEFAULT_INSTANCE);
        }

        private SessionUser() {
            this.nickname_ = "";
            this.uid_ = "";
        }

        public static SessionUser parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SessionUser parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SessionUser parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SessionUser parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SessionUser parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SessionUser parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SessionUser parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SessionUser parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SessionUser parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SessionUser parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SessionUser parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SessionUser parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SessionUser prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SessionUser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SessionUser> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public boolean getIsSelf() {
            return this.isSelf_;
        }

        private void setIsSelf(boolean value) {
            this.isSelf_ = value;
        }

        private void clearIsSelf() {
            this.isSelf_ = false;
        }

        public String getNickname() {
            return this.nickname_;
        }

        public ByteString getNicknameBytes() {
            return ByteString.copyFromUtf8(this.nickname_);
        }

        private void setNickname(String value) {
            value.getClass();
            this.nickname_ = value;
        }

        private void clearNickname() {
            this.nickname_ = getDefaultInstance().getNickname();
        }

        private void setNicknameBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.nickname_ = value.toStringUtf8();
        }

        public int getSex() {
            return this.sex_;
        }

        private void setSex(int value) {
            this.sex_ = value;
        }

        private void clearSex() {
            this.sex_ = 0;
        }

        public int getIdentity() {
            return this.identity_;
        }

        private void setIdentity(int value) {
            this.identity_ = value;
        }

        private void clearIdentity() {
            this.identity_ = 0;
        }

        public boolean getIsReal() {
            return this.isReal_;
        }

        private void setIsReal(boolean value) {
            this.isReal_ = value;
        }

        private void clearIsReal() {
            this.isReal_ = false;
        }

        public boolean hasAvatar() {
            return this.avatar_ != null;
        }

        public ImageModel getAvatar() {
            return this.avatar_ == null ? ImageModel.getDefaultInstance() : this.avatar_;
        }

        private void setAvatar(ImageModel value) {
            value.getClass();
            this.avatar_ = value;
        }

        private void mergeAvatar(ImageModel value) {
            value.getClass();
            if (this.avatar_ != null && this.avatar_ != ImageModel.getDefaultInstance()) {
                this.avatar_ = ((ImageModel.Builder) ImageModel.newBuilder(
                        this.avatar_).mergeFrom(value)).buildPartial();
            } else {
                this.avatar_ = value;
            }

        }

        private void clearAvatar() {
            this.avatar_ = null;
        }

        public String getUid() {
            return this.uid_;
        }

        public ByteString getUidBytes() {
            return ByteString.copyFromUtf8(this.uid_);
        }

        private void setUid(String value) {
            value.getClass();
            this.uid_ = value;
        }

        private void clearUid() {
            this.uid_ = getDefaultInstance().getUid();
        }

        private void setUidBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.uid_ = value.toStringUtf8();
        }

        public boolean getIsBanned() {
            return this.isBanned_;
        }

        private void setIsBanned(boolean value) {
            this.isBanned_ = value;
        }

        private void clearIsBanned() {
            this.isBanned_ = false;
        }

        public boolean getIsBanning() {
            return this.isBanning_;
        }

        private void setIsBanning(boolean value) {
            this.isBanning_ = value;
        }

        private void clearIsBanning() {
            this.isBanning_ = false;
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SessionUser();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"isSelf_", "nickname_", "sex_", "identity_", "isReal_", "avatar_", "uid_", "isBanned_", "isBanning_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0007\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u0007\u0006\t\u0007\u0208\b\u0007\t\u0007", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (SessionUser.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

        public static final class Builder extends GeneratedMessageLite.Builder<SessionUser, Builder> implements
                SessionUserOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean getIsSelf() {
                return ((SessionUser) this.instance).getIsSelf();
            }

            public Builder setIsSelf(boolean value) {
                this.copyOnWrite();
                ((SessionUser) this.instance).setIsSelf(value);
                return this;
            }

            public Builder clearIsSelf() {
                this.copyOnWrite();
                ((SessionUser) this.instance).clearIsSelf();
                return this;
            }

            public String getNickname() {
                return ((SessionUser) this.instance).getNickname();
            }

            public ByteString getNicknameBytes() {
                return ((SessionUser) this.instance).getNicknameBytes();
            }

            public Builder setNickname(String value) {
                this.copyOnWrite();
                ((SessionUser) this.instance).setNickname(value);
                return this;
            }

            public Builder clearNickname() {
                this.copyOnWrite();
                ((SessionUser) this.instance).clearNickname();
                return this;
            }

            public Builder setNicknameBytes(ByteString value) {
                this.copyOnWrite();
                ((SessionUser) this.instance).setNicknameBytes(value);
                return this;
            }

            public int getSex() {
                return ((SessionUser) this.instance).getSex();
            }

            public Builder setSex(int value) {
                this.copyOnWrite();
                ((SessionUser) this.instance).setSex(value);
                return this;
            }

            public Builder clearSex() {
                this.copyOnWrite();
                ((SessionUser) this.instance).clearSex();
                return this;
            }

            public int getIdentity() {
                return ((SessionUser) this.instance).getIdentity();
            }

            public Builder setIdentity(int value) {
                this.copyOnWrite();
                ((SessionUser) this.instance).setIdentity(value);
                return this;
            }

            public Builder clearIdentity() {
                this.copyOnWrite();
                ((SessionUser) this.instance).clearIdentity();
                return this;
            }

            public boolean getIsReal() {
                return ((SessionUser) this.instance).getIsReal();
            }

            public Builder setIsReal(boolean value) {
                this.copyOnWrite();
                ((SessionUser) this.instance).setIsReal(value);
                return this;
            }

            public Builder clearIsReal() {
                this.copyOnWrite();
                ((SessionUser) this.instance).clearIsReal();
                return this;
            }

            public boolean hasAvatar() {
                return ((SessionUser) this.instance).hasAvatar();
            }

            public ImageModel getAvatar() {
                return ((SessionUser) this.instance).getAvatar();
            }

            public Builder setAvatar(ImageModel value) {
                this.copyOnWrite();
                ((SessionUser) this.instance).setAvatar(value);
                return this;
            }

            public Builder setAvatar(ImageModel.Builder builderForValue) {
                this.copyOnWrite();
                ((SessionUser) this.instance).setAvatar((ImageModel) builderForValue.build());
                return this;
            }

            public Builder mergeAvatar(ImageModel value) {
                this.copyOnWrite();
                ((SessionUser) this.instance).mergeAvatar(value);
                return this;
            }

            public Builder clearAvatar() {
                this.copyOnWrite();
                ((SessionUser) this.instance).clearAvatar();
                return this;
            }

            public String getUid() {
                return ((SessionUser) this.instance).getUid();
            }

            public ByteString getUidBytes() {
                return ((SessionUser) this.instance).getUidBytes();
            }

            public Builder setUid(String value) {
                this.copyOnWrite();
                ((SessionUser) this.instance).setUid(value);
                return this;
            }

            public Builder clearUid() {
                this.copyOnWrite();
                ((SessionUser) this.instance).clearUid();
                return this;
            }

            public Builder setUidBytes(ByteString value) {
                this.copyOnWrite();
                ((SessionUser) this.instance).setUidBytes(value);
                return this;
            }

            public boolean getIsBanned() {
                return ((SessionUser) this.instance).getIsBanned();
            }

            public Builder setIsBanned(boolean value) {
                this.copyOnWrite();
                ((SessionUser) this.instance).setIsBanned(value);
                return this;
            }

            public Builder clearIsBanned() {
                this.copyOnWrite();
                ((SessionUser) this.instance).clearIsBanned();
                return this;
            }

            public boolean getIsBanning() {
                return ((SessionUser) this.instance).getIsBanning();
            }

            public Builder setIsBanning(boolean value) {
                this.copyOnWrite();
                ((SessionUser) this.instance).setIsBanning(value);
                return this;
            }

            public Builder clearIsBanning() {
                this.copyOnWrite();
                ((SessionUser) this.instance).clearIsBanning();
                return this;
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SessionMessage, Builder> implements
            SessionMessageOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getId() {
            return ((SessionMessage) this.instance).getId();
        }

        public ByteString getIdBytes() {
            return ((SessionMessage) this.instance).getIdBytes();
        }

        public Builder setId(String value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setId(value);
            return this;
        }

        public Builder clearId() {
            this.copyOnWrite();
            ((SessionMessage) this.instance).clearId();
            return this;
        }

        public Builder setIdBytes(ByteString value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setIdBytes(value);
            return this;
        }

        public int getType() {
            return ((SessionMessage) this.instance).getType();
        }

        public Builder setType(int value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setType(value);
            return this;
        }

        public Builder clearType() {
            this.copyOnWrite();
            ((SessionMessage) this.instance).clearType();
            return this;
        }

        public String getTitle() {
            return ((SessionMessage) this.instance).getTitle();
        }

        public ByteString getTitleBytes() {
            return ((SessionMessage) this.instance).getTitleBytes();
        }

        public Builder setTitle(String value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setTitle(value);
            return this;
        }

        public Builder clearTitle() {
            this.copyOnWrite();
            ((SessionMessage) this.instance).clearTitle();
            return this;
        }

        public Builder setTitleBytes(ByteString value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setTitleBytes(value);
            return this;
        }

        public String getLastMessage() {
            return ((SessionMessage) this.instance).getLastMessage();
        }

        public ByteString getLastMessageBytes() {
            return ((SessionMessage) this.instance).getLastMessageBytes();
        }

        public Builder setLastMessage(String value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setLastMessage(value);
            return this;
        }

        public Builder clearLastMessage() {
            this.copyOnWrite();
            ((SessionMessage) this.instance).clearLastMessage();
            return this;
        }

        public Builder setLastMessageBytes(ByteString value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setLastMessageBytes(value);
            return this;
        }

        public long getLastTime() {
            return ((SessionMessage) this.instance).getLastTime();
        }

        public Builder setLastTime(long value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setLastTime(value);
            return this;
        }

        public Builder clearLastTime() {
            this.copyOnWrite();
            ((SessionMessage) this.instance).clearLastTime();
            return this;
        }

        public int getBanned() {
            return ((SessionMessage) this.instance).getBanned();
        }

        public Builder setBanned(int value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setBanned(value);
            return this;
        }

        public Builder clearBanned() {
            this.copyOnWrite();
            ((SessionMessage) this.instance).clearBanned();
            return this;
        }

        public int getClosed() {
            return ((SessionMessage) this.instance).getClosed();
        }

        public Builder setClosed(int value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setClosed(value);
            return this;
        }

        public Builder clearClosed() {
            this.copyOnWrite();
            ((SessionMessage) this.instance).clearClosed();
            return this;
        }

        public boolean getReported() {
            return ((SessionMessage) this.instance).getReported();
        }

        public Builder setReported(boolean value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setReported(value);
            return this;
        }

        public Builder clearReported() {
            this.copyOnWrite();
            ((SessionMessage) this.instance).clearReported();
            return this;
        }

        public boolean getFaved() {
            return ((SessionMessage) this.instance).getFaved();
        }

        public Builder setFaved(boolean value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setFaved(value);
            return this;
        }

        public Builder clearFaved() {
            this.copyOnWrite();
            ((SessionMessage) this.instance).clearFaved();
            return this;
        }

        public List<SessionUser> getSessionUsersList() {
            return Collections.unmodifiableList(((SessionMessage) this.instance)
                    .getSessionUsersList());
        }

        public int getSessionUsersCount() {
            return ((SessionMessage) this.instance).getSessionUsersCount();
        }

        public SessionUser getSessionUsers(int index) {
            return ((SessionMessage) this.instance).getSessionUsers(index);
        }

        public Builder setSessionUsers(int index, SessionUser value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setSessionUsers(index, value);
            return this;
        }

        public Builder setSessionUsers(int index,
                                       club.zenvotor.im.protos.SessionMessage.SessionUser.Builder builderForValue) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setSessionUsers(index,
                    (SessionUser) builderForValue.build());
            return this;
        }

        public Builder addSessionUsers(SessionUser value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).addSessionUsers(value);
            return this;
        }

        public Builder addSessionUsers(int index, SessionUser value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).addSessionUsers(index, value);
            return this;
        }

        public Builder addSessionUsers(club.zenvotor.im.protos.SessionMessage.SessionUser.Builder builderForValue) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).addSessionUsers((SessionUser) builderForValue.build());
            return this;
        }

        public Builder addSessionUsers(int index,
                                       club.zenvotor.im.protos.SessionMessage.SessionUser.Builder builderForValue) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).addSessionUsers(index,
                    (SessionUser) builderForValue.build());
            return this;
        }

        public Builder addAllSessionUsers(Iterable<? extends SessionUser> values) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).addAllSessionUsers(values);
            return this;
        }

        public Builder clearSessionUsers() {
            this.copyOnWrite();
            ((SessionMessage) this.instance).clearSessionUsers();
            return this;
        }

        public Builder removeSessionUsers(int index) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).removeSessionUsers(index);
            return this;
        }

        public boolean getPreCreate() {
            return ((SessionMessage) this.instance).getPreCreate();
        }

        public Builder setPreCreate(boolean value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setPreCreate(value);
            return this;
        }

        public Builder clearPreCreate() {
            this.copyOnWrite();
            ((SessionMessage) this.instance).clearPreCreate();
            return this;
        }

        public int getChatType() {
            return ((SessionMessage) this.instance).getChatType();
        }

        public Builder setChatType(int value) {
            this.copyOnWrite();
            ((SessionMessage) this.instance).setChatType(value);
            return this;
        }

        public Builder clearChatType() {
            this.copyOnWrite();
            ((SessionMessage) this.instance).clearChatType();
            return this;
        }
    }
}
