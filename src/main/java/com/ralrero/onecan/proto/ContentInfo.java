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

public final class ContentInfo extends GeneratedMessageLite<ContentInfo, ContentInfo.Builder> implements ContentInfoOrBuilder {
    public static final int CONTENT_ID_FIELD_NUMBER = 1;
    public static final int CONTENT_REF_ID_FIELD_NUMBER = 2;
    public static final int CONTENT_REF_TYPE_FIELD_NUMBER = 11;
    public static final int CONTENT_TEXT_FIELD_NUMBER = 3;
    public static final int CONTENT_TYPE_FIELD_NUMBER = 4;
    private static final ContentInfo DEFAULT_INSTANCE = new ContentInfo();
    public static final int PRESENTING_TYPE_FIELD_NUMBER = 5;
    private static volatile Parser<ContentInfo> PARSER = null;
    public static final int SELECTION_FIELD_NUMBER = 6;
    public static final int SUBTITLE_FIELD_NUMBER = 7;
    public static final int TITLE_FIELD_NUMBER = 8;
    public static final int URL_FIELD_NUMBER = 9;
    public static final int VIEW_DURATION_FIELD_NUMBER = 10;
    private int contentType_;
    private String contentId_ = "";
    private String contentRefId_ = "";
    private String contentText_ = "";
    private String presentingType_ = "";
    private String selection_ = "";
    private String subtitle_ = "";
    private String title_ = "";
    private String url_ = "";
    private String viewDuration_ = "";
    private String contentRefType_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ContentInfo, Builder> implements ContentInfoOrBuilder {
        public String getContentId() {
            return ((ContentInfo) this.instance).getContentId();
        }

        public ByteString getContentIdBytes() {
            return ((ContentInfo) this.instance).getContentIdBytes();
        }

        private Builder() {
            super(ContentInfo.DEFAULT_INSTANCE);
        }

        public Builder setContentId(String value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setContentId(value);
            return this;
        }

        public Builder clearContentId() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearContentId();
            return this;
        }

        public Builder setContentIdBytes(ByteString value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setContentIdBytes(value);
            return this;
        }

        public String getContentRefId() {
            return ((ContentInfo) this.instance).getContentRefId();
        }

        public ByteString getContentRefIdBytes() {
            return ((ContentInfo) this.instance).getContentRefIdBytes();
        }

        public Builder setContentRefId(String value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setContentRefId(value);
            return this;
        }

        public Builder clearContentRefId() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearContentRefId();
            return this;
        }

        public Builder setContentRefIdBytes(ByteString value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setContentRefIdBytes(value);
            return this;
        }

        public String getContentText() {
            return ((ContentInfo) this.instance).getContentText();
        }

        public ByteString getContentTextBytes() {
            return ((ContentInfo) this.instance).getContentTextBytes();
        }

        public Builder setContentText(String value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setContentText(value);
            return this;
        }

        public Builder clearContentText() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearContentText();
            return this;
        }

        public Builder setContentTextBytes(ByteString value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setContentTextBytes(value);
            return this;
        }

        public int getContentTypeValue() {
            return ((ContentInfo) this.instance).getContentTypeValue();
        }

        public Builder setContentTypeValue(int value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setContentTypeValue(value);
            return this;
        }

        public ContentType getContentType() {
            return ((ContentInfo) this.instance).getContentType();
        }

        public Builder setContentType(ContentType value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setContentType(value);
            return this;
        }

        public Builder clearContentType() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearContentType();
            return this;
        }

        public String getPresentingType() {
            return ((ContentInfo) this.instance).getPresentingType();
        }

        public ByteString getPresentingTypeBytes() {
            return ((ContentInfo) this.instance).getPresentingTypeBytes();
        }

        public Builder setPresentingType(String value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setPresentingType(value);
            return this;
        }

        public Builder clearPresentingType() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearPresentingType();
            return this;
        }

        public Builder setPresentingTypeBytes(ByteString value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setPresentingTypeBytes(value);
            return this;
        }

        public String getSelection() {
            return ((ContentInfo) this.instance).getSelection();
        }

        public ByteString getSelectionBytes() {
            return ((ContentInfo) this.instance).getSelectionBytes();
        }

        public Builder setSelection(String value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setSelection(value);
            return this;
        }

        public Builder clearSelection() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearSelection();
            return this;
        }

        public Builder setSelectionBytes(ByteString value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setSelectionBytes(value);
            return this;
        }

        public String getSubtitle() {
            return ((ContentInfo) this.instance).getSubtitle();
        }

        public ByteString getSubtitleBytes() {
            return ((ContentInfo) this.instance).getSubtitleBytes();
        }

        public Builder setSubtitle(String value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setSubtitle(value);
            return this;
        }

        public Builder clearSubtitle() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearSubtitle();
            return this;
        }

        public Builder setSubtitleBytes(ByteString value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setSubtitleBytes(value);
            return this;
        }

        public String getTitle() {
            return ((ContentInfo) this.instance).getTitle();
        }

        public ByteString getTitleBytes() {
            return ((ContentInfo) this.instance).getTitleBytes();
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setTitle(value);
            return this;
        }

        public Builder clearTitle() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearTitle();
            return this;
        }

        public Builder setTitleBytes(ByteString value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setTitleBytes(value);
            return this;
        }

        public String getUrl() {
            return ((ContentInfo) this.instance).getUrl();
        }

        public ByteString getUrlBytes() {
            return ((ContentInfo) this.instance).getUrlBytes();
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setUrl(value);
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearUrl();
            return this;
        }

        public Builder setUrlBytes(ByteString value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setUrlBytes(value);
            return this;
        }

        public String getViewDuration() {
            return ((ContentInfo) this.instance).getViewDuration();
        }

        public ByteString getViewDurationBytes() {
            return ((ContentInfo) this.instance).getViewDurationBytes();
        }

        public Builder setViewDuration(String value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setViewDuration(value);
            return this;
        }

        public Builder clearViewDuration() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearViewDuration();
            return this;
        }

        public Builder setViewDurationBytes(ByteString value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setViewDurationBytes(value);
            return this;
        }

        public String getContentRefType() {
            return ((ContentInfo) this.instance).getContentRefType();
        }

        public ByteString getContentRefTypeBytes() {
            return ((ContentInfo) this.instance).getContentRefTypeBytes();
        }

        public Builder setContentRefType(String value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setContentRefType(value);
            return this;
        }

        public Builder clearContentRefType() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearContentRefType();
            return this;
        }

        public Builder setContentRefTypeBytes(ByteString value) {
            copyOnWrite();
            ((ContentInfo) this.instance).setContentRefTypeBytes(value);
            return this;
        }
    }

    private ContentInfo() {
    }

    public String getContentId() {
        return this.contentId_;
    }

    public ByteString getContentIdBytes() {
        return ByteString.copyFromUtf8(this.contentId_);
    }

    private void setContentId(String value) {
        if (value != null) {
            this.contentId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearContentId() {
        this.contentId_ = getDefaultInstance().getContentId();
    }

    private void setContentIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.contentId_ = value.toStringUtf8();
    }

    public String getContentRefId() {
        return this.contentRefId_;
    }

    public ByteString getContentRefIdBytes() {
        return ByteString.copyFromUtf8(this.contentRefId_);
    }

    private void setContentRefId(String value) {
        if (value != null) {
            this.contentRefId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearContentRefId() {
        this.contentRefId_ = getDefaultInstance().getContentRefId();
    }

    private void setContentRefIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.contentRefId_ = value.toStringUtf8();
    }

    public String getContentText() {
        return this.contentText_;
    }

    public ByteString getContentTextBytes() {
        return ByteString.copyFromUtf8(this.contentText_);
    }

    private void setContentText(String value) {
        if (value != null) {
            this.contentText_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearContentText() {
        this.contentText_ = getDefaultInstance().getContentText();
    }

    private void setContentTextBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.contentText_ = value.toStringUtf8();
    }

    public int getContentTypeValue() {
        return this.contentType_;
    }

    public ContentType getContentType() {
        ContentType result = ContentType.forNumber(this.contentType_);
        return result == null ? ContentType.UNRECOGNIZED : result;
    }

    private void setContentTypeValue(int value) {
        this.contentType_ = value;
    }

    private void setContentType(ContentType value) {
        this.contentType_ = value.getNumber();
    }

    private void clearContentType() {
        this.contentType_ = 0;
    }

    public String getPresentingType() {
        return this.presentingType_;
    }

    public ByteString getPresentingTypeBytes() {
        return ByteString.copyFromUtf8(this.presentingType_);
    }

    private void setPresentingType(String value) {
        if (value != null) {
            this.presentingType_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearPresentingType() {
        this.presentingType_ = getDefaultInstance().getPresentingType();
    }

    private void setPresentingTypeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.presentingType_ = value.toStringUtf8();
    }

    public String getSelection() {
        return this.selection_;
    }

    public ByteString getSelectionBytes() {
        return ByteString.copyFromUtf8(this.selection_);
    }

    private void setSelection(String value) {
        if (value != null) {
            this.selection_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearSelection() {
        this.selection_ = getDefaultInstance().getSelection();
    }

    private void setSelectionBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.selection_ = value.toStringUtf8();
    }

    public String getSubtitle() {
        return this.subtitle_;
    }

    public ByteString getSubtitleBytes() {
        return ByteString.copyFromUtf8(this.subtitle_);
    }

    private void setSubtitle(String value) {
        if (value != null) {
            this.subtitle_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearSubtitle() {
        this.subtitle_ = getDefaultInstance().getSubtitle();
    }

    private void setSubtitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.subtitle_ = value.toStringUtf8();
    }

    public String getTitle() {
        return this.title_;
    }

    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    private void setTitle(String value) {
        if (value != null) {
            this.title_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    private void setTitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.title_ = value.toStringUtf8();
    }

    public String getUrl() {
        return this.url_;
    }

    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    private void setUrl(String value) {
        if (value != null) {
            this.url_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    private void setUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.url_ = value.toStringUtf8();
    }

    public String getViewDuration() {
        return this.viewDuration_;
    }

    public ByteString getViewDurationBytes() {
        return ByteString.copyFromUtf8(this.viewDuration_);
    }

    private void setViewDuration(String value) {
        if (value != null) {
            this.viewDuration_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearViewDuration() {
        this.viewDuration_ = getDefaultInstance().getViewDuration();
    }

    private void setViewDurationBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.viewDuration_ = value.toStringUtf8();
    }

    public String getContentRefType() {
        return this.contentRefType_;
    }

    public ByteString getContentRefTypeBytes() {
        return ByteString.copyFromUtf8(this.contentRefType_);
    }

    private void setContentRefType(String value) {
        if (value != null) {
            this.contentRefType_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearContentRefType() {
        this.contentRefType_ = getDefaultInstance().getContentRefType();
    }

    private void setContentRefTypeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.contentRefType_ = value.toStringUtf8();
    }

    public static ContentInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ContentInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ContentInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ContentInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ContentInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ContentInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ContentInfo parseFrom(InputStream input) throws IOException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ContentInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ContentInfo parseDelimitedFrom(InputStream input) throws IOException {
        return (ContentInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ContentInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ContentInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ContentInfo parseFrom(CodedInputStream input) throws IOException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ContentInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ContentInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ContentInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004\f\u0005Ȉ\u0006Ȉ\u0007Ȉ\bȈ\tȈ\nȈ\u000bȈ", new Object[]{"contentId_", "contentRefId_", "contentText_", "contentType_", "presentingType_", "selection_", "subtitle_", "title_", "url_", "viewDuration_", "contentRefType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ContentInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ContentInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ContentInfo.class, DEFAULT_INSTANCE);
    }

    public static ContentInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ContentInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
