package com.vellario.owusu.news.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NewsProto {
    private NewsProto() {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    public enum NewsSource
            implements ProtocolMessageEnum {
        /**
         * <code>BBC = 0;</code>
         */
        BBC(0, 0),
        /**
         * <code>SELDEVIO = 1;</code>
         */
        SELDEVIO(1, 1),
        /**
         * <code>PEACEFM = 2;</code>
         */
        PEACEFM(2, 2),
        /**
         * <code>GHANAWEB = 3;</code>
         */
        GHANAWEB(3, 3),
        /**
         * <code>CITI_FM = 4;</code>
         */
        CITI_FM(4, 4),
        /**
         * <code>BFT = 5;</code>
         */
        BFT(5, 5),;

        /**
         * <code>BBC = 0;</code>
         */
        public static final int BBC_VALUE = 0;
        /**
         * <code>SELDEVIO = 1;</code>
         */
        public static final int SELDEVIO_VALUE = 1;
        /**
         * <code>PEACEFM = 2;</code>
         */
        public static final int PEACEFM_VALUE = 2;
        /**
         * <code>GHANAWEB = 3;</code>
         */
        public static final int GHANAWEB_VALUE = 3;
        /**
         * <code>CITI_FM = 4;</code>
         */
        public static final int CITI_FM_VALUE = 4;
        /**
         * <code>BFT = 5;</code>
         */
        public static final int BFT_VALUE = 5;
        private static final Internal.EnumLiteMap<NewsSource>
                internalValueMap =
                new Internal.EnumLiteMap<NewsSource>() {
                    public NewsSource findValueByNumber(int number) {
                        return NewsSource.valueOf(number);
                    }
                };
        private static final NewsSource[] VALUES = values();
        private final int index;
        private final int value;

        NewsSource(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return value;
        }

        public static NewsSource valueOf(int value) {
            switch (value) {
                case 0:
                    return BBC;
                case 1:
                    return SELDEVIO;
                case 2:
                    return PEACEFM;
                case 3:
                    return GHANAWEB;
                case 4:
                    return CITI_FM;
                case 5:
                    return BFT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<NewsSource>
        internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return NewsProto.getDescriptor().getEnumTypes().get(0);
        }

        public static NewsSource valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            return VALUES[desc.getIndex()];
        }
    }

    public interface NewsPayloadOrBuilder extends
            MessageOrBuilder {

        // required int32 cacheVersion = 1;
        /**
         * <code>required int32 cacheVersion = 1;</code>
         */
        boolean hasCacheVersion();

        /**
         * <code>required int32 cacheVersion = 1;</code>
         */
        int getCacheVersion();

        // required int64 interstitialAdElaspedTime = 2;
        /**
         * <code>required int64 interstitialAdElaspedTime = 2;</code>
         */
        boolean hasInterstitialAdElaspedTime();

        /**
         * <code>required int64 interstitialAdElaspedTime = 2;</code>
         */
        long getInterstitialAdElaspedTime();

        // required int32 maxElaspedTimeForAutoUpdate = 3;
        /**
         * <code>required int32 maxElaspedTimeForAutoUpdate = 3;</code>
         */
        boolean hasMaxElaspedTimeForAutoUpdate();

        /**
         * <code>required int32 maxElaspedTimeForAutoUpdate = 3;</code>
         */
        int getMaxElaspedTimeForAutoUpdate();

        // required int32 appVersion = 4;
        /**
         * <code>required int32 appVersion = 4;</code>
         */
        boolean hasAppVersion();

        /**
         * <code>required int32 appVersion = 4;</code>
         */
        int getAppVersion();

        // required int32 topicIndex = 5;
        /**
         * <code>required int32 topicIndex = 5;</code>
         */
        boolean hasTopicIndex();

        /**
         * <code>required int32 topicIndex = 5;</code>
         */
        int getTopicIndex();

        // repeated .NewsList news = 6;
        /**
         * <code>repeated .NewsList news = 6;</code>
         */
        List<NewsList> getNewsList();

        /**
         * <code>repeated .NewsList news = 6;</code>
         */
        NewsList getNews(int index);

        /**
         * <code>repeated .NewsList news = 6;</code>
         */
        int getNewsCount();

        /**
         * <code>repeated .NewsList news = 6;</code>
         */
        List<? extends NewsListOrBuilder>
        getNewsOrBuilderList();

        /**
         * <code>repeated .NewsList news = 6;</code>
         */
        NewsListOrBuilder getNewsOrBuilder(
                int index);
    }

    /**
     * Protobuf type {@code NewsPayload}
     */
    public static final class NewsPayload extends
            GeneratedMessage implements
            NewsPayloadOrBuilder {
        public static final int CACHEVERSION_FIELD_NUMBER = 1;
        public static final int INTERSTITIALADELASPEDTIME_FIELD_NUMBER = 2;
        public static final int MAXELASPEDTIMEFORAUTOUPDATE_FIELD_NUMBER = 3;
        public static final int APPVERSION_FIELD_NUMBER = 4;
        public static final int TOPICINDEX_FIELD_NUMBER = 5;
        public static final int NEWS_FIELD_NUMBER = 6;
        private static final long serialVersionUID = 0L;
        @Deprecated
        public static final Parser<NewsPayload> PARSER =
                new AbstractParser<NewsPayload>() {
                    @Override
                    public NewsPayload parsePartialFrom(CodedInputStream input,
                                                        ExtensionRegistryLite
                                                                extensionRegistry)
                            throws InvalidProtocolBufferException {
                        try {
                            return new NewsPayload(input,
                                    extensionRegistry);
                        } catch (RuntimeException e) {
                            if (e.getCause() instanceof
                                    InvalidProtocolBufferException) {
                                throw (InvalidProtocolBufferException) e
                                        .getCause();
                            }
                            throw e;
                        }
                    }
                };
        private static final NewsPayload DEFAULT_INSTANCE =
                new NewsPayload();
        private int bitField0_;
        // required int32 cacheVersion = 1;
        private int cacheVersion_;
        // required int64 interstitialAdElaspedTime = 2;
        private long interstitialAdElaspedTime_;
        // required int32 maxElaspedTimeForAutoUpdate = 3;
        private int maxElaspedTimeForAutoUpdate_;
        // required int32 appVersion = 4;
        private int appVersion_;
        // required int32 topicIndex = 5;
        private int topicIndex_;
        // repeated .NewsList news = 6;
        private List<NewsList> news_;
        private byte memoizedIsInitialized = -1;

        // Use NewsPayload.newBuilder() to construct.
        private NewsPayload(
                GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private NewsPayload() {
            cacheVersion_ = 0;
            interstitialAdElaspedTime_ = 0L;
            maxElaspedTimeForAutoUpdate_ = 0;
            appVersion_ = 0;
            topicIndex_ = 0;
            news_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private NewsPayload(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            cacheVersion_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            interstitialAdElaspedTime_ = input.readInt64();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            maxElaspedTimeForAutoUpdate_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            appVersion_ = input.readInt32();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            topicIndex_ = input.readInt32();
                            break;
                        }
                        case 50: {
                            if (!((mutable_bitField0_ & 0x00000020) ==
                                    0x00000020)) {
                                news_ = new ArrayList<NewsList>();
                                mutable_bitField0_ |= 0x00000020;
                            }
                            news_.add(input.readMessage(NewsList
                                    .parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
                if (((mutable_bitField0_ & 0x00000020) ==
                        0x00000020)) {
                    news_ = Collections.unmodifiableList(news_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return NewsProto.internal_static_NewsPayload_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NewsProto.internal_static_NewsPayload_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NewsPayload.class, Builder.class);
        }

        public static Parser<NewsPayload> parser() {
            return PARSER;
        }

        public static NewsPayload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NewsPayload prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        // required int32 cacheVersion = 1;
        public boolean hasCacheVersion() {
            return ((bitField0_ & 0x00000001) ==
                    0x00000001);
        }

        public int getCacheVersion() {
            return cacheVersion_;
        }

        // required int64 interstitialAdElaspedTime = 2;
        public boolean hasInterstitialAdElaspedTime() {
            return ((bitField0_ & 0x00000002) ==
                    0x00000002);
        }

        public long getInterstitialAdElaspedTime() {
            return interstitialAdElaspedTime_;
        }

        // required int32 maxElaspedTimeForAutoUpdate = 3;
        public boolean hasMaxElaspedTimeForAutoUpdate() {
            return ((bitField0_ & 0x00000004) ==
                    0x00000004);
        }

        public int getMaxElaspedTimeForAutoUpdate() {
            return maxElaspedTimeForAutoUpdate_;
        }

        // required int32 appVersion = 4;
        public boolean hasAppVersion() {
            return ((bitField0_ & 0x00000008) ==
                    0x00000008);
        }

        public int getAppVersion() {
            return appVersion_;
        }

        // required int32 topicIndex = 5;
        public boolean hasTopicIndex() {
            return ((bitField0_ & 0x00000010) ==
                    0x00000010);
        }

        public int getTopicIndex() {
            return topicIndex_;
        }

        // repeated .NewsList news = 6;
        public List<NewsList> getNewsList() {
            return news_;
        }

        public List<? extends NewsListOrBuilder>
        getNewsOrBuilderList() {
            return news_;
        }

        public int getNewsCount() {
            return news_.size();
        }

        public NewsList getNews(int index) {
            return news_.get(index);
        }

        public NewsListOrBuilder getNewsOrBuilder(
                int index) {
            return news_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasCacheVersion()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasInterstitialAdElaspedTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMaxElaspedTimeForAutoUpdate()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAppVersion()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTopicIndex()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getNewsCount(); i++) {
                if (!getNews(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) ==
                    0x00000001)) {
                output.writeInt32(1, cacheVersion_);
            }
            if (((bitField0_ & 0x00000002) ==
                    0x00000002)) {
                output.writeInt64(2, interstitialAdElaspedTime_);
            }
            if (((bitField0_ & 0x00000004) ==
                    0x00000004)) {
                output.writeInt32(3, maxElaspedTimeForAutoUpdate_);
            }
            if (((bitField0_ & 0x00000008) ==
                    0x00000008)) {
                output.writeInt32(4, appVersion_);
            }
            if (((bitField0_ & 0x00000010) ==
                    0x00000010)) {
                output.writeInt32(5, topicIndex_);
            }
            for (int i = 0; i < news_.size(); i++) {
                output.writeMessage(6, news_.get(i));
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) ==
                    0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, cacheVersion_);
            }
            if (((bitField0_ & 0x00000002) ==
                    0x00000002)) {
                size += CodedOutputStream
                        .computeInt64Size(2, interstitialAdElaspedTime_);
            }
            if (((bitField0_ & 0x00000004) ==
                    0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, maxElaspedTimeForAutoUpdate_);
            }
            if (((bitField0_ & 0x00000008) ==
                    0x00000008)) {
                size += CodedOutputStream
                        .computeInt32Size(4, appVersion_);
            }
            if (((bitField0_ & 0x00000010) ==
                    0x00000010)) {
                size += CodedOutputStream
                        .computeInt32Size(5, topicIndex_);
            }
            for (int i = 0; i < news_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(6, news_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public static NewsPayload parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NewsPayload parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NewsPayload parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NewsPayload parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NewsPayload parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static NewsPayload parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static NewsPayload parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static NewsPayload parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static NewsPayload parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static NewsPayload parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public NewsPayload getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<NewsPayload> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code NewsPayload}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                NewsPayloadOrBuilder {
            private int bitField0_;
            // required int32 cacheVersion = 1;
            private int cacheVersion_;
            // required int64 interstitialAdElaspedTime = 2;
            private long interstitialAdElaspedTime_;
            // required int32 maxElaspedTimeForAutoUpdate = 3;
            private int maxElaspedTimeForAutoUpdate_;
            // required int32 appVersion = 4;
            private int appVersion_;
            // required int32 topicIndex = 5;
            private int topicIndex_;
            // repeated .NewsList news = 6;
            private List<NewsList> news_ =
                    Collections.emptyList();
            private RepeatedFieldBuilder<NewsList, NewsList.Builder, NewsListOrBuilder> newsBuilder_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return NewsProto.internal_static_NewsPayload_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return NewsProto.internal_static_NewsPayload_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NewsPayload.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getNewsFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                cacheVersion_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                interstitialAdElaspedTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                maxElaspedTimeForAutoUpdate_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                appVersion_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                topicIndex_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                if (newsBuilder_ == null) {
                    news_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                } else {
                    newsBuilder_.clear();
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return NewsProto.internal_static_NewsPayload_descriptor;
            }

            public NewsPayload getDefaultInstanceForType() {
                return NewsPayload.getDefaultInstance();
            }

            public NewsPayload build() {
                NewsPayload result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public NewsPayload buildPartial() {
                NewsPayload result = new NewsPayload(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) ==
                        0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.cacheVersion_ = cacheVersion_;
                if (((from_bitField0_ & 0x00000002) ==
                        0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.interstitialAdElaspedTime_ = interstitialAdElaspedTime_;
                if (((from_bitField0_ & 0x00000004) ==
                        0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.maxElaspedTimeForAutoUpdate_ = maxElaspedTimeForAutoUpdate_;
                if (((from_bitField0_ & 0x00000008) ==
                        0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.appVersion_ = appVersion_;
                if (((from_bitField0_ & 0x00000010) ==
                        0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.topicIndex_ = topicIndex_;
                if (newsBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) ==
                            0x00000020)) {
                        news_ = Collections.unmodifiableList(news_);
                        bitField0_ = (bitField0_ & ~0x00000020);
                    }
                    result.news_ = news_;
                } else {
                    result.news_ = newsBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof NewsPayload) {
                    return mergeFrom((NewsPayload) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(NewsPayload other) {
                if (other == NewsPayload.getDefaultInstance())
                    return this;
                if (other.hasCacheVersion()) {
                    setCacheVersion(other.getCacheVersion());
                }
                if (other.hasInterstitialAdElaspedTime()) {
                    setInterstitialAdElaspedTime(other.getInterstitialAdElaspedTime());
                }
                if (other.hasMaxElaspedTimeForAutoUpdate()) {
                    setMaxElaspedTimeForAutoUpdate(other.getMaxElaspedTimeForAutoUpdate());
                }
                if (other.hasAppVersion()) {
                    setAppVersion(other.getAppVersion());
                }
                if (other.hasTopicIndex()) {
                    setTopicIndex(other.getTopicIndex());
                }
                if (newsBuilder_ == null) {
                    if (!other.news_.isEmpty()) {
                        if (news_.isEmpty()) {
                            news_ = other.news_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                        } else {
                            ensureNewsIsMutable();
                            news_.addAll(other.news_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.news_.isEmpty()) {
                        if (newsBuilder_.isEmpty()) {
                            newsBuilder_.dispose();
                            newsBuilder_ = null;
                            news_ = other.news_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                            newsBuilder_ =
                                    GeneratedMessage
                                            .alwaysUseFieldBuilders ?
                                            getNewsFieldBuilder() : null;
                        } else {
                            newsBuilder_.addAllMessages(other.news_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                if (!hasCacheVersion()) {
                    return false;
                }
                if (!hasInterstitialAdElaspedTime()) {
                    return false;
                }
                if (!hasMaxElaspedTimeForAutoUpdate()) {
                    return false;
                }
                if (!hasAppVersion()) {
                    return false;
                }
                if (!hasTopicIndex()) {
                    return false;
                }
                for (int i = 0; i < getNewsCount(); i++) {
                    if (!getNews(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                NewsPayload parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NewsPayload) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            // required int32 cacheVersion = 1;
            public boolean hasCacheVersion() {
                return ((bitField0_ & 0x00000001) ==
                        0x00000001);
            }

            public int getCacheVersion() {
                return cacheVersion_;
            }

            public Builder setCacheVersion(int value) {
                bitField0_ |= 0x00000001;
                cacheVersion_ = value;
                onChanged();
                return this;
            }

            public Builder clearCacheVersion() {
                bitField0_ = (bitField0_ & ~0x00000001);
                cacheVersion_ = 0;
                onChanged();
                return this;
            }

            // required int64 interstitialAdElaspedTime = 2;
            public boolean hasInterstitialAdElaspedTime() {
                return ((bitField0_ & 0x00000002) ==
                        0x00000002);
            }

            public long getInterstitialAdElaspedTime() {
                return interstitialAdElaspedTime_;
            }

            public Builder setInterstitialAdElaspedTime(long value) {
                bitField0_ |= 0x00000002;
                interstitialAdElaspedTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearInterstitialAdElaspedTime() {
                bitField0_ = (bitField0_ & ~0x00000002);
                interstitialAdElaspedTime_ = 0L;
                onChanged();
                return this;
            }

            // required int32 maxElaspedTimeForAutoUpdate = 3;
            public boolean hasMaxElaspedTimeForAutoUpdate() {
                return ((bitField0_ & 0x00000004) ==
                        0x00000004);
            }

            public int getMaxElaspedTimeForAutoUpdate() {
                return maxElaspedTimeForAutoUpdate_;
            }

            public Builder setMaxElaspedTimeForAutoUpdate(int value) {
                bitField0_ |= 0x00000004;
                maxElaspedTimeForAutoUpdate_ = value;
                onChanged();
                return this;
            }

            public List<NewsList> getNewsList() {
                if (newsBuilder_ == null) {
                    return Collections.unmodifiableList(news_);
                } else {
                    return newsBuilder_.getMessageList();
                }
            }

            public int getNewsCount() {
                if (newsBuilder_ == null) {
                    return news_.size();
                } else {
                    return newsBuilder_.getCount();
                }
            }

            public NewsList getNews(int index) {
                if (newsBuilder_ == null) {
                    return news_.get(index);
                } else {
                    return newsBuilder_.getMessage(index);
                }
            }

            public Builder setNews(
                    int index, NewsList value) {
                if (newsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNewsIsMutable();
                    news_.set(index, value);
                    onChanged();
                } else {
                    newsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder clearMaxElaspedTimeForAutoUpdate() {
                bitField0_ = (bitField0_ & ~0x00000004);
                maxElaspedTimeForAutoUpdate_ = 0;
                onChanged();
                return this;
            }

            // required int32 appVersion = 4;
            public boolean hasAppVersion() {
                return ((bitField0_ & 0x00000008) ==
                        0x00000008);
            }

            public Builder setNews(
                    int index, NewsList.Builder builderForValue) {
                if (newsBuilder_ == null) {
                    ensureNewsIsMutable();
                    news_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    newsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public int getAppVersion() {
                return appVersion_;
            }

            public Builder setAppVersion(int value) {
                bitField0_ |= 0x00000008;
                appVersion_ = value;
                onChanged();
                return this;
            }

            // required int32 topicIndex = 5;
            public boolean hasTopicIndex() {
                return ((bitField0_ & 0x00000010) ==
                        0x00000010);
            }

            public Builder addNews(NewsList value) {
                if (newsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNewsIsMutable();
                    news_.add(value);
                    onChanged();
                } else {
                    newsBuilder_.addMessage(value);
                }
                return this;
            }

            public int getTopicIndex() {
                return topicIndex_;
            }

            public Builder setTopicIndex(int value) {
                bitField0_ |= 0x00000010;
                topicIndex_ = value;
                onChanged();
                return this;
            }

            public Builder clearTopicIndex() {
                bitField0_ = (bitField0_ & ~0x00000010);
                topicIndex_ = 0;
                onChanged();
                return this;
            }

            public Builder addNews(
                    int index, NewsList value) {
                if (newsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNewsIsMutable();
                    news_.add(index, value);
                    onChanged();
                } else {
                    newsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder clearAppVersion() {
                bitField0_ = (bitField0_ & ~0x00000008);
                appVersion_ = 0;
                onChanged();
                return this;
            }

            // repeated .NewsList news = 6;
            private void ensureNewsIsMutable() {
                if (!((bitField0_ & 0x00000020) ==
                        0x00000020)) {
                    news_ = new ArrayList<NewsList>(news_);
                    bitField0_ |= 0x00000020;
                }
            }

            public Builder addNews(
                    NewsList.Builder builderForValue) {
                if (newsBuilder_ == null) {
                    ensureNewsIsMutable();
                    news_.add(builderForValue.build());
                    onChanged();
                } else {
                    newsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addNews(
                    int index, NewsList.Builder builderForValue) {
                if (newsBuilder_ == null) {
                    ensureNewsIsMutable();
                    news_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    newsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllNews(
                    Iterable<? extends NewsList> values) {
                if (newsBuilder_ == null) {
                    ensureNewsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, news_);
                    onChanged();
                } else {
                    newsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearNews() {
                if (newsBuilder_ == null) {
                    news_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                    onChanged();
                } else {
                    newsBuilder_.clear();
                }
                return this;
            }

            public Builder removeNews(int index) {
                if (newsBuilder_ == null) {
                    ensureNewsIsMutable();
                    news_.remove(index);
                    onChanged();
                } else {
                    newsBuilder_.remove(index);
                }
                return this;
            }

            public NewsList.Builder getNewsBuilder(
                    int index) {
                return getNewsFieldBuilder().getBuilder(index);
            }

            public NewsListOrBuilder getNewsOrBuilder(
                    int index) {
                if (newsBuilder_ == null) {
                    return news_.get(index);
                } else {
                    return newsBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends NewsListOrBuilder>
            getNewsOrBuilderList() {
                if (newsBuilder_ != null) {
                    return newsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(news_);
                }
            }

            public NewsList.Builder addNewsBuilder() {
                return getNewsFieldBuilder().addBuilder(
                        NewsList.getDefaultInstance());
            }

            public NewsList.Builder addNewsBuilder(
                    int index) {
                return getNewsFieldBuilder().addBuilder(
                        index, NewsList.getDefaultInstance());
            }

            public List<NewsList.Builder>
            getNewsBuilderList() {
                return getNewsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<NewsList, NewsList.Builder, NewsListOrBuilder>
            getNewsFieldBuilder() {
                if (newsBuilder_ == null) {
                    newsBuilder_ = new RepeatedFieldBuilder<NewsList, NewsList.Builder, NewsListOrBuilder>(
                            news_,
                            ((bitField0_ & 0x00000020) ==
                                    0x00000020),
                            getParentForChildren(),
                            isClean());
                    news_ = null;
                }
                return newsBuilder_;
            }
        }
    }

    public interface NewsListOrBuilder extends
            MessageOrBuilder {

        // required .NewsSource source = 1;
        /**
         * <code>required .NewsSource source = 1;</code>
         */
        boolean hasSource();

        /**
         * <code>required .NewsSource source = 1;</code>
         */
        NewsSource getSource();

        // required string currentKey = 2;
        /**
         * <code>required string currentKey = 2;</code>
         */
        boolean hasCurrentKey();

        /**
         * <code>required string currentKey = 2;</code>
         */
        String getCurrentKey();

        /**
         * <code>required string currentKey = 2;</code>
         */
        ByteString
        getCurrentKeyBytes();

        // repeated .NewsRecord records = 3;
        /**
         * <code>repeated .NewsRecord records = 3;</code>
         */
        List<NewsRecord>
        getRecordsList();

        /**
         * <code>repeated .NewsRecord records = 3;</code>
         */
        NewsRecord getRecords(int index);

        /**
         * <code>repeated .NewsRecord records = 3;</code>
         */
        int getRecordsCount();

        /**
         * <code>repeated .NewsRecord records = 3;</code>
         */
        List<? extends NewsRecordOrBuilder>
        getRecordsOrBuilderList();

        /**
         * <code>repeated .NewsRecord records = 3;</code>
         */
        NewsRecordOrBuilder getRecordsOrBuilder(
                int index);
    }

    public static final class NewsList extends
            GeneratedMessage implements
            NewsListOrBuilder {
        public static final int SOURCE_FIELD_NUMBER = 1;
        public static final int CURRENTKEY_FIELD_NUMBER = 2;
        public static final int RECORDS_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        @Deprecated
        public static final Parser<NewsList> PARSER =
                new AbstractParser<NewsList>() {
                    @Override
                    public NewsList parsePartialFrom(CodedInputStream input,
                                                     ExtensionRegistryLite
                                                             extensionRegistry)
                            throws InvalidProtocolBufferException {
                        try {
                            return new NewsList(input,
                                    extensionRegistry);
                        } catch (RuntimeException e) {
                            if (e.getCause() instanceof
                                    InvalidProtocolBufferException) {
                                throw (InvalidProtocolBufferException) e
                                        .getCause();
                            }
                            throw e;
                        }
                    }
                };
        private static final NewsList DEFAULT_INSTANCE =
                new NewsList();
        private int bitField0_;
        // required .NewsSource source = 1;
        private int source_;
        // required string currentKey = 2;
        private volatile Object currentKey_;
        // repeated .NewsRecord records = 3;
        private List<NewsRecord> records_;
        private byte memoizedIsInitialized = -1;

        // Use NewsList.newBuilder() to construct.
        private NewsList(
                GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private NewsList() {
            source_ = 0;
            currentKey_ = "";
            records_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private NewsList(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            int rawValue = input.readEnum();
                            NewsSource value = NewsSource.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                bitField0_ |= 0x00000001;
                                source_ = rawValue;
                            }
                            break;
                        }
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            currentKey_ = bs;
                            break;
                        }
                        case 26: {
                            if (!((mutable_bitField0_ & 0x00000004) ==
                                    0x00000004)) {
                                records_ = new ArrayList<NewsRecord>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            records_.add(input.readMessage(NewsRecord
                                    .parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
                if (((mutable_bitField0_ & 0x00000004) ==
                        0x00000004)) {
                    records_ = Collections.unmodifiableList(records_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return NewsProto.internal_static_NewsList_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NewsProto.internal_static_NewsList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NewsList.class, Builder.class);
        }

        public static Parser<NewsList> parser() {
            return PARSER;
        }

        public static NewsList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NewsList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        // required .NewsSource source = 1;
        public boolean hasSource() {
            return ((bitField0_ & 0x00000001) ==
                    0x00000001);
        }

        public NewsSource getSource() {
            NewsSource
                    result = NewsSource.valueOf(source_);
            return result == null ? NewsSource.BBC : result;
        }

        // required string currentKey = 2;
        public boolean hasCurrentKey() {
            return ((bitField0_ & 0x00000002) ==
                    0x00000002);
        }

        public String getCurrentKey() {
            Object ref = currentKey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    currentKey_ = s;
                }
                return s;
            }
        }

        public ByteString
        getCurrentKeyBytes() {
            Object ref = currentKey_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                currentKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // repeated .NewsRecord records = 3;
        public List<NewsRecord> getRecordsList() {
            return records_;
        }

        public List<? extends NewsRecordOrBuilder>
        getRecordsOrBuilderList() {
            return records_;
        }

        public int getRecordsCount() {
            return records_.size();
        }

        public NewsRecord getRecords(int index) {
            return records_.get(index);
        }

        public NewsRecordOrBuilder getRecordsOrBuilder(
                int index) {
            return records_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasSource()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCurrentKey()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getRecordsCount(); i++) {
                if (!getRecords(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) ==
                    0x00000001)) {
                output.writeEnum(1, source_);
            }
            if (((bitField0_ & 0x00000002) ==
                    0x00000002)) {
                GeneratedMessage.writeString(output, 2, currentKey_);
            }
            for (int i = 0; i < records_.size(); i++) {
                output.writeMessage(3, records_.get(i));
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) ==
                    0x00000001)) {
                size += CodedOutputStream
                        .computeEnumSize(1, source_);
            }
            if (((bitField0_ & 0x00000002) ==
                    0x00000002)) {
                size += GeneratedMessage
                        .computeStringSize(2, currentKey_);
            }
            for (int i = 0; i < records_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, records_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public static NewsList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NewsList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NewsList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NewsList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NewsList parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static NewsList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static NewsList parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static NewsList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static NewsList parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static NewsList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public NewsList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<NewsList> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                NewsListOrBuilder {
            private int bitField0_;
            // required .NewsSource source = 1;
            private int source_ = 0;
            // required string currentKey = 2;
            private Object currentKey_ = "";
            // repeated .NewsRecord records = 3;
            private List<NewsRecord> records_ =
                    Collections.emptyList();
            private RepeatedFieldBuilder<NewsRecord, NewsRecord.Builder, NewsRecordOrBuilder> recordsBuilder_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return NewsProto.internal_static_NewsList_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return NewsProto.internal_static_NewsList_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NewsList.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getRecordsFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                source_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                currentKey_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                if (recordsBuilder_ == null) {
                    records_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    recordsBuilder_.clear();
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return NewsProto.internal_static_NewsList_descriptor;
            }

            public NewsList getDefaultInstanceForType() {
                return NewsList.getDefaultInstance();
            }

            public NewsList build() {
                NewsList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public NewsList buildPartial() {
                NewsList result = new NewsList(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) ==
                        0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.source_ = source_;
                if (((from_bitField0_ & 0x00000002) ==
                        0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.currentKey_ = currentKey_;
                if (recordsBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) ==
                            0x00000004)) {
                        records_ = Collections.unmodifiableList(records_);
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    result.records_ = records_;
                } else {
                    result.records_ = recordsBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof NewsList) {
                    return mergeFrom((NewsList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(NewsList other) {
                if (other == NewsList.getDefaultInstance())
                    return this;
                if (other.hasSource()) {
                    setSource(other.getSource());
                }
                if (other.hasCurrentKey()) {
                    bitField0_ |= 0x00000002;
                    currentKey_ = other.currentKey_;
                    onChanged();
                }
                if (recordsBuilder_ == null) {
                    if (!other.records_.isEmpty()) {
                        if (records_.isEmpty()) {
                            records_ = other.records_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                        } else {
                            ensureRecordsIsMutable();
                            records_.addAll(other.records_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.records_.isEmpty()) {
                        if (recordsBuilder_.isEmpty()) {
                            recordsBuilder_.dispose();
                            recordsBuilder_ = null;
                            records_ = other.records_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                            recordsBuilder_ =
                                    GeneratedMessage
                                            .alwaysUseFieldBuilders ?
                                            getRecordsFieldBuilder() : null;
                        } else {
                            recordsBuilder_.addAllMessages(other.records_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                if (!hasSource()) {
                    return false;
                }
                if (!hasCurrentKey()) {
                    return false;
                }
                for (int i = 0; i < getRecordsCount(); i++) {
                    if (!getRecords(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                NewsList parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NewsList) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            // required .NewsSource source = 1;
            public boolean hasSource() {
                return ((bitField0_ & 0x00000001) ==
                        0x00000001);
            }

            public NewsSource getSource() {
                NewsSource result = NewsSource.valueOf(source_);
                return result == null ? NewsSource.BBC : result;
            }

            // required string currentKey = 2;
            public boolean hasCurrentKey() {
                return ((bitField0_ & 0x00000002) ==
                        0x00000002);
            }

            public Builder setSource(NewsSource value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                source_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearSource() {
                bitField0_ = (bitField0_ & ~0x00000001);
                source_ = 0;
                onChanged();
                return this;
            }

            public String getCurrentKey() {
                Object ref = currentKey_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        currentKey_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getCurrentKeyBytes() {
                Object ref = currentKey_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    currentKey_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setCurrentKey(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                currentKey_ = value;
                onChanged();
                return this;
            }

            public Builder clearCurrentKey() {
                bitField0_ = (bitField0_ & ~0x00000002);
                currentKey_ = getDefaultInstance().getCurrentKey();
                onChanged();
                return this;
            }

            public Builder setCurrentKeyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                currentKey_ = value;
                onChanged();
                return this;
            }

            // repeated .NewsRecord records = 3;
            private void ensureRecordsIsMutable() {
                if (!((bitField0_ & 0x00000004) ==
                        0x00000004)) {
                    records_ = new ArrayList<NewsRecord>(records_);
                    bitField0_ |= 0x00000004;
                }
            }

            public List<NewsRecord> getRecordsList() {
                if (recordsBuilder_ == null) {
                    return Collections.unmodifiableList(records_);
                } else {
                    return recordsBuilder_.getMessageList();
                }
            }

            public int getRecordsCount() {
                if (recordsBuilder_ == null) {
                    return records_.size();
                } else {
                    return recordsBuilder_.getCount();
                }
            }

            public NewsRecord getRecords(int index) {
                if (recordsBuilder_ == null) {
                    return records_.get(index);
                } else {
                    return recordsBuilder_.getMessage(index);
                }
            }

            public Builder setRecords(
                    int index, NewsRecord value) {
                if (recordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRecordsIsMutable();
                    records_.set(index, value);
                    onChanged();
                } else {
                    recordsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setRecords(
                    int index, NewsRecord.Builder builderForValue) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    records_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    recordsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addRecords(NewsRecord value) {
                if (recordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRecordsIsMutable();
                    records_.add(value);
                    onChanged();
                } else {
                    recordsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addRecords(
                    int index, NewsRecord value) {
                if (recordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRecordsIsMutable();
                    records_.add(index, value);
                    onChanged();
                } else {
                    recordsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addRecords(
                    NewsRecord.Builder builderForValue) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    records_.add(builderForValue.build());
                    onChanged();
                } else {
                    recordsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addRecords(
                    int index, NewsRecord.Builder builderForValue) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    records_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    recordsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllRecords(
                    Iterable<? extends NewsRecord> values) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, records_);
                    onChanged();
                } else {
                    recordsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearRecords() {
                if (recordsBuilder_ == null) {
                    records_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                    onChanged();
                } else {
                    recordsBuilder_.clear();
                }
                return this;
            }

            public Builder removeRecords(int index) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    records_.remove(index);
                    onChanged();
                } else {
                    recordsBuilder_.remove(index);
                }
                return this;
            }

            public NewsRecord.Builder getRecordsBuilder(
                    int index) {
                return getRecordsFieldBuilder().getBuilder(index);
            }

            public NewsRecordOrBuilder getRecordsOrBuilder(
                    int index) {
                if (recordsBuilder_ == null) {
                    return records_.get(index);
                } else {
                    return recordsBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends NewsRecordOrBuilder>
            getRecordsOrBuilderList() {
                if (recordsBuilder_ != null) {
                    return recordsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(records_);
                }
            }

            public NewsRecord.Builder addRecordsBuilder() {
                return getRecordsFieldBuilder().addBuilder(
                        NewsRecord.getDefaultInstance());
            }

            public NewsRecord.Builder addRecordsBuilder(
                    int index) {
                return getRecordsFieldBuilder().addBuilder(
                        index, NewsRecord.getDefaultInstance());
            }

            public List<NewsRecord.Builder>
            getRecordsBuilderList() {
                return getRecordsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<NewsRecord, NewsRecord.Builder, NewsRecordOrBuilder>
            getRecordsFieldBuilder() {
                if (recordsBuilder_ == null) {
                    recordsBuilder_ = new RepeatedFieldBuilder<NewsRecord, NewsRecord.Builder, NewsRecordOrBuilder>(
                            records_,
                            ((bitField0_ & 0x00000004) ==
                                    0x00000004),
                            getParentForChildren(),
                            isClean());
                    records_ = null;
                }
                return recordsBuilder_;
            }
        }
    }

    public interface NewsRecordOrBuilder extends
            MessageOrBuilder {

        // required string title = 1;
        /**
         * <code>required string title = 1;</code>
         */
        boolean hasTitle();

        /**
         * <code>required string title = 1;</code>
         */
        String getTitle();

        /**
         * <code>required string title = 1;</code>
         */
        ByteString
        getTitleBytes();

        // required string url = 2;
        /**
         * <code>required string url = 2;</code>
         */
        boolean hasUrl();

        /**
         * <code>required string url = 2;</code>
         */
        String getUrl();

        /**
         * <code>required string url = 2;</code>
         */
        ByteString
        getUrlBytes();

        // required string description = 3;
        /**
         * <code>required string description = 3;</code>
         */
        boolean hasDescription();

        /**
         * <code>required string description = 3;</code>
         */
        String getDescription();

        /**
         * <code>required string description = 3;</code>
         */
        ByteString
        getDescriptionBytes();

        // required string thumbnailUrl = 4;
        /**
         * <code>required string thumbnailUrl = 4;</code>
         */
        boolean hasThumbnailUrl();

        /**
         * <code>required string thumbnailUrl = 4;</code>
         */
        String getThumbnailUrl();

        /**
         * <code>required string thumbnailUrl = 4;</code>
         */
        ByteString
        getThumbnailUrlBytes();

        // required string newsItem = 5;
        /**
         * <code>required string newsItem = 5;</code>
         */
        boolean hasNewsItem();

        /**
         * <code>required string newsItem = 5;</code>
         */
        String getNewsItem();

        /**
         * <code>required string newsItem = 5;</code>
         */
        ByteString
        getNewsItemBytes();

        // required string dateInformation = 6;
        /**
         * <code>required string dateInformation = 6;</code>
         */
        boolean hasDateInformation();

        /**
         * <code>required string dateInformation = 6;</code>
         */
        String getDateInformation();

        /**
         * <code>required string dateInformation = 6;</code>
         */
        ByteString
        getDateInformationBytes();

        // required string authorInformation = 7;
        /**
         * <code>required string authorInformation = 7;</code>
         */
        boolean hasAuthorInformation();

        /**
         * <code>required string authorInformation = 7;</code>
         */
        String getAuthorInformation();

        /**
         * <code>required string authorInformation = 7;</code>
         */
        ByteString
        getAuthorInformationBytes();

        // required string dateTime = 8;
        /**
         * <code>required string dateTime = 8;</code>
         */
        boolean hasDateTime();

        /**
         * <code>required string dateTime = 8;</code>
         */
        String getDateTime();

        /**
         * <code>required string dateTime = 8;</code>
         */
        ByteString
        getDateTimeBytes();

        // required string updateTime = 9;
        /**
         * <code>required string updateTime = 9;</code>
         */
        boolean hasUpdateTime();

        /**
         * <code>required string updateTime = 9;</code>
         */
        String getUpdateTime();

        /**
         * <code>required string updateTime = 9;</code>
         */
        ByteString
        getUpdateTimeBytes();
    }

    /**
     * Protobuf type {@code NewsRecord}
     */
    public static final class NewsRecord extends
            GeneratedMessage implements
            NewsRecordOrBuilder {
        public static final int TITLE_FIELD_NUMBER = 1;
        public static final int URL_FIELD_NUMBER = 2;
        public static final int DESCRIPTION_FIELD_NUMBER = 3;
        public static final int THUMBNAILURL_FIELD_NUMBER = 4;
        public static final int NEWSITEM_FIELD_NUMBER = 5;
        public static final int DATEINFORMATION_FIELD_NUMBER = 6;
        public static final int AUTHORINFORMATION_FIELD_NUMBER = 7;
        public static final int DATETIME_FIELD_NUMBER = 8;
        public static final int UPDATETIME_FIELD_NUMBER = 9;
        private static final long serialVersionUID = 0L;
        @Deprecated
        public static final Parser<NewsRecord> PARSER =
                new AbstractParser<NewsRecord>() {
                    @Override
                    public NewsRecord parsePartialFrom(CodedInputStream input,
                                                       ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        try {
                            return new NewsRecord(input,
                                    extensionRegistry);
                        } catch (RuntimeException e) {
                            if (e.getCause() instanceof
                                    InvalidProtocolBufferException) {
                                throw (InvalidProtocolBufferException) e
                                        .getCause();
                            }
                            throw e;
                        }
                    }
                };
        private static final NewsRecord DEFAULT_INSTANCE =
                new NewsRecord();
        private int bitField0_;
        // required string title = 1;
        private volatile Object title_;
        // required string url = 2;
        private volatile Object url_;
        // required string description = 3;
        private volatile Object description_;
        // required string thumbnailUrl = 4;
        private volatile Object thumbnailUrl_;
        // required string newsItem = 5;
        private volatile Object newsItem_;
        // required string dateInformation = 6;
        private volatile Object dateInformation_;
        // required string authorInformation = 7;
        private volatile Object authorInformation_;
        // required string dateTime = 8;
        private volatile Object dateTime_;
        // required string updateTime = 9;
        private volatile Object updateTime_;
        private byte memoizedIsInitialized = -1;

        // Use NewsRecord.newBuilder() to construct.
        private NewsRecord(
                GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private NewsRecord() {
            title_ = "";
            url_ = "";
            description_ = "";
            thumbnailUrl_ = "";
            newsItem_ = "";
            dateInformation_ = "";
            authorInformation_ = "";
            dateTime_ = "";
            updateTime_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private NewsRecord(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            title_ = bs;
                            break;
                        }
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            url_ = bs;
                            break;
                        }
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            description_ = bs;
                            break;
                        }
                        case 34: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000008;
                            thumbnailUrl_ = bs;
                            break;
                        }
                        case 42: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000010;
                            newsItem_ = bs;
                            break;
                        }
                        case 50: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000020;
                            dateInformation_ = bs;
                            break;
                        }
                        case 58: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000040;
                            authorInformation_ = bs;
                            break;
                        }
                        case 66: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000080;
                            dateTime_ = bs;
                            break;
                        }
                        case 74: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000100;
                            updateTime_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return NewsProto.internal_static_NewsRecord_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NewsProto.internal_static_NewsRecord_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NewsRecord.class, Builder.class);
        }

        public static Parser<NewsRecord> parser() {
            return PARSER;
        }

        public static NewsRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NewsRecord prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        // required string title = 1;
        public boolean hasTitle() {
            return ((bitField0_ & 0x00000001) ==
                    0x00000001);
        }

        public String getTitle() {
            Object ref = title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    title_ = s;
                }
                return s;
            }
        }

        public ByteString
        getTitleBytes() {
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // required string url = 2;
        public boolean hasUrl() {
            return ((bitField0_ & 0x00000002) ==
                    0x00000002);
        }

        public String getUrl() {
            Object ref = url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    url_ = s;
                }
                return s;
            }
        }

        public ByteString
        getUrlBytes() {
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // required string description = 3;
        public boolean hasDescription() {
            return ((bitField0_ & 0x00000004) ==
                    0x00000004);
        }

        public String getDescription() {
            Object ref = description_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    description_ = s;
                }
                return s;
            }
        }

        public ByteString
        getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // required string thumbnailUrl = 4;
        public boolean hasThumbnailUrl() {
            return ((bitField0_ & 0x00000008) ==
                    0x00000008);
        }

        public String getThumbnailUrl() {
            Object ref = thumbnailUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    thumbnailUrl_ = s;
                }
                return s;
            }
        }

        public ByteString
        getThumbnailUrlBytes() {
            Object ref = thumbnailUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                thumbnailUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // required string newsItem = 5;
        public boolean hasNewsItem() {
            return ((bitField0_ & 0x00000010) ==
                    0x00000010);
        }

        public String getNewsItem() {
            Object ref = newsItem_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    newsItem_ = s;
                }
                return s;
            }
        }

        public ByteString
        getNewsItemBytes() {
            Object ref = newsItem_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                newsItem_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // required string dateInformation = 6;
        public boolean hasDateInformation() {
            return ((bitField0_ & 0x00000020) ==
                    0x00000020);
        }

        public String getDateInformation() {
            Object ref = dateInformation_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    dateInformation_ = s;
                }
                return s;
            }
        }

        public ByteString
        getDateInformationBytes() {
            Object ref = dateInformation_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                dateInformation_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // required string authorInformation = 7;
        public boolean hasAuthorInformation() {
            return ((bitField0_ & 0x00000040) ==
                    0x00000040);
        }

        public String getAuthorInformation() {
            Object ref = authorInformation_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    authorInformation_ = s;
                }
                return s;
            }
        }

        public ByteString
        getAuthorInformationBytes() {
            Object ref = authorInformation_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                authorInformation_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // required string dateTime = 8;
        public boolean hasDateTime() {
            return ((bitField0_ & 0x00000080) ==
                    0x00000080);
        }

        public String getDateTime() {
            Object ref = dateTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    dateTime_ = s;
                }
                return s;
            }
        }

        public ByteString
        getDateTimeBytes() {
            Object ref = dateTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                dateTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // required string updateTime = 9;
        public boolean hasUpdateTime() {
            return ((bitField0_ & 0x00000100) ==
                    0x00000100);
        }

        public String getUpdateTime() {
            Object ref = updateTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    updateTime_ = s;
                }
                return s;
            }
        }

        public ByteString
        getUpdateTimeBytes() {
            Object ref = updateTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                updateTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasTitle()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUrl()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDescription()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasThumbnailUrl()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasNewsItem()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDateInformation()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAuthorInformation()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDateTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUpdateTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) ==
                    0x00000001)) {
                GeneratedMessage.writeString(output, 1, title_);
            }
            if (((bitField0_ & 0x00000002) ==
                    0x00000002)) {
                GeneratedMessage.writeString(output, 2, url_);
            }
            if (((bitField0_ & 0x00000004) ==
                    0x00000004)) {
                GeneratedMessage.writeString(output, 3, description_);
            }
            if (((bitField0_ & 0x00000008) ==
                    0x00000008)) {
                GeneratedMessage.writeString(output, 4, thumbnailUrl_);
            }
            if (((bitField0_ & 0x00000010) ==
                    0x00000010)) {
                GeneratedMessage.writeString(output, 5, newsItem_);
            }
            if (((bitField0_ & 0x00000020) ==
                    0x00000020)) {
                GeneratedMessage.writeString(output, 6, dateInformation_);
            }
            if (((bitField0_ & 0x00000040) ==
                    0x00000040)) {
                GeneratedMessage.writeString(output, 7, authorInformation_);
            }
            if (((bitField0_ & 0x00000080) ==
                    0x00000080)) {
                GeneratedMessage.writeString(output, 8, dateTime_);
            }
            if (((bitField0_ & 0x00000100) ==
                    0x00000100)) {
                GeneratedMessage.writeString(output, 9, updateTime_);
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) ==
                    0x00000001)) {
                size += GeneratedMessage
                        .computeStringSize(1, title_);
            }
            if (((bitField0_ & 0x00000002) ==
                    0x00000002)) {
                size += GeneratedMessage
                        .computeStringSize(2, url_);
            }
            if (((bitField0_ & 0x00000004) ==
                    0x00000004)) {
                size += GeneratedMessage
                        .computeStringSize(3, description_);
            }
            if (((bitField0_ & 0x00000008) ==
                    0x00000008)) {
                size += GeneratedMessage
                        .computeStringSize(4, thumbnailUrl_);
            }
            if (((bitField0_ & 0x00000010) ==
                    0x00000010)) {
                size += GeneratedMessage
                        .computeStringSize(5, newsItem_);
            }
            if (((bitField0_ & 0x00000020) ==
                    0x00000020)) {
                size += GeneratedMessage
                        .computeStringSize(6, dateInformation_);
            }
            if (((bitField0_ & 0x00000040) ==
                    0x00000040)) {
                size += GeneratedMessage
                        .computeStringSize(7, authorInformation_);
            }
            if (((bitField0_ & 0x00000080) ==
                    0x00000080)) {
                size += GeneratedMessage
                        .computeStringSize(8, dateTime_);
            }
            if (((bitField0_ & 0x00000100) ==
                    0x00000100)) {
                size += GeneratedMessage
                        .computeStringSize(9, updateTime_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public static NewsRecord parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NewsRecord parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NewsRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NewsRecord parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NewsRecord parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static NewsRecord parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static NewsRecord parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static NewsRecord parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static NewsRecord parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static NewsRecord parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public NewsRecord getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<NewsRecord> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code NewsRecord}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                NewsRecordOrBuilder {
            private int bitField0_;
            // required string title = 1;
            private Object title_ = "";
            // required string url = 2;
            private Object url_ = "";
            // required string description = 3;
            private Object description_ = "";
            // required string thumbnailUrl = 4;
            private Object thumbnailUrl_ = "";
            // required string newsItem = 5;
            private Object newsItem_ = "";
            // required string dateInformation = 6;
            private Object dateInformation_ = "";
            // required string authorInformation = 7;
            private Object authorInformation_ = "";
            // required string dateTime = 8;
            private Object dateTime_ = "";
            // required string updateTime = 9;
            private Object updateTime_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return NewsProto.internal_static_NewsRecord_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return NewsProto.internal_static_NewsRecord_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NewsRecord.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                title_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                url_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                description_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                thumbnailUrl_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                newsItem_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                dateInformation_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                authorInformation_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                dateTime_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                updateTime_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return NewsProto.internal_static_NewsRecord_descriptor;
            }

            public NewsRecord getDefaultInstanceForType() {
                return NewsRecord.getDefaultInstance();
            }

            public NewsRecord build() {
                NewsRecord result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public NewsRecord buildPartial() {
                NewsRecord result = new NewsRecord(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) ==
                        0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.title_ = title_;
                if (((from_bitField0_ & 0x00000002) ==
                        0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.url_ = url_;
                if (((from_bitField0_ & 0x00000004) ==
                        0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.description_ = description_;
                if (((from_bitField0_ & 0x00000008) ==
                        0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.thumbnailUrl_ = thumbnailUrl_;
                if (((from_bitField0_ & 0x00000010) ==
                        0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.newsItem_ = newsItem_;
                if (((from_bitField0_ & 0x00000020) ==
                        0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.dateInformation_ = dateInformation_;
                if (((from_bitField0_ & 0x00000040) ==
                        0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.authorInformation_ = authorInformation_;
                if (((from_bitField0_ & 0x00000080) ==
                        0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.dateTime_ = dateTime_;
                if (((from_bitField0_ & 0x00000100) ==
                        0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.updateTime_ = updateTime_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof NewsRecord) {
                    return mergeFrom((NewsRecord) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(NewsRecord other) {
                if (other == NewsRecord.getDefaultInstance())
                    return this;
                if (other.hasTitle()) {
                    bitField0_ |= 0x00000001;
                    title_ = other.title_;
                    onChanged();
                }
                if (other.hasUrl()) {
                    bitField0_ |= 0x00000002;
                    url_ = other.url_;
                    onChanged();
                }
                if (other.hasDescription()) {
                    bitField0_ |= 0x00000004;
                    description_ = other.description_;
                    onChanged();
                }
                if (other.hasThumbnailUrl()) {
                    bitField0_ |= 0x00000008;
                    thumbnailUrl_ = other.thumbnailUrl_;
                    onChanged();
                }
                if (other.hasNewsItem()) {
                    bitField0_ |= 0x00000010;
                    newsItem_ = other.newsItem_;
                    onChanged();
                }
                if (other.hasDateInformation()) {
                    bitField0_ |= 0x00000020;
                    dateInformation_ = other.dateInformation_;
                    onChanged();
                }
                if (other.hasAuthorInformation()) {
                    bitField0_ |= 0x00000040;
                    authorInformation_ = other.authorInformation_;
                    onChanged();
                }
                if (other.hasDateTime()) {
                    bitField0_ |= 0x00000080;
                    dateTime_ = other.dateTime_;
                    onChanged();
                }
                if (other.hasUpdateTime()) {
                    bitField0_ |= 0x00000100;
                    updateTime_ = other.updateTime_;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                if (!hasTitle()) {
                    return false;
                }
                if (!hasUrl()) {
                    return false;
                }
                if (!hasDescription()) {
                    return false;
                }
                if (!hasThumbnailUrl()) {
                    return false;
                }
                if (!hasNewsItem()) {
                    return false;
                }
                if (!hasDateInformation()) {
                    return false;
                }
                if (!hasAuthorInformation()) {
                    return false;
                }
                if (!hasDateTime()) {
                    return false;
                }
                if (!hasUpdateTime()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                NewsRecord parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NewsRecord) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            // required string title = 1;
            public boolean hasTitle() {
                return ((bitField0_ & 0x00000001) ==
                        0x00000001);
            }

            public String getTitle() {
                Object ref = title_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        title_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getTitleBytes() {
                Object ref = title_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    title_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setTitle(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                title_ = value;
                onChanged();
                return this;
            }

            public Builder clearTitle() {
                bitField0_ = (bitField0_ & ~0x00000001);
                title_ = getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            public Builder setTitleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                title_ = value;
                onChanged();
                return this;
            }

            // required string url = 2;
            public boolean hasUrl() {
                return ((bitField0_ & 0x00000002) ==
                        0x00000002);
            }

            public String getUrl() {
                Object ref = url_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        url_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getUrlBytes() {
                Object ref = url_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    url_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                url_ = value;
                onChanged();
                return this;
            }

            public Builder clearUrl() {
                bitField0_ = (bitField0_ & ~0x00000002);
                url_ = getDefaultInstance().getUrl();
                onChanged();
                return this;
            }

            public Builder setUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                url_ = value;
                onChanged();
                return this;
            }

            // required string description = 3;
            public boolean hasDescription() {
                return ((bitField0_ & 0x00000004) ==
                        0x00000004);
            }

            public String getDescription() {
                Object ref = description_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        description_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getDescriptionBytes() {
                Object ref = description_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    description_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setDescription(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                description_ = value;
                onChanged();
                return this;
            }

            public Builder clearDescription() {
                bitField0_ = (bitField0_ & ~0x00000004);
                description_ = getDefaultInstance().getDescription();
                onChanged();
                return this;
            }

            public Builder setDescriptionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                description_ = value;
                onChanged();
                return this;
            }

            // required string thumbnailUrl = 4;
            public boolean hasThumbnailUrl() {
                return ((bitField0_ & 0x00000008) ==
                        0x00000008);
            }

            public String getThumbnailUrl() {
                Object ref = thumbnailUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        thumbnailUrl_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getThumbnailUrlBytes() {
                Object ref = thumbnailUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    thumbnailUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setThumbnailUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                thumbnailUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearThumbnailUrl() {
                bitField0_ = (bitField0_ & ~0x00000008);
                thumbnailUrl_ = getDefaultInstance().getThumbnailUrl();
                onChanged();
                return this;
            }

            public Builder setThumbnailUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                thumbnailUrl_ = value;
                onChanged();
                return this;
            }

            // required string newsItem = 5;
            public boolean hasNewsItem() {
                return ((bitField0_ & 0x00000010) ==
                        0x00000010);
            }

            public String getNewsItem() {
                Object ref = newsItem_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        newsItem_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getNewsItemBytes() {
                Object ref = newsItem_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    newsItem_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setNewsItem(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                newsItem_ = value;
                onChanged();
                return this;
            }

            public Builder clearNewsItem() {
                bitField0_ = (bitField0_ & ~0x00000010);
                newsItem_ = getDefaultInstance().getNewsItem();
                onChanged();
                return this;
            }

            public Builder setNewsItemBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                newsItem_ = value;
                onChanged();
                return this;
            }

            // required string dateInformation = 6;
            public boolean hasDateInformation() {
                return ((bitField0_ & 0x00000020) ==
                        0x00000020);
            }

            public String getDateInformation() {
                Object ref = dateInformation_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        dateInformation_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getDateInformationBytes() {
                Object ref = dateInformation_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    dateInformation_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setDateInformation(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                dateInformation_ = value;
                onChanged();
                return this;
            }

            public Builder clearDateInformation() {
                bitField0_ = (bitField0_ & ~0x00000020);
                dateInformation_ = getDefaultInstance().getDateInformation();
                onChanged();
                return this;
            }

            public Builder setDateInformationBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                dateInformation_ = value;
                onChanged();
                return this;
            }

            // required string authorInformation = 7;
            public boolean hasAuthorInformation() {
                return ((bitField0_ & 0x00000040) ==
                        0x00000040);
            }

            public String getAuthorInformation() {
                Object ref = authorInformation_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        authorInformation_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getAuthorInformationBytes() {
                Object ref = authorInformation_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    authorInformation_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAuthorInformation(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                authorInformation_ = value;
                onChanged();
                return this;
            }

            public Builder clearAuthorInformation() {
                bitField0_ = (bitField0_ & ~0x00000040);
                authorInformation_ = getDefaultInstance().getAuthorInformation();
                onChanged();
                return this;
            }

            public Builder setAuthorInformationBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                authorInformation_ = value;
                onChanged();
                return this;
            }

            // required string dateTime = 8;
            public boolean hasDateTime() {
                return ((bitField0_ & 0x00000080) ==
                        0x00000080);
            }

            public String getDateTime() {
                Object ref = dateTime_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        dateTime_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getDateTimeBytes() {
                Object ref = dateTime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    dateTime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setDateTime(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                dateTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearDateTime() {
                bitField0_ = (bitField0_ & ~0x00000080);
                dateTime_ = getDefaultInstance().getDateTime();
                onChanged();
                return this;
            }

            public Builder setDateTimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                dateTime_ = value;
                onChanged();
                return this;
            }

            // required string updateTime = 9;
            public boolean hasUpdateTime() {
                return ((bitField0_ & 0x00000100) ==
                        0x00000100);
            }

            public String getUpdateTime() {
                Object ref = updateTime_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        updateTime_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getUpdateTimeBytes() {
                Object ref = updateTime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    updateTime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setUpdateTime(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                updateTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearUpdateTime() {
                bitField0_ = (bitField0_ & ~0x00000100);
                updateTime_ = getDefaultInstance().getUpdateTime();
                onChanged();
                return this;
            }

            public Builder setUpdateTimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                updateTime_ = value;
                onChanged();
                return this;
            }
        }
    }

    private static Descriptors.Descriptor
            internal_static_NewsPayload_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_NewsPayload_fieldAccessorTable;
    private static Descriptors.Descriptor
            internal_static_NewsList_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_NewsList_fieldAccessorTable;
    private static Descriptors.Descriptor
            internal_static_NewsRecord_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_NewsRecord_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        String[] descriptorData = {
                "\n\u0016NewsPayloadProto.proto\"\u00ac\u0001\n\u000bNewsPayload\u0012\u0014\n\fcacheVersion\u0018\u0001 \u0002(\u0005\u0012!\n\u0019interstitialAdElaspedTime\u0018\u0002 \u0002(\u0003\u0012#\n\u001bmaxElaspedTimeForAutoUpdate\u0018\u0003 \u0002(\u0005\u0012\u0012\n\nappVersion\u0018\u0004 \u0002(\u0005\u0012\u0012\n\ntopicIndex\u0018\u0005 \u0002(\u0005\u0012\u0017\n\u0004news\u0018\u0006 \u0003(\u000b2\t.NewsList\"Y\n\bNewsList\u0012\u001b\n\u0006source\u0018\u0001 \u0002(\u000e2\u000b.NewsSource\u0012\u0012\n\ncurrentKey\u0018\u0002 \u0002(\t\u0012\u001c\n\u0007records\u0018\u0003 \u0003(\u000b2\u000b.NewsRecord\"\u00bf\u0001\n\nNewsRecord\u0012\r\n\u0005title\u0018\u0001 \u0002(\t\u0012\u000b\n\u0003url\u0018\u0002 \u0002(\t\u0012\u0013\n\u000bdescription\u0018\u0003 \u0002(\t\u0012\u0014\n\fthumbnailUrl\u0018\u0004 \u0002(\t\u0012\u0010\n\bnewsItem\u0018\u0005 \u0002(\t\u0012\u0017\n\u000fda",
                "teInformation\u0018\u0006 \u0002(\t\u0012\u0019\n\u0011authorInformation\u0018\u0007 \u0002(\t\u0012\u0010\n\bdateTime\u0018\b \u0002(\t\u0012\u0012\n\nupdateTime\u0018\t \u0002(\t*Q\n\nNewsSource\u0012\u0007\n\u0003BBC\u0010\0\u0012\t\n\u0005JOYFM\u0010\u0001\u0012\u000b\n\u0007PEACEFM\u0010\u0002\u0012\f\n\bGHANAWEB\u0010\u0003\u0012\u000b\n\u0007CITI_FM\u0010\u0004\u0012\u0007\n\u0003BFT\u0010\u0005B*\n\u001dcom.lawrence.owusu.news.protoB\tNewsProto"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
        internal_static_NewsPayload_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_NewsPayload_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_NewsPayload_descriptor,
                new String[]{"CacheVersion", "InterstitialAdElaspedTime", "MaxElaspedTimeForAutoUpdate", "AppVersion", "TopicIndex", "News",});
        internal_static_NewsList_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_NewsList_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_NewsList_descriptor,
                new String[]{"Source", "CurrentKey", "Records",});
        internal_static_NewsRecord_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_NewsRecord_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_NewsRecord_descriptor,
                new String[]{"Title", "Url", "Description", "ThumbnailUrl", "NewsItem", "DateInformation", "AuthorInformation", "DateTime", "UpdateTime",});
    }
}
