/*
 * Read-side tree for an ad reply: a status code and message, then a data block holding an id, a
 * timestamp, its own status code and a list of ads. Each ad carries links, tracking URL lists,
 * size, type, app details and images. Only setData, setId and setAds exist as setters; every other
 * field can only be read through this class. Lists and nested beans are returned as held, so a
 * caller that changes them changes this object.
 */
package club.zenvotor.yiguan.data.net.model;

import java.util.List;

import kotlin.Metadata;

/**
 * 星云 广告 返回信息
 */
@Metadata
public final class XingyunAdResponse {

    /**
     * Boxed, so a missing code reads as null; check for null or compare with equals rather than
     * unboxing.
     */
    private Integer code;
    private String msg;
    private DataBean data;

    public final Integer getCode() {
        return this.code;
    }

    public final DataBean getData() {
        return this.data;
    }

    /**
     * The only top-level setter, so the data block can be replaced while code and msg stay as they
     * are.
     */
    public final void setData(DataBean data) {
        this.data = data;
    }

    public final String getMsg() {
        return this.msg;
    }

    /**
     * 返回数据
     */
    @Metadata
    public static final class DataBean {
        // 请求id
        private String id;
        /**
         * Has a getter but no setter, so code using this class can only read it.
         */
        private String request_str;
        // 时间戳
        private Long ts;
        // 广告列表
        private List<AdsBean> ads;
        // 状态码
        private Integer status_code;

        public final String getId() {
            return this.id;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final String getRequest_str() {
            return this.request_str;
        }

        public final Long getTs() {
            return this.ts;
        }

        /**
         * Returns the held list itself, or null when there is none, so callers need to handle both
         * null and empty.
         */
        public final List<AdsBean> getAds() {
            return this.ads;
        }

        /**
         * Stores the list reference, so later changes to the list passed in show up here.
         */
        public final void setAds(List<AdsBean> ads) {
            this.ads = ads;
        }

        /**
         * Separate from the top-level code; this class does not relate the two values.
         */
        public final Integer getStatus_code() {
            return this.status_code;
        }

        /**
         * 广告列表信息
         */
        @Metadata
        public static final class AdsBean {
            // 广告 id
            private Integer id;
            // 计划 id
            private Integer ad_id;
            // 广告的 md5 值
            private String ad_md5;
            // 广告标题
            private String title;
            // 广告描述
            private String desc;
            // 广告落地页链接
            private String link;
            // 跳转 deeplink 地址
            private String deep_link;
            // 点击监测 url 列表
            private List<String> clinks;
            // 曝光监测 url 列表
            private List<String> vlinks;
            // 广告宽度
            private Integer width;
            // 广告高度
            private Integer height;
            // 广告类型
            private Integer ad_type;
            // 广告交互类型
            private Integer interact_type;
            // 广告 icon 链接
            private String ad_icon;
            // 广告来源
            private String source;
            // 价格
            private Integer price;
            // app 信息
            private AppBean app;
            // 图片列表
            private List<ImgsBean> imgs;

            /**
             * id and ad_id are two separate Integers, and neither is derived from the other here.
             */
            public final Integer getId() {
                return this.id;
            }

            public final Integer getAd_id() {
                return this.ad_id;
            }

            public final String getAd_md5() {
                return this.ad_md5;
            }

            public final String getTitle() {
                return this.title;
            }

            public final String getDesc() {
                return this.desc;
            }

            public final String getLink() {
                return this.link;
            }

            public final String getDeep_link() {
                return this.deep_link;
            }

            /**
             * Returns the list of click URLs as held, which may be null.
             */
            public final List<String> getClinks() {
                return this.clinks;
            }

            /**
             * Returns the list of view URLs as held, which may be null; it is a separate list from
             * clinks.
             */
            public final List<String> getVlinks() {
                return this.vlinks;
            }

            /**
             * Boxed width of the ad; it is separate from the widths of the entries in imgs.
             */
            public final Integer getWidth() {
                return this.width;
            }

            public final Integer getHeight() {
                return this.height;
            }

            public final Integer getAd_type() {
                return this.ad_type;
            }

            public final Integer getInteract_type() {
                return this.interact_type;
            }

            public final String getAd_icon() {
                return this.ad_icon;
            }

            public final String getSource() {
                return this.source;
            }

            /**
             * Boxed Integer, null when the reply left it out.
             */
            public final Integer getPrice() {
                return this.price;
            }

            /**
             * Returns the held image list itself, or null.
             */
            public final List<ImgsBean> getImgs() {
                return this.imgs;
            }

            /**
             * Returns the response-side AppBean nested in AdsBean, which is a different class from
             * the AppBean in XingyunAdRequest.
             */
            public final AppBean getApp() {
                return this.app;
            }

            /**
             * app 信息
             */
            @Metadata
            public static final class AppBean {
                // appbundle id
                private String pkg_name;
                // ICON 地址
                private String icon;
                // 文件大小
                private Integer size;
                // md5 值
                private String md5;
                // 当前版本号
                private String version;
                // 事件列表
                private List<EventsBean> events;

                public final String getPkg_name() {
                    return this.pkg_name;
                }

                public final String getIcon() {
                    return this.icon;
                }

                /**
                 * Boxed Integer, so an absent size is null rather than 0.
                 */
                public final Integer getSize() {
                    return this.size;
                }

                public final String getMd5() {
                    return this.md5;
                }

                public final String getVersion() {
                    return this.version;
                }

                /**
                 * Returns the held event list itself, or null when there are no events.
                 */
                public final List<EventsBean> getEvents() {
                    return this.events;
                }

                @Metadata
                public static final class EventsBean {
                    /**
                     * Boxed, so it is null when absent.
                     */
                    private Integer type;
                    private List<String> urls;

                    public final Integer getType() {
                        return this.type;
                    }

                    /**
                     * Returns the held URL list for this event, which may be null.
                     */
                    public final List<String> getUrls() {
                        return this.urls;
                    }
                }
            }

            /**
             * 图片列表
             */
            @Metadata
            public static final class ImgsBean {
                // 素材链接
                private String url;
                // 图片宽度
                private Integer width;
                // 图片高度
                private Integer height;
                // 图片描述
                private String desc;

                public final String getUrl() {
                    return this.url;
                }

                /**
                 * Each image keeps its own width and height, separate from the size of its ad
                 * entry.
                 */
                public final Integer getWidth() {
                    return this.width;
                }

                public final Integer getHeight() {
                    return this.height;
                }

                public final String getDesc() {
                    return this.desc;
                }
            }
        }
    }
}
