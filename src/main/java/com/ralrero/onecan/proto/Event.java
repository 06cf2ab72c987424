package com.ralrero.onecan.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Protobuf type {@code Event}
 */
public final class Event extends
        GeneratedMessageLite<Event, Event.Builder> implements
        EventOrBuilder {
  private Event() {}

  public static final int CONTENT_INFO_FIELD_NUMBER = 1;
  private ContentInfo contentInfo_;
  /**
   * <pre>
   * 内容相关
   * </pre>
   *
   * <code>.ContentInfo content_info = 1;</code>
   */
  @Override
  public boolean hasContentInfo() {
    return contentInfo_ != null;
  }
  /**
   * <pre>
   * 内容相关
   * </pre>
   *
   * <code>.ContentInfo content_info = 1;</code>
   */
  @Override
  public ContentInfo getContentInfo() {
    return contentInfo_ == null ? ContentInfo.getDefaultInstance() : contentInfo_;
  }
  /**
   * <pre>
   * 内容相关
   * </pre>
   *
   * <code>.ContentInfo content_info = 1;</code>
   */
  private void setContentInfo(ContentInfo value) {
    value.getClass();
  contentInfo_ = value;
    }
  /**
   * <pre>
   * 内容相关
   * </pre>
   *
   * <code>.ContentInfo content_info = 1;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeContentInfo(ContentInfo value) {
    value.getClass();
  if (contentInfo_ != null &&
        contentInfo_ != ContentInfo.getDefaultInstance()) {
      contentInfo_ =
        ContentInfo.newBuilder(contentInfo_).mergeFrom(value).buildPartial();
    } else {
      contentInfo_ = value;
    }
    
  }
  /**
   * <pre>
   * 内容相关
   * </pre>
   *
   * <code>.ContentInfo content_info = 1;</code>
   */
  private void clearContentInfo() {  contentInfo_ = null;
    
  }

  public static final int EVENT_INFO_FIELD_NUMBER = 2;
  private EventInfo eventInfo_;
  /**
   * <pre>
   * 事件信息
   * </pre>
   *
   * <code>.EventInfo event_info = 2;</code>
   */
  @Override
  public boolean hasEventInfo() {
    return eventInfo_ != null;
  }
  /**
   * <pre>
   * 事件信息
   * </pre>
   *
   * <code>.EventInfo event_info = 2;</code>
   */
  @Override
  public EventInfo getEventInfo() {
    return eventInfo_ == null ? EventInfo.getDefaultInstance() : eventInfo_;
  }
  /**
   * <pre>
   * 事件信息
   * </pre>
   *
   * <code>.EventInfo event_info = 2;</code>
   */
  private void setEventInfo(EventInfo value) {
    value.getClass();
  eventInfo_ = value;
    }
  /**
   * <pre>
   * 事件信息
   * </pre>
   *
   * <code>.EventInfo event_info = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeEventInfo(EventInfo value) {
    value.getClass();
  if (eventInfo_ != null &&
        eventInfo_ != EventInfo.getDefaultInstance()) {
      eventInfo_ =
        EventInfo.newBuilder(eventInfo_).mergeFrom(value).buildPartial();
    } else {
      eventInfo_ = value;
    }
    
  }
  /**
   * <pre>
   * 事件信息
   * </pre>
   *
   * <code>.EventInfo event_info = 2;</code>
   */
  private void clearEventInfo() {  eventInfo_ = null;
    
  }

  public static final int PAGE_INFO_FIELD_NUMBER = 3;
  private PageInfo pageInfo_;
  /**
   * <pre>
   * 页面信息
   * </pre>
   *
   * <code>.PageInfo page_info = 3;</code>
   */
  @Override
  public boolean hasPageInfo() {
    return pageInfo_ != null;
  }
  /**
   * <pre>
   * 页面信息
   * </pre>
   *
   * <code>.PageInfo page_info = 3;</code>
   */
  @Override
  public PageInfo getPageInfo() {
    return pageInfo_ == null ? PageInfo.getDefaultInstance() : pageInfo_;
  }
  /**
   * <pre>
   * 页面信息
   * </pre>
   *
   * <code>.PageInfo page_info = 3;</code>
   */
  private void setPageInfo(PageInfo value) {
    value.getClass();
  pageInfo_ = value;
    }
  /**
   * <pre>
   * 页面信息
   * </pre>
   *
   * <code>.PageInfo page_info = 3;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePageInfo(PageInfo value) {
    value.getClass();
  if (pageInfo_ != null &&
        pageInfo_ != PageInfo.getDefaultInstance()) {
      pageInfo_ =
        PageInfo.newBuilder(pageInfo_).mergeFrom(value).buildPartial();
    } else {
      pageInfo_ = value;
    }
    
  }
  /**
   * <pre>
   * 页面信息
   * </pre>
   *
   * <code>.PageInfo page_info = 3;</code>
   */
  private void clearPageInfo() {  pageInfo_ = null;
    
  }

  public static final int ACTION_INFO_FIELD_NUMBER = 4;
  private ActionInfo actionInfo_;
  /**
   * <code>.ActionInfo action_info = 4;</code>
   */
  @Override
  public boolean hasActionInfo() {
    return actionInfo_ != null;
  }
  /**
   * <code>.ActionInfo action_info = 4;</code>
   */
  @Override
  public ActionInfo getActionInfo() {
    return actionInfo_ == null ? ActionInfo.getDefaultInstance() : actionInfo_;
  }
  /**
   * <code>.ActionInfo action_info = 4;</code>
   */
  private void setActionInfo(ActionInfo value) {
    value.getClass();
  actionInfo_ = value;
    }
  /**
   * <code>.ActionInfo action_info = 4;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeActionInfo(ActionInfo value) {
    value.getClass();
  if (actionInfo_ != null &&
        actionInfo_ != ActionInfo.getDefaultInstance()) {
      actionInfo_ =
        ActionInfo.newBuilder(actionInfo_).mergeFrom(value).buildPartial();
    } else {
      actionInfo_ = value;
    }
    
  }
  /**
   * <code>.ActionInfo action_info = 4;</code>
   */
  private void clearActionInfo() {  actionInfo_ = null;
    
  }

  public static final int BACKEND_INFO_FIELD_NUMBER = 5;
  private BackendInfo backendInfo_;
  /**
   * <code>.BackendInfo backend_info = 5;</code>
   */
  @Override
  public boolean hasBackendInfo() {
    return backendInfo_ != null;
  }
  /**
   * <code>.BackendInfo backend_info = 5;</code>
   */
  @Override
  public BackendInfo getBackendInfo() {
    return backendInfo_ == null ? BackendInfo.getDefaultInstance() : backendInfo_;
  }
  /**
   * <code>.BackendInfo backend_info = 5;</code>
   */
  private void setBackendInfo(BackendInfo value) {
    value.getClass();
  backendInfo_ = value;
    }
  /**
   * <code>.BackendInfo backend_info = 5;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeBackendInfo(BackendInfo value) {
    value.getClass();
  if (backendInfo_ != null &&
        backendInfo_ != BackendInfo.getDefaultInstance()) {
      backendInfo_ =
        BackendInfo.newBuilder(backendInfo_).mergeFrom(value).buildPartial();
    } else {
      backendInfo_ = value;
    }
    
  }
  /**
   * <code>.BackendInfo backend_info = 5;</code>
   */
  private void clearBackendInfo() {  backendInfo_ = null;
    
  }

  public static final int CONTENT_ADD_INFO_FIELD_NUMBER = 6;
  private ContentAddInfo contentAddInfo_;
  /**
   * <pre>
   * 内容扩展信息
   * </pre>
   *
   * <code>.ContentAddInfo content_add_info = 6;</code>
   */
  @Override
  public boolean hasContentAddInfo() {
    return contentAddInfo_ != null;
  }
  /**
   * <pre>
   * 内容扩展信息
   * </pre>
   *
   * <code>.ContentAddInfo content_add_info = 6;</code>
   */
  @Override
  public ContentAddInfo getContentAddInfo() {
    return contentAddInfo_ == null ? ContentAddInfo.getDefaultInstance() : contentAddInfo_;
  }
  /**
   * <pre>
   * 内容扩展信息
   * </pre>
   *
   * <code>.ContentAddInfo content_add_info = 6;</code>
   */
  private void setContentAddInfo(ContentAddInfo value) {
    value.getClass();
  contentAddInfo_ = value;
    }
  /**
   * <pre>
   * 内容扩展信息
   * </pre>
   *
   * <code>.ContentAddInfo content_add_info = 6;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeContentAddInfo(ContentAddInfo value) {
    value.getClass();
  if (contentAddInfo_ != null &&
        contentAddInfo_ != ContentAddInfo.getDefaultInstance()) {
      contentAddInfo_ =
        ContentAddInfo.newBuilder(contentAddInfo_).mergeFrom(value).buildPartial();
    } else {
      contentAddInfo_ = value;
    }
    
  }
  /**
   * <pre>
   * 内容扩展信息
   * </pre>
   *
   * <code>.ContentAddInfo content_add_info = 6;</code>
   */
  private void clearContentAddInfo() {  contentAddInfo_ = null;
    
  }

  public static final int APP_ADD_INFO_FIELD_NUMBER = 7;
  private AppAddInfo appAddInfo_;
  /**
   * <pre>
   * APP 扩展信息
   * </pre>
   *
   * <code>.AppAddInfo app_add_info = 7;</code>
   */
  @Override
  public boolean hasAppAddInfo() {
    return appAddInfo_ != null;
  }
  /**
   * <pre>
   * APP 扩展信息
   * </pre>
   *
   * <code>.AppAddInfo app_add_info = 7;</code>
   */
  @Override
  public AppAddInfo getAppAddInfo() {
    return appAddInfo_ == null ? AppAddInfo.getDefaultInstance() : appAddInfo_;
  }
  /**
   * <pre>
   * APP 扩展信息
   * </pre>
   *
   * <code>.AppAddInfo app_add_info = 7;</code>
   */
  private void setAppAddInfo(AppAddInfo value) {
    value.getClass();
  appAddInfo_ = value;
    }
  /**
   * <pre>
   * APP 扩展信息
   * </pre>
   *
   * <code>.AppAddInfo app_add_info = 7;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeAppAddInfo(AppAddInfo value) {
    value.getClass();
  if (appAddInfo_ != null &&
        appAddInfo_ != AppAddInfo.getDefaultInstance()) {
      appAddInfo_ =
        AppAddInfo.newBuilder(appAddInfo_).mergeFrom(value).buildPartial();
    } else {
      appAddInfo_ = value;
    }
    
  }
  /**
   * <pre>
   * APP 扩展信息
   * </pre>
   *
   * <code>.AppAddInfo app_add_info = 7;</code>
   */
  private void clearAppAddInfo() {  appAddInfo_ = null;
    
  }

  public static final int EVENT_DURATION_FIELD_NUMBER = 8;
  private double eventDuration_;
  /**
   * <code>double event_duration = 8;</code>
   */
  @Override
  public double getEventDuration() {
    return eventDuration_;
  }
  /**
   * <code>double event_duration = 8;</code>
   */
  private void setEventDuration(double value) {
    
    eventDuration_ = value;
  }
  /**
   * <code>double event_duration = 8;</code>
   */
  private void clearEventDuration() {
    
    eventDuration_ = 0D;
  }

  private static final class AbtestInfoDefaultEntryHolder {
    static final MapEntryLite<
        java.lang.String, java.lang.String> defaultEntry =
            MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");
  }
  private MapFieldLite<
      java.lang.String, java.lang.String> abtestInfo_ =
          MapFieldLite.emptyMapField();
  private MapFieldLite<java.lang.String, java.lang.String>
      internalGetAbtestInfo() {
    return abtestInfo_;
  }
  private MapFieldLite<java.lang.String, java.lang.String>
      internalGetMutableAbtestInfo() {
    if (!abtestInfo_.isMutable()) {
      abtestInfo_ = abtestInfo_.mutableCopy();
    }
    return abtestInfo_;
  }

  public static final int ABTEST_INFO_FIELD_NUMBER = 9;
  @Override
  public int getAbtestInfoCount() {
    return internalGetAbtestInfo().size();
  }
  /**
   * <pre>
   * abtest实验信息
   * </pre>
   *
   * <code>map&lt;string, string&gt; abtest_info = 9;</code>
   */

  @Override
  public boolean containsAbtestInfo(
      java.lang.String key) {
    key.getClass();
    return internalGetAbtestInfo().containsKey(key);
  }
  /**
   * Use {@link #getAbtestInfoMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<java.lang.String, java.lang.String> getAbtestInfo() {
    return getAbtestInfoMap();
  }
  /**
   * <pre>
   * abtest实验信息
   * </pre>
   *
   * <code>map&lt;string, string&gt; abtest_info = 9;</code>
   */

  @Override
  public java.util.Map<java.lang.String, java.lang.String> getAbtestInfoMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetAbtestInfo());
  }
  /**
   * <pre>
   * abtest实验信息
   * </pre>
   *
   * <code>map&lt;string, string&gt; abtest_info = 9;</code>
   */

  @Override
  public java.lang.String getAbtestInfoOrDefault(
      java.lang.String key,
      java.lang.String defaultValue) {
    key.getClass();
    java.util.Map<java.lang.String, java.lang.String> map =
        internalGetAbtestInfo();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * abtest实验信息
   * </pre>
   *
   * <code>map&lt;string, string&gt; abtest_info = 9;</code>
   */

  @Override
  public java.lang.String getAbtestInfoOrThrow(
      java.lang.String key) {
    key.getClass();
    java.util.Map<java.lang.String, java.lang.String> map =
        internalGetAbtestInfo();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  private java.util.Map<java.lang.String, java.lang.String>
  getMutableAbtestInfoMap() {
    return internalGetMutableAbtestInfo();
  }

  public static final int EXTRA_ABTEST_INFO_FIELD_NUMBER = 10;
  private java.lang.String extraAbtestInfo_ = "";
  /**
   * <pre>
   * abtest 实验信息
   * </pre>
   *
   * <code>string extra_abtest_info = 10;</code>
   */
  @Override
  public java.lang.String getExtraAbtestInfo() {
    return extraAbtestInfo_;
  }
  /**
   * <pre>
   * abtest 实验信息
   * </pre>
   *
   * <code>string extra_abtest_info = 10;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getExtraAbtestInfoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(extraAbtestInfo_);
  }
  /**
   * <pre>
   * abtest 实验信息
   * </pre>
   *
   * <code>string extra_abtest_info = 10;</code>
   */
  private void setExtraAbtestInfo(
      java.lang.String value) {
    value.getClass();
  
    extraAbtestInfo_ = value;
  }
  /**
   * <pre>
   * abtest 实验信息
   * </pre>
   *
   * <code>string extra_abtest_info = 10;</code>
   */
  private void clearExtraAbtestInfo() {
    
    extraAbtestInfo_ = getDefaultInstance().getExtraAbtestInfo();
  }
  /**
   * <pre>
   * abtest 实验信息
   * </pre>
   *
   * <code>string extra_abtest_info = 10;</code>
   */
  private void setExtraAbtestInfoBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    extraAbtestInfo_ = value.toStringUtf8();
    
  }

  public static Event parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Event parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Event parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Event parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Event parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Event parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Event parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Event parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Event parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Event parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Event parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Event parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Event prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code Event}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Event, Builder> implements
      EventOrBuilder {
    // Construct using Event.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 内容相关
     * </pre>
     *
     * <code>.ContentInfo content_info = 1;</code>
     */
    @Override
    public boolean hasContentInfo() {
      return instance.hasContentInfo();
    }
    /**
     * <pre>
     * 内容相关
     * </pre>
     *
     * <code>.ContentInfo content_info = 1;</code>
     */
    @Override
    public ContentInfo getContentInfo() {
      return instance.getContentInfo();
    }
    /**
     * <pre>
     * 内容相关
     * </pre>
     *
     * <code>.ContentInfo content_info = 1;</code>
     */
    public Builder setContentInfo(ContentInfo value) {
      copyOnWrite();
      instance.setContentInfo(value);
      return this;
      }
    /**
     * <pre>
     * 内容相关
     * </pre>
     *
     * <code>.ContentInfo content_info = 1;</code>
     */
    public Builder setContentInfo(
        ContentInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setContentInfo(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 内容相关
     * </pre>
     *
     * <code>.ContentInfo content_info = 1;</code>
     */
    public Builder mergeContentInfo(ContentInfo value) {
      copyOnWrite();
      instance.mergeContentInfo(value);
      return this;
    }
    /**
     * <pre>
     * 内容相关
     * </pre>
     *
     * <code>.ContentInfo content_info = 1;</code>
     */
    public Builder clearContentInfo() {  copyOnWrite();
      instance.clearContentInfo();
      return this;
    }

    /**
     * <pre>
     * 事件信息
     * </pre>
     *
     * <code>.EventInfo event_info = 2;</code>
     */
    @Override
    public boolean hasEventInfo() {
      return instance.hasEventInfo();
    }
    /**
     * <pre>
     * 事件信息
     * </pre>
     *
     * <code>.EventInfo event_info = 2;</code>
     */
    @Override
    public EventInfo getEventInfo() {
      return instance.getEventInfo();
    }
    /**
     * <pre>
     * 事件信息
     * </pre>
     *
     * <code>.EventInfo event_info = 2;</code>
     */
    public Builder setEventInfo(EventInfo value) {
      copyOnWrite();
      instance.setEventInfo(value);
      return this;
      }
    /**
     * <pre>
     * 事件信息
     * </pre>
     *
     * <code>.EventInfo event_info = 2;</code>
     */
    public Builder setEventInfo(
        EventInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setEventInfo(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 事件信息
     * </pre>
     *
     * <code>.EventInfo event_info = 2;</code>
     */
    public Builder mergeEventInfo(EventInfo value) {
      copyOnWrite();
      instance.mergeEventInfo(value);
      return this;
    }
    /**
     * <pre>
     * 事件信息
     * </pre>
     *
     * <code>.EventInfo event_info = 2;</code>
     */
    public Builder clearEventInfo() {  copyOnWrite();
      instance.clearEventInfo();
      return this;
    }

    /**
     * <pre>
     * 页面信息
     * </pre>
     *
     * <code>.PageInfo page_info = 3;</code>
     */
    @Override
    public boolean hasPageInfo() {
      return instance.hasPageInfo();
    }
    /**
     * <pre>
     * 页面信息
     * </pre>
     *
     * <code>.PageInfo page_info = 3;</code>
     */
    @Override
    public PageInfo getPageInfo() {
      return instance.getPageInfo();
    }
    /**
     * <pre>
     * 页面信息
     * </pre>
     *
     * <code>.PageInfo page_info = 3;</code>
     */
    public Builder setPageInfo(PageInfo value) {
      copyOnWrite();
      instance.setPageInfo(value);
      return this;
      }
    /**
     * <pre>
     * 页面信息
     * </pre>
     *
     * <code>.PageInfo page_info = 3;</code>
     */
    public Builder setPageInfo(
        PageInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setPageInfo(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 页面信息
     * </pre>
     *
     * <code>.PageInfo page_info = 3;</code>
     */
    public Builder mergePageInfo(PageInfo value) {
      copyOnWrite();
      instance.mergePageInfo(value);
      return this;
    }
    /**
     * <pre>
     * 页面信息
     * </pre>
     *
     * <code>.PageInfo page_info = 3;</code>
     */
    public Builder clearPageInfo() {  copyOnWrite();
      instance.clearPageInfo();
      return this;
    }

    /**
     * <code>.ActionInfo action_info = 4;</code>
     */
    @Override
    public boolean hasActionInfo() {
      return instance.hasActionInfo();
    }
    /**
     * <code>.ActionInfo action_info = 4;</code>
     */
    @Override
    public ActionInfo getActionInfo() {
      return instance.getActionInfo();
    }
    /**
     * <code>.ActionInfo action_info = 4;</code>
     */
    public Builder setActionInfo(ActionInfo value) {
      copyOnWrite();
      instance.setActionInfo(value);
      return this;
      }
    /**
     * <code>.ActionInfo action_info = 4;</code>
     */
    public Builder setActionInfo(
        ActionInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setActionInfo(builderForValue.build());
      return this;
    }
    /**
     * <code>.ActionInfo action_info = 4;</code>
     */
    public Builder mergeActionInfo(ActionInfo value) {
      copyOnWrite();
      instance.mergeActionInfo(value);
      return this;
    }
    /**
     * <code>.ActionInfo action_info = 4;</code>
     */
    public Builder clearActionInfo() {  copyOnWrite();
      instance.clearActionInfo();
      return this;
    }

    /**
     * <code>.BackendInfo backend_info = 5;</code>
     */
    @Override
    public boolean hasBackendInfo() {
      return instance.hasBackendInfo();
    }
    /**
     * <code>.BackendInfo backend_info = 5;</code>
     */
    @Override
    public BackendInfo getBackendInfo() {
      return instance.getBackendInfo();
    }
    /**
     * <code>.BackendInfo backend_info = 5;</code>
     */
    public Builder setBackendInfo(BackendInfo value) {
      copyOnWrite();
      instance.setBackendInfo(value);
      return this;
      }
    /**
     * <code>.BackendInfo backend_info = 5;</code>
     */
    public Builder setBackendInfo(
        BackendInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setBackendInfo(builderForValue.build());
      return this;
    }
    /**
     * <code>.BackendInfo backend_info = 5;</code>
     */
    public Builder mergeBackendInfo(BackendInfo value) {
      copyOnWrite();
      instance.mergeBackendInfo(value);
      return this;
    }
    /**
     * <code>.BackendInfo backend_info = 5;</code>
     */
    public Builder clearBackendInfo() {  copyOnWrite();
      instance.clearBackendInfo();
      return this;
    }

    /**
     * <pre>
     * 内容扩展信息
     * </pre>
     *
     * <code>.ContentAddInfo content_add_info = 6;</code>
     */
    @Override
    public boolean hasContentAddInfo() {
      return instance.hasContentAddInfo();
    }
    /**
     * <pre>
     * 内容扩展信息
     * </pre>
     *
     * <code>.ContentAddInfo content_add_info = 6;</code>
     */
    @Override
    public ContentAddInfo getContentAddInfo() {
      return instance.getContentAddInfo();
    }
    /**
     * <pre>
     * 内容扩展信息
     * </pre>
     *
     * <code>.ContentAddInfo content_add_info = 6;</code>
     */
    public Builder setContentAddInfo(ContentAddInfo value) {
      copyOnWrite();
      instance.setContentAddInfo(value);
      return this;
      }
    /**
     * <pre>
     * 内容扩展信息
     * </pre>
     *
     * <code>.ContentAddInfo content_add_info = 6;</code>
     */
    public Builder setContentAddInfo(
        ContentAddInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setContentAddInfo(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 内容扩展信息
     * </pre>
     *
     * <code>.ContentAddInfo content_add_info = 6;</code>
     */
    public Builder mergeContentAddInfo(ContentAddInfo value) {
      copyOnWrite();
      instance.mergeContentAddInfo(value);
      return this;
    }
    /**
     * <pre>
     * 内容扩展信息
     * </pre>
     *
     * <code>.ContentAddInfo content_add_info = 6;</code>
     */
    public Builder clearContentAddInfo() {  copyOnWrite();
      instance.clearContentAddInfo();
      return this;
    }

    /**
     * <pre>
     * APP 扩展信息
     * </pre>
     *
     * <code>.AppAddInfo app_add_info = 7;</code>
     */
    @Override
    public boolean hasAppAddInfo() {
      return instance.hasAppAddInfo();
    }
    /**
     * <pre>
     * APP 扩展信息
     * </pre>
     *
     * <code>.AppAddInfo app_add_info = 7;</code>
     */
    @Override
    public AppAddInfo getAppAddInfo() {
      return instance.getAppAddInfo();
    }
    /**
     * <pre>
     * APP 扩展信息
     * </pre>
     *
     * <code>.AppAddInfo app_add_info = 7;</code>
     */
    public Builder setAppAddInfo(AppAddInfo value) {
      copyOnWrite();
      instance.setAppAddInfo(value);
      return this;
      }
    /**
     * <pre>
     * APP 扩展信息
     * </pre>
     *
     * <code>.AppAddInfo app_add_info = 7;</code>
     */
    public Builder setAppAddInfo(
        AppAddInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setAppAddInfo(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * APP 扩展信息
     * </pre>
     *
     * <code>.AppAddInfo app_add_info = 7;</code>
     */
    public Builder mergeAppAddInfo(AppAddInfo value) {
      copyOnWrite();
      instance.mergeAppAddInfo(value);
      return this;
    }
    /**
     * <pre>
     * APP 扩展信息
     * </pre>
     *
     * <code>.AppAddInfo app_add_info = 7;</code>
     */
    public Builder clearAppAddInfo() {  copyOnWrite();
      instance.clearAppAddInfo();
      return this;
    }

    /**
     * <code>double event_duration = 8;</code>
     */
    @Override
    public double getEventDuration() {
      return instance.getEventDuration();
    }
    /**
     * <code>double event_duration = 8;</code>
     */
    public Builder setEventDuration(double value) {
      copyOnWrite();
      instance.setEventDuration(value);
      return this;
    }
    /**
     * <code>double event_duration = 8;</code>
     */
    public Builder clearEventDuration() {
      copyOnWrite();
      instance.clearEventDuration();
      return this;
    }


    @Override
    public int getAbtestInfoCount() {
      return instance.getAbtestInfoMap().size();
    }
    /**
     * <pre>
     * abtest实验信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; abtest_info = 9;</code>
     */

    @Override
    public boolean containsAbtestInfo(
        java.lang.String key) {
      key.getClass();
      return instance.getAbtestInfoMap().containsKey(key);
    }

    public Builder clearAbtestInfo() {
      copyOnWrite();
      instance.getMutableAbtestInfoMap().clear();
      return this;
    }
    /**
     * <pre>
     * abtest实验信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; abtest_info = 9;</code>
     */

    public Builder removeAbtestInfo(
        java.lang.String key) {
      key.getClass();
      copyOnWrite();
      instance.getMutableAbtestInfoMap().remove(key);
      return this;
    }
    /**
     * Use {@link #getAbtestInfoMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getAbtestInfo() {
      return getAbtestInfoMap();
    }
    /**
     * <pre>
     * abtest实验信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; abtest_info = 9;</code>
     */

    @Override
    public java.util.Map<java.lang.String, java.lang.String> getAbtestInfoMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getAbtestInfoMap());
    }
    /**
     * <pre>
     * abtest实验信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; abtest_info = 9;</code>
     */

    @Override
    public java.lang.String getAbtestInfoOrDefault(
        java.lang.String key,
        java.lang.String defaultValue) {
      key.getClass();
      java.util.Map<java.lang.String, java.lang.String> map =
          instance.getAbtestInfoMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * abtest实验信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; abtest_info = 9;</code>
     */

    @Override
    public java.lang.String getAbtestInfoOrThrow(
        java.lang.String key) {
      key.getClass();
      java.util.Map<java.lang.String, java.lang.String> map =
          instance.getAbtestInfoMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder putAbtestInfo(
        java.lang.String key,
        java.lang.String value) {
      key.getClass();
      value.getClass();
      copyOnWrite();
      instance.getMutableAbtestInfoMap().put(key, value);
      return this;
    }
    /**
     * <pre>
     * abtest实验信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; abtest_info = 9;</code>
     */

    public Builder putAllAbtestInfo(
        java.util.Map<java.lang.String, java.lang.String> values) {
      copyOnWrite();
      instance.getMutableAbtestInfoMap().putAll(values);
      return this;
    }


    /**
     * <pre>
     * abtest 实验信息
     * </pre>
     *
     * <code>string extra_abtest_info = 10;</code>
     */
    @Override
    public java.lang.String getExtraAbtestInfo() {
      return instance.getExtraAbtestInfo();
    }
    /**
     * <pre>
     * abtest 实验信息
     * </pre>
     *
     * <code>string extra_abtest_info = 10;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getExtraAbtestInfoBytes() {
      return instance.getExtraAbtestInfoBytes();
    }
    /**
     * <pre>
     * abtest 实验信息
     * </pre>
     *
     * <code>string extra_abtest_info = 10;</code>
     */
    public Builder setExtraAbtestInfo(
        java.lang.String value) {
      copyOnWrite();
      instance.setExtraAbtestInfo(value);
      return this;
    }
    /**
     * <pre>
     * abtest 实验信息
     * </pre>
     *
     * <code>string extra_abtest_info = 10;</code>
     */
    public Builder clearExtraAbtestInfo() {
      copyOnWrite();
      instance.clearExtraAbtestInfo();
      return this;
    }
    /**
     * <pre>
     * abtest 实验信息
     * </pre>
     *
     * <code>string extra_abtest_info = 10;</code>
     */
    public Builder setExtraAbtestInfoBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setExtraAbtestInfoBytes(value);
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
        return new Event();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "contentInfo_",
            "eventInfo_",
            "pageInfo_",
            "actionInfo_",
            "backendInfo_",
            "contentAddInfo_",
            "appAddInfo_",
            "eventDuration_",
            "abtestInfo_",
            AbtestInfoDefaultEntryHolder.defaultEntry,
            "extraAbtestInfo_",
          };
          String info =
              "\u0000\n\u0000\u0000\u0001\n\n\u0001\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004" +
              "\t\u0005\t\u0006\t\u0007\t\b\u0000\t2\n\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Event> parser = PARSER;
        if (parser == null) {
          synchronized (Event.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Event>(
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


  private static final Event DEFAULT_INSTANCE;
  static {
    Event defaultInstance = new Event();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Event.class, defaultInstance);
  }

  public static Event getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Event> PARSER;

  public static Parser<Event> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
