/*
 * Mutable tree of beans describing an ad request: top-level id, slot id, timestamp, signature and
 * version, plus nested device, slot and app descriptions. Each nested bean is a static class with
 * plain getters and setters, so a caller fills the tree one field at a time. No value is checked,
 * computed or defaulted here. Numeric fields are boxed, so any field never set stays null rather
 * than 0.
 */
package club.zenvotor.yiguan.data.net.model;

import kotlin.Metadata;

@Metadata
public final class XingyunAdRequest {
    // 请求id
    private String id;
    // 广告位 id
    private String pos_id;
    // 时间戳
    private Long ts;
    // 签名
    private String sign;
    // 版本
    private String version;
    // 设备信息
    private DeviceBean device;
    // 广告位描述
    private ImpBean imp;
    // app 描述
    private AppBean app;

    /**
     * Returns null until setId is called; this class never generates an id itself.
     */
    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * The accessors keep the underscore spelling of the pos_id field.
     */
    public final String getPos_id() {
        return this.pos_id;
    }

    public final void setPos_id(String pos_id) {
        this.pos_id = pos_id;
    }

    /**
     * ts is a Long, so an unset timestamp reads as null, and unboxing it into a long would throw
     * NullPointerException.
     */
    public final Long getTs() {
        return this.ts;
    }

    public final void setTs(Long ts) {
        this.ts = ts;
    }

    /**
     * Returns sign as it was stored; this class neither computes it nor checks it against the
     * other fields.
     */
    public final String getSign() {
        return this.sign;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Returns null until setVersion is called; nothing here fills in a default version.
     */
    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the DeviceBean held here rather than a copy, so changes to it change this request.
     */
    public final DeviceBean getDevice() {
        return this.device;
    }

    /**
     * Replaces the whole device description; passing null removes it.
     */
    public final void setDevice(DeviceBean device) {
        this.device = device;
    }

    /**
     * Returns the held ImpBean itself, or null if none was set.
     */
    public final ImpBean getImp() {
        return this.imp;
    }

    public final void setImp(ImpBean imp) {
        this.imp = imp;
    }

    public final AppBean getApp() {
        return this.app;
    }

    /**
     * Takes the request-side AppBean nested in this class, not the one of the same name nested in
     * the response's ad entries.
     */
    public final void setApp(AppBean app) {
        this.app = app;
    }

    /**
     * 设备信息
     */
    @Metadata
    public static final class DeviceBean {
        // 设备类型
        private Integer type;
        // 设备 imei
        private String imei;
        // imei 的 md5
        private String imei_md5;
        // Apple 设备的 idfa
        private String idfa;
        // 设备的 caid
        private String caid;
        // Android 设备的 adid
        private String adid;
        // adid 的 md5
        private String adid_md5;
        // Android 设备的 oaid
        private String oaid;
        // 设备品牌
        private String brand;
        // 设备机型
        private String model;
        // 操作系统
        private String os;
        // 操作系统版本号
        private String osv;
        // ua 信息
        private String ua;
        // 经纬度
        private GeoBean geo;
        // 屏幕方向
        private Integer orien;
        // 屏幕宽度
        private Integer w;
        // 屏幕高度
        private Integer h;
        // ROM 版本
        private String rom_v;
        /**
         * Boxed like the other numeric fields, so it is null until setSct is called.
         */
        private Integer sct;
        // 设备网络信息
        private NetworkBean network;

        /**
         * 设备网络信息
         */
        @Metadata
        public static final class NetworkBean {
            // 网络类型
            private Integer type;
            // 运营商
            private Integer carrier;
            // 设备 mac 地址
            private String mac;
            // 设备 mac 地址的 md5
            private String mac_md5;
            // 设备 ip 地址
            private String ip;
            // wifi ssid
            private String ssid;
            // wifi mac 地址
            private String wifi_mac;

            /**
             * This type is separate from the device-level type field; the two are set and read
             * independently.
             */
            public final Integer getType() {
                return this.type;
            }

            public final void setType(Integer type) {
                this.type = type;
            }

            /**
             * Returns null when no carrier was set; nothing here maps or checks the value.
             */
            public final Integer getCarrier() {
                return this.carrier;
            }

            public final void setCarrier(Integer carrier) {
                this.carrier = carrier;
            }

            public final String getMac() {
                return this.mac;
            }

            public final void setMac(String mac) {
                this.mac = mac;
            }

            public final String getMac_md5() {
                return this.mac_md5;
            }

            /**
             * Stores the given hash as it is; it is not derived from mac, so the two fields are
             * set independently.
             */
            public final void setMac_md5(String mac_md5) {
                this.mac_md5 = mac_md5;
            }

            public final String getIp() {
                return this.ip;
            }

            public final void setIp(String ip) {
                this.ip = ip;
            }

            /**
             * Returns null when no ssid was set.
             */
            public final String getSsid() {
                return this.ssid;
            }

            public final void setSsid(String ssid) {
                this.ssid = ssid;
            }

            public final String getWifi_mac() {
                return this.wifi_mac;
            }

            /**
             * Separate from mac above; the two are stored independently.
             */
            public final void setWifi_mac(String wifi_mac) {
                this.wifi_mac = wifi_mac;
            }
        }


        /**
         * Boxed Integer; unboxing it while it is unset throws NullPointerException.
         */
        public final Integer getType() {
            return this.type;
        }

        public final void setType(Integer type) {
            this.type = type;
        }

        public final String getImei() {
            return this.imei;
        }

        public final void setImei(String imei) {
            this.imei = imei;
        }

        public final String getImei_md5() {
            return this.imei_md5;
        }

        /**
         * Stores the hash as given; it is not computed from imei here.
         */
        public final void setImei_md5(String imei_md5) {
            this.imei_md5 = imei_md5;
        }

        public final String getIdfa() {
            return this.idfa;
        }

        public final void setIdfa(String idfa) {
            this.idfa = idfa;
        }

        public final String getCaid() {
            return this.caid;
        }

        public final void setCaid(String caid) {
            this.caid = caid;
        }

        public final String getAdid() {
            return this.adid;
        }

        /**
         * adid and adid_md5 are separate fields, so a caller must set both if both are wanted.
         */
        public final void setAdid(String adid) {
            this.adid = adid;
        }

        public final String getAdid_md5() {
            return this.adid_md5;
        }

        public final void setAdid_md5(String adid_md5) {
            this.adid_md5 = adid_md5;
        }

        public final String getOaid() {
            return this.oaid;
        }

        public final void setOaid(String oaid) {
            this.oaid = oaid;
        }

        public final String getBrand() {
            return this.brand;
        }

        public final void setBrand(String brand) {
            this.brand = brand;
        }

        /**
         * Returns null when no model was set; nothing here reads it from the device.
         */
        public final String getModel() {
            return this.model;
        }

        public final void setModel(String model) {
            this.model = model;
        }

        public final String getOs() {
            return this.os;
        }

        public final void setOs(String os) {
            this.os = os;
        }

        /**
         * osv is a String, so it holds the version text exactly as set.
         */
        public final String getOsv() {
            return this.osv;
        }

        public final void setOsv(String osv) {
            this.osv = osv;
        }

        public final String getUa() {
            return this.ua;
        }

        public final void setUa(String ua) {
            this.ua = ua;
        }

        /**
         * Null when no location was set, so a caller must check it before reading lon or lat.
         */
        public final GeoBean getGeo() {
            return this.geo;
        }

        public final void setGeo(GeoBean geo) {
            this.geo = geo;
        }

        public final Integer getOrien() {
            return this.orien;
        }

        public final void setOrien(Integer orien) {
            this.orien = orien;
        }

        /**
         * Width and height are independent boxed values; nothing here checks them against orien.
         */
        public final Integer getW() {
            return this.w;
        }

        public final void setW(Integer w) {
            this.w = w;
        }

        public final Integer getH() {
            return this.h;
        }

        public final void setH(Integer h) {
            this.h = h;
        }

        public final String getRom_v() {
            return this.rom_v;
        }

        public final void setRom_v(String rom_v) {
            this.rom_v = rom_v;
        }

        public final Integer getSct() {
            return this.sct;
        }

        public final void setSct(Integer sct) {
            this.sct = sct;
        }

        /**
         * Returns the held NetworkBean itself, so changes to it change this device description.
         */
        public final NetworkBean getNetwork() {
            return this.network;
        }

        public final void setNetwork(NetworkBean network) {
            this.network = network;
        }

        /**
         * 经纬度
         */
        @Metadata
        public static final class GeoBean {
            // 经度
            private Double lon;
            // 纬度
            private Double lat;

            /**
             * Boxed Double, so a missing longitude stays null rather than 0.0, which would be a
             * real position.
             */
            public final Double getLon() {
                return this.lon;
            }

            public final void setLon(Double lon) {
                this.lon = lon;
            }

            /**
             * Boxed Double, null when no latitude was set.
             */
            public final Double getLat() {
                return this.lat;
            }

            public final void setLat(Double lat) {
                this.lat = lat;
            }
        }
    }

    /**
     * 广告位描述
     */
    @Metadata
    public static final class ImpBean {
        // 请求广告条数
        private Integer count;

        /**
         * Boxed Integer; reading it into an int while it is unset throws NullPointerException.
         */
        public final Integer getCount() {
            return this.count;
        }

        public final void setCount(Integer count) {
            this.count = count;
        }
    }

    /**
     * app 信息
     */
    @Metadata
    public static final class AppBean {
        // app bundle id
        private String pkg_name;
        // app 名称
        private String app_name;

        /**
         * Returns null until setPkg_name is called; nothing here fills it in.
         */
        public final String getPkg_name() {
            return this.pkg_name;
        }

        public final void setPkg_name(String pkg_name) {
            this.pkg_name = pkg_name;
        }

        public final String getApp_name() {
            return this.app_name;
        }

        /**
         * Stores the name as given, with no check for null or empty.
         */
        public final void setApp_name(String app_name) {
            this.app_name = app_name;
        }
    }
}
