/*
 * Carries the identifiers for one report (union data, union app and place ids, app id, placement
 * id, platform, ad type and OS) plus one flag. It can travel through Java serialization or as an
 * Android Parcel. The Parcel constructor and writeToParcel must handle the fields in the same
 * order, because a Parcel is read back by position, not by name.
 */
package com.ab.ads.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ABReportData implements Parcelable, Serializable {

    /**
     * Android requires this for Parcelable types. createFromParcel rebuilds an object through the
     * protected constructor, and newArray returns a typed array of nulls of the given size.
     */
    public static final Creator<ABReportData> CREATOR = new Creator<ABReportData>() {
        @Override
        public ABReportData createFromParcel(Parcel in) {
            return new ABReportData(in);
        }

        @Override
        public ABReportData[] newArray(int size) {
            return new ABReportData[size];
        }
    };
    private String union_data;
    private String union_app_id;
    private String union_place_id;
    private String app_id;
    private String placement_id;
    private String platform_type;
    private String ad_type;
    private String os;
    private boolean reportDataIsExist;

    public ABReportData() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side but not the other shifts every later read.
     */
    protected ABReportData(Parcel in) {
        union_data = in.readString();
        union_app_id = in.readString();
        union_place_id = in.readString();
        app_id = in.readString();
        placement_id = in.readString();
        platform_type = in.readString();
        ad_type = in.readString();
        os = in.readString();
        // The flag travels as one byte, and any non-zero byte reads back as true, so 1 gives true
        // and 0 gives false.
        reportDataIsExist = in.readByte() != 0;
    }

    public String getUnion_data() {
        return union_data;
    }

    public void setUnion_data(String union_data) {
        this.union_data = union_data;
    }

    public String getUnion_app_id() {
        return union_app_id;
    }

    public void setUnion_app_id(String union_app_id) {
        this.union_app_id = union_app_id;
    }

    public String getUnion_place_id() {
        return union_place_id;
    }

    public void setUnion_place_id(String union_place_id) {
        this.union_place_id = union_place_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getPlacement_id() {
        return placement_id;
    }

    public void setPlacement_id(String placement_id) {
        this.placement_id = placement_id;
    }

    public String getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public boolean isReportDataIsExist() {
        return reportDataIsExist;
    }

    public void setReportDataIsExist(boolean reportDataIsExist) {
        this.reportDataIsExist = reportDataIsExist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(union_data);
        dest.writeString(union_app_id);
        dest.writeString(union_place_id);
        dest.writeString(app_id);
        dest.writeString(placement_id);
        dest.writeString(platform_type);
        dest.writeString(ad_type);
        dest.writeString(os);
        // The boolean is written as the byte 1 or 0, which matches the != 0 test in the reading
        // constructor.
        dest.writeByte((byte) (reportDataIsExist ? 1 : 0));
    }
}
