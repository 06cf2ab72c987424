package club.zenvotor.im.protos;

import com.google.protobuf.GeneratedMessageLite;

public final class RoomStat extends
    GeneratedMessageLite<RoomStat, RoomStat.Builder> implements
    RoomStatOrBuilder {
  private RoomStat() {
    ownerUid_ = "";
    name_ = "";
    rule_ = "";
    checksum_ = "";
  }
  public static final int MEMBERS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<UserInfo> members_ =
      emptyProtobufList();
  /**
   * <code>repeated .UserInfo members = 1;</code>
   */
  @Override

  public java.util.List<UserInfo> getMembersList() {
    return members_;
  }
  /**
   * <code>repeated .UserInfo members = 1;</code>
   */
  public java.util.List<? extends UserInfoOrBuilder>
      getMembersOrBuilderList() {
    return members_;
  }
  /**
   * <code>repeated .UserInfo members = 1;</code>
   */
  @Override

  public int getMembersCount() {
    return members_.size();
  }
  /**
   * <code>repeated .UserInfo members = 1;</code>
   */
  @Override

  public UserInfo getMembers(int index) {
    return members_.get(index);
  }
  /**
   * <code>repeated .UserInfo members = 1;</code>
   */
  public UserInfoOrBuilder getMembersOrBuilder(
      int index) {
    return members_.get(index);
  }
  private void ensureMembersIsMutable() {
    com.google.protobuf.Internal.ProtobufList<UserInfo> tmp = members_;
    if (!tmp.isModifiable()) {
      members_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <code>repeated .UserInfo members = 1;</code>
   */
  private void setMembers(
      int index, UserInfo value) {
    value.getClass();
  ensureMembersIsMutable();
    members_.set(index, value);
  }
  /**
   * <code>repeated .UserInfo members = 1;</code>
   */
  private void addMembers(UserInfo value) {
    value.getClass();
  ensureMembersIsMutable();
    members_.add(value);
  }
  /**
   * <code>repeated .UserInfo members = 1;</code>
   */
  private void addMembers(
      int index, UserInfo value) {
    value.getClass();
  ensureMembersIsMutable();
    members_.add(index, value);
  }
  /**
   * <code>repeated .UserInfo members = 1;</code>
   */
  private void addAllMembers(
      Iterable<? extends UserInfo> values) {
    ensureMembersIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, members_);
  }
  /**
   * <code>repeated .UserInfo members = 1;</code>
   */
  private void clearMembers() {
    members_ = emptyProtobufList();
  }
  /**
   * <code>repeated .UserInfo members = 1;</code>
   */
  private void removeMembers(int index) {
    ensureMembersIsMutable();
    members_.remove(index);
  }

  public static final int OWNERUID_FIELD_NUMBER = 2;
  private String ownerUid_;
  /**
   * <code>string ownerUid = 2;</code>
   * @return The ownerUid.
   */
  @Override
  public String getOwnerUid() {
    return ownerUid_;
  }
  /**
   * <code>string ownerUid = 2;</code>
   * @return The bytes for ownerUid.
   */
  @Override
  public com.google.protobuf.ByteString
      getOwnerUidBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(ownerUid_);
  }
  /**
   * <code>string ownerUid = 2;</code>
   * @param value The ownerUid to set.
   */
  private void setOwnerUid(
      String value) {
    value.getClass();

    ownerUid_ = value;
  }
  /**
   * <code>string ownerUid = 2;</code>
   */
  private void clearOwnerUid() {

    ownerUid_ = getDefaultInstance().getOwnerUid();
  }
  /**
   * <code>string ownerUid = 2;</code>
   * @param value The bytes for ownerUid to set.
   */
  private void setOwnerUidBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ownerUid_ = value.toStringUtf8();
  }

  public static final int GAMECARDMESSAGE_FIELD_NUMBER = 3;
  private GameCardMessage gameCardMessage_;
  /**
   * <code>.GameCardMessage gameCardMessage = 3;</code>
   */
  @Override
  public boolean hasGameCardMessage() {
    return gameCardMessage_ != null;
  }
  /**
   * <code>.GameCardMessage gameCardMessage = 3;</code>
   */
  @Override
  public GameCardMessage getGameCardMessage() {
    return gameCardMessage_ == null ? GameCardMessage.getDefaultInstance() : gameCardMessage_;
  }
  /**
   * <code>.GameCardMessage gameCardMessage = 3;</code>
   */
  private void setGameCardMessage(GameCardMessage value) {
    value.getClass();
  gameCardMessage_ = value;
    }
  /**
   * <code>.GameCardMessage gameCardMessage = 3;</code>
   */
  private void mergeGameCardMessage(GameCardMessage value) {
    value.getClass();
  if (gameCardMessage_ != null &&
        gameCardMessage_ != GameCardMessage.getDefaultInstance()) {
      gameCardMessage_ =
        GameCardMessage.newBuilder(gameCardMessage_).mergeFrom(value).buildPartial();
    } else {
      gameCardMessage_ = value;
    }
  }
  /**
   * <code>.GameCardMessage gameCardMessage = 3;</code>
   */
  private void clearGameCardMessage() {  gameCardMessage_ = null;
  }

  public static final int NAME_FIELD_NUMBER = 4;
  private String name_;
  /**
   * <pre>
   * 房间名
   * </pre>
   *
   * <code>string name = 4;</code>
   * @return The name.
   */
  @Override
  public String getName() {
    return name_;
  }
  /**
   * <pre>
   * 房间名
   * </pre>
   *
   * <code>string name = 4;</code>
   * @return The bytes for name.
   */
  @Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <pre>
   * 房间名
   * </pre>
   *
   * <code>string name = 4;</code>
   * @param value The name to set.
   */
  private void setName(
      String value) {
    value.getClass();

    name_ = value;
  }
  /**
   * <pre>
   * 房间名
   * </pre>
   *
   * <code>string name = 4;</code>
   */
  private void clearName() {

    name_ = getDefaultInstance().getName();
  }
  /**
   * <pre>
   * 房间名
   * </pre>
   *
   * <code>string name = 4;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int RULE_FIELD_NUMBER = 5;
  private String rule_;
  /**
   * <pre>
   * 房间规则
   * </pre>
   *
   * <code>string rule = 5;</code>
   * @return The rule.
   */
  @Override
  public String getRule() {
    return rule_;
  }
  /**
   * <pre>
   * 房间规则
   * </pre>
   *
   * <code>string rule = 5;</code>
   * @return The bytes for rule.
   */
  @Override
  public com.google.protobuf.ByteString
      getRuleBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(rule_);
  }
  /**
   * <pre>
   * 房间规则
   * </pre>
   *
   * <code>string rule = 5;</code>
   * @param value The rule to set.
   */
  private void setRule(
      String value) {
    value.getClass();

    rule_ = value;
  }
  /**
   * <pre>
   * 房间规则
   * </pre>
   *
   * <code>string rule = 5;</code>
   */
  private void clearRule() {

    rule_ = getDefaultInstance().getRule();
  }
  /**
   * <pre>
   * 房间规则
   * </pre>
   *
   * <code>string rule = 5;</code>
   * @param value The bytes for rule to set.
   */
  private void setRuleBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    rule_ = value.toStringUtf8();
  }

  public static final int CHECKSUM_FIELD_NUMBER = 6;
  private String checksum_;
  /**
   * <pre>
   * 内容校验码
   * </pre>
   *
   * <code>string checksum = 6;</code>
   * @return The checksum.
   */
  @Override
  public String getChecksum() {
    return checksum_;
  }
  /**
   * <pre>
   * 内容校验码
   * </pre>
   *
   * <code>string checksum = 6;</code>
   * @return The bytes for checksum.
   */
  @Override
  public com.google.protobuf.ByteString
      getChecksumBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(checksum_);
  }
  /**
   * <pre>
   * 内容校验码
   * </pre>
   *
   * <code>string checksum = 6;</code>
   * @param value The checksum to set.
   */
  private void setChecksum(
      String value) {
    value.getClass();

    checksum_ = value;
  }
  /**
   * <pre>
   * 内容校验码
   * </pre>
   *
   * <code>string checksum = 6;</code>
   */
  private void clearChecksum() {

    checksum_ = getDefaultInstance().getChecksum();
  }
  /**
   * <pre>
   * 内容校验码
   * </pre>
   *
   * <code>string checksum = 6;</code>
   * @param value The bytes for checksum to set.
   */
  private void setChecksumBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    checksum_ = value.toStringUtf8();
  }

  public static final int BACKGROUND_FIELD_NUMBER = 7;
  private ImageModel background_;
  /**
   * <code>.ImageModel background = 7;</code>
   */
  @Override
  public boolean hasBackground() {
    return background_ != null;
  }
  /**
   * <code>.ImageModel background = 7;</code>
   */
  @Override
  public ImageModel getBackground() {
    return background_ == null ? ImageModel.getDefaultInstance() : background_;
  }
  /**
   * <code>.ImageModel background = 7;</code>
   */
  private void setBackground(ImageModel value) {
    value.getClass();
  background_ = value;
    }
  /**
   * <code>.ImageModel background = 7;</code>
   */
  private void mergeBackground(ImageModel value) {
    value.getClass();
  if (background_ != null &&
        background_ != ImageModel.getDefaultInstance()) {
      background_ =
        ImageModel.newBuilder(background_).mergeFrom(value).buildPartial();
    } else {
      background_ = value;
    }
  }
  /**
   * <code>.ImageModel background = 7;</code>
   */
  private void clearBackground() {  background_ = null;
  }

  public static final int ONLINENUM_FIELD_NUMBER = 8;
  private int onlineNum_;
  /**
   * <pre>
   * 当前在线人数
   * </pre>
   *
   * <code>int32 onlineNum = 8;</code>
   * @return The onlineNum.
   */
  @Override
  public int getOnlineNum() {
    return onlineNum_;
  }
  /**
   * <pre>
   * 当前在线人数
   * </pre>
   *
   * <code>int32 onlineNum = 8;</code>
   * @param value The onlineNum to set.
   */
  private void setOnlineNum(int value) {

    onlineNum_ = value;
  }
  /**
   * <pre>
   * 当前在线人数
   * </pre>
   *
   * <code>int32 onlineNum = 8;</code>
   */
  private void clearOnlineNum() {

    onlineNum_ = 0;
  }

  public static final int INCOMENUM_FIELD_NUMBER = 9;
  private long incomeNum_;
  /**
   * <pre>
   * 直播间总流水
   * </pre>
   *
   * <code>int64 incomeNum = 9;</code>
   * @return The incomeNum.
   */
  @Override
  public long getIncomeNum() {
    return incomeNum_;
  }
  /**
   * <pre>
   * 直播间总流水
   * </pre>
   *
   * <code>int64 incomeNum = 9;</code>
   * @param value The incomeNum to set.
   */
  private void setIncomeNum(long value) {

    incomeNum_ = value;
  }
  /**
   * <pre>
   * 直播间总流水
   * </pre>
   *
   * <code>int64 incomeNum = 9;</code>
   */
  private void clearIncomeNum() {

    incomeNum_ = 0L;
  }

  public static final int TOPUSERS_FIELD_NUMBER = 10;
  private com.google.protobuf.Internal.ProtobufList<UserInfo> topUsers_ =
      emptyProtobufList();
  /**
   * <pre>
   * 房间贡献榜
   * </pre>
   *
   * <code>repeated .UserInfo topUsers = 10;</code>
   */
  @Override

  public java.util.List<UserInfo> getTopUsersList() {
    return topUsers_;
  }
  /**
   * <pre>
   * 房间贡献榜
   * </pre>
   *
   * <code>repeated .UserInfo topUsers = 10;</code>
   */
  public java.util.List<? extends UserInfoOrBuilder>
      getTopUsersOrBuilderList() {
    return topUsers_;
  }
  /**
   * <pre>
   * 房间贡献榜
   * </pre>
   *
   * <code>repeated .UserInfo topUsers = 10;</code>
   */
  @Override
  public int getTopUsersCount() {
    return topUsers_.size();
  }
  /**
   * <pre>
   * 房间贡献榜
   * </pre>
   *
   * <code>repeated .UserInfo topUsers = 10;</code>
   */
  @Override

  public UserInfo getTopUsers(int index) {
    return topUsers_.get(index);
  }
  /**
   * <pre>
   * 房间贡献榜
   * </pre>
   *
   * <code>repeated .UserInfo topUsers = 10;</code>
   */
  public UserInfoOrBuilder getTopUsersOrBuilder(
      int index) {
    return topUsers_.get(index);
  }
  private void ensureTopUsersIsMutable() {
    com.google.protobuf.Internal.ProtobufList<UserInfo> tmp = topUsers_;
    if (!tmp.isModifiable()) {
      topUsers_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <pre>
   * 房间贡献榜
   * </pre>
   *
   * <code>repeated .UserInfo topUsers = 10;</code>
   */
  private void setTopUsers(
      int index, UserInfo value) {
    value.getClass();
  ensureTopUsersIsMutable();
    topUsers_.set(index, value);
  }
  /**
   * <pre>
   * 房间贡献榜
   * </pre>
   *
   * <code>repeated .UserInfo topUsers = 10;</code>
   */
  private void addTopUsers(UserInfo value) {
    value.getClass();
  ensureTopUsersIsMutable();
    topUsers_.add(value);
  }
  /**
   * <pre>
   * 房间贡献榜
   * </pre>
   *
   * <code>repeated .UserInfo topUsers = 10;</code>
   */
  private void addTopUsers(
      int index, UserInfo value) {
    value.getClass();
  ensureTopUsersIsMutable();
    topUsers_.add(index, value);
  }
  /**
   * <pre>
   * 房间贡献榜
   * </pre>
   *
   * <code>repeated .UserInfo topUsers = 10;</code>
   */
  private void addAllTopUsers(
      Iterable<? extends UserInfo> values) {
    ensureTopUsersIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, topUsers_);
  }
  /**
   * <pre>
   * 房间贡献榜
   * </pre>
   *
   * <code>repeated .UserInfo topUsers = 10;</code>
   */
  private void clearTopUsers() {
    topUsers_ = emptyProtobufList();
  }
  /**
   * <pre>
   * 房间贡献榜
   * </pre>
   *
   * <code>repeated .UserInfo topUsers = 10;</code>
   */
  private void removeTopUsers(int index) {
    ensureTopUsersIsMutable();
    topUsers_.remove(index);
  }

  public static final int TOPUSERNUM_FIELD_NUMBER = 11;
  private int topUserNum_;
  /**
   * <pre>
   * 房间在榜人数
   * </pre>
   *
   * <code>int32 topUserNum = 11;</code>
   * @return The topUserNum.
   */
  @Override
  public int getTopUserNum() {
    return topUserNum_;
  }
  /**
   * <pre>
   * 房间在榜人数
   * </pre>
   *
   * <code>int32 topUserNum = 11;</code>
   * @param value The topUserNum to set.
   */
  private void setTopUserNum(int value) {

    topUserNum_ = value;
  }
  /**
   * <pre>
   * 房间在榜人数
   * </pre>
   *
   * <code>int32 topUserNum = 11;</code>
   */
  private void clearTopUserNum() {

    topUserNum_ = 0;
  }

  public static final int HOSTRANK_FIELD_NUMBER = 12;
  private HostRank hostRank_;
  /**
   * <pre>
   * 主播排名
   * </pre>
   *
   * <code>.HostRank hostRank = 12;</code>
   */
  @Override
  public boolean hasHostRank() {
    return hostRank_ != null;
  }
  /**
   * <pre>
   * 主播排名
   * </pre>
   *
   * <code>.HostRank hostRank = 12;</code>
   */
  @Override
  public HostRank getHostRank() {
    return hostRank_ == null ? HostRank.getDefaultInstance() : hostRank_;
  }
  /**
   * <pre>
   * 主播排名
   * </pre>
   *
   * <code>.HostRank hostRank = 12;</code>
   */
  private void setHostRank(HostRank value) {
    value.getClass();
  hostRank_ = value;
    }
  /**
   * <pre>
   * 主播排名
   * </pre>
   *
   * <code>.HostRank hostRank = 12;</code>
   */
  private void mergeHostRank(HostRank value) {
    value.getClass();
  if (hostRank_ != null &&
        hostRank_ != HostRank.getDefaultInstance()) {
      hostRank_ =
        HostRank.newBuilder(hostRank_).mergeFrom(value).buildPartial();
    } else {
      hostRank_ = value;
    }
  }
  /**
   * <pre>
   * 主播排名
   * </pre>
   *
   * <code>.HostRank hostRank = 12;</code>
   */
  private void clearHostRank() {  hostRank_ = null;
  }

  public static RoomStat parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RoomStat parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RoomStat parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RoomStat parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RoomStat parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RoomStat parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RoomStat parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RoomStat parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RoomStat parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RoomStat parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RoomStat parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RoomStat parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RoomStat prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code RoomStat}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RoomStat, Builder> implements
      RoomStatOrBuilder {
    // Construct using RoomStat.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public java.util.List<UserInfo> getMembersList() {
      return java.util.Collections.unmodifiableList(
          ((RoomStat) instance).getMembersList());
    }
    /**
     * <code>repeated .UserInfo members = 1;</code>
     */
    @Override
    public int getMembersCount() {
      return ((RoomStat) instance).getMembersCount();
    }
    /**
     * <code>repeated .UserInfo members = 1;</code>
     */
    @Override
    public UserInfo getMembers(int index) {
      return ((RoomStat) instance).getMembers(index);
    }
    /**
     * <code>repeated .UserInfo members = 1;</code>
     */
    public Builder setMembers(
        int index, UserInfo value) {
      copyOnWrite();
      ((RoomStat) instance).setMembers(index, value);
      return this;
    }
    /**
     * <code>repeated .UserInfo members = 1;</code>
     */
    public Builder setMembers(
        int index, UserInfo.Builder builderForValue) {
      copyOnWrite();
      ((RoomStat) instance).setMembers(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .UserInfo members = 1;</code>
     */
    public Builder addMembers(UserInfo value) {
      copyOnWrite();
      ((RoomStat) instance).addMembers(value);
      return this;
    }
    /**
     * <code>repeated .UserInfo members = 1;</code>
     */
    public Builder addMembers(
        int index, UserInfo value) {
      copyOnWrite();
      ((RoomStat) instance).addMembers(index, value);
      return this;
    }
    /**
     * <code>repeated .UserInfo members = 1;</code>
     */
    public Builder addMembers(
        UserInfo.Builder builderForValue) {
      copyOnWrite();
      ((RoomStat) instance).addMembers(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .UserInfo members = 1;</code>
     */
    public Builder addMembers(
        int index, UserInfo.Builder builderForValue) {
      copyOnWrite();
      ((RoomStat) instance).addMembers(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .UserInfo members = 1;</code>
     */
    public Builder addAllMembers(
        Iterable<? extends UserInfo> values) {
      copyOnWrite();
      ((RoomStat) instance).addAllMembers(values);
      return this;
    }
    /**
     * <code>repeated .UserInfo members = 1;</code>
     */
    public Builder clearMembers() {
      copyOnWrite();
      ((RoomStat) instance).clearMembers();
      return this;
    }
    /**
     * <code>repeated .UserInfo members = 1;</code>
     */
    public Builder removeMembers(int index) {
      copyOnWrite();
      ((RoomStat) instance).removeMembers(index);
      return this;
    }

    /**
     * <code>string ownerUid = 2;</code>
     * @return The ownerUid.
     */
    @Override
    public String getOwnerUid() {
      return instance.getOwnerUid();
    }
    /**
     * <code>string ownerUid = 2;</code>
     * @return The bytes for ownerUid.
     */
    @Override
    public com.google.protobuf.ByteString
        getOwnerUidBytes() {
      return instance.getOwnerUidBytes();
    }
    /**
     * <code>string ownerUid = 2;</code>
     * @param value The ownerUid to set.
     * @return This builder for chaining.
     */
    public Builder setOwnerUid(
        String value) {
      copyOnWrite();
      instance.setOwnerUid(value);
      return this;
    }
    /**
     * <code>string ownerUid = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearOwnerUid() {
      copyOnWrite();
      instance.clearOwnerUid();
      return this;
    }
    /**
     * <code>string ownerUid = 2;</code>
     * @param value The bytes for ownerUid to set.
     * @return This builder for chaining.
     */
    public Builder setOwnerUidBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOwnerUidBytes(value);
      return this;
    }

    /**
     * <code>.GameCardMessage gameCardMessage = 3;</code>
     */
    @Override
    public boolean hasGameCardMessage() {
      return ((RoomStat) instance).hasGameCardMessage();
    }
    /**
     * <code>.GameCardMessage gameCardMessage = 3;</code>
     */
    @Override
    public GameCardMessage getGameCardMessage() {
      return ((RoomStat) instance).getGameCardMessage();
    }
    /**
     * <code>.GameCardMessage gameCardMessage = 3;</code>
     */
    public Builder setGameCardMessage(GameCardMessage value) {
      copyOnWrite();
      ((RoomStat) instance).setGameCardMessage(value);
      return this;
      }
    /**
     * <code>.GameCardMessage gameCardMessage = 3;</code>
     */
    public Builder setGameCardMessage(
        GameCardMessage.Builder builderForValue) {
      copyOnWrite();
      ((RoomStat) instance).setGameCardMessage(builderForValue.build());
      return this;
    }
    /**
     * <code>.GameCardMessage gameCardMessage = 3;</code>
     */
    public Builder mergeGameCardMessage(GameCardMessage value) {
      copyOnWrite();
      ((RoomStat) instance).mergeGameCardMessage(value);
      return this;
    }
    /**
     * <code>.GameCardMessage gameCardMessage = 3;</code>
     */
    public Builder clearGameCardMessage() {  copyOnWrite();
      ((RoomStat) instance).clearGameCardMessage();
      return this;
    }

    /**
     * <pre>
     * 房间名
     * </pre>
     *
     * <code>string name = 4;</code>
     * @return The name.
     */
    @Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <pre>
     * 房间名
     * </pre>
     *
     * <code>string name = 4;</code>
     * @return The bytes for name.
     */
    @Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <pre>
     * 房间名
     * </pre>
     *
     * <code>string name = 4;</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <pre>
     * 房间名
     * </pre>
     *
     * <code>string name = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <pre>
     * 房间名
     * </pre>
     *
     * <code>string name = 4;</code>
     * @param value The bytes for name to set.
     * @return This builder for chaining.
     */
    public Builder setNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * 房间规则
     * </pre>
     *
     * <code>string rule = 5;</code>
     * @return The rule.
     */
    @Override
    public String getRule() {
      return instance.getRule();
    }
    /**
     * <pre>
     * 房间规则
     * </pre>
     *
     * <code>string rule = 5;</code>
     * @return The bytes for rule.
     */
    @Override
    public com.google.protobuf.ByteString
        getRuleBytes() {
      return instance.getRuleBytes();
    }
    /**
     * <pre>
     * 房间规则
     * </pre>
     *
     * <code>string rule = 5;</code>
     * @param value The rule to set.
     * @return This builder for chaining.
     */
    public Builder setRule(
        String value) {
      copyOnWrite();
      instance.setRule(value);
      return this;
    }
    /**
     * <pre>
     * 房间规则
     * </pre>
     *
     * <code>string rule = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearRule() {
      copyOnWrite();
      instance.clearRule();
      return this;
    }
    /**
     * <pre>
     * 房间规则
     * </pre>
     *
     * <code>string rule = 5;</code>
     * @param value The bytes for rule to set.
     * @return This builder for chaining.
     */
    public Builder setRuleBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRuleBytes(value);
      return this;
    }

    /**
     * <pre>
     * 内容校验码
     * </pre>
     *
     * <code>string checksum = 6;</code>
     * @return The checksum.
     */
    @Override
    public String getChecksum() {
      return instance.getChecksum();
    }
    /**
     * <pre>
     * 内容校验码
     * </pre>
     *
     * <code>string checksum = 6;</code>
     * @return The bytes for checksum.
     */
    @Override
    public com.google.protobuf.ByteString
        getChecksumBytes() {
      return instance.getChecksumBytes();
    }
    /**
     * <pre>
     * 内容校验码
     * </pre>
     *
     * <code>string checksum = 6;</code>
     * @param value The checksum to set.
     * @return This builder for chaining.
     */
    public Builder setChecksum(
        String value) {
      copyOnWrite();
      instance.setChecksum(value);
      return this;
    }
    /**
     * <pre>
     * 内容校验码
     * </pre>
     *
     * <code>string checksum = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearChecksum() {
      copyOnWrite();
      instance.clearChecksum();
      return this;
    }
    /**
     * <pre>
     * 内容校验码
     * </pre>
     *
     * <code>string checksum = 6;</code>
     * @param value The bytes for checksum to set.
     * @return This builder for chaining.
     */
    public Builder setChecksumBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setChecksumBytes(value);
      return this;
    }

    /**
     * <code>.ImageModel background = 7;</code>
     */
    @Override
    public boolean hasBackground() {
      return ((RoomStat) instance).hasBackground();
    }
    /**
     * <code>.ImageModel background = 7;</code>
     */
    @Override
    public ImageModel getBackground() {
      return ((RoomStat) instance).getBackground();
    }
    /**
     * <code>.ImageModel background = 7;</code>
     */
    public Builder setBackground(ImageModel value) {
      copyOnWrite();
      ((RoomStat) instance).setBackground(value);
      return this;
      }
    /**
     * <code>.ImageModel background = 7;</code>
     */
    public Builder setBackground(
        ImageModel.Builder builderForValue) {
      copyOnWrite();
      ((RoomStat) instance).setBackground(builderForValue.build());
      return this;
    }
    /**
     * <code>.ImageModel background = 7;</code>
     */
    public Builder mergeBackground(ImageModel value) {
      copyOnWrite();
      ((RoomStat) instance).mergeBackground(value);
      return this;
    }
    /**
     * <code>.ImageModel background = 7;</code>
     */
    public Builder clearBackground() {  copyOnWrite();
      ((RoomStat) instance).clearBackground();
      return this;
    }

    /**
     * <pre>
     * 当前在线人数
     * </pre>
     *
     * <code>int32 onlineNum = 8;</code>
     * @return The onlineNum.
     */
    @Override
    public int getOnlineNum() {
      return instance.getOnlineNum();
    }
    /**
     * <pre>
     * 当前在线人数
     * </pre>
     *
     * <code>int32 onlineNum = 8;</code>
     * @param value The onlineNum to set.
     * @return This builder for chaining.
     */
    public Builder setOnlineNum(int value) {
      copyOnWrite();
      instance.setOnlineNum(value);
      return this;
    }
    /**
     * <pre>
     * 当前在线人数
     * </pre>
     *
     * <code>int32 onlineNum = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearOnlineNum() {
      copyOnWrite();
      instance.clearOnlineNum();
      return this;
    }

    /**
     * <pre>
     * 直播间总流水
     * </pre>
     *
     * <code>int64 incomeNum = 9;</code>
     * @return The incomeNum.
     */
    @Override
    public long getIncomeNum() {
      return instance.getIncomeNum();
    }
    /**
     * <pre>
     * 直播间总流水
     * </pre>
     *
     * <code>int64 incomeNum = 9;</code>
     * @param value The incomeNum to set.
     * @return This builder for chaining.
     */
    public Builder setIncomeNum(long value) {
      copyOnWrite();
      instance.setIncomeNum(value);
      return this;
    }
    /**
     * <pre>
     * 直播间总流水
     * </pre>
     *
     * <code>int64 incomeNum = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearIncomeNum() {
      copyOnWrite();
      instance.clearIncomeNum();
      return this;
    }

    /**
     * <pre>
     * 房间贡献榜
     * </pre>
     *
     * <code>repeated .UserInfo topUsers = 10;</code>
     */
    @Override
    public java.util.List<UserInfo> getTopUsersList() {
      return java.util.Collections.unmodifiableList(
          ((RoomStat) instance).getTopUsersList());
    }
    /**
     * <pre>
     * 房间贡献榜
     * </pre>
     *
     * <code>repeated .UserInfo topUsers = 10;</code>
     */
    @Override
    public int getTopUsersCount() {
      return ((RoomStat) instance).getTopUsersCount();
    }
    /**
     * <pre>
     * 房间贡献榜
     * </pre>
     *
     * <code>repeated .UserInfo topUsers = 10;</code>
     */
    @Override
    public UserInfo getTopUsers(int index) {
      return ((RoomStat) instance).getTopUsers(index);
    }
    /**
     * <pre>
     * 房间贡献榜
     * </pre>
     *
     * <code>repeated .UserInfo topUsers = 10;</code>
     */
    public Builder setTopUsers(
        int index, UserInfo value) {
      copyOnWrite();
      ((RoomStat) instance).setTopUsers(index, value);
      return this;
    }
    /**
     * <pre>
     * 房间贡献榜
     * </pre>
     *
     * <code>repeated .UserInfo topUsers = 10;</code>
     */
    public Builder setTopUsers(
        int index, UserInfo.Builder builderForValue) {
      copyOnWrite();
      ((RoomStat) instance).setTopUsers(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 房间贡献榜
     * </pre>
     *
     * <code>repeated .UserInfo topUsers = 10;</code>
     */
    public Builder addTopUsers(UserInfo value) {
      copyOnWrite();
      ((RoomStat) instance).addTopUsers(value);
      return this;
    }
    /**
     * <pre>
     * 房间贡献榜
     * </pre>
     *
     * <code>repeated .UserInfo topUsers = 10;</code>
     */
    public Builder addTopUsers(
        int index, UserInfo value) {
      copyOnWrite();
      ((RoomStat) instance).addTopUsers(index, value);
      return this;
    }
    /**
     * <pre>
     * 房间贡献榜
     * </pre>
     *
     * <code>repeated .UserInfo topUsers = 10;</code>
     */
    public Builder addTopUsers(
        UserInfo.Builder builderForValue) {
      copyOnWrite();
      ((RoomStat) instance).addTopUsers(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 房间贡献榜
     * </pre>
     *
     * <code>repeated .UserInfo topUsers = 10;</code>
     */
    public Builder addTopUsers(
        int index, UserInfo.Builder builderForValue) {
      copyOnWrite();
      ((RoomStat) instance).addTopUsers(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 房间贡献榜
     * </pre>
     *
     * <code>repeated .UserInfo topUsers = 10;</code>
     */
    public Builder addAllTopUsers(
        Iterable<? extends UserInfo> values) {
      copyOnWrite();
      ((RoomStat) instance).addAllTopUsers(values);
      return this;
    }
    /**
     * <pre>
     * 房间贡献榜
     * </pre>
     *
     * <code>repeated .UserInfo topUsers = 10;</code>
     */
    public Builder clearTopUsers() {
      copyOnWrite();
      ((RoomStat) instance).clearTopUsers();
      return this;
    }
    /**
     * <pre>
     * 房间贡献榜
     * </pre>
     *
     * <code>repeated .UserInfo topUsers = 10;</code>
     */
    public Builder removeTopUsers(int index) {
      copyOnWrite();
      ((RoomStat) instance).removeTopUsers(index);
      return this;
    }

    /**
     * <pre>
     * 房间在榜人数
     * </pre>
     *
     * <code>int32 topUserNum = 11;</code>
     * @return The topUserNum.
     */
    @Override
    public int getTopUserNum() {
      return instance.getTopUserNum();
    }
    /**
     * <pre>
     * 房间在榜人数
     * </pre>
     *
     * <code>int32 topUserNum = 11;</code>
     * @param value The topUserNum to set.
     * @return This builder for chaining.
     */
    public Builder setTopUserNum(int value) {
      copyOnWrite();
      instance.setTopUserNum(value);
      return this;
    }
    /**
     * <pre>
     * 房间在榜人数
     * </pre>
     *
     * <code>int32 topUserNum = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearTopUserNum() {
      copyOnWrite();
      instance.clearTopUserNum();
      return this;
    }

    /**
     * <pre>
     * 主播排名
     * </pre>
     *
     * <code>.HostRank hostRank = 12;</code>
     */
    @Override
    public boolean hasHostRank() {
      return ((RoomStat) instance).hasHostRank();
    }
    /**
     * <pre>
     * 主播排名
     * </pre>
     *
     * <code>.HostRank hostRank = 12;</code>
     */
    @Override
    public HostRank getHostRank() {
      return ((RoomStat) instance).getHostRank();
    }
    /**
     * <pre>
     * 主播排名
     * </pre>
     *
     * <code>.HostRank hostRank = 12;</code>
     */
    public Builder setHostRank(HostRank value) {
      copyOnWrite();
      ((RoomStat) instance).setHostRank(value);
      return this;
      }
    /**
     * <pre>
     * 主播排名
     * </pre>
     *
     * <code>.HostRank hostRank = 12;</code>
     */
    public Builder setHostRank(
        HostRank.Builder builderForValue) {
      copyOnWrite();
      ((RoomStat) instance).setHostRank(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 主播排名
     * </pre>
     *
     * <code>.HostRank hostRank = 12;</code>
     */
    public Builder mergeHostRank(HostRank value) {
      copyOnWrite();
      ((RoomStat) instance).mergeHostRank(value);
      return this;
    }
    /**
     * <pre>
     * 主播排名
     * </pre>
     *
     * <code>.HostRank hostRank = 12;</code>
     */
    public Builder clearHostRank() {  copyOnWrite();
      ((RoomStat) instance).clearHostRank();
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
        return new RoomStat();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "members_",
            UserInfo.class,
            "ownerUid_",
            "gameCardMessage_",
            "name_",
            "rule_",
            "checksum_",
            "background_",
            "onlineNum_",
            "incomeNum_",
            "topUsers_",
            UserInfo.class,
            "topUserNum_",
            "hostRank_",
          };
          String info =
              "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0002\u0000\u0001\u001b\u0002\u0208" +
              "\u0003\t\u0004\u0208\u0005\u0208\u0006\u0208\u0007\t\b\u0004\t\u0002\n\u001b" +
              "\u000b\u0004\f\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<RoomStat> parser = PARSER;
        if (parser == null) {
          synchronized (RoomStat.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<RoomStat>(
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


  private static final RoomStat DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RoomStat();
    GeneratedMessageLite.registerDefaultInstance(RoomStat.class, DEFAULT_INSTANCE);
  }

  public static RoomStat getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RoomStat> PARSER;

  public static com.google.protobuf.Parser<RoomStat> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
