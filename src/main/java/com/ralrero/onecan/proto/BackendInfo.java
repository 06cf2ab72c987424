package com.ralrero.onecan.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code BackendInfo}
 */
public  final class BackendInfo extends
    GeneratedMessageLite<
        BackendInfo, BackendInfo.Builder> implements
    BackendInfoOrBuilder {
  private BackendInfo() {
    interact_ = "";
    isrealfrom_ = "";
    isrealto_ = "";
    isrealtype_ = "";
    mid_ = "";
    tid_ = "";
    uidfrom_ = "";
    uidto_ = "";
    withVote_ = "";
  }
  public static final int INTERACT_FIELD_NUMBER = 1;
  private String interact_;
  /**
   * <code>string interact = 1;</code>
   */
  @Override
  public String getInteract() {
    return interact_;
  }
  /**
   * <code>string interact = 1;</code>
   */
  @Override
  public ByteString
      getInteractBytes() {
    return ByteString.copyFromUtf8(interact_);
  }
  /**
   * <code>string interact = 1;</code>
   */
  private void setInteract(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    interact_ = value;
  }
  /**
   * <code>string interact = 1;</code>
   */
  private void clearInteract() {
    
    interact_ = getDefaultInstance().getInteract();
  }
  /**
   * <code>string interact = 1;</code>
   */
  private void setInteractBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    interact_ = value.toStringUtf8();
    
  }

  public static final int ISREALFROM_FIELD_NUMBER = 2;
  private String isrealfrom_;
  /**
   * <code>string isrealfrom = 2;</code>
   */
  @Override
  public String getIsrealfrom() {
    return isrealfrom_;
  }
  /**
   * <code>string isrealfrom = 2;</code>
   */
  @Override
  public ByteString
      getIsrealfromBytes() {
    return ByteString.copyFromUtf8(isrealfrom_);
  }
  /**
   * <code>string isrealfrom = 2;</code>
   */
  private void setIsrealfrom(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    isrealfrom_ = value;
  }
  /**
   * <code>string isrealfrom = 2;</code>
   */
  private void clearIsrealfrom() {
    
    isrealfrom_ = getDefaultInstance().getIsrealfrom();
  }
  /**
   * <code>string isrealfrom = 2;</code>
   */
  private void setIsrealfromBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    isrealfrom_ = value.toStringUtf8();
    
  }

  public static final int ISREALTO_FIELD_NUMBER = 3;
  private String isrealto_;
  /**
   * <code>string isrealto = 3;</code>
   */
  @Override
  public String getIsrealto() {
    return isrealto_;
  }
  /**
   * <code>string isrealto = 3;</code>
   */
  @Override
  public ByteString
      getIsrealtoBytes() {
    return ByteString.copyFromUtf8(isrealto_);
  }
  /**
   * <code>string isrealto = 3;</code>
   */
  private void setIsrealto(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    isrealto_ = value;
  }
  /**
   * <code>string isrealto = 3;</code>
   */
  private void clearIsrealto() {
    
    isrealto_ = getDefaultInstance().getIsrealto();
  }
  /**
   * <code>string isrealto = 3;</code>
   */
  private void setIsrealtoBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    isrealto_ = value.toStringUtf8();
    
  }

  public static final int ISREALTYPE_FIELD_NUMBER = 4;
  private String isrealtype_;
  /**
   * <code>string isrealtype = 4;</code>
   */
  @Override
  public String getIsrealtype() {
    return isrealtype_;
  }
  /**
   * <code>string isrealtype = 4;</code>
   */
  @Override
  public ByteString
      getIsrealtypeBytes() {
    return ByteString.copyFromUtf8(isrealtype_);
  }
  /**
   * <code>string isrealtype = 4;</code>
   */
  private void setIsrealtype(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    isrealtype_ = value;
  }
  /**
   * <code>string isrealtype = 4;</code>
   */
  private void clearIsrealtype() {
    
    isrealtype_ = getDefaultInstance().getIsrealtype();
  }
  /**
   * <code>string isrealtype = 4;</code>
   */
  private void setIsrealtypeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    isrealtype_ = value.toStringUtf8();
    
  }

  public static final int MID_FIELD_NUMBER = 5;
  private String mid_;
  /**
   * <code>string mid = 5;</code>
   */
  @Override
  public String getMid() {
    return mid_;
  }
  /**
   * <code>string mid = 5;</code>
   */
  @Override
  public ByteString
      getMidBytes() {
    return ByteString.copyFromUtf8(mid_);
  }
  /**
   * <code>string mid = 5;</code>
   */
  private void setMid(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    mid_ = value;
  }
  /**
   * <code>string mid = 5;</code>
   */
  private void clearMid() {
    
    mid_ = getDefaultInstance().getMid();
  }
  /**
   * <code>string mid = 5;</code>
   */
  private void setMidBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    mid_ = value.toStringUtf8();
    
  }

  public static final int TID_FIELD_NUMBER = 6;
  private String tid_;
  /**
   * <code>string tid = 6;</code>
   */
  @Override
  public String getTid() {
    return tid_;
  }
  /**
   * <code>string tid = 6;</code>
   */
  @Override
  public ByteString
      getTidBytes() {
    return ByteString.copyFromUtf8(tid_);
  }
  /**
   * <code>string tid = 6;</code>
   */
  private void setTid(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    tid_ = value;
  }
  /**
   * <code>string tid = 6;</code>
   */
  private void clearTid() {
    
    tid_ = getDefaultInstance().getTid();
  }
  /**
   * <code>string tid = 6;</code>
   */
  private void setTidBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    tid_ = value.toStringUtf8();
    
  }

  public static final int UIDFROM_FIELD_NUMBER = 7;
  private String uidfrom_;
  /**
   * <code>string uidfrom = 7;</code>
   */
  @Override
  public String getUidfrom() {
    return uidfrom_;
  }
  /**
   * <code>string uidfrom = 7;</code>
   */
  @Override
  public ByteString
      getUidfromBytes() {
    return ByteString.copyFromUtf8(uidfrom_);
  }
  /**
   * <code>string uidfrom = 7;</code>
   */
  private void setUidfrom(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    uidfrom_ = value;
  }
  /**
   * <code>string uidfrom = 7;</code>
   */
  private void clearUidfrom() {
    
    uidfrom_ = getDefaultInstance().getUidfrom();
  }
  /**
   * <code>string uidfrom = 7;</code>
   */
  private void setUidfromBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    uidfrom_ = value.toStringUtf8();
    
  }

  public static final int UIDTO_FIELD_NUMBER = 8;
  private String uidto_;
  /**
   * <code>string uidto = 8;</code>
   */
  @Override
  public String getUidto() {
    return uidto_;
  }
  /**
   * <code>string uidto = 8;</code>
   */
  @Override
  public ByteString
      getUidtoBytes() {
    return ByteString.copyFromUtf8(uidto_);
  }
  /**
   * <code>string uidto = 8;</code>
   */
  private void setUidto(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    uidto_ = value;
  }
  /**
   * <code>string uidto = 8;</code>
   */
  private void clearUidto() {
    
    uidto_ = getDefaultInstance().getUidto();
  }
  /**
   * <code>string uidto = 8;</code>
   */
  private void setUidtoBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    uidto_ = value.toStringUtf8();
    
  }

  public static final int WITH_VOTE_FIELD_NUMBER = 9;
  private String withVote_;
  /**
   * <code>string with_vote = 9;</code>
   */
  @Override
  public String getWithVote() {
    return withVote_;
  }
  /**
   * <code>string with_vote = 9;</code>
   */
  @Override
  public ByteString
      getWithVoteBytes() {
    return ByteString.copyFromUtf8(withVote_);
  }
  /**
   * <code>string with_vote = 9;</code>
   */
  private void setWithVote(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    withVote_ = value;
  }
  /**
   * <code>string with_vote = 9;</code>
   */
  private void clearWithVote() {
    
    withVote_ = getDefaultInstance().getWithVote();
  }
  /**
   * <code>string with_vote = 9;</code>
   */
  private void setWithVoteBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    withVote_ = value.toStringUtf8();
    
  }

  public static BackendInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BackendInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BackendInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BackendInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BackendInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BackendInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BackendInfo parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BackendInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BackendInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static BackendInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BackendInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BackendInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(BackendInfo prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code BackendInfo}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BackendInfo, Builder> implements
      BackendInfoOrBuilder {
    // Construct using com.ralrero.onecan.proto.BackendInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string interact = 1;</code>
     */
    @Override
    public String getInteract() {
      return instance.getInteract();
    }
    /**
     * <code>string interact = 1;</code>
     */
    @Override
    public ByteString
        getInteractBytes() {
      return instance.getInteractBytes();
    }
    /**
     * <code>string interact = 1;</code>
     */
    public Builder setInteract(
        String value) {
      copyOnWrite();
      instance.setInteract(value);
      return this;
    }
    /**
     * <code>string interact = 1;</code>
     */
    public Builder clearInteract() {
      copyOnWrite();
      instance.clearInteract();
      return this;
    }
    /**
     * <code>string interact = 1;</code>
     */
    public Builder setInteractBytes(
        ByteString value) {
      copyOnWrite();
      instance.setInteractBytes(value);
      return this;
    }

    /**
     * <code>string isrealfrom = 2;</code>
     */
    @Override
    public String getIsrealfrom() {
      return instance.getIsrealfrom();
    }
    /**
     * <code>string isrealfrom = 2;</code>
     */
    @Override
    public ByteString
        getIsrealfromBytes() {
      return instance.getIsrealfromBytes();
    }
    /**
     * <code>string isrealfrom = 2;</code>
     */
    public Builder setIsrealfrom(
        String value) {
      copyOnWrite();
      instance.setIsrealfrom(value);
      return this;
    }
    /**
     * <code>string isrealfrom = 2;</code>
     */
    public Builder clearIsrealfrom() {
      copyOnWrite();
      instance.clearIsrealfrom();
      return this;
    }
    /**
     * <code>string isrealfrom = 2;</code>
     */
    public Builder setIsrealfromBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIsrealfromBytes(value);
      return this;
    }

    /**
     * <code>string isrealto = 3;</code>
     */
    @Override
    public String getIsrealto() {
      return instance.getIsrealto();
    }
    /**
     * <code>string isrealto = 3;</code>
     */
    @Override
    public ByteString
        getIsrealtoBytes() {
      return instance.getIsrealtoBytes();
    }
    /**
     * <code>string isrealto = 3;</code>
     */
    public Builder setIsrealto(
        String value) {
      copyOnWrite();
      instance.setIsrealto(value);
      return this;
    }
    /**
     * <code>string isrealto = 3;</code>
     */
    public Builder clearIsrealto() {
      copyOnWrite();
      instance.clearIsrealto();
      return this;
    }
    /**
     * <code>string isrealto = 3;</code>
     */
    public Builder setIsrealtoBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIsrealtoBytes(value);
      return this;
    }

    /**
     * <code>string isrealtype = 4;</code>
     */
    @Override
    public String getIsrealtype() {
      return instance.getIsrealtype();
    }
    /**
     * <code>string isrealtype = 4;</code>
     */
    @Override
    public ByteString
        getIsrealtypeBytes() {
      return instance.getIsrealtypeBytes();
    }
    /**
     * <code>string isrealtype = 4;</code>
     */
    public Builder setIsrealtype(
        String value) {
      copyOnWrite();
      instance.setIsrealtype(value);
      return this;
    }
    /**
     * <code>string isrealtype = 4;</code>
     */
    public Builder clearIsrealtype() {
      copyOnWrite();
      instance.clearIsrealtype();
      return this;
    }
    /**
     * <code>string isrealtype = 4;</code>
     */
    public Builder setIsrealtypeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIsrealtypeBytes(value);
      return this;
    }

    /**
     * <code>string mid = 5;</code>
     */
    @Override
    public String getMid() {
      return instance.getMid();
    }
    /**
     * <code>string mid = 5;</code>
     */
    @Override
    public ByteString
        getMidBytes() {
      return instance.getMidBytes();
    }
    /**
     * <code>string mid = 5;</code>
     */
    public Builder setMid(
        String value) {
      copyOnWrite();
      instance.setMid(value);
      return this;
    }
    /**
     * <code>string mid = 5;</code>
     */
    public Builder clearMid() {
      copyOnWrite();
      instance.clearMid();
      return this;
    }
    /**
     * <code>string mid = 5;</code>
     */
    public Builder setMidBytes(
        ByteString value) {
      copyOnWrite();
      instance.setMidBytes(value);
      return this;
    }

    /**
     * <code>string tid = 6;</code>
     */
    @Override
    public String getTid() {
      return instance.getTid();
    }
    /**
     * <code>string tid = 6;</code>
     */
    @Override
    public ByteString
        getTidBytes() {
      return instance.getTidBytes();
    }
    /**
     * <code>string tid = 6;</code>
     */
    public Builder setTid(
        String value) {
      copyOnWrite();
      instance.setTid(value);
      return this;
    }
    /**
     * <code>string tid = 6;</code>
     */
    public Builder clearTid() {
      copyOnWrite();
      instance.clearTid();
      return this;
    }
    /**
     * <code>string tid = 6;</code>
     */
    public Builder setTidBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTidBytes(value);
      return this;
    }

    /**
     * <code>string uidfrom = 7;</code>
     */
    @Override
    public String getUidfrom() {
      return instance.getUidfrom();
    }
    /**
     * <code>string uidfrom = 7;</code>
     */
    @Override
    public ByteString
        getUidfromBytes() {
      return instance.getUidfromBytes();
    }
    /**
     * <code>string uidfrom = 7;</code>
     */
    public Builder setUidfrom(
        String value) {
      copyOnWrite();
      instance.setUidfrom(value);
      return this;
    }
    /**
     * <code>string uidfrom = 7;</code>
     */
    public Builder clearUidfrom() {
      copyOnWrite();
      instance.clearUidfrom();
      return this;
    }
    /**
     * <code>string uidfrom = 7;</code>
     */
    public Builder setUidfromBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUidfromBytes(value);
      return this;
    }

    /**
     * <code>string uidto = 8;</code>
     */
    @Override
    public String getUidto() {
      return instance.getUidto();
    }
    /**
     * <code>string uidto = 8;</code>
     */
    @Override
    public ByteString
        getUidtoBytes() {
      return instance.getUidtoBytes();
    }
    /**
     * <code>string uidto = 8;</code>
     */
    public Builder setUidto(
        String value) {
      copyOnWrite();
      instance.setUidto(value);
      return this;
    }
    /**
     * <code>string uidto = 8;</code>
     */
    public Builder clearUidto() {
      copyOnWrite();
      instance.clearUidto();
      return this;
    }
    /**
     * <code>string uidto = 8;</code>
     */
    public Builder setUidtoBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUidtoBytes(value);
      return this;
    }

    /**
     * <code>string with_vote = 9;</code>
     */
    @Override
    public String getWithVote() {
      return instance.getWithVote();
    }
    /**
     * <code>string with_vote = 9;</code>
     */
    @Override
    public ByteString
        getWithVoteBytes() {
      return instance.getWithVoteBytes();
    }
    /**
     * <code>string with_vote = 9;</code>
     */
    public Builder setWithVote(
        String value) {
      copyOnWrite();
      instance.setWithVote(value);
      return this;
    }
    /**
     * <code>string with_vote = 9;</code>
     */
    public Builder clearWithVote() {
      copyOnWrite();
      instance.clearWithVote();
      return this;
    }
    /**
     * <code>string with_vote = 9;</code>
     */
    public Builder setWithVoteBytes(
        ByteString value) {
      copyOnWrite();
      instance.setWithVoteBytes(value);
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
        return new BackendInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "interact_",
            "isrealfrom_",
            "isrealto_",
            "isrealtype_",
            "mid_",
            "tid_",
            "uidfrom_",
            "uidto_",
            "withVote_",
          };
          String info =
              "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ" +
              "\bȈ\tȈ";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<BackendInfo> parser = PARSER;
        if (parser == null) {
          synchronized (BackendInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BackendInfo>(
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


  private static final BackendInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BackendInfo();
    GeneratedMessageLite.registerDefaultInstance(
      BackendInfo.class, DEFAULT_INSTANCE);
  }

  public static BackendInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<BackendInfo> PARSER;

  public static Parser<BackendInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
