/*
 * Holds one ad from the SDK's own server, with its texts, media, landing or download target,
 * tracking links, frequency result and faker results, and lets it travel in a Parcel. placementId
 * and expressAdBean are set through their setters rather than read from JSON. writeToParcel and
 * the Parcel constructor share one fixed sequence of strings, ints, flag bytes, an optional long
 * and three object values.
 */
package com.ab.ads.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.entity.express.ExpressAdBean;

import java.util.ArrayList;
import java.util.List;

/** An ad of the SDK's own server, read (with Gson) from its answer; names follow the server's JSON keys. */
public class ABAdDataInfo implements Parcelable {
    private String landing_url;
    private String app_download_url;
    private String app_pkg;
    private String app_name;
    private String icon_url;
    private String title;
    private String description;
    private String creative_uid;
    private String video_url;
    private String video_md5;
    private String imp_id;
    private String impression_link;
    private String click_link;
    private int interact_type;
    private int creative_type;
    private int count_down;
    private boolean ad_get;
    private boolean is_ad_mark;
    private boolean is_splash_full_screen;
    /**
     * A boxed Long so an absent expiry stays null rather than 0; parceling keeps that difference
     * with a flag byte.
     */
    private Long expiry_time;
    private List<Image> images;
    private ABAdFrequencyResult frequency_result;
    private List<ABAdFakerResult> faker_result;
    /**
     * transient keeps these two out of Gson parsing and Java serialization; placementId is still
     * parceled by hand, but expressAdBean is not, so a parceled copy has it null.
     */
    private transient String placementId;
    private transient ExpressAdBean expressAdBean;

    public ABAdDataInfo() {
    }

    @SuppressWarnings("unchecked")
    protected ABAdDataInfo(Parcel in) {
        landing_url = in.readString();
        app_download_url = in.readString();
        app_pkg = in.readString();
        app_name = in.readString();
        icon_url = in.readString();
        title = in.readString();
        description = in.readString();
        creative_uid = in.readString();
        video_url = in.readString();
        video_md5 = in.readString();
        imp_id = in.readString();
        impression_link = in.readString();
        click_link = in.readString();
        placementId = in.readString();
        interact_type = in.readInt();
        creative_type = in.readInt();
        count_down = in.readInt();
        // Booleans travel as one byte each, and any nonzero byte reads as true, matching the 1 or
        // 0 written.
        ad_get = in.readByte() != 0;
        is_ad_mark = in.readByte() != 0;
        is_splash_full_screen = in.readByte() != 0;
        // A zero flag byte means null with no long following; otherwise the next long is the
        // expiry, so bytes 1 then 5000 give 5000.
        expiry_time = in.readByte() == 0 ? null : in.readLong();
        // Unchecked casts: the lists come back as whatever was written, which writeToParcel makes
        // ArrayLists.
        images = (List<Image>) in.readSerializable();
        // Uses ABAdFrequencyResult's own class loader so the Parcel can find that class when
        // recreating it.
        frequency_result = in.readParcelable(ABAdFrequencyResult.class.getClassLoader());
        faker_result = (List<ABAdFakerResult>) in.readSerializable();
    }

    public String getLanding_url() {
        return landing_url;
    }

    public String getApp_download_url() {
        return app_download_url;
    }

    public String getApp_pkg() {
        return app_pkg;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCreative_uid() {
        return creative_uid;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_md5() {
        return video_md5;
    }

    public String getImp_id() {
        return imp_id;
    }

    public String getImpression_link() {
        return impression_link;
    }

    public String getClick_link() {
        return click_link;
    }

    public int getInteract_type() {
        return interact_type;
    }

    public int getCreative_type() {
        return creative_type;
    }

    public int getCount_down() {
        return count_down;
    }

    public boolean isAd_get() {
        return ad_get;
    }

    public boolean isIs_ad_mark() {
        return is_ad_mark;
    }

    public boolean isIs_splash_full_screen() {
        return is_splash_full_screen;
    }

    public Long getExpiry_time() {
        return expiry_time;
    }

    public List<Image> getImages() {
        return images;
    }

    public ABAdFrequencyResult getFrequency_result() {
        return frequency_result;
    }

    public List<ABAdFakerResult> getFaker_result() {
        return faker_result;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setExpressAdBean(ExpressAdBean expressAdBean) {
        this.expressAdBean = expressAdBean;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the thirteen server strings, then placementId, so placementId survives a trip
        // through a Parcel.
        dest.writeString(landing_url);
        dest.writeString(app_download_url);
        dest.writeString(app_pkg);
        dest.writeString(app_name);
        dest.writeString(icon_url);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(creative_uid);
        dest.writeString(video_url);
        dest.writeString(video_md5);
        dest.writeString(imp_id);
        dest.writeString(impression_link);
        dest.writeString(click_link);
        dest.writeString(placementId);
        dest.writeInt(interact_type);
        dest.writeInt(creative_type);
        dest.writeInt(count_down);
        dest.writeByte((byte) (ad_get ? 1 : 0));
        dest.writeByte((byte) (is_ad_mark ? 1 : 0));
        dest.writeByte((byte) (is_splash_full_screen ? 1 : 0));
        // The presence byte lets null be told apart from any real value, including 0.
        dest.writeByte((byte) (expiry_time == null ? 0 : 1));
        if (expiry_time != null) {
            dest.writeLong(expiry_time);
        }
        // Copied into an ArrayList because writeSerializable needs a Serializable object and a
        // List need not be one; null stays null, and each Image must itself be Serializable.
        dest.writeSerializable(images == null ? null : new ArrayList<>(images));
        dest.writeParcelable(frequency_result, flags);
        // Same copying for the faker results; each ABAdFakerResult must be Serializable for the
        // write to succeed.
        dest.writeSerializable(faker_result == null ? null : new ArrayList<>(faker_result));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; it routes to the Parcel constructor, and newArray
     * gives an array of the requested size filled with nulls.
     */
    public static final Creator<ABAdDataInfo> CREATOR = new Creator<ABAdDataInfo>() {
        @Override
        public ABAdDataInfo createFromParcel(Parcel in) {
            return new ABAdDataInfo(in);
        }

        @Override
        public ABAdDataInfo[] newArray(int size) {
            return new ABAdDataInfo[size];
        }
    };
}
