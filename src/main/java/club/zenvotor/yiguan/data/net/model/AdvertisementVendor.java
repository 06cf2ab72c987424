/*
 * Two vendor name constants; the private constructor makes INSTANCE the only instance.
 */
package club.zenvotor.yiguan.data.net.model;

/**
 * 广告厂商
 */
public final class AdvertisementVendor {

    public static final String TENCENT = "Tencent";
    public static final String AD_BRIGHT = "AdBright";
    public static final AdvertisementVendor INSTANCE = new AdvertisementVendor();

    private AdvertisementVendor() {}

}
